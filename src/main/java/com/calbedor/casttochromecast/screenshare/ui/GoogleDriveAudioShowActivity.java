/*
 * Casts a queue of Google Drive audio files to the connected device, while a local MediaPlayer
 * prepared on the same download URL supplies the duration shown on screen. The index audioIndex
 * into App.getGoogleDriveAudioQueueList() is the shared state: the queue buttons, repeat mode,
 * completion events and queue broadcasts change it and then call playAudio. playAudio rebuilds the
 * local player, and its onPrepared callback starts the cast through playStreaming. A successful
 * launch stores the MediaControl used by play, pause and seek, and calls playMedia to enable the
 * controls. A local completion and the cast device's finished event both run onCompletion, which
 * picks the next index by repeat mode; losing Wi-Fi closes the screen, and onDestroy stops local
 * playback and closes the cast session.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityAudioShowBinding;
import com.calbedor.casttochromecast.screenshare.help.Constants;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.ui.fragment.GoogleDriveAudioQueueFragment;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The activity is its own MediaPlayer listener; initMediaPlayer registers it for completion,
 * error, prepared and seek-complete on each new player.
 */
public class GoogleDriveAudioShowActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {
    /**
     * Extra key holding a queue index, read by both queue broadcasts; a broadcast without it
     * yields 0, the default of Bundle.getInt.
     */
    public static final String AUDIO_POSITION_IN_QUEUE = "AUDIO_POSITION_IN_QUEUE";
    /**
     * Action names handled by mBroadcastReceiver; DELETE adjusts or replaces the current item, and
     * every other received action is treated as PLAY.
     */
    public static final String DELETE_AUDIO_IN_QUEUE = "DELETE_AUDIO_IN_QUEUE";
    public static final String PLAY_AUDIO_IN_QUEUE = "PLAY_AUDIO_IN_QUEUE";

    private MediaPlayer mediaPlayer;
    /**
     * Local position in milliseconds saved by pauseMedia and the seek helpers and restored by
     * resumeMedia.
     */
    private int resumePosition;
    /**
     * Index of the current item in App.getGoogleDriveAudioQueueList(), starting from
     * App.MEDIA_INDEX; initMediaPlayer resets it to 0 when it falls outside the list.
     */
    private int audioIndex = App.MEDIA_INDEX;
    /**
     * Set only after a successful cast launch; stopStreaming needs the session to close the media,
     * and mMediaControl stays null until then, so the play button does nothing before a launch.
     */
    private LaunchSession mLaunchSession;
    private MediaControl mMediaControl;

    private ProgressDialog mProgressDialog;
    private RepeatMode repeatMode = RepeatMode.REPEAT_ALL;
    /**
     * Describes the remote player as last commanded here: set to PLAYING after a launch and
     * toggled between PLAYING and PAUSE by the play button, which ignores STOP.
     */
    private PlayState playState = PlayState.STATE_STOP;

    private ActivityAudioShowBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // On API 33 and later the export flag is passed explicitly; the Wi-Fi state broadcast
        // comes from the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION), RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }

        // Without a connected device the device picker is opened on top, but setup below still
        // runs, so the queue item is prepared even before a device is chosen.
        if (StreamingManager.getInstance(this).getDevice() == null || !StreamingManager.getInstance(this).getDevice().isConnected()) {
            startDeviceActivity();
        }

        // Order matters: initData starts preparing the local player, whose onPrepared later calls
        // playStreaming, and handleButton wires the controls that initMediaPlayer has just
        // disabled.
        initView();
        initData();
        initEvent();
        handleButton();

    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(PLAY_AUDIO_IN_QUEUE);
        filter.addAction(DELETE_AUDIO_IN_QUEUE);

        // Queue broadcasts are kept within the app with RECEIVER_NOT_EXPORTED on API 33 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, filter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart, so queue play and delete events are only handled while the activity
        // is visible.
        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Local playback is stopped and the cast session closed before the Wi-Fi receiver is dropped.
        stopMedia();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopStreaming();


