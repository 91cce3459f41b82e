/*
 * Plays a queue of local audio files on a cast device: a local web server serves each file, and
 * the device is told to play its URL through Connect SDK. Each track is first prepared in a local
 * MediaPlayer, whose async prepare triggers playStreaming. playStreaming launches the media and,
 * on success, stores the LaunchSession and MediaControl that later pauses, seeks, polls and the
 * final close use. A one-second Timer polls the device for position and duration, and a play-state
 * subscription starts or stops that polling, or advances the queue by repeat mode when a track
 * finishes. mCurrentPosition indexes the shared App queue and is kept in step by the queue sheet,
 * broadcasts and the transport buttons.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityAudioShowBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.AudioFile;
import com.calbedor.casttochromecast.screenshare.help.Constants;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingWebServer;
import com.calbedor.casttochromecast.screenshare.ui.dialog.ConfirmExitDialog;
import com.calbedor.casttochromecast.screenshare.ui.fragment.AudioQueueFragment;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the local player's prepared listener, so onPrepared is the step that moves a
 * prepared track on to the cast device.
 */
public class AudioShowActivity extends BaseActivity implements MediaPlayer.OnPreparedListener {
    /**
     * Local player position in milliseconds, saved by pauseMedia and the skip methods and restored
     * by resumeMedia.
     */
    private int resumePosition;
    /**
     * Broadcast actions this activity listens for while started; both carry the queue index under
     * AUDIO_POSITION_IN_QUEUE.
     */
    public static final String DELETE_AUDIO_IN_QUEUE = "DELETE_AUDIO_IN_QUEUE";
    public static final String PLAY_AUDIO_IN_QUEUE = "PLAY_AUDIO_IN_QUEUE";
    public static final String AUDIO_POSITION_IN_QUEUE = "AUDIO_POSITION_IN_QUEUE";

    /**
     * Set by the repeat button; it decides how onCompletion and the previous and next buttons pick
     * the next index.
     */
    private enum RepeatMode {
        REPEAT_ONE,
        REPEAT_ALL,
        REPEAT_RANDOM
    }

    /**
     * Tracks remote playback only as far as this class sets it: PLAYING after a successful launch,
     * toggled with PAUSE by the play button; while it is still STATE_STOP, the play button does
     * nothing.
     */
    private enum PlayState {
        STATE_PAUSE,
        STATE_PLAYING,
        STATE_STOP
    }

    private ActivityAudioShowBinding binding;

