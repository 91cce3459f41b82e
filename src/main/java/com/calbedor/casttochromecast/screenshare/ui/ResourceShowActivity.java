/*
 * Plays a queue of audio and video items on a connected cast device, using a local MediaPlayer on
 * the same URL to prepare each item, read its duration and detect its end. initMediaPlayer loads
 * the item at videoIndex into a fresh local player and prepares it asynchronously. onPrepared then
 * calls playStreaming, which launches the URL on the device; on success it stores the launch
 * session and media control and calls playMedia to show the duration and enable the controls.
 * Buttons, queue broadcasts, local completion and the device's finished event move to a new item
 * by setting videoIndex and calling playVideo, which repeats that path. The queue is the list held
 * by App.getResourceList().
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.Resource;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityResourceShowBinding;
import com.calbedor.casttochromecast.screenshare.help.Constants;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.ui.fragment.ResourceQueueFragment;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * The activity listens to its own local MediaPlayer. Completion and errors from that player move
 * the queue forward, and so does the device's finished event, which is routed into onCompletion.
 */
public class ResourceShowActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {

    /**
     * Broadcast action that selects the queue position given in the VIDEO_POSITION_IN_QUEUE extra
     * and starts it.
     */
    public static final String PLAY_VIDEO_IN_QUEUE = "PLAY_VIDEO_IN_QUEUE";
    /**
     * Broadcast action reporting that the item at the VIDEO_POSITION_IN_QUEUE extra was removed
     * from the list; the receiver adjusts videoIndex to match.
     */
    public static final String DELETE_VIDEO_IN_QUEUE = "DELETE_VIDEO_IN_QUEUE";
    /**
     * Int extra key carrying a zero-based queue position for both actions above.
     */
    public static final String VIDEO_POSITION_IN_QUEUE = "VIDEO_POSITION_IN_QUEUE";
    /**
     * Index into App.getResourceList() of the current item, starting from App.MEDIA_INDEX;
     * initMediaPlayer resets it to 0 when it is out of range.
     */
    private int videoIndex = App.MEDIA_INDEX;
    private ActivityResourceShowBinding binding;
    /**
     * Local player for the current item, replaced on every track change and used for duration,
     * local seek positions and completion events.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created lazily by showDialog and reused; while it is showing, onBackPressed does nothing.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Local position in milliseconds saved by pauseMedia and the seek helpers and restored by
     * resumeMedia.
     */
    private int resumePosition;
    /**
     * Tracks the remote media; the play button toggles only between STATE_PLAYING and STATE_PAUSE,
     * so it does nothing while this is still STATE_STOP.
     */
    private PlayState playState = PlayState.STATE_STOP;
    /**
     * Session from the last successful launch on the device, used by stopStreaming to close the
     * media.
     */
    private LaunchSession mLaunchSession;
    /**
     * Control for the media launched on the device; null until the first launch succeeds, so the
     * play button does nothing before then.
     */
    private MediaControl mMediaControl;
    /**
     * Defaults to repeating the whole queue; the repeat button cycles through all three modes.
     */
    private RepeatMode repeatMode = RepeatMode.REPEAT_ALL;

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResourceShowBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // SDK_INT above TIRAMISU (API 33) registers with an explicit exported flag, older versions
        // use the two-argument form; this receiver stays registered until onDestroy.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION), RECEIVER_EXPORTED);

        } else {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }
        // Without a connected device, DeviceActivity is opened on top, but setup below still runs,
        // so this activity starts preparing the first item either way.
        if (StreamingManager.getInstance(this).getDevice() != null) {
            if (!StreamingManager.getInstance(this).getDevice().isConnected()) {
                startDeviceActivity();
            }
        } else {
            startDeviceActivity();
        }
        // initView sets the connect icon and resets the playback UI, initData starts preparing the
        // local player and shows the dialog, and handleButton wires the controls last.
        initView();
        initData();
        initEvent();
        handleButton();
    }


    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PLAY_VIDEO_IN_QUEUE);
        intentFilter.addAction(DELETE_VIDEO_IN_QUEUE);
        // The queue receiver is registered only while the activity is started and is not exported
        // on API 33 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onStart; queue broadcasts sent while the activity is
        // stopped are not received.
        unregisterReceiver(mBroadcastReceiver);
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    protected void onDestroy() {
        // Local playback is stopped and the remote session is closed before the Wi-Fi receiver is
        // unregistered.
        super.onDestroy();
        stopMedia();
        if (mediaPlayer != null) {
            // Nulling the field after release makes later stopMedia and playMedia calls return
            // early.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Closes the remote session if one was launched; a missing device is caught inside
        // stopStreaming.
        stopStreaming();
        // The queue receiver was unregistered in onStop. Unregistering the Wi-Fi receiver can throw
        // if it was never registered or was already removed, so the exception is logged and the
        // field is nulled to avoid a second attempt.
        if (mWifiChangeReceiver != null) {
            try {
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mWifiChangeReceiver = null;
        }
    }

    /**
     * Reads the extras bundle without a null check, so both actions must carry the position extra.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();

            switch (Objects.requireNonNull(intent.getAction())) {
                case PLAY_VIDEO_IN_QUEUE:
                    // Jumps straight to the given position; playVideo rebuilds the local player
                    // and the remote launch follows its preparation.
                    videoIndex = bundle.getInt(VIDEO_POSITION_IN_QUEUE);
                    playVideo();
                    break;

                case DELETE_VIDEO_IN_QUEUE:
                    int position = bundle.getInt(VIDEO_POSITION_IN_QUEUE);
                    // Deleting the current item: the index is kept, so the item that moved into
                    // its slot plays next. If the index is past the new last slot, playback
                    // wraps to the first item.
                    if (position == videoIndex) {
                        // An emptied list only stops local playback; no new item is loaded.
                        if (App.getResourceList().size() == 0) {
                            stopMedia();
                        } else {
                            if (videoIndex >= App.getResourceList().size()) {
                                videoIndex = 0;
                                playVideo();
                            } else {
                                playVideo();
                            }
                        }
                    } else if (position < videoIndex) {
                        // Deleting an earlier item shifts later ones down by one, so the index
                        // follows the current item: with index 3, deleting position 1 makes it 2.
                        // Deleting a later item leaves it unchanged.
                        videoIndex--;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Closes the activity with a toast when a Wi-Fi network state change reports no connection.
     */
    private BroadcastReceiver mWifiChangeReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                // A missing NetworkInfo extra is treated as disconnected.
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info == null || !info.isConnected()) {
                    Toast.makeText(context, getString(R.string.please_connect_to_device), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    };


    /**
     * Back is ignored while the preparing dialog is showing; the back and stop buttons also route
     * through here, so they are ignored then too.
     */
    @Override
    public void onBackPressed() {
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            super.onBackPressed();
        }
    }


    /**
     * Chooses the next index and plays it. REPEAT_ALL wraps, so with 3 items index 2 becomes 0;
     * REPEAT_RANDOM draws a new index from Utils.getRandomNumber over the list range; REPEAT_ONE
     * leaves the index, replaying the same item. Reached from the local player and from the
     * device's finished subscription.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // A null or empty list ends here without playing anything.
        if (App.getResourceList() != null && !App.getResourceList().isEmpty()) {
            if (repeatMode == RepeatMode.REPEAT_ALL) {
                if (videoIndex == App.getResourceList().size() - 1) {
                    videoIndex = 0;
                } else {
                    videoIndex++;
                }
            } else if (repeatMode == RepeatMode.REPEAT_RANDOM) {
                videoIndex = Utils.getRandomNumber(0, App.getResourceList().size() - 1);
            }
            playVideo();
        }
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        // Preparing the local player triggers the remote launch, so the device only receives an
        // item after its URL has been prepared locally.
        playStreaming();
    }


    /**
     * Wires every control; each listener runs after its ripple animation completes.
     */
    private void handleButton() {
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });

        binding.btnResolution.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Opens the queue as a dialog fragment over the player.
                ResourceQueueFragment fragment = ResourceQueueFragment.newInstance();
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            }
        });

        binding.btnRepeatMode.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Cycles ALL to ONE to RANDOM and back to ALL, updating the icon to match.
                if (repeatMode == RepeatMode.REPEAT_ALL) {
                    repeatMode = RepeatMode.REPEAT_ONE;
                    binding.icRepeatMode.setImageResource(R.drawable.ic_repeat_one);
                } else if (repeatMode == RepeatMode.REPEAT_ONE) {
                    repeatMode = RepeatMode.REPEAT_RANDOM;
                    binding.icRepeatMode.setImageResource(R.drawable.ic_repeat_random);
                } else {
                    repeatMode = RepeatMode.REPEAT_ALL;
                    binding.icRepeatMode.setImageResource(R.drawable.ic_repeat_all);
                }
            }
        });


        binding.btnIncreaseVolume.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The volume buttons change this phone's music stream with the system volume UI
                // shown.
                AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                binding.icVolume.setImageResource(R.drawable.ic_volume);
            }
        });


        binding.btnDecreaseVolume.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                // The mute icon appears only once the level reaches zero, while raising always
                // restores the normal icon.
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                    binding.icVolume.setImageResource(R.drawable.ic_volume_mute);
                }
            }
        });


        binding.btnVolume.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                // Toggles mute based on the stream's current mute state, setting the icon before
                // the change.
                if (audioManager.isStreamMute(AudioManager.STREAM_MUSIC)) {
                    binding.icVolume.setImageResource(R.drawable.ic_volume);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, AudioManager.FLAG_SHOW_UI);
                } else {
                    binding.icVolume.setImageResource(R.drawable.ic_volume_mute);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, AudioManager.FLAG_SHOW_UI);
                }

            }
        });


        binding.btnStop.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Stop behaves like back; leaving the activity runs onDestroy, which stops local
                // playback and closes the remote session.
                onBackPressed();
            }
        });

        binding.btnPlay.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Play/pause acts only on the remote media control and playState; the local player
                // is not touched.
                if (App.getResourceList().isEmpty()) {
                    return;
                }
                if (mMediaControl != null) {
                    if (playState == PlayState.STATE_PLAYING) {
                        mMediaControl.pause(null);
                        playState = PlayState.STATE_PAUSE;
                        binding.icPlay.setImageResource(R.drawable.ic_play_video);
                    } else if (playState == PlayState.STATE_PAUSE) {
                        mMediaControl.play(null);
                        playState = PlayState.STATE_PLAYING;
                        binding.icPlay.setImageResource(R.drawable.ic_pause_video);
                    }
                }
            }
        });

        binding.btnPrevious.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Previous does nothing at index 0 in every mode, random included, and nothing on
                // an empty list.
                if (videoIndex == 0 || App.getResourceList().isEmpty()) {
                    return;
                }
                // REPEAT_ONE steps like REPEAT_ALL here; only random mode picks an arbitrary
                // index.
                if (repeatMode == RepeatMode.REPEAT_ALL || repeatMode == RepeatMode.REPEAT_ONE) {
                    videoIndex--;
                } else {
                    videoIndex = Utils.getRandomNumber(0, App.getResourceList().size() - 1);
                }
                playVideo();
            }
        });

        binding.btnNext.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Next stops at the last index without wrapping, unlike end-of-track handling in
                // REPEAT_ALL.
                if (videoIndex == App.getResourceList().size() - 1 || App.getResourceList().isEmpty()) {
                    return;
                }
                if (repeatMode == RepeatMode.REPEAT_ALL || repeatMode == RepeatMode.REPEAT_ONE) {
                    videoIndex++;
                } else {
                    videoIndex = Utils.getRandomNumber(0, App.getResourceList().size() - 1);
                }
                playVideo();
            }
        });


        binding.btnRewind.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                doRewind();
            }
        });

        binding.btnForwardTo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                doForward();
            }
        });

    }

    /**
     * Shows the device's connection state in the icon and resets the playback UI; the seek bar
     * stays disabled and only gets a max later in playMedia.
     */
    private void initView() {
        if (StreamingManager.getInstance(this).getDevice() != null) {
            if (StreamingManager.getInstance(this).getDevice().isConnected()) {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_connect);
            } else {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
            }
        } else {
            binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
        }
        binding.seekBar.setClickable(false);
        binding.seekBar.setEnabled(false);
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
        binding.tvDuration.setText("00:00");
    }

    private void initData() {
        initMediaPlayer();
    }

    private void startDeviceActivity() {
        // Opens device selection without finishing this activity, so returning lands back here.
        Intent intent = new Intent(this, DeviceActivity.class);
        startActivity(intent);
    }

    /**
     * Launches the current item on the device. Items with format FORMAT_VIDEO go out as "video/"
     * plus the resource type, so type mp4 gives video/mp4; all others go out as audio/mp3. The
     * device must exist, be connected and report the matching capability, otherwise a toast is
     * shown and the controls disabled by initMediaPlayer stay disabled.
     */
    private void playStreaming() {
        // The preparing dialog closes before the launch, so back works again while the device
        // responds.
        hideDialog();
        Resource resource = App.getResourceList().get(videoIndex);
        if (resource.getResourceFormat().equals("FORMAT_VIDEO")) {
            if (StreamingManager.getInstance(this).getDevice() != null && StreamingManager.getInstance(this).getDevice().isConnected() && StreamingManager.getInstance(this).getDevice().hasCapability(com.connectsdk.service.capability.MediaPlayer.Play_Video)) {
                MediaInfo mediaInfo = new MediaInfo.Builder(resource.getResourceUrl(), "video/" + resource.getResourceType())
                        .setTitle(resource.getResourceName())
                        .setIcon(resource.getResourceThumbnail())
                        .build();
                StreamingManager.getInstance(this).getDevice().getMediaPlayer().playMedia(mediaInfo, false, new com.connectsdk.service.capability.MediaPlayer.LaunchListener() {

                    @Override
                    public void onError(ServiceCommandError error) {
                        // On failure only next and previous are re-enabled, letting the user skip
                        // an item the device rejects; play and seek stay disabled.
                        Log.d("AAA", "Error: " + error.getMessage());
                        Toast.makeText(ResourceShowActivity.this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
                        binding.btnNext.setEnabled(true);
                        binding.btnPrevious.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(com.connectsdk.service.capability.MediaPlayer.MediaLaunchObject object) {
                        // Success stores the session and control, subscribes to the device's
                        // finished event so a remote end advances the queue through onCompletion,
                        // and enables the controls through playMedia.
                        mLaunchSession = object.launchSession;
                        mMediaControl = object.mediaControl;
                        StreamingManager.subscribeFinished(mMediaControl, ResourceShowActivity.this, () -> onCompletion(mediaPlayer));
                        playState = PlayState.STATE_PLAYING;
                        playMedia();
                    }
                });
            } else {
                Toast.makeText(this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
            }
        } else {
            if (StreamingManager.getInstance(this).getDevice() != null && StreamingManager.getInstance(this).getDevice().isConnected() && StreamingManager.getInstance(this).getDevice().hasCapability(com.connectsdk.service.capability.MediaPlayer.Play_Audio)) {
                // Audio items always use the audio/mp3 type, whatever the stored resource type is.
                MediaInfo mediaInfo = new MediaInfo.Builder(resource.getResourceUrl(), "audio/mp3")
                        .setTitle(resource.getResourceName())
                        .setIcon(resource.getResourceThumbnail())
                        .build();
                StreamingManager.getInstance(this).getDevice().getMediaPlayer().playMedia(mediaInfo, false, new com.connectsdk.service.capability.MediaPlayer.LaunchListener() {

                    @Override
                    public void onError(ServiceCommandError error) {
                        Toast.makeText(ResourceShowActivity.this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
                        binding.btnNext.setEnabled(true);
                        binding.btnPrevious.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(com.connectsdk.service.capability.MediaPlayer.MediaLaunchObject object) {
                        mLaunchSession = object.launchSession;
                        mMediaControl = object.mediaControl;
                        StreamingManager.subscribeFinished(mMediaControl, ResourceShowActivity.this, () -> onCompletion(mediaPlayer));
                        playState = PlayState.STATE_PLAYING;
                        playMedia();
                    }
                });
            } else {
                Toast.makeText(this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Closes the last launched media on the device; a missing device or media player raises a
     * NullPointerException, which is logged. mLaunchSession is not cleared afterwards.
     */
    private void stopStreaming() {
        try {
            if (mLaunchSession != null) {
                StreamingManager.getInstance(this).getDevice().getMediaPlayer().closeMedia(mLaunchSession, null);
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a fresh player for the item at videoIndex and starts asynchronous preparation, which
     * ends in onPrepared or onError. Controls stay disabled and the non-cancelable dialog stays up
     * until a later step re-enables them. An out-of-range index, such as 5 on a 3-item list, is
     * reset to 0.
     */
    private void initMediaPlayer() {
        showDialog(getResources().getString(R.string.preparing));
        binding.btnRewind.setEnabled(false);
        binding.btnForwardTo.setEnabled(false);
        binding.btnPlay.setEnabled(false);
        binding.btnNext.setEnabled(false);
        binding.btnPrevious.setEnabled(false);
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        // reset leaves the player idle, the state in which the stream type and data source may be
        // set.
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // An empty or null list dismisses the dialog and closes the activity without preparing.
            if (App.getResourceList() != null && !App.getResourceList().isEmpty()) {
                if (videoIndex < 0 || videoIndex >= App.getResourceList().size()) {
                    videoIndex = 0;
                }
            } else {
                hideDialog();
                finish();
                return;
            }
            Resource resource = Objects.requireNonNull(App.getResourceList()).get(videoIndex);
            // The URL is set on the local player here; playStreaming later sends the same URL to
            // the device.
            mediaPlayer.setDataSource(resource.getResourceUrl());
        } catch (IOException e) {
            // A data-source failure hides the dialog and skips prepareAsync, so no launch happens
            // and the controls stay disabled.
            e.printStackTrace();
            hideDialog();
            return;
        } catch (ArrayIndexOutOfBoundsException ex) {
            onBackPressed();
        }
        // Preparation completes on a callback; nothing after this call can assume the player is
        // prepared.
        mediaPlayer.prepareAsync();
    }

    private void playVideo() {
        // Each change of track builds a new MediaPlayer in initMediaPlayer; this one is only
        // stopped and released before the reference is replaced.
        stopMedia();
        mediaPlayer.release();
        initMediaPlayer();
    }

    /**
     * Returns false instead of throwing when the player is in a state where isPlaying is illegal.
     */
    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }

    }

    /**
     * Runs after a successful remote launch. Starting and at once pausing leaves the local player
     * paused; its duration in milliseconds then becomes the seek bar max and the label, so 125000
     * shows as 02:05.
     */
    public void playMedia() {
        if (mediaPlayer == null)
            return;
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            mediaPlayer.pause();
        }
        binding.icPlay.setImageResource(R.drawable.ic_pause_video);
        binding.btnRewind.setEnabled(true);
        binding.btnForwardTo.setEnabled(true);
        binding.btnPlay.setEnabled(true);
        binding.btnNext.setEnabled(true);
        binding.btnPrevious.setEnabled(true);
        int duration = mediaPlayer.getDuration();
        binding.seekBar.setMax(duration);
        String stringTime = millisecondsToString(duration);
        binding.tvDuration.setText(stringTime);
    }

    /**
     * Stops the local player only if it is playing, so a paused player stays paused; both time
     * labels are reset either way.
     */
    public void stopMedia() {
        if (mediaPlayer == null)
            return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
        binding.tvDuration.setText("00:00");
        binding.tvCurrentPosition.setText("00:00");
    }

    /**
     * Saves the position only when the player was playing, so a second pause keeps the earlier
     * position.
     */
    public void pauseMedia() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            resumePosition = mediaPlayer.getCurrentPosition();
        }
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
    }

    /**
     * Seeks back to the saved position before restarting; before any save that position is 0.
     */
    public void resumeMedia() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(resumePosition);
            mediaPlayer.start();
        }
        binding.icPlay.setImageResource(R.drawable.ic_pause_video);
    }

    /**
     * Sends the relative seek to the device with the local duration, then moves the local player
     * only when the target stays above zero: at 10000 ms with a 15000 ms step the target is -5000,
     * so only the remote seek is issued.
     */
    private void doRewind() {
        /*rewind by 15 seconds*/
        int skipTime = Constants.ADD_AND_SUBTRACT_TIME;
        int currentPosition = mediaPlayer.getCurrentPosition();
        int actualPosition = currentPosition - skipTime;
        StreamingManager.seekBy(mMediaControl, -skipTime, mediaPlayer.getDuration());
        if (actualPosition > 0) {
            mediaPlayer.seekTo(actualPosition);
            resumePosition = mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * Mirrors rewind in the other direction; the local seek happens only when the target is before
     * the duration, so 50000 + 15000 against a 60000 duration skips it.
     */
    private void doForward() {
        /*forward by 15 seconds*/
        int skipTime = Constants.ADD_AND_SUBTRACT_TIME;
        int currentPosition = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        int actualPosition = currentPosition + skipTime;
        StreamingManager.seekBy(mMediaControl, skipTime, duration);
        if (actualPosition < duration) {
            mediaPlayer.seekTo(actualPosition);
            resumePosition = mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * One non-cancelable dialog is reused and only its message changes, so repeated calls never
     * stack dialogs.
     */
    private void showDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    /**
     * dismiss can throw IllegalArgumentException when the dialog's window is no longer attached;
     * that case is logged and ignored.
     */
    private void hideDialog() {
        try {
            mProgressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats as minutes and remaining seconds, each at least two digits; minutes are not folded
     * into hours, so 3725000 ms gives 62:05.
     */
    private String millisecondsToString(int milliseconds) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))
        );
    }

    /**
     * Empty; onCreate calls it between initData and handleButton.
     */
    private void initEvent() {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false goes on to onCompletion, which moves to the next item; in repeat-one
        // mode that would replay the failing item, so the error stops there.
        if (repeatMode != RepeatMode.REPEAT_ONE) {
            return false;
        }
        // In repeat-one mode the error is consumed: the dialog closes and next and previous are
        // re-enabled so the user can move on.
        hideDialog();
        binding.btnNext.setEnabled(true);
        binding.btnPrevious.setEnabled(true);
        return true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    /**
     * The repeat button defines the cycle between these modes, not their declared order.
     */
    private enum RepeatMode {
        REPEAT_ONE,
        REPEAT_ALL,
        REPEAT_RANDOM
    }

    /**
     * STATE_STOP is only the starting value; PLAYING is set after a successful remote launch, and
     * the play button switches between PAUSE and PLAYING.
     */
    private enum PlayState {
        STATE_PAUSE,
        STATE_PLAYING,
        STATE_STOP
    }
}
