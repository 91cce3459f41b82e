/*
 * Remote control screen for the connected TV with two input paths. Navigation, OK, home, back and
 * power buttons use the device's KeyControl and PowerControl capabilities from StreamingManager,
 * and each button does nothing when that capability is null. Volume, playback and info buttons,
 * along with taps and flings on the touchpad, build keypress requests with the jaku library,
 * addressed to the IP saved in preferences. They run through RxRequestTask on an IO thread. When
 * no device is connected at creation, the screen shows a toast and finishes.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityRemoteTvBinding;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.task.RokuRequestTypes;
import com.calbedor.casttochromecast.screenshare.task.RxRequestTask;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.PowerControl;
import com.jaku.core.JakuRequest;
import com.jaku.core.KeypressKeyValues;
import com.jaku.request.KeypressRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RemoteTvActivity extends AppCompatActivity {
    /**
     * Both capability fields stay null when the device lacks the capability or no device was
     * connected at creation.
     */
    private KeyControl keyControl;
    private PowerControl powerControl;
    /**
     * Created only when a device was connected; it turns touchpad gestures into keypress requests.
     */
    private GestureDetector gestureDetector;
    private ActivityRemoteTvBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRemoteTvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initialize runs before handleButton so the capability fields are set before any button
        // can use them.
        initialize();
        handleButton();
    }

    private void initialize() {
        if (StreamingManager.getInstance(this).getDevice() != null && StreamingManager.getInstance(this).getDevice().isConnected()) {
            keyControl = StreamingManager.getInstance(this).getDevice().getCapability(KeyControl.class);
            powerControl = StreamingManager.getInstance(this).getDevice().getCapability(PowerControl.class);
            gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent e) {

                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // A single tap on the touchpad sends SELECT.
                    performKeyPress(KeypressKeyValues.SELECT);
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // The axis with the larger absolute velocity wins, e.g. vx = -1200 and vy =
                    // 300 gives a horizontal LEFT; equal speeds count as horizontal, and a
                    // positive Y velocity means a downward swipe.
                    if (Math.abs(velocityY) > Math.abs(velocityX)) {
                        if (velocityY > 0) {
                            performKeyPress(KeypressKeyValues.DOWN);
                        } else {
                            performKeyPress(KeypressKeyValues.UP);
                        }
                    } else {
                        if (velocityX > 0) {
                            performKeyPress(KeypressKeyValues.RIGHT);
                        } else {
                            performKeyPress(KeypressKeyValues.LEFT);
                        }
                    }

                    // Return true to indicate that the event has been consumed
                    return true;
                }
            });
        } else {
            Toast.makeText(this, "Please connect a device", Toast.LENGTH_LONG).show();
            finish();
        }

    }

    private void handleButton() {
        binding.backButton.setOnClickListener(view -> {
            finish();
        });
        // The remote tab hides the touchpad and its label, shows the remote label and swaps the
        // two tab highlight colours.
        binding.remoteButton.setOnClickListener(view -> {
            binding.touchLayout.setVisibility(View.GONE);
            binding.touchTextView.setVisibility(View.GONE);
            binding.remoteTextView.setVisibility(View.VISIBLE);
            binding.remoteButton.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color737AF3, null));
            binding.touchButton.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color4A4554, null));

        });
        // The touch tab is the inverse of the remote tab: it shows the touchpad and its label and
        // highlights the touch button.
        binding.touchButton.setOnClickListener(view -> {
            binding.touchLayout.setVisibility(View.VISIBLE);
            binding.touchTextView.setVisibility(View.VISIBLE);
            binding.remoteTextView.setVisibility(View.GONE);
            binding.remoteButton.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color4A4554, null));
            binding.touchButton.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color737AF3, null));
        });
        binding.powerButton.setOnClickListener(view -> {
            // The power and direction buttons pass a null listener, so their results are not
            // reported back.
            if (powerControl != null) powerControl.powerOff(null);
        });
        binding.backRemoteButton.setOnClickListener(view -> {
            if (keyControl != null) keyControl.back(null);
        });

        binding.homeButton.setOnClickListener(view -> {
            if (keyControl != null) keyControl.home(null);
        });

        binding.okButton.setOnClickListener(view -> {
            if (keyControl != null) keyControl.ok(null);
        });

        binding.upButton.setOnClickListener(view -> {
            if (keyControl != null) keyControl.up(null);
        });

        binding.downButton.setOnClickListener(view -> {
            if (keyControl != null) keyControl.down(null);
        });

        binding.leftButton.setOnClickListener(view -> {
            if (keyControl != null) keyControl.left(null);
        });

        binding.rightButton.setOnClickListener(view -> {
            if (keyControl != null) keyControl.right(null);
        });
        binding.muteButton.setOnClickListener(view -> {
            // The media and volume buttons bypass KeyControl and send keypress requests to the
            // saved IP even when that capability is null.
            performKeyPress(KeypressKeyValues.VOLUME_MUTE);
        });

        binding.volumUpButton.setOnClickListener(view -> {
            performKeyPress(KeypressKeyValues.VOLUME_UP);
        });
        binding.volumDownButton.setOnClickListener(view -> {
            performKeyPress(KeypressKeyValues.VOLUME_DOWN);
        });
        binding.playButton.setOnClickListener(view -> {
            performKeyPress(KeypressKeyValues.PLAY);
        });
        binding.previousButton.setOnClickListener(view -> {
            performKeyPress(KeypressKeyValues.REV);
        });
        binding.nextButton.setOnClickListener(view -> {
            performKeyPress(KeypressKeyValues.FWD);
        });
        binding.starButton.setOnClickListener(view -> {
            performKeyPress(KeypressKeyValues.INFO);
        });
        binding.touchLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning true claims the whole touch sequence, so the detector receives the
                // move and up events it needs to recognise taps and flings.
                return true;
            }
        });
    }

    private void performKeyPress(final KeypressKeyValues keyPressKeyValue) {
        // The target IP comes from preferences, not from the StreamingManager device, so requests
        // go to whatever address was last saved.
        final String ip = App.getPrefManager().getIpDevice();
        KeypressRequest keypressRequest = new KeypressRequest(ip, keyPressKeyValue.getValue());
        JakuRequest jakuRequest = new JakuRequest(keypressRequest, null);
        performRequest(jakuRequest, RokuRequestTypes.keypress);
    }

    private void performRequest(final JakuRequest jakuRequest, final RokuRequestTypes requestType) {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where both the response and any error are discarded.
        Observable.fromCallable(new RxRequestTask(getApplicationContext(), jakuRequest, requestType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, throwable -> {
                });
    }
}