    /**
     * Local player that each track is prepared in; its prepare callback starts the cast, and its
     * duration fills the seek bar and duration label.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Address of this device, joined with StreamingWebServer.PORT to build the URL the cast device
     * fetches.
     */
    private String myIp;
    private StreamingWebServer server;
    /**
     * Session of the media launched last; onDestroy closes it through stopStreaming.
     */
    private LaunchSession mLaunchSession;
    /**
     * Control for the media launched last; null until the first launch succeeds, and the play
     * button, seeking and polling check it before use.
     */
    private MediaControl mMediaControl;
    /**
     * Index into App.getAudioQueueList() of the current track, starting from App.MEDIA_INDEX.
     */
    private int mCurrentPosition = App.MEDIA_INDEX;
    private RepeatMode repeatMode = RepeatMode.REPEAT_ALL;
    private PlayState playState = PlayState.STATE_STOP;
    private ProgressDialog mProgressDialog;
    private boolean isMuted = false;
    /**
     * Polling period for position and duration: one second, 1000 ms.
     */
    public final int REFRESH_INTERVAL_MS = (int) TimeUnit.SECONDS.toMillis(1);
    /**
     * Duration reported by the device; the poll asks for it again only while this is zero or less.
     */
    private long totalTimeDuration;
    private Timer refreshTimer;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // The index arithmetic treats the queue as already shortened. Example with [A, B, C,
            // D] and current 2 (C): deleting 0 moves current to 1, still C; deleting 2 plays D,
            // now at index 2; with current 3, deleting 3 leaves size 3, so the index wraps to 0.
            if (intent.getAction().equals(DELETE_AUDIO_IN_QUEUE)) {
                int position = extras.getInt(AUDIO_POSITION_IN_QUEUE);
                if (position == mCurrentPosition) {
                    if (App.getAudioQueueList().size() == 0) {
                        stopMedia();
                    } else if (mCurrentPosition >= App.getAudioQueueList().size()) {
                        mCurrentPosition = 0;
                        playAudio();
                    } else {
                        playAudio();
                    }
                } else if (position < mCurrentPosition) {
                    mCurrentPosition--;
                }
            } else {
                // Any other action, meaning PLAY_AUDIO_IN_QUEUE under the filter set in onStart,
                // jumps to the given index and starts it.
                mCurrentPosition = extras.getInt(AUDIO_POSITION_IN_QUEUE);
                playAudio();
            }
        }
    };

    /**
     * Ends the activity with a toast when Wi-Fi reports no network info or a lost connection,
     * because the stream URL points at this device's local address.
     */
    private BroadcastReceiver mWifiChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info == null || !(info.isConnected())) {
                    Toast.makeText(context, getString(R.string.please_connect_to_device), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    };

    /**
     * Called from the poll; the device position, treated as milliseconds by formatTime, goes to
     * the label and to the seek bar.
     */
    private MediaControl.PositionListener positionListener = new MediaControl.PositionListener() {
        @Override
        public void onSuccess(Long position) {
            binding.tvCurrentPosition.setText(formatTime(position.intValue()));
            binding.seekBar.setProgress(position.intValue());
        }

        @Override
        public void onError(ServiceCommandError error) {

        }
    };

    /**
     * Stores the device duration, which stops further duration polls once positive, and rescales
     * the seek bar to it.
     */
    private MediaControl.DurationListener durationListener = new MediaControl.DurationListener() {
        @Override
        public void onSuccess(Long duration) {
            totalTimeDuration = duration;
            binding.seekBar.setMax(duration.intValue());
        }

        @Override
        public void onError(ServiceCommandError error) {

        }
    };

    /**
     * Polling stops while the thumb is dragged so position updates don't move it under the finger;
     * on release the chosen progress is sent as a seek, which restarts polling.
     */
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            stopUpdating();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            binding.seekBar.setSecondaryProgress(0);
            AudioShowActivity.this.onSeekBarMoved(seekBar.getProgress());
        }
    };

    /**
     * Cancels any running timer before creating a new one, so repeated calls from the play-state
     * listener, onResume and seeks leave a single poll running. The task runs at once and then
     * every REFRESH_INTERVAL_MS on the timer's own thread.
     */
    private void startUpdating() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Position is asked for only when a control exists and the connected device
                // reports the position capability.
                if (mMediaControl != null && StreamingManager.getInstance(AudioShowActivity.this).getDevice() != null && StreamingManager.getInstance(AudioShowActivity.this).getDevice().hasCapability("MediaControl.Position")) {
                    mMediaControl.getPosition(positionListener);
                }
                // Duration is requested only until the listener stores a positive value, and only
                // on devices that also support play-state subscription.
                if (mMediaControl != null && StreamingManager.getInstance(AudioShowActivity.this).getDevice() != null && StreamingManager.getInstance(AudioShowActivity.this).getDevice().hasCapability("MediaControl.Duration") && StreamingManager.getInstance(AudioShowActivity.this).getDevice().hasCapability(MediaControl.PlayState_Subscribe) && totalTimeDuration <= 0) {
                    mMediaControl.getDuration(durationListener);
                }
            }
        }, 0, REFRESH_INTERVAL_MS);
    }

    /**
     * Does nothing when no timer runs; otherwise cancels it and clears the field so startUpdating
     * begins fresh.
     */
    private void stopUpdating() {
        if (refreshTimer == null) return;

        refreshTimer.cancel();
        refreshTimer = null;
    }

    /**
     * Polling restarts whether the seek succeeds or fails, so the bar returns to the device's own
     * position either way.
     */
    private void onSeekBarMoved(long position) {
        if (mMediaControl != null && StreamingManager.getInstance(AudioShowActivity.this).getDevice().hasCapability(MediaControl.Seek)) {
            mMediaControl.seek(position, new ResponseListener<Object>() {
                @Override
                public void onError(ServiceCommandError error) {
                    startUpdating();
                }

                @Override
                public void onSuccess(Object object) {
                    startUpdating();
                }
            });
        } else {
            startUpdating(); // polling was stopped when the drag began
        }
    }

    /**
     * Drops leftover milliseconds and shows hours only when non-zero: 3725000 gives 3725 s, that
     * is 1 hour, 2 minutes, 5 seconds, so "1:02:05"; 125000 gives "2:05".
     */
    private String formatTime(long millisec) {
        int seconds = (int) (millisec / 1000);
        int hours = seconds / (60 * 60);
        seconds %= 3600;
        int minutes = seconds / 60;
        seconds %= 60;

        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.US, "%d:%02d", minutes, seconds);
        }
    }

    /**
     * Wires every control; transport buttons act on mMediaControl and the shared queue index,
     * while volume and mute go straight to the device's VolumeControl.
     */
    private void handleButton() {
        // Back presses, including the stop button's onBackPressed call, open a confirm dialog;
        // only its exit action closes the screen.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new ConfirmExitDialog(AudioShowActivity.this, new ConfirmExitDialog.OnClickListener() {
                    @Override
                    public void actionExit() {
                        closeScreen();

                    }

                    @Override
                    public void actionCancel() {
                    }
                }).show();
            }
        });
        // The on-screen back button skips the confirm dialog and closes at once.
        binding.btnBack.setOnClickListener(view -> closeScreen());
        binding.btnAudioQueue.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Picking a track in the queue sheet jumps straight to that index.
                AudioQueueFragment audioQueueFragment = new AudioQueueFragment(new AudioQueueFragment.OnAudioClick() {
                    @Override
                    public void onClick(int position) {
                        mCurrentPosition = position;
                        playAudio();
                    }

                    @Override
                    public void onDeleteClick(int position) {
                        // The sheet has already removed the entry: the next track now sits at
                        // the same index, and playback wraps to 0 only if the last one was removed.
                        if (position == mCurrentPosition) {
                            if (App.getAudioQueueList().isEmpty()) {
                                stopMedia();
                            } else if (mCurrentPosition >= App.getAudioQueueList().size()) {
                                mCurrentPosition = 0;
                                playAudio();
                            } else {
                                playAudio();
                            }
                        } else if (position < mCurrentPosition) {
                            mCurrentPosition--;
                        }
                    }
                });
                audioQueueFragment.show(getSupportFragmentManager(), audioQueueFragment.getTag());
            }
        });
        binding.btnRepeatMode.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Cycles ALL, ONE, RANDOM, then back to ALL, with a matching icon.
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
        // Volume steps are sent only when a device is set; the result is not listened for.
        binding.btnIncreaseVolume.setOnClickListener(view -> {
            if (StreamingManager.getInstance(AudioShowActivity.this).getDevice() == null) {
                return;
            }
            StreamingManager.getInstance(AudioShowActivity.this).getDevice().getCapability(VolumeControl.class).volumeUp(null);
        });
        binding.btnDecreaseVolume.setOnClickListener(view -> {
            if (StreamingManager.getInstance(AudioShowActivity.this).getDevice() == null) {
                return;
            }
            StreamingManager.getInstance(AudioShowActivity.this).getDevice().getCapability(VolumeControl.class).volumeDown(null);
        });
        binding.btnVolume.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (StreamingManager.getInstance(AudioShowActivity.this).getDevice() == null) {
                    return;
                }
                // Sends the opposite of the last mute state the device reported through
                // muteListener; the icon changes only when that subscription reports back.
                StreamingManager.getInstance(AudioShowActivity.this).getDevice().getCapability(VolumeControl.class).setMute(!isMuted, null);
            }
        });
        // Stop goes through the back dispatcher, so it asks for confirmation like the system back
        // key.
        binding.btnStop.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });
        binding.btnPlay.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Before a launch has succeeded, or while playState is STATE_STOP, nothing
                // happens; otherwise pause and play alternate, with the icon set at once rather
                // than from the device.
                if (App.getAudioQueueList().isEmpty()) {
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
                // The first track has no previous, even in random mode, since this check comes
                // before the mode test. REPEAT_ONE steps back by one like REPEAT_ALL; random draws
                // from 0 to size - 1 as passed to Utils.
                if (mCurrentPosition == 0) {
                    return;
                }
                if (App.getAudioQueueList().isEmpty()) {
                    return;
                }
                if (repeatMode == RepeatMode.REPEAT_ALL || repeatMode == RepeatMode.REPEAT_ONE) {
                    mCurrentPosition--;
                } else {
                    mCurrentPosition = Utils.getRandomNumber(0, App.getAudioQueueList().size() - 1);
                }
                playAudio();
            }
        });
        binding.btnNext.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The last track has no next and the index does not wrap, whatever the mode; the
                // empty check after it still stops an empty queue.
                if (mCurrentPosition == App.getAudioQueueList().size() - 1) {
                    return;
                }
                if (App.getAudioQueueList().isEmpty()) {
                    return;
                }
                if (repeatMode == RepeatMode.REPEAT_ALL || repeatMode == RepeatMode.REPEAT_ONE) {
                    mCurrentPosition++;
                } else {
                    mCurrentPosition = Utils.getRandomNumber(0, App.getAudioQueueList().size() - 1);
                }
                playAudio();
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
     * Keeps isMuted and the volume icon in line with the device's reported mute state; playMedia
     * subscribes it.
     */
    VolumeControl.MuteListener muteListener = new VolumeControl.MuteListener() {
        @Override
        public void onSuccess(Boolean object) {
            isMuted = object;
            if (isMuted) {
                binding.icVolume.setImageResource(R.drawable.ic_volume_mute);
            } else {
                binding.icVolume.setImageResource(R.drawable.ic_volume);
            }
        }

        @Override
        public void onError(ServiceCommandError error) {
        }
    };

    /**
     * Device play state drives polling: Playing starts it, Finished advances the queue through
     * onCompletion, any other state stops it.
     */
    private MediaControl.PlayStateListener playStateListener = new MediaControl.PlayStateListener() {
        @Override
        public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
            switch (playStateStatus) {
                case Playing:
                    startUpdating();
                    break;
                case Finished:
                    onCompletion();
                    break;
                default:
                    stopUpdating();
                    break;
            }
        }

        @Override
        public void onError(ServiceCommandError error) {

        }
    };

    /**
     * Order matters: the server starts before any track can be prepared, initData starts preparing
     * the first track, and handleButton adds the back callback last. Without a connected device
     * DeviceActivity is opened on top, but setup still continues.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Android 13 added the export flag to registerReceiver; this Wi-Fi receiver is registered
        // as exported, the queue receiver in onStart as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }
        startWebServer();
        if (StreamingManager.getInstance(this).getDevice() == null || !StreamingManager.getInstance(this).getDevice().isConnected()) {
            startDeviceActivity();
        }
        initView();
        initData();
        initEvent();
        handleButton();

    }

    /**
     * Restarts polling on return when playState says the media is playing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (playState == PlayState.STATE_PLAYING) {
            startUpdating();
        }
    }

    /**
     * Registered here and unregistered in onStop, so play and delete broadcasts act only while the
     * activity is started; as not exported it receives only this app's broadcasts.
     */
    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PLAY_AUDIO_IN_QUEUE);
        intentFilter.addAction(DELETE_AUDIO_IN_QUEUE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Tears down in order: polling, the local player, the remote media session, then the web
     * server that served it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopUpdating();
        stopMedia();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopStreaming();
        stopWebServer();
        // The queue receiver was unregistered in onStop. The Wi-Fi receiver is set to null after
        // unregistering, so a second pass never tries to unregister it again. Failures are only
        // logged.
        if (mWifiChangeReceiver != null) {
            try {
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWifiChangeReceiver = null;
        }
    }

    /**
     * Called when the device reports Finished. REPEAT_ONE replays the same index, REPEAT_ALL
     * advances and wraps from the last index to 0 (size 3, index 2 gives 0), REPEAT_RANDOM picks
     * any index; a null or empty queue leaves playback as it is.
     */
    public void onCompletion() {
        Log.d("AAA", "getAudioQueueList: " + App.getAudioQueueList());
        if (App.getAudioQueueList() == null || App.getAudioQueueList().isEmpty()) {
            Log.d("AAA", "return");
            return;
        }
        if (repeatMode == RepeatMode.REPEAT_ONE) {
            playAudio();
        } else if (repeatMode == RepeatMode.REPEAT_ALL) {
            if (mCurrentPosition == App.getAudioQueueList().size() - 1) {
                mCurrentPosition = 0;
            } else {
                mCurrentPosition++;
            }
            playAudio();
        } else if (repeatMode == RepeatMode.REPEAT_RANDOM) {
            mCurrentPosition = Utils.getRandomNumber(0, App.getAudioQueueList().size() - 1);
            playAudio();
        }
    }

    /**
     * The local player is prepared, so the same track is now sent to the cast device.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        playStreaming();
    }

    /**
     * The connection icon reflects the device at creation only; the play icon and the 00:00
     * duration stay until playMedia fills them.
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
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
        Log.d("AAA", "init view");
        binding.tvDuration.setText("00:00");
    }

    private void initEvent() {

    }

    /**
     * An index past the end leaves through onBackPressed, which here runs before handleButton adds
     * the confirm callback; preparing still starts, and initMediaPlayer resets the index to 0 if
     * the queue is non-empty.
     */
    private void initData() {
        if (App.getAudioQueueList().size() <= mCurrentPosition) {
            onBackPressed();
        }
        initMediaPlayer();
    }

    private void startDeviceActivity() {
        Intent deviceIntent = new Intent(this, DeviceActivity.class);
        startActivity(deviceIntent);
    }


    /**
     * Reads the local address and starts the file server; playStreaming needs both to build the
     * media URL.
     */
    private void startWebServer() {
        try {
            myIp = Utils.getIPAddress(true);
            server = new StreamingWebServer();
            server.start();
        } catch (IOException e) {
            e.printStackTrace();
            // A server that can't start, e.g. on a port in use, is reported to the user.
            Toast.makeText(this, getResources().getString(R.string.an_error_has_occurred), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops the server only if one was created and is still running; errors are only printed.
     */
    private void stopWebServer() {
        try {
            if (server == null) {
                return;
            }
            if (server.isAlive()) {
                server.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once the local player is prepared: registers the file with the server, builds the URL
     * from myIp, PORT and the encoded name, and asks the device to play it. Needs a connected
     * device with the audio-play capability; otherwise only a toast is shown and the controls stay
     * disabled.
     */
    private void playStreaming() {
        hideDialog();
        AudioFile audioFile = App.getAudioQueueList().get(mCurrentPosition);
        // The file name is the part after the last slash, for example "/music/a.mp3" gives
        // "a.mp3". This name is both the server path key and, percent-encoded, the last URL segment.
        String fileName = audioFile.getPath().substring(audioFile.getPath().lastIndexOf("/") + 1);
        server.addFileForPath(fileName, audioFile.getPath());
        if (StreamingManager.getInstance(this).getDevice() != null && StreamingManager.getInstance(this).getDevice().isConnected() && StreamingManager.getInstance(this).getDevice().hasCapability("MediaPlayer.Play.Audio")) {
            // A path whose MIME type getMimeType can't name makes requireNonNull throw here
            // instead of sending a null type.
            MediaInfo mediaInfo = new MediaInfo.Builder("http://" + myIp + ":" + StreamingWebServer.PORT + "/" + Uri.encode(fileName), Objects.requireNonNull(StreamingWebServer.getMimeType(audioFile.getPath()))).setTitle(audioFile.getName()).setIcon(audioFile.getPath()).build();
            StreamingManager.getInstance(this).getDevice().getMediaPlayer().playMedia(mediaInfo, false, new com.connectsdk.service.capability.MediaPlayer.LaunchListener() {
                @Override
                public void onSuccess(com.connectsdk.service.capability.MediaPlayer.MediaLaunchObject object) {
                    // The new session and control replace the previous ones, and playMedia then
                    // enables the controls and starts polling.
                    mLaunchSession = object.launchSession;
                    mMediaControl = object.mediaControl;

                    playState = PlayState.STATE_PLAYING;

                    playMedia();
                }

                @Override
                public void onError(ServiceCommandError error) {
                    // On failure only next and previous are re-enabled, so the user can move to
                    // another track; play and the skip buttons stay disabled.
                    Toast.makeText(AudioShowActivity.this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
                    binding.btnNext.setEnabled(true);
                    binding.btnPrevious.setEnabled(true);
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Closes the remote media from the last launch; the NullPointerException catch covers a device
     * that is gone by then.
     */
    private void stopStreaming() {
        try {
            if (mLaunchSession != null) {
                StreamingManager.getInstance(this).getDevice().getMediaPlayer().closeMedia(mLaunchSession, null);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every track starts here: a non-cancelable "preparing" dialog shows and the transport buttons
     * stay disabled until playMedia turns them back on. The old player is released and replaced,
     * and prepareAsync ends in onPrepared.
     */
    private void initMediaPlayer() {
        showDialog(getResources().getString(R.string.preparing));
        binding.btnRewind.setEnabled(false);
        binding.btnForwardTo.setEnabled(false);
        binding.btnPlay.setEnabled(false);
        binding.btnNext.setEnabled(false);
        binding.btnPrevious.setEnabled(false);
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.reset();

        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
        mediaPlayer.setAudioAttributes(audioAttributes);
        try {
            if (App.getAudioQueueList() == null || App.getAudioQueueList().isEmpty()) {
                onBackPressed();
                return;
            } else if (mCurrentPosition < 0 || mCurrentPosition >= App.getAudioQueueList().size()) {
                mCurrentPosition = 0;
            }
            AudioFile audioFile = App.getAudioQueueList().get(mCurrentPosition);
            mediaPlayer.setDataSource(audioFile.getPath());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A path that can't be opened only hides the dialog; the buttons stay disabled.
            e.printStackTrace();
            hideDialog();
        } catch (ArrayIndexOutOfBoundsException exception) {
            onBackPressed();
        }
    }

    /**
     * Switches tracks: stops and resets the current local player, then initMediaPlayer releases it
     * and prepares mCurrentPosition afresh. Expects mediaPlayer to exist, which initData sets up
     * from onCreate.
     */
    private void playAudio() {
        stopMedia();
        mediaPlayer.reset();
        initMediaPlayer();
    }

    /**
     * Reports false instead of throwing when the player's state doesn't allow the query.
     */
    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Called after a successful launch; expects a connected device. Starting and at once pausing
     * the local player leaves it paused, so its position and duration can back the skip buttons.
     * The seek bar first gets the local duration, then the device's when durationListener answers.
     */
    public void playMedia() {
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
        String duration_time = millisecondsToString(duration);

        binding.tvDuration.setText(duration_time);
        StreamingManager.getInstance(this).getDevice().getCapability(VolumeControl.class).subscribeMute(muteListener);
        binding.seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        if (StreamingManager.getInstance(this).getDevice().hasCapability(MediaControl.PlayState_Subscribe)) {
            mMediaControl.subscribePlayState(playStateListener);
        }
        if (mMediaControl != null) {
            mMediaControl.getDuration(durationListener);
        }
        startUpdating();
    }

    /**
     * Stops the local player only if it is playing, then resets the play icon and both time
     * labels; the remote stream is not touched.
     */
    public void stopMedia() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
        binding.tvDuration.setText("00:00");
        binding.tvCurrentPosition.setText("00:00");
    }

    /**
     * Local pause that saves the position for resumeMedia; the icon shows play either way.
     */
    public void pauseMedia() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            resumePosition = mediaPlayer.getCurrentPosition();
        }
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
    }

    /**
     * Seeks the local player back to resumePosition before starting it, and shows the pause icon.
     */
    public void resumeMedia() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(resumePosition);
            mediaPlayer.start();
        }
        binding.icPlay.setImageResource(R.drawable.ic_pause_video);
    }

    /**
     * Sends the skip to the device through StreamingManager.seekBy with the local duration, then
     * mirrors it locally only when the result stays above zero: with a 10000 ms skip, position
     * 12000 seeks to 2000, while 8000 leaves the local player in place.
     */
    private void doRewind() {
        int position = mediaPlayer.getCurrentPosition();
        final int SKIP = Constants.ADD_AND_SUBTRACT_TIME;
        StreamingManager.seekBy(mMediaControl, -SKIP, mediaPlayer.getDuration());

        if (position - SKIP > 0) {
            mediaPlayer.seekTo(position - SKIP);
            resumePosition = mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * Forward counterpart of doRewind: the device is always asked to skip, while the local player
     * follows only if the new position stays under its duration.
     */
    private void doForward() {
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();

        final int SKIP = Constants.ADD_AND_SUBTRACT_TIME;
        StreamingManager.seekBy(mMediaControl, SKIP, duration);

        if (position + SKIP < duration) {
            mediaPlayer.seekTo(position + SKIP);
            resumePosition = mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * Minutes are not folded into hours: 125000 ms gives "02:05" and 3725000 ms gives "62:05".
     * Formats with the default locale, unlike formatTime.
     */
    private String millisecondsToString(int milliseconds) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds));
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Creates one non-cancelable dialog lazily and reuses it, changing only its message.
     */
    private void showDialog(String content) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(content);
        mProgressDialog.show();
    }

    /**
     * Expects showDialog to have created the dialog; initMediaPlayer shows it before either caller
     * can run. An IllegalArgumentException from dismissing is only printed.
     */
    private void hideDialog() {
        try {
            mProgressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
