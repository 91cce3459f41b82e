/*
 * Casts the queue item at videoIndex in App.getGoogleDriveVideoQueueList() and runs its transport
 * controls. Loading follows a fixed chain. initMediaPlayer builds a fresh local MediaPlayer on the
 * item's download URL and calls prepareAsync, and onPrepared then calls playStreaming. A
 * successful device launch stores mMediaControl and mLaunchSession and calls playMedia, which
 * reads the local duration and re-enables the buttons. Next, Previous, onCompletion and the queue
 * broadcasts move videoIndex and restart the chain through playVideo, while a lost Wi-Fi
 * connection finishes the activity.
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
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityVideoShowBinding;
import com.calbedor.casttochromecast.screenshare.help.Constants;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.ui.fragment.GoogleDriveVideoQueueFragment;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Plays one item of the shared Google Drive queue on the connected cast device, while a local
 * MediaPlayer is prepared on the same URL to supply duration; the queue advances on its completion
 * or when the device reports the item finished.
 */
public class GoogleDriveVideoShowActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {

    /**
     * Action names handled by mBroadcastReceiver. VIDEO_POSITION_IN_QUEUE is the int extra that
     * carries a queue index for both actions.
     */
    public static final String PLAY_VIDEO_IN_QUEUE = "PLAY_VIDEO_IN_QUEUE";
    public static final String DELETE_VIDEO_IN_QUEUE = "DELETE_VIDEO_IN_QUEUE";
    public static final String VIDEO_POSITION_IN_QUEUE = "VIDEO_POSITION_IN_QUEUE";
    /**
     * A new instance is made for each item in initMediaPlayer. It is null only after onDestroy
     * releases it, and its duration and position feed the duration label and the seek steps.
     */
    private MediaPlayer mediaPlayer;
    private ActivityVideoShowBinding binding;
    /**
     * Set only when the device accepts a launch. Until then the Play button does nothing.
     */
    private MediaControl mMediaControl;
    /**
     * Kept from the latest successful launch so stopStreaming can close the media on the device.
     */
    private LaunchSession mLaunchSession;
    /**
     * Index into the shared queue. initMediaPlayer resets it to 0 when it falls outside the list.
     */
    private int videoIndex = App.MEDIA_INDEX;
    /**
     * Local player position saved by pauseMedia, doRewind and doForward, and read back by
     * resumeMedia.
     */
    private int resumePosition;
    private ProgressDialog mProgressDialog;
    /**
     * Starts at REPEAT_ALL. The repeat button cycles it from ALL to ONE to RANDOM and back to ALL.
     */
    private RepeatMode repeatMode = RepeatMode.REPEAT_ALL;
    /**
     * STATE_STOP is only the initial value. Launch success sets PLAYING, and after that the Play
     * button flips between PLAYING and PAUSE.
     */
    private PlayState playState = PlayState.STATE_STOP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityVideoShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // From API 34 the exported flag is passed explicitly. Older versions use the two-argument
        // overload.
        if (Build.VERSION.SDK_INT > 33) {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION), RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }
        // Setup continues even when DeviceActivity is opened here. If there is still no device
        // when the local player is prepared, playStreaming only shows device_not_supported.
        if (StreamingManager.getInstance(GoogleDriveVideoShowActivity.this).getDevice() == null || !StreamingManager.getInstance(GoogleDriveVideoShowActivity.this).getDevice().isConnected()) {
            startDeviceActivity();
        }

        // initView must run before initData, because initMediaPlayer overwrites the same controls.
        // handleButton comes last, so listeners exist only after the first preparation has
        // started.
        this.initView();
        this.initData();
        this.initEvent();
        this.handleButton();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so queue broadcasts are handled only while
        // the activity is visible. The Wi-Fi receiver lives from onCreate to onDestroy instead.
        IntentFilter filter = new IntentFilter();
        filter.addAction(PLAY_VIDEO_IN_QUEUE);
        filter.addAction(DELETE_VIDEO_IN_QUEUE);
        // RECEIVER_NOT_EXPORTED restricts these app-defined actions to broadcasts sent from inside
        // the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, filter);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopMedia must run before release, because calling isPlaying on a released player
        // throws. The device session is then closed separately by stopStreaming.
        stopMedia();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopStreaming();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the failure is caught and the field cleared.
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
        //Nếu đang load dialog thì không bắt sự kiện back button
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (App.getGoogleDriveVideoQueueList() != null && !App.getGoogleDriveVideoQueueList().isEmpty()) {
            if (repeatMode == RepeatMode.REPEAT_ALL) {
                if (videoIndex == App.getGoogleDriveVideoQueueList().size() - 1) {
                    videoIndex = 0;
                } else {
                    videoIndex++;
                }
            } else if (repeatMode == RepeatMode.REPEAT_RANDOM) {
                videoIndex = Utils.getRandomNumber(0, App.getGoogleDriveVideoQueueList().size() - 1);
            }
            playVideo();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false lets MediaPlayer go on to call onCompletion, which advances the queue; in
        // repeat-one mode that would replay the failing item, so the error stops there.
        if (repeatMode != RepeatMode.REPEAT_ONE) {
            return false;
        }
        // Clears the preparing dialog and frees Next and Previous, which initMediaPlayer disabled.
        // The user can then leave the failing item by hand.
        hideDialog();
        binding.btnNext.setEnabled(true);
        binding.btnPrevious.setEnabled(true);
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        playStreaming();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    private void handleButton() {
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                onBackPressed();
            }
        });
        binding.btnVideoQueue.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                GoogleDriveVideoQueueFragment dialogFragment = GoogleDriveVideoQueueFragment.newInstance();
                dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
            }
        });
        binding.btnRepeatMode.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                // The icon is switched along with the mode so it always shows the current mode.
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

        // Both volume buttons change this phone's STREAM_MUSIC volume through AudioManager and
        // show the system volume UI. Raising always restores the unmuted icon, while lowering
        // shows the mute icon only once the volume reaches 0.
        binding.btnIncreaseVolume.setOnClickListener(v -> {
            AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            binding.icVolume.setImageResource(R.drawable.ic_volume);
        });

        binding.btnDecreaseVolume.setOnClickListener(v -> {
            AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            int i = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (i == 0) {
                binding.icVolume.setImageResource(R.drawable.ic_volume_mute);
            }
        });

        binding.btnVolume.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

                // The mute button flips this phone's music stream between muted and unmuted and
                // sets the icon to match.
                if (true == audioManager.isStreamMute(AudioManager.STREAM_MUSIC)) {
                    binding.icVolume.setImageResource(R.drawable.ic_volume);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, AudioManager.FLAG_SHOW_UI);
                } else {
                    binding.icVolume.setImageResource(R.drawable.ic_volume_mute);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, AudioManager.FLAG_SHOW_UI);
                }
            }
        });
        // Stop only leaves the screen. onDestroy then stops the local player and closes the device
        // media.
        binding.btnStop.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                onBackPressed();
            }
        });
        binding.btnPlay.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                // Each call passes a null listener, so playState and the icon change at once
                // without waiting for the device to confirm. In STATE_STOP, or before any launch,
                // a tap has no effect.
                if (App.getGoogleDriveVideoQueueList().isEmpty()) {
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
            public void onComplete(RippleView v) {
                // Previous is ignored at index 0 in every mode. In REPEAT_RANDOM it jumps to a
                // random index rather than stepping back by one.
                if (videoIndex != 0 && !App.getGoogleDriveVideoQueueList().isEmpty()) {
                    if (repeatMode == RepeatMode.REPEAT_ALL || repeatMode == RepeatMode.REPEAT_ONE) {
                        videoIndex--;
                    } else {
                        videoIndex = Utils.getRandomNumber(0, App.getGoogleDriveVideoQueueList().size() - 1);
                    }
                    playVideo();
                }
            }
        });
        binding.btnNext.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                // Next is ignored on the last item; only onCompletion wraps to the start. On an
                // empty list size() - 1 is -1, so the isEmpty test is what blocks it.
                if (videoIndex != App.getGoogleDriveVideoQueueList().size() - 1 && !App.getGoogleDriveVideoQueueList().isEmpty()) {
                    if (repeatMode == RepeatMode.REPEAT_ALL || repeatMode == RepeatMode.REPEAT_ONE) {
                        videoIndex++;
                    } else {
                        videoIndex = Utils.getRandomNumber(0, App.getGoogleDriveVideoQueueList().size() - 1);
                    }
                    playVideo();
                }
            }
        });
        binding.btnRewind.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                doRewind();
            }
        });
        binding.btnForwardTo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                doForward();
            }
        });
    }

    private void initEvent() {

    }

    private void initView() {
        // The seek bar only displays progress. Its maximum is set in playMedia.
        binding.seekBar.setClickable(false);
        binding.seekBar.setEnabled(false);
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
        binding.tvDuration.setText("00:00");
    }

    private void initData() {
        // onBackPressed does not end this method, so initMediaPlayer still runs. For a non-empty
        // queue it resets the out-of-range index to 0.
        if (App.getGoogleDriveVideoQueueList().size() <= videoIndex) {
            this.onBackPressed();
        }
        initMediaPlayer();
    }

    private void startDeviceActivity() {
        Intent intent = new Intent(GoogleDriveVideoShowActivity.this, DeviceActivity.class);
        startActivity(intent);
    }

    private void playStreaming() {
        // The dialog is cleared as soon as local preparation finishes, before the device answers.
        hideDialog();
        GoogleDriveFile driveFile = App.getGoogleDriveVideoQueueList().get(videoIndex);
        if (StreamingManager.getInstance(GoogleDriveVideoShowActivity.this).getDevice() != null && StreamingManager.getInstance(GoogleDriveVideoShowActivity.this).getDevice().isConnected() && StreamingManager.getInstance(GoogleDriveVideoShowActivity.this).getDevice().hasCapability(com.connectsdk.service.capability.MediaPlayer.Play_Video)) {
            // The media URL is the drive.download.url system property, or
            // Constants.GOOGLE_DRIVE_URL_DOWNLOAD when that is unset, followed by the file id.
            // This is the same URL initMediaPlayer gives the local player. The false argument asks
            // the device not to loop, since repeats are handled by onCompletion.
            MediaInfo mediaInfo = new MediaInfo.Builder(System.getProperty("drive.download.url", Constants.GOOGLE_DRIVE_URL_DOWNLOAD) + driveFile.getId(), driveFile.getMimeType()).setTitle(driveFile.getName()).setIcon(driveFile.getThumbnailLink()).build();
            StreamingManager.getInstance(GoogleDriveVideoShowActivity.this).getDevice().getMediaPlayer().playMedia(mediaInfo, false, new com.connectsdk.service.capability.MediaPlayer.LaunchListener() {
                @Override
                public void onSuccess(com.connectsdk.service.capability.MediaPlayer.MediaLaunchObject object) {
                    mLaunchSession = object.launchSession;
                    mMediaControl = object.mediaControl;
                    // The device's finished event is routed into onCompletion, so the repeat mode
                    // decides what plays next whichever source reports the end.
                    StreamingManager.subscribeFinished(mMediaControl, GoogleDriveVideoShowActivity.this, () -> onCompletion(mediaPlayer));
                    playState = PlayState.STATE_PLAYING;
                    playMedia();
                }

                @Override
                public void onError(ServiceCommandError error) {
                    // Only Next and Previous are re-enabled. Play, Rewind and Forward stay
                    // disabled until a later launch succeeds.
                    Toast.makeText(GoogleDriveVideoShowActivity.this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
                    binding.btnNext.setEnabled(true);
                    binding.btnPrevious.setEnabled(true);
                }
            });
        } else {
            // With no usable device every transport button stays disabled.
            Toast.makeText(GoogleDriveVideoShowActivity.this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
        }
    }

    private void stopStreaming() {
        try {
            if (mLaunchSession != null) {
                // getDevice() can be null here after the device has gone, and the
                // NullPointerException is caught below.
                StreamingManager.getInstance(GoogleDriveVideoShowActivity.this).getDevice().getMediaPlayer().closeMedia(mLaunchSession, null);
            }
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }

    private void initMediaPlayer() {
        // The dialog is not cancelable and also blocks back presses until hideDialog runs in
        // playStreaming or after a load failure.
        this.showDialog(getResources().getString(R.string.preparing));
        // All transport buttons stay disabled until playMedia runs, or until an error path
        // re-enables Next and Previous.
        binding.btnRewind.setEnabled(false);
        binding.btnForwardTo.setEnabled(false);
        binding.btnPlay.setEnabled(false);
        binding.btnNext.setEnabled(false);
        binding.btnPrevious.setEnabled(false);
        binding.icPlay.setImageResource(R.drawable.ic_play_video);

        // playVideo has already released the previous player, so this replaces the only reference
        // to it.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(GoogleDriveVideoShowActivity.this);
        mediaPlayer.setOnErrorListener(GoogleDriveVideoShowActivity.this);
        mediaPlayer.setOnPreparedListener(GoogleDriveVideoShowActivity.this);
        mediaPlayer.setOnSeekCompleteListener(GoogleDriveVideoShowActivity.this);

        //video reset
        mediaPlayer.reset();

        // Set the media player audio stream type
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Point the local player at the current video
        try {
            // On an empty queue the onBackPressed call here is ignored because the dialog is
            // showing. get then throws IndexOutOfBoundsException, and its handler hides the dialog
            // first so its own onBackPressed does leave.
            if (null == App.getGoogleDriveVideoQueueList() || App.getGoogleDriveVideoQueueList().isEmpty()) {
                onBackPressed();
            } else if (videoIndex < 0 || videoIndex >= App.getGoogleDriveVideoQueueList().size()) {
                // For example, a queue that shrank to 2 items while videoIndex was 4 restarts at
                // 0.
                videoIndex = 0;
            }
            GoogleDriveFile driveFile = App.getGoogleDriveVideoQueueList().get(videoIndex);
            mediaPlayer.setDataSource(System.getProperty("drive.download.url", Constants.GOOGLE_DRIVE_URL_DOWNLOAD) + driveFile.getId());
        } catch (IOException e) {
            // After a data source failure the dialog is hidden but the buttons stay disabled and
            // nothing is prepared.
            e.printStackTrace();
            hideDialog();
            return;
        } catch (IndexOutOfBoundsException e) {
            hideDialog();
            onBackPressed();
            return;
        }
        // Runs only once setDataSource succeeded; a later load failure raises an error instead of
        // calling onPrepared.
        mediaPlayer.prepareAsync();
    }

    private void playVideo() {
        // The old player is stopped and released, then initMediaPlayer replaces it with a new
        // instance.
        stopMedia();
        // The previous item's mMediaControl and mLaunchSession are left in place. The device media
        // is not closed here.
        mediaPlayer.release();
        initMediaPlayer();
    }

    public boolean isPlaying() {
        try {
            // A player in an idle or released state throws IllegalStateException, which is
            // reported as not playing.
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException illegalStateException) {
            return false;
        }
    }

    /**
     * Update the controls once casting has started
     */
    public void playMedia() {
        if (!mediaPlayer.isPlaying()) {
            // Starting and then pausing at once leaves the local player paused near its start
            // instead of playing alongside the device.
            mediaPlayer.start();
            mediaPlayer.pause();
        }
        binding.icPlay.setImageResource(R.drawable.ic_pause_video);
        binding.btnRewind.setEnabled(true);
        binding.btnForwardTo.setEnabled(true);
        binding.btnPlay.setEnabled(true);
        binding.btnNext.setEnabled(true);
        binding.btnPrevious.setEnabled(true);

        // getDuration returns milliseconds, and -1 when none is available. For example, 125000
        // sets the seek bar maximum to 125000 and the label to 02:05.
        int mediaFileLengthInMilliseconds = mediaPlayer.getDuration();
        binding.seekBar.setMax(mediaFileLengthInMilliseconds);
        String duration = this.millisecondsToString(mediaFileLengthInMilliseconds);
        binding.tvDuration.setText(duration);
    }

    public void stopMedia() {
        // Only the local player and the labels are reset. The cast device is not told to stop.
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
        binding.tvDuration.setText("00:00");
        binding.tvCurrentPosition.setText("00:00");
    }

    /**
     * pause media
     */
    public void pauseMedia() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // The position is captured after pausing so resumeMedia can seek back to it.
            resumePosition = mediaPlayer.getCurrentPosition();
        }
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
    }

    /**
     * Resume media
     */
    public void resumeMedia() {
        if (!mediaPlayer.isPlaying()) {
            // Resumes from the position saved by pauseMedia, doRewind or doForward.
            mediaPlayer.seekTo(resumePosition);
            mediaPlayer.start();
        }
        binding.icPlay.setImageResource(R.drawable.ic_pause_video);

    }

    /**
     * Rewind video by 15 seconds
     */
    private void doRewind() {
        int currentPosition = mediaPlayer.getCurrentPosition();
        int rewindTime = Constants.ADD_AND_SUBTRACT_TIME;
        // The device is moved by the full step every time, even when the local player does not
        // move.
        StreamingManager.seekBy(mMediaControl, -rewindTime, mediaPlayer.getDuration());
        // Seeks only if more than 15 s have played, e.g. 20000 ms goes to 5000 ms and 10000 ms
        // stays put. The cast device is moved by the same step from its own position.
        if (currentPosition - rewindTime > 0) {
            currentPosition -= rewindTime;
            mediaPlayer.seekTo(currentPosition);
            resumePosition = mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * Forward video by 15 seconds
     */
    private void doForward() {
        // The device always gets the forward step. The local player moves only if it stays before
        // the end: with a 60000 ms duration, 30000 goes to 45000 but 50000 stays put.
        int currentPosition = mediaPlayer.getCurrentPosition();
        int totalTime = mediaPlayer.getDuration();
        int forwardTime = Constants.ADD_AND_SUBTRACT_TIME;
        StreamingManager.seekBy(mMediaControl, forwardTime, totalTime);
        if (currentPosition + forwardTime < totalTime) {
            currentPosition += forwardTime;
            mediaPlayer.seekTo(currentPosition);
            resumePosition = mediaPlayer.getCurrentPosition();
        }

    }

    private void showDialog(String message) {
        // A single dialog is created on first use and reused for every later item.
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
            // attached, and that failure is logged rather than rethrown.
            mProgressDialog.dismiss();
        } catch (IllegalArgumentException illegalArgumentException) {
            illegalArgumentException.printStackTrace();
        }
    }

    private String millisecondsToString(int milliseconds) {
        // Minutes are not split into hours, so 3725000 ms gives 62 minutes and 5 seconds and is
        // shown as "62:05". A duration of -1 truncates to 0 and 0, giving "00:00".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds));
        return String.format("%02d:%02d", minutes, seconds);
    }

    // broadcast receiver
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String action = intent.getAction();
            // The action is never null here, because only the two registered actions reach this
            // receiver.
            if (action.equals(DELETE_VIDEO_IN_QUEUE)) {
                int index = bundle.getInt(VIDEO_POSITION_IN_QUEUE);
                // The current item is replaced by whatever now sits at videoIndex, wrapping to 0
                // past the end. For example, with 2 items left and videoIndex 2, index 0 plays.
                if (index == videoIndex) {
                    if (App.getGoogleDriveVideoQueueList().size() == 0) {
                        stopMedia();
                    } else if (videoIndex < App.getGoogleDriveVideoQueueList().size()) {
                        playVideo();
                    } else {
                        videoIndex = 0;
                        playVideo();
                    }
                } else if (index < videoIndex) {
                    // Deleting an earlier item shifts the current one down, so playing 3 after
                    // deleting 1 becomes 2. Deleting a later item changes nothing.
                    videoIndex--;
                }
            } else {
                // PLAY_VIDEO_IN_QUEUE jumps straight to the given index. Bundle.getInt yields 0
                // when the extra is missing.
                videoIndex = bundle.getInt(VIDEO_POSITION_IN_QUEUE);
                playVideo();
            }
        }
    };

    private BroadcastReceiver mWifiChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // A missing NetworkInfo counts as disconnected. Finishing the activity leads to
                // onDestroy, which stops the local player and closes the device media.
                if (networkInfo == null || !networkInfo.isConnected()) {
                    Toast.makeText(context, GoogleDriveVideoShowActivity.this.getString(R.string.please_connect_to_device), Toast.LENGTH_LONG).show();
                    GoogleDriveVideoShowActivity.this.finish();
                }
            }
        }
    };

    /**
     * REPEAT_ONE replays the item, REPEAT_ALL steps and wraps, and REPEAT_RANDOM picks an index
     * with Utils.getRandomNumber.
     */
    private enum RepeatMode {
        REPEAT_ONE, REPEAT_ALL, REPEAT_RANDOM
    }

    /**
     * Tracks the device's play state for the Play button, not the state of the local MediaPlayer.
     */
    private enum PlayState {
        STATE_PAUSE, STATE_PLAYING, STATE_STOP
    }
}
