/*
 * Casts videos from a shared queue to a connected device while mirroring playback state in this
 * screen. For each entry, a local MediaPlayer is prepared first; onPrepared then registers the
 * file with an embedded web server and asks the device to play it from a URL built from this
 * phone's IP address, the server port and the file name. Once launched, the device's MediaControl
 * drives everything: a one-second timer polls position and duration, and play-state events resume
 * or stop polling. A Finished event advances the queue according to the repeat mode. The queue
 * index mCurrentPosition is shared by the buttons, the queue sheet and the completion logic, and
 * each track change goes through playVideo, which restarts the prepare-then-cast sequence.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityVideoShowBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.VideoFile;
import com.calbedor.casttochromecast.screenshare.help.Constants;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingWebServer;
import com.calbedor.casttochromecast.screenshare.ui.fragment.VideoQueueFragment;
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

public class VideoShowActivity extends BaseActivity implements MediaPlayer.OnPreparedListener {
    public static final String PLAY_VIDEO_IN_QUEUE = "PLAY_VIDEO_IN_QUEUE";
    public static final String DELETE_VIDEO_IN_QUEUE = "DELETE_VIDEO_IN_QUEUE";
    public static final String VIDEO_POSITION_IN_QUEUE = "VIDEO_POSITION_IN_QUEUE";
    /**
     * The single polling timer, or null when polling is stopped; startUpdating replaces it and
     * stopUpdating cancels it.
     */
    private Timer refreshTimer;
    /**
     * Device-reported duration in milliseconds; while it is zero or less, each timer tick asks the
     * device for it again.
     */
    private long totalTimeDuration;

    /**
     * Index into App.getVideoQueueList() of the entry being cast; every track change updates it
     * before calling playVideo.
     */
    private int mCurrentPosition = App.MEDIA_INDEX;
    private MediaPlayer mediaPlayer;
    /**
     * Local player position in milliseconds, saved by pauseMedia, doRewind and doForward and
     * restored by resumeMedia.
     */
    private int resumePosition;
    private RepeatMode repeatMode = RepeatMode.REPEAT_ALL;

    private StreamingWebServer server;
    private String myIp;
    /**
     * Stays null until the device reports a successful launch; the play button, seeking and
     * polling all skip device calls while it is null.
     */
    private MediaControl mMediaControl;
    /**
     * Kept so onDestroy can close the media session on the device through stopStreaming.
     */
    private LaunchSession mLaunchSession;
    private PlayState playState = PlayState.STATE_STOP;

    /**
     * Mirrors the device mute state reported to muteListener; the volume button sends its inverse
     * to toggle mute.
     */
    private boolean isMuted = false;
    private ProgressDialog mProgressDialog;
    private ActivityVideoShowBinding binding;
    /**
     * One second, used as the polling period of refreshTimer.
     */
    public final int REFRESH_INTERVAL_MS = (int) TimeUnit.SECONDS.toMillis(1);
    /**
     * Ends the screen when Wi-Fi drops, because the device fetches the video from this phone's web
     * server over the local network.
     */
    private BroadcastReceiver mWifiChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // A missing NetworkInfo extra is treated the same as a disconnected network.
                if (info == null || !info.isConnected()) {
                    Toast.makeText(
                            context,
                            getString(R.string.please_connect_to_device),
                            Toast.LENGTH_LONG
                    ).show();
                    finish();
                }
            }
        }
    };

    /**
     * Receives the device position in milliseconds on each timer tick and moves both the label and
     * the seek bar, whose max is also in milliseconds.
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
     * Stores the device duration, so the timer stops requesting it, and rescales the seek bar to
     * the device's value.
     */
    private MediaControl.DurationListener durationListener = new MediaControl.DurationListener() {
        @Override
        public void onSuccess(Long duration) {
            VideoShowActivity.this.totalTimeDuration = duration;
            binding.seekBar.setMax(duration.intValue());
        }

        @Override
        public void onError(ServiceCommandError error) {

        }
    };

    /**
     * Polling stops while the thumb is dragged, so position updates cannot move it under the
     * finger; the seek is sent only on release.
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
            onSeekBarMoved(seekBar.getProgress());
        }
    };

    /**
     * Playing restarts polling, Finished moves on to the next queue entry, and any other status,
     * such as paused, stops polling.
     */
    private MediaControl.PlayStateListener playStateListener = new MediaControl.PlayStateListener() {
        @Override
        public void onSuccess(MediaControl.PlayStateStatus status) {
            switch (status) {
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
     * The web server starts before any track is prepared, because playStreaming adds files to it.
     * If no connected device exists, DeviceActivity opens on top, but setup here still runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FirebaseUtil.logEventScreenView("share_video_page", "screen");
        // The overload that takes an export flag exists from API 33, so it is used only there.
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
     * Polling resumes when the screen returns while the cast is in the playing state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (playState == PlayState.STATE_PLAYING) {
            startUpdating();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(PLAY_VIDEO_IN_QUEUE);
        filter.addAction(DELETE_VIDEO_IN_QUEUE);
    }

    /**
     * Polling stops first so no timer task calls into the device during teardown. The local player
     * is then released, the device session closed and the server stopped. unregisterReceiver
     * throws if the receiver is not registered, so it is guarded, and nulling the field keeps it
     * from being unregistered twice.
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
     * Picks the next index when the device reports Finished. REPEAT_ALL wraps at the end: in a
     * queue of 3, index 2 goes to 0. REPEAT_ONE keeps the index, so the same entry plays again.
     * REPEAT_RANDOM takes a value from Utils.getRandomNumber over the queue bounds. An empty or
     * null queue does nothing.
     */
    public void onCompletion() {
        if (App.getVideoQueueList() != null && !App.getVideoQueueList().isEmpty()) {
            if (repeatMode == RepeatMode.REPEAT_ALL) {
                if (mCurrentPosition == App.getVideoQueueList().size() - 1) {
                    mCurrentPosition = 0;
                } else {
                    mCurrentPosition++;
                }
            } else if (repeatMode == RepeatMode.REPEAT_RANDOM) {
                mCurrentPosition = Utils.getRandomNumber(0, App.getVideoQueueList().size() - 1);
            }
            playVideo();
        }
    }

    /**
     * Casting starts only after the local player has prepared the file, so playMedia can read its
     * duration.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        playStreaming();
    }

    /**
     * The repeat button cycles ALL, ONE, RANDOM, then back to ALL. The value matters in
     * onCompletion and in the previous and next buttons.
     */
    private enum RepeatMode {
        REPEAT_ONE, REPEAT_ALL, REPEAT_RANDOM
    }

    /**
     * Starts as STATE_STOP and becomes STATE_PLAYING when a launch succeeds. The play button
     * toggles only between PLAYING and PAUSE.
     */
    private enum PlayState {
        STATE_PAUSE, STATE_PLAYING, STATE_STOP
    }

    private void initEvent() {

    }

    /**
     * Wires back handling, the queue sheet, repeat, volume and transport controls. Transport
     * buttons act on mCurrentPosition and the device MediaControl.
     */
    private void handleButton() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back is ignored while the non-cancelable preparing dialog is showing.
                if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                    closeScreen();
                }
            }
        });
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

            @Override
            public void onComplete(RippleView rippleView) {
                closeScreen();
            }
        });


        binding.btnVideoQueue.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Tapping an entry in the sheet casts it; deleting one keeps mCurrentPosition
                // pointing at the same video, or picks a replacement.
                var sheetBottom = new VideoQueueFragment(new VideoQueueFragment.OnVideoClick() {
                    @Override
                    public void onClick(int position) {
                        mCurrentPosition = position;
                        playVideo();
                    }

                    @Override
                    public void onDeleteClick(int position) {
                        // The sheet removes the entry after this call, so the queue still holds it. When the playing
                        // entry is deleted, the item that moves into the same index plays next, or
                        // the first item plays if the deleted entry was last.
                        if (position == mCurrentPosition) {
                            // Deleting the only entry leaves nothing to play, so local playback
                            // just stops.
                            if (App.getVideoQueueList().size() <= 1) {
                                stopMedia();
                            } else {
                                // For example, with 4 entries, deleting the playing entry at index
                                // 3 wraps playback to index 0.
                                if (mCurrentPosition >= App.getVideoQueueList().size() - 1) {
                                    mCurrentPosition = 0;
                                    playVideo();
                                } else {
                                    playVideo();
                                }
                            }
                        } else if (position < mCurrentPosition) {
                            // An earlier entry's removal shifts the playing one down: playing
                            // index 3, deleting index 1 leaves it at index 2.
                            mCurrentPosition--;
                        }
                    }
                });
                sheetBottom.show(getSupportFragmentManager(), sheetBottom.getTag());
            }
        });


        binding.btnRepeatMode.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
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

        // Volume changes go to the device's VolumeControl, not to this phone's audio.
        binding.btnIncreaseVolume.setOnClickListener(v -> {
            if (StreamingManager.getInstance(this).getDevice() != null) {
                StreamingManager.getInstance(this).getDevice().getCapability(VolumeControl.class).volumeUp(null);
            }
        });
        binding.btnDecreaseVolume.setOnClickListener(v -> {
            if (StreamingManager.getInstance(this).getDevice() != null) {
                StreamingManager.getInstance(this).getDevice().getCapability(VolumeControl.class).volumeDown(null);
            }
        });

        binding.btnVolume.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (StreamingManager.getInstance(VideoShowActivity.this).getDevice() != null) {
                    // Sends the opposite of the last mute state reported by the device;
                    // muteListener then updates isMuted and the icon.
                    StreamingManager.getInstance(VideoShowActivity.this).getDevice().getCapability(VolumeControl.class).setMute(!isMuted, null);
                }
            }
        });

        binding.btnStop.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Goes through the back dispatcher, so Stop also closes the screen only when no
                // dialog is showing.
                onBackPressed();
            }
        });

        binding.btnPlay.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (App.getVideoQueueList().isEmpty()) {
                    return;
                }
                // Nothing happens before a launch has succeeded. In STATE_STOP neither branch
                // runs.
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
                // Previous is blocked at the first entry in every repeat mode, including random.
                if (mCurrentPosition == 0 || App.getVideoQueueList().isEmpty()) {
                    return;
                }
                // In REPEAT_ONE the buttons still step by one; only completion replays the same
                // entry.
                if (repeatMode == RepeatMode.REPEAT_ALL || repeatMode == RepeatMode.REPEAT_ONE) {
                    mCurrentPosition--;
                } else {
                    mCurrentPosition = Utils.getRandomNumber(0, App.getVideoQueueList().size() - 1);
                }
                playVideo();
            }
        });

        binding.btnNext.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Next is blocked at the last entry in every repeat mode, including random.
                if (mCurrentPosition == App.getVideoQueueList().size() - 1 || App.getVideoQueueList().isEmpty()) {
                    return;
                }
                if (repeatMode == RepeatMode.REPEAT_ALL || repeatMode == RepeatMode.REPEAT_ONE) {
                    mCurrentPosition++;
                } else {
                    mCurrentPosition = Utils.getRandomNumber(0, App.getVideoQueueList().size() - 1);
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
     * The TimerTask runs on the Timer's own background thread, first at once and then every
     * REFRESH_INTERVAL_MS. Any old timer is cancelled first so only one polls at a time. Position
     * is requested only if the device supports it. Duration is requested only while still unknown
     * and only if the device supports both duration and play-state subscription.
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
                if (mMediaControl != null && StreamingManager.getInstance(VideoShowActivity.this).getDevice() != null && StreamingManager.getInstance(VideoShowActivity.this).getDevice().hasCapability("MediaControl.Position")) {
                    mMediaControl.getPosition(positionListener);
                }
                if (mMediaControl != null && StreamingManager.getInstance(VideoShowActivity.this).getDevice() != null && StreamingManager.getInstance(VideoShowActivity.this).getDevice().hasCapability("MediaControl.Duration") && StreamingManager.getInstance(VideoShowActivity.this).getDevice().hasCapability("MediaControl.PlayState.Subscribe")) {
                    if (totalTimeDuration <= 0) {
                        mMediaControl.getDuration(durationListener);
                    }
                }
            }
        }, 0, REFRESH_INTERVAL_MS);
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so the field is cleared and
     * startUpdating makes a new one.
     */
    private void stopUpdating() {
        if (refreshTimer == null) {
            return;
        }
        refreshTimer.cancel();
        refreshTimer = null;
    }

    /**
     * Called on thumb release with the seek bar progress in milliseconds. Polling restarts whether
     * the device seek succeeds or fails.
     */
    private void onSeekBarMoved(long position) {
        if (mMediaControl == null || !StreamingManager.getInstance(this).getDevice().hasCapability("MediaControl.Seek")) {
            startUpdating(); // polling was stopped when the drag began
            return;
        }

        mMediaControl.seek(position, new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                startUpdating();
            }

            @Override
            public void onError(ServiceCommandError error) {
                startUpdating();
            }
        });
    }

    /**
     * Formats milliseconds, adding hours only when needed. 3,725,000 gives seconds 3725, minutes
     * 62, hours 1, then minutes 2 and seconds 5, so "1:02:05". 65,000 gives "1:05".
     */
    private String formatTime(long val) {
        int millis = (int) val;
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;
        minutes %= 60;
        seconds %= 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    private void initView() {
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
        binding.tvDuration.setText("00:00");
    }

    /**
     * An index past the end of the queue triggers back navigation. initMediaPlayer still runs and
     * resets such an index to 0.
     */
    private void initData() {

        if (App.getVideoQueueList().size() <= mCurrentPosition) {
            onBackPressed();
        }
        initMediaPlayer();
    }

    private void startDeviceActivity() {
        Intent intent = new Intent(this, DeviceActivity.class);
        startActivity(intent);
    }

    /**
     * The IP address found here is fixed for this screen's life and is put into every media URL in
     * playStreaming.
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
     * The server is stopped only if it is still running; any error while stopping is logged and
     * ignored during teardown.
     */
    private void stopWebServer() {
        try {
            if (server != null && server.isAlive()) {
                server.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Serves the file under its last path segment. "/storage/emulated/0/Movies/my clip.mp4"
     * becomes "my clip.mp4", and Uri.encode makes it "my%20clip.mp4" in the URL. The device must
     * be connected and able to play video. Objects.requireNonNull throws if no MIME type is found
     * for the path.
     */
    private void playStreaming() {
        final VideoFile videoFile = App.getVideoQueueList().get(mCurrentPosition);
        var fileName = videoFile.getPath().substring(videoFile.getPath().lastIndexOf("/") + 1);
        server.addFileForPath(fileName, videoFile.getPath());
        if (StreamingManager.getInstance(this).getDevice() != null && StreamingManager.getInstance(this).getDevice().isConnected() && StreamingManager.getInstance(this).getDevice().hasCapability("MediaPlayer.Play.Video")) {
            MediaInfo mediaInfo = new MediaInfo.Builder("http://" + myIp + ":" + StreamingWebServer.PORT + "/" + Uri.encode(fileName), Objects.requireNonNull(StreamingWebServer.getMimeType(videoFile.getPath())))
                    .setTitle(videoFile.getName())
                    .setIcon(videoFile.getPath())
                    .build();
            StreamingManager.getInstance(this).getDevice().getMediaPlayer().playMedia(mediaInfo, false, new com.connectsdk.service.capability.MediaPlayer.LaunchListener() {
                @Override
                public void onSuccess(com.connectsdk.service.capability.MediaPlayer.MediaLaunchObject object) {
                    // The session and control returned here are what stopStreaming, the play
                    // button, seeking and polling use.
                    mLaunchSession = object.launchSession;
                    mMediaControl = object.mediaControl;
                    playState = PlayState.STATE_PLAYING;
                    playMedia();
                }

                @Override
                public void onError(ServiceCommandError error) {
                    hideDialog();
                    Toast.makeText(VideoShowActivity.this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
                    // After a failed launch, only next and previous are enabled again so another
                    // entry can be tried; play, rewind and forward stay disabled.
                    binding.btnNext.setEnabled(true);
                    binding.btnPrevious.setEnabled(true);
                }
            });
        } else {
            // Without a capable connected device the dialog is hidden, but the controls disabled
            // by initMediaPlayer stay off.
            Toast.makeText(this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
            hideDialog();
        }
    }

    private void stopStreaming() {
        try {
            if (mLaunchSession != null) {
                // A null device makes this call throw NullPointerException, which the catch turns
                // into a log entry.
                StreamingManager.getInstance(this).getDevice().getMediaPlayer().closeMedia(mLaunchSession, null);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the preparing dialog and disables the controls until playMedia re-enables them. The
     * previous local player is released and a new one prepared asynchronously for the entry at
     * mCurrentPosition; onPrepared continues the sequence. An empty queue closes the screen, and
     * an out-of-range index falls back to 0.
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
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            if (App.getVideoQueueList() == null || App.getVideoQueueList().isEmpty()) {
                hideDialog();
                onBackPressed();
                return;
            } else if (mCurrentPosition < 0 || mCurrentPosition >= App.getVideoQueueList().size()) {
                mCurrentPosition = 0;
            }
            final VideoFile videoFile = App.getVideoQueueList().get(mCurrentPosition);
            mediaPlayer.setDataSource(videoFile.getPath());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            hideDialog();
        } catch (ArrayIndexOutOfBoundsException e) {
            onBackPressed();
        }
    }

    /**
     * Every track change goes through here. It needs mediaPlayer to exist, which holds once
     * onCreate has run initData.
     */
    private void playVideo() {
        stopMedia();
        mediaPlayer.reset();
        initMediaPlayer();
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException ise) {
            return false;
        }
    }

    /**
     * Runs after the device confirms the launch. It re-enables the controls and sizes the seek bar
     * from the local file's duration in milliseconds. It then subscribes to device mute and, if
     * supported, play-state events, asks the device for its own duration and starts polling.
     */
    public void playMedia() {
        hideDialog();
        // Starting and then pausing leaves the local player paused near the start, and doRewind
        // and doForward read its position.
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
        final int maxValue = mediaPlayer.getDuration();
        binding.seekBar.setMax(maxValue);
        // For example, 125,000 ms is shown as "02:05".
        final String timeIn_mm_ss = millisecondsToString(maxValue);
        binding.tvDuration.setText(timeIn_mm_ss);
        StreamingManager.getInstance(VideoShowActivity.this).getDevice().getCapability(VolumeControl.class).subscribeMute(muteListener);
        binding.seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        if (StreamingManager.getInstance(this).getDevice().hasCapability("MediaControl.PlayState.Subscribe")) {
            mMediaControl.subscribePlayState(playStateListener);
        }
        if (mMediaControl != null) {
            mMediaControl.getDuration(durationListener);
        }

        startUpdating();
    }

    /**
     * Affects only the local player and the labels; the device session is left alone.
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

    public void pauseMedia() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            resumePosition = mediaPlayer.getCurrentPosition();
        }
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
    }

    public void resumeMedia() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(resumePosition);
            mediaPlayer.start();
        }
        binding.icPlay.setImageResource(R.drawable.ic_pause_video);
    }

    private void doRewind() {
        // Moves back 15 seconds on the local player and the cast device. Within the first 15
        // seconds it does nothing.
        StreamingManager.seekBy(mMediaControl, -Constants.ADD_AND_SUBTRACT_TIME, mediaPlayer.getDuration());
        // With a 15,000 ms step, a local position of 40,000 moves to 25,000; at 10,000 the target
        // is -5,000, so only the device seek is sent.
        int targetPosition = mediaPlayer.getCurrentPosition() - Constants.ADD_AND_SUBTRACT_TIME;
        if (targetPosition > 0) {
            mediaPlayer.seekTo(targetPosition);
            resumePosition = mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * Moves forward 15 seconds on the local player and the cast device. It does nothing if that
     * would reach or pass the end; for example, at 50 s of a 60 s file, 65 s is past the end, so
     * nothing happens.
     */
    private void doForward() {
        int targetPosition = mediaPlayer.getCurrentPosition() + Constants.ADD_AND_SUBTRACT_TIME;
        int duration = mediaPlayer.getDuration();
        // The device seek is sent before the local bounds check, so it is issued even when the
        // local player does not move.
        StreamingManager.seekBy(mMediaControl, Constants.ADD_AND_SUBTRACT_TIME, duration);
        if (targetPosition < duration) {
            mediaPlayer.seekTo(targetPosition);
            resumePosition = mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * One dialog is reused for every track. It is not cancelable, so only hideDialog closes it.
     */
    private void showDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    private void hideDialog() {
        try {
            // dismiss can throw IllegalArgumentException when the dialog's window is no longer
            // attached; that case is logged.
            mProgressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Minutes are not wrapped into hours: 3,725,000 ms gives 62 minutes and 5 seconds, so "62:05".
     */
    private String millisecondsToString(int milliseconds) {
        return String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                (TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds)))
        );
    }
    /**
     * Subscribed in playMedia. It keeps isMuted and the volume icon in step with the device, which
     * is why the volume button can toggle from isMuted.
     */
    VolumeControl.MuteListener muteListener = new VolumeControl.MuteListener() {

        @Override
        public void onSuccess(Boolean object) {
            isMuted = object;
            if (object) {
                binding.icVolume.setImageResource(R.drawable.ic_volume_mute);
            } else {
                binding.icVolume.setImageResource(R.drawable.ic_volume);
            }
        }

        @Override
        public void onError(ServiceCommandError error) {
        }
    };

}