        // The field is nulled after unregistering, and an exception from unregisterReceiver, such
        // as for a receiver that is not registered, is logged and ignored.
        if (mWifiChangeReceiver != null) {
            try {
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWifiChangeReceiver = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the non-cancelable preparing dialog is showing; this also applies
        // to the stop and back buttons and to the internal onBackPressed calls, which is why
        // initMediaPlayer hides the dialog before calling it.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            super.onBackPressed();
        }
    }

    private void initEvent() {
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        // Shared by local completion, the cast finished event and onError returning false; a null
        // or empty queue ends playback here.
        if (App.getGoogleDriveAudioQueueList() == null || App.getGoogleDriveAudioQueueList().isEmpty()) {
            return;
        }

        // REPEAT_ALL wraps around: with 3 items, index 2 goes to 0 and index 1 to 2. REPEAT_ONE
        // leaves the index as is, so playAudio replays the same item.
        if (repeatMode == RepeatMode.REPEAT_ALL) {
            if (audioIndex == App.getGoogleDriveAudioQueueList().size() - 1) {
                audioIndex = 0;
            } else {
                audioIndex++;
            }
        } else if (repeatMode == RepeatMode.REPEAT_RANDOM) {
            // Random mode may pick the current index again; the range passed is 0 to size - 1.
            audioIndex = Utils.getRandomNumber(0, App.getGoogleDriveAudioQueueList().size() - 1);
        }
        playAudio();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false goes on to onCompletion, which moves to the next item; in repeat-one
        // mode that would replay the failing item, so the error stops there.
        if (repeatMode != RepeatMode.REPEAT_ONE) {
            return false;
        }
        hideDialog();
        binding.btnNext.setEnabled(true);
        binding.btnPrevious.setEnabled(true);
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Local preparation is the trigger for casting: the cast starts only after the local
        // player has loaded the same URL.
        playStreaming();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    /**
     * Cycled by the repeat button in the order ALL, ONE, RANDOM and back to ALL; read by
     * onCompletion, onError and the previous and next buttons.
     */
    private enum RepeatMode {
        REPEAT_ONE,// repeats the current item
        REPEAT_ALL,// sequence repeat, will repeat from start if reached end
        REPEAT_RANDOM
    }

    private enum PlayState {
        STATE_PAUSE,
        STATE_PLAYING,
        STATE_STOP
    }

    @SuppressLint("SetTextI18n")
    private void handleButton() {
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });

        binding.btnAudioQueue.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                GoogleDriveAudioQueueFragment dialog = GoogleDriveAudioQueueFragment.newInstance();
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            }
        });

        binding.btnRepeatMode.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The icon is changed together with the mode so it shows the mode that
                // onCompletion will use.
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

        // The volume buttons act on the phone's music stream through AudioManager, not on the cast
        // device; FLAG_SHOW_UI shows the system volume panel.
        binding.btnIncreaseVolume.setOnClickListener(v -> {
            @SuppressLint("ServiceCast")
            AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            binding.icVolume.setImageResource(R.drawable.ic_volume);
        });

        binding.btnDecreaseVolume.setOnClickListener(v -> {
            @SuppressLint("ServiceCast")
            AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            // The mute icon is shown only when the level reaches 0, while raising always restores
            // the normal icon.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                binding.icVolume.setImageResource(R.drawable.ic_volume_mute);
            }
        });

        binding.btnVolume.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                @SuppressLint("ServiceCast")
                AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                // Mute is toggled from the stream's current mute state rather than a local flag,
                // so it follows changes made elsewhere.
                if (audioManager.isStreamMute(AudioManager.STREAM_MUSIC)) {
                    binding.icVolume.setImageResource(R.drawable.ic_volume);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE,
                            AudioManager.FLAG_SHOW_UI);
                } else {
                    binding.icVolume.setImageResource(R.drawable.ic_volume_mute);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE,
                            AudioManager.FLAG_SHOW_UI);
                }
            }
        });

        binding.btnStop.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Stop leaves the screen; onDestroy then stops the local player and closes the
                // cast session.
                onBackPressed();
            }
        });

        binding.btnPlay.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (App.getGoogleDriveAudioQueueList().isEmpty()) {
                    return;
                }

                // Only the cast device is paused or resumed, with null listeners so the outcome is
                // not reported; the local player is not touched here.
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
                // Previous never wraps: at index 0 it does nothing in every mode, even random.
                if (audioIndex == 0 || App.getGoogleDriveAudioQueueList().isEmpty()) {
                    return;
                }

                // REPEAT_ONE steps like REPEAT_ALL here; only automatic completion replays the
                // same item.
                if (repeatMode == RepeatMode.REPEAT_ALL || repeatMode == RepeatMode.REPEAT_ONE) {
                    audioIndex = audioIndex - 1;
                } else {
                    audioIndex = Utils.getRandomNumber(0, App.getGoogleDriveAudioQueueList().size() - 1);
                }
                playAudio();
            }
        });

        binding.btnNext.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Next stops at the last index instead of wrapping, unlike completion in
                // REPEAT_ALL.
                if (audioIndex == App.getGoogleDriveAudioQueueList().size() - 1 || App.getGoogleDriveAudioQueueList().isEmpty()) {
                    return;
                }

                if (repeatMode == RepeatMode.REPEAT_ALL || repeatMode == RepeatMode.REPEAT_ONE) {
                    audioIndex = audioIndex + 1;
                } else {
                    audioIndex = Utils.getRandomNumber(0, App.getGoogleDriveAudioQueueList().size() - 1);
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

    @SuppressLint("SetTextI18n")
    private void initView() {
        // The connection icon reflects the state at creation only; nothing else in this class
        // changes it.
        if (StreamingManager.getInstance(this).getDevice() != null) {
            if (StreamingManager.getInstance(this).getDevice().isConnected()) {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_connect);
            } else {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
            }
        } else {
            binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
        }
        // The seek bar is display only; playMedia sets its maximum to the local duration.
        binding.seekBar.setClickable(false);
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
        binding.tvDuration.setText("00:00");
    }

    private void initData() {
        // An index past the end asks to close the screen, but initMediaPlayer still runs and
        // resets the index to 0 if the list is not empty.
        if (App.getGoogleDriveAudioQueueList().size() <= audioIndex) {
            onBackPressed();
        }
        initMediaPlayer();
    }

    private void startDeviceActivity() {
        Intent intent = new Intent(this, DeviceActivity.class);
        startActivity(intent);
    }

    private void playStreaming() {
        hideDialog();
        // Read before the device check, so audioIndex must be in range; initMediaPlayer clamps it
        // before preparation starts.
        GoogleDriveFile googleDriveFile = App.getGoogleDriveAudioQueueList().get(audioIndex);
        // All three are required: a device, a live connection and the Play_Audio capability;
        // otherwise only a toast is shown and the controls stay disabled.
        if (StreamingManager.getInstance(this).getDevice() == null || !StreamingManager.getInstance(this).getDevice().isConnected()
                || !StreamingManager.getInstance(this).getDevice().hasCapability(com.connectsdk.service.capability.MediaPlayer.Play_Audio)) {
            Toast.makeText(this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
        } else {
            // The cast URL is the download base, which the drive.download.url system property can
            // override, followed by the file id, the same URL the local player was given.
            MediaInfo mediaInfo = new MediaInfo.Builder(System.getProperty("drive.download.url", Constants.GOOGLE_DRIVE_URL_DOWNLOAD) + googleDriveFile.getId(), googleDriveFile.getMimeType())
                    .setTitle(googleDriveFile.getName())
                    .setIcon(googleDriveFile.getThumbnailLink())
                    .build();

            StreamingManager.getInstance(this).getDevice().getMediaPlayer().playMedia(
                    mediaInfo, false,
                    new com.connectsdk.service.capability.MediaPlayer.LaunchListener() {
                        @Override
                        public void onSuccess(com.connectsdk.service.capability.MediaPlayer.MediaLaunchObject object) {
                            // Saving the session and control lets onDestroy close the media and
                            // lets play, pause and seek reach the device.
                            mLaunchSession = object.launchSession;
                            mMediaControl = object.mediaControl;
                            // The device's finished event is routed to onCompletion, so the queue
                            // advances on the cast side as it would on local completion.
                            StreamingManager.subscribeFinished(mMediaControl, GoogleDriveAudioShowActivity.this, () -> onCompletion(mediaPlayer));
                            playState = PlayState.STATE_PLAYING;

                            // playMedia enables the controls and takes the duration from the local
                            // player.
                            playMedia();
                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                            Toast.makeText(GoogleDriveAudioShowActivity.this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
                            // Only previous and next are re-enabled, so the user can skip away
                            // from an item that failed to cast while play and seek stay disabled.
                            binding.btnNext.setEnabled(true);
                            binding.btnPrevious.setEnabled(true);
                        }
                    });
        }
    }

    private void stopStreaming() {
        // The NullPointerException covers the device being gone by the time the screen is
        // destroyed.
        try {
            if (mLaunchSession != null) {
                StreamingManager.getInstance(this).getDevice().getMediaPlayer().closeMedia(mLaunchSession, null);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void initMediaPlayer() {
        // Controls stay disabled until playMedia or an error handler re-enables them, which keeps
        // the user from changing items while one is preparing.
        showDialog(getResources().getString(R.string.preparing));
        binding.btnRewind.setEnabled(false);
        binding.btnForwardTo.setEnabled(false);
        binding.btnPlay.setEnabled(false);
        binding.btnNext.setEnabled(false);
        binding.btnPrevious.setEnabled(false);
        binding.icPlay.setImageResource(R.drawable.ic_play_video);

        // The previous player is released before it is replaced, so one native player is held at a
        // time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();//new instance
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            // With an empty queue the screen is closed before get(0) below is reached.
            if (App.getGoogleDriveAudioQueueList() == null || App.getGoogleDriveAudioQueueList().isEmpty()) {
                hideDialog();
                onBackPressed();
                return;
            } else if (audioIndex < 0 || audioIndex >= App.getGoogleDriveAudioQueueList().size()) {
                audioIndex = 0;
            }
            GoogleDriveFile googleDriveFile = App.getGoogleDriveAudioQueueList().get(audioIndex);
            mediaPlayer.setDataSource(System.getProperty("drive.download.url", Constants.GOOGLE_DRIVE_URL_DOWNLOAD) + googleDriveFile.getId());
        } catch (IOException e) {
            e.printStackTrace();
            hideDialog();
            return;
        } catch (ArrayIndexOutOfBoundsException e) {
            onBackPressed();
        }
        // Preparation runs asynchronously; its result arrives later through onPrepared or onError.
        mediaPlayer.prepareAsync();
    }

    /**
     * Each change of item builds a new MediaPlayer; the previous instance is stopped and reset, then
     * released in initMediaPlayer.
     */
    private void playAudio() {
        stopMedia();
        // Needs mediaPlayer to be non-null; it is created in onCreate and only set to null in
        // onDestroy.
        mediaPlayer.reset();
        initMediaPlayer();
    }

    /**
     * MediaPlayer.isPlaying throws IllegalStateException in states such as after release; that
     * case is reported as not playing.
     */
    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void playMedia() {
        // Starting and at once pausing leaves the local player loaded but paused while the cast
        // device plays the audio; its duration in milliseconds sizes the seek bar.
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
        // Example: a duration of 185000 ms gives the label 03:05.
        int duration = mediaPlayer.getDuration();
        binding.seekBar.setMax(duration);
        String timerText = millisecondsToString(duration);
        binding.tvDuration.setText(timerText);
    }

    public void stopMedia() {
        if (mediaPlayer == null) {
            return;
        }
        // stop is skipped when not playing, but the labels are reset to 00:00 either way.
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
            // The position is captured after the pause so resumeMedia continues from the same
            // point.
            resumePosition = mediaPlayer.getCurrentPosition();
        }
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
    }

    public void resumeMedia() {
        if (!mediaPlayer.isPlaying()) {
            // Seeking first restores the spot recorded by pauseMedia or the latest seek.
            mediaPlayer.seekTo(resumePosition);
            mediaPlayer.start();
        }
        binding.icPlay.setImageResource(R.drawable.ic_pause_video);
    }

    /**
     * rewind media
     */
    private void doRewind() {
        int currentPosition = mediaPlayer.getCurrentPosition();
        // fifteen seconds.
        int rewindTime = Constants.ADD_AND_SUBTRACT_TIME;
        // The remote seek is sent every time with the local duration passed along; with a step of
        // 15000 ms and the local position at 10000 ms, 10000 - 15000 is negative, so only the
        // remote seek happens.
        StreamingManager.seekBy(mMediaControl, -rewindTime, mediaPlayer.getDuration());

        // check if can go back fifteen seconds
        if (currentPosition - rewindTime > 0) {
            mediaPlayer.seekTo(currentPosition - rewindTime);
            resumePosition = mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * Move forward media
     */
    private void doForward() {
        int currentPosition = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        // fifteen seconds.
        int forwardTime = Constants.ADD_AND_SUBTRACT_TIME;
        // As with rewind the remote seek always goes out; locally, position 170000 ms in a 180000
        // ms item with a 15000 ms step would pass the end, so the local player is left as is.
        StreamingManager.seekBy(mMediaControl, forwardTime, duration);

        // check that skipping fifteen seconds stays within the duration
        if (currentPosition + forwardTime < duration) {
            mediaPlayer.seekTo(currentPosition + forwardTime);
            resumePosition = mediaPlayer.getCurrentPosition();
        }
    }

    @SuppressLint("DefaultLocale")
    private String millisecondsToString(int milliseconds) {
        // Seconds are the remainder after whole minutes: 185000 ms is 3 minutes and 185 - 180 = 5
        // seconds, giving 03:05; 100 minutes or more prints three minute digits.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds));
        return String.format("%02d:%02d", minutes, seconds);
    }

    private void showDialog(String message) {
        // The dialog is created once and reused; being non-cancelable, it goes away only through
        // hideDialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    private void hideDialog() {
        try {
            // An IllegalArgumentException from dismiss is logged and ignored so the caller carries
            // on.
            mProgressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Any action other than DELETE_AUDIO_IN_QUEUE is treated as a play request for the
            // given index.
            if (intent.getAction().equals(DELETE_AUDIO_IN_QUEUE)) {
                int index = bundle.getInt(AUDIO_POSITION_IN_QUEUE);
                // The list size is read as it stands when the broadcast arrives: if the removed
                // current item was last, the index now equals the size and wraps to 0; otherwise
                // the same index holds the following item and is played.
                if (index == audioIndex) {
                    if (App.getGoogleDriveAudioQueueList().size() == 0) {
                        stopMedia();
                    } else if (audioIndex >= App.getGoogleDriveAudioQueueList().size()) {
                        audioIndex = 0;
                        playAudio();
                    } else {
                        playAudio();
                    }
                } else {
                    // Removing an earlier item shifts the current one down: playing index 3 and
                    // deleting index 1 leaves the same item at index 2, while later deletions
                    // leave the index unchanged.
                    if (index < audioIndex) {
                        audioIndex--;
                    }
                }
            } else {
                // The index is taken as sent; initMediaPlayer falls back to 0 if it is outside the
                // list.
                audioIndex = bundle.getInt(AUDIO_POSITION_IN_QUEUE);
                playAudio();
            }
        }
    };

    private BroadcastReceiver mWifiChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // A missing NetworkInfo extra is treated like a lost connection; finishing the
            // activity leads to onDestroy closing the cast session.
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info == null || !info.isConnected()) {
                    Toast.makeText(c, getString(R.string.please_connect_to_device), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    };
}
