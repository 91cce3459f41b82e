/*
 * Plays a queue of Dropbox video files on a connected cast device, using a local MediaPlayer to
 * load each file's direct URL and read its duration before the same URL is handed to the device.
 * initMediaPlayer takes the queue entry at videoIndex and looks for an existing shared link. If
 * there is none, it creates one. getFinalLink then resolves the direct URL and prepares a fresh
 * local player, whose onPrepared calls playMedia to launch the media remotely and keep the
 * returned session and control. videoIndex, repeatMode and playState are shared by the buttons,
 * the queue broadcasts and the completion handler, which all reload through playVideo.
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
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityVideoShowBinding;
import com.calbedor.casttochromecast.screenshare.help.Constants;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.dropbox.DropboxClientFactory;
import com.calbedor.casttochromecast.screenshare.help.dropbox.GetFinalLinkTask;
import com.calbedor.casttochromecast.screenshare.help.dropbox.GetSharedLinkTask;
import com.calbedor.casttochromecast.screenshare.help.dropbox.ListSharedLinkTask;
import com.calbedor.casttochromecast.screenshare.ui.fragment.DropBoxVideoQueueFragment;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.sharing.ListSharedLinksResult;
import com.dropbox.core.v2.sharing.SharedLinkMetadata;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The activity itself is registered as the completion, error, prepared and seek-complete listener
 * on each new MediaPlayer built in getFinalLink, so callbacks always reach this instance.
 */
public class DropBoxVideoShowActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {
    private ActivityVideoShowBinding binding;
    /**
     * Intent action handled by mBroadcastReceiver: jump to the queue position in
     * VIDEO_POSITION_IN_QUEUE and play it.
     */
    public static final String PLAY_VIDEO_IN_QUEUE = "PLAY_VIDEO_IN_QUEUE";
    /**
     * Intent action handled by mBroadcastReceiver: a queue entry at VIDEO_POSITION_IN_QUEUE was
     * removed, so videoIndex may need to shift.
     */
    public static final String DELETE_VIDEO_IN_QUEUE = "DELETE_VIDEO_IN_QUEUE";
    /**
     * Name of the int extra carrying a queue position for both actions above.
     */
    public static final String VIDEO_POSITION_IN_QUEUE = "VIDEO_POSITION_IN_QUEUE";
    /**
     * Set to the queue entry at videoIndex once its direct URL has resolved.
     */
    private FileMetadata activeVideo;
    /**
     * Obtained from the device's launch result in playMedia; while it is null the play button does
     * nothing.
     */
    private MediaControl mMediaControl;
    /**
     * Launch session of the current remote media, closed by stopStreaming when the activity is
     * destroyed.
     */
    private LaunchSession mLaunchSession;
    /**
     * Position in App.getDropBoxVideoQueueList() of the video being loaded or played;
     * initMediaPlayer resets it to 0 when it falls outside the list.
     */
    private int videoIndex = App.MEDIA_INDEX;
    private MediaPlayer mediaPlayer;
    /**
     * Cycled by the repeat button in the order ALL, ONE, RANDOM, then back to ALL. It decides how
     * onCompletion and the previous/next buttons choose the next index.
     */
    private RepeatMode repeatMode = RepeatMode.REPEAT_ALL;


    /**
     * Local player position in milliseconds, recorded by pauseMedia, doRewind and doForward and
     * sought to by resumeMedia.
     */
    private int resumePosition;

    private enum RepeatMode {
        REPEAT_ONE, REPEAT_ALL, REPEAT_RANDOM
    }

    private enum PlayState {
        STATE_PAUSE, STATE_PLAYING, STATE_STOP
    }

    /**
     * State of the remote playback as tracked here, not as queried from the device. It becomes
     * PLAYING only after a successful launch, so in the initial STOP state the play button has no
     * effect.
     */
    private PlayState playState = PlayState.STATE_STOP;
    /**
     * Filled when a direct URL resolves and read by playMedia to build the MediaInfo sent to the
     * device.
     */
    private String mTitle = "", mMediaUrl = "", mMimeType = "";
    private ProgressDialog mProgressDialog;


    /**
     * Handles the queue broadcasts. When the deleted position is the current one, the list's size
     * at that moment decides the outcome: an empty list stops playback, an index now past the end
     * wraps to 0, and otherwise the same index, which now names the following entry, is played.
     * When an earlier entry is deleted, the index moves down so it still names the same video. For
     * example, with index 3 playing and entry 1 deleted, the index becomes 2.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (intent.getAction().equals(DELETE_VIDEO_IN_QUEUE)) {
                int videoPosition = bundle.getInt(VIDEO_POSITION_IN_QUEUE);
                if (videoPosition == videoIndex) {
                    if (App.getDropBoxVideoQueueList().size() == 0) {
                        stopMedia();
                    } else if (videoIndex >= App.getDropBoxVideoQueueList().size()) {
                        videoIndex = 0;
                        playVideo();
                    } else {
                        playVideo();
                    }
                } else if (videoPosition < videoIndex) {
                    videoIndex--;
                }
            } else {
                // Any action other than DELETE_VIDEO_IN_QUEUE reaching this receiver is a play
                // request for the given position.
                videoIndex = bundle.getInt(VIDEO_POSITION_IN_QUEUE);
                playVideo();
            }
        }
    };

    /**
     * Closes the screen with a message whenever a Wi-Fi state broadcast carries no network info or
     * a disconnected one, since casting needs the local network.
     */
    private BroadcastReceiver mWifiChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {

                // Leave the screen when wifi is disconnected
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo == null || !networkInfo.isConnected()) {
                    Toast.makeText(context, getString(R.string.please_connect_to_device), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // From API 33 a runtime receiver is registered with an explicit export flag; the Wi-Fi
        // receiver stays registered from here until onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION), RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }

        // With no connected device, the device picker is opened on top, but setup below still
        // runs, so loading the link proceeds in the background.
        if (StreamingManager.getInstance(this).getDevice() == null || !StreamingManager.getInstance(this).getDevice().isConnected()) {
            startDeviceActivity();
        }
        // initView puts the controls in their idle state before initData starts loading the first
        // video, and handleButton wires the listeners last.
        initView();
        initData();
        initEvent();
        handleButton();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registered in onStart and removed in onStop, so queue broadcasts are acted on only while
        // the activity is visible. It is not exported, so only this app's broadcasts reach it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PLAY_VIDEO_IN_QUEUE);
        intentFilter.addAction(DELETE_VIDEO_IN_QUEUE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, intentFilter);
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
        // The local player is stopped and released first, then the remote media is closed through
        // the stored launch session.
        stopMedia();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopStreaming();

        // The field is cleared after unregistering, and any exception from unregistering is logged
        // rather than thrown out of onDestroy.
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
        // Back is ignored while the progress dialog is up; the back and stop buttons route through
        // here as well, so they are blocked during loading too.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The completion handler is driven by the local player or the device's Finished state.
        // REPEAT_ONE leaves the index unchanged and replays the same video.
        if (App.getDropBoxVideoQueueList() == null || App.getDropBoxVideoQueueList().isEmpty()) {
            return;
        }
        // In REPEAT_ALL the last entry wraps around: with 3 videos and index 2, the next index is
        // 0.
        if (repeatMode == RepeatMode.REPEAT_ALL) {
            if (videoIndex == App.getDropBoxVideoQueueList().size() - 1) {
                videoIndex = 0;
            } else {
                videoIndex++;
            }
        } else if (repeatMode == RepeatMode.REPEAT_RANDOM) {
            videoIndex = Utils.getRandomNumber(0, App.getDropBoxVideoQueueList().size() - 1);
        }
        playVideo();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        playMedia();
    }


    private void initEvent() {
    }

    private void handleButton() {

        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });

        binding.btnVideoQueue.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                DropBoxVideoQueueFragment fragment = DropBoxVideoQueueFragment.newInstance();
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            }
        });

        // Each tap advances the mode one step and swaps the icon to match.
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

        // Volume buttons act on this phone's music stream through AudioManager, not on the cast
        // device. Raising always restores the normal icon, while lowering shows the mute icon only
        // when the volume reaches 0.
        binding.btnIncreaseVolume.setOnClickListener(view -> {
            AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);

            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            binding.icVolume.setImageResource(R.drawable.ic_volume);
        });

        binding.btnDecreaseVolume.setOnClickListener(view -> {
            AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);

            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                binding.icVolume.setImageResource(R.drawable.ic_volume_mute);
            }
        });

        // Toggles mute on the local music stream and sets the icon from the state before the
        // toggle.
        binding.btnVolume.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);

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
                onBackPressed();
            }
        });

        binding.btnStop.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });

        // Pauses or resumes only the remote playback through mMediaControl; the local player is
        // left untouched. The commands are sent without a listener, so playState and the icon
        // change at once whatever the device answers.
        binding.btnPlay.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (App.getDropBoxVideoQueueList().isEmpty()) {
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

        // At index 0 nothing happens, even in random mode. In ALL and ONE modes the index steps
        // back by one without wrapping.
        binding.btnPrevious.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (videoIndex == 0 || App.getDropBoxVideoQueueList().isEmpty()) {
                    return;
                }

                if (repeatMode == RepeatMode.REPEAT_ALL || repeatMode == RepeatMode.REPEAT_ONE) {
                    videoIndex--;
                } else {
                    videoIndex = Utils.getRandomNumber(0, App.getDropBoxVideoQueueList().size() - 1);
                }
                playVideo();
            }
        });

        // At the last index nothing happens, even in random mode. With an empty list size()-1 is
        // -1, and the isEmpty check then returns.
        binding.btnNext.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (videoIndex == App.getDropBoxVideoQueueList().size() - 1 || App.getDropBoxVideoQueueList().isEmpty()) {
                    return;
                }
                if (repeatMode == RepeatMode.REPEAT_ALL || repeatMode == RepeatMode.REPEAT_ONE) {
                    videoIndex++;
                } else {
                    videoIndex = Utils.getRandomNumber(0, App.getDropBoxVideoQueueList().size() - 1);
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
     * The seek bar is disabled, so it only shows progress and cannot be dragged.
     */
    private void initView() {
        binding.seekBar.setClickable(false);
        binding.seekBar.setEnabled(false);
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
        binding.tvDuration.setText("00:00");
    }

    /**
     * onBackPressed only requests finishing, so initMediaPlayer still runs afterwards and resets
     * an out-of-range index to 0.
     */
    private void initData() {
        if (App.getDropBoxVideoQueueList().size() <= videoIndex) {
            onBackPressed();
        }

        initMediaPlayer();
    }

    private void startDeviceActivity() {
        startActivity(new Intent(this, DeviceActivity.class));
    }

    /**
     * resolve the final media url and prepare the local player with it
     */
    public void getFinalLink(final String title, String path, final String mimeType) {
        // Resolves the direct media URL off the main thread. On success a fresh MediaPlayer
        // replaces the field after the previous instance is released. prepareAsync later
        // triggers onPrepared, which hands the same URL to the cast device.
        new GetFinalLinkTask(new GetFinalLinkTask.Callback() {
            @Override
            public void onDataLoaded(String result) {
                // These are stored before the player is built so that playMedia, reached through
                // onPrepared, sends this same URL, title and type to the device.
                mTitle = title;
                mMediaUrl = result;
                mMimeType = mimeType;

                //initMediaPlayer
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                // A new player is created for every resolved URL, after the old one is released.
                mediaPlayer = new MediaPlayer();
                //Set up MediaPlayer event listeners
                mediaPlayer.setOnCompletionListener(DropBoxVideoShowActivity.this);
                mediaPlayer.setOnErrorListener(DropBoxVideoShowActivity.this);
                mediaPlayer.setOnPreparedListener(DropBoxVideoShowActivity.this);
                mediaPlayer.setOnSeekCompleteListener(DropBoxVideoShowActivity.this);
                //Reset so that the MediaPlayer is not pointing to another data source
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                try {
                    // Records the entry this URL belongs to, using videoIndex as it is when the
                    // task returns.
                    activeVideo = (FileMetadata) App.getDropBoxVideoQueueList().get(videoIndex);
                    mediaPlayer.setDataSource(result);
                } catch (IOException e) {
                    e.printStackTrace();
                    hideDialog();
                    return;
                }

                // This runs only after setDataSource has succeeded.
                mediaPlayer.prepareAsync();
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                hideDialog();
            }
        }).execute(path);
    }

    /**
     * create a shared link for the file at the given path
     */
    public void getLinkWith(final String title, String path, final String mimeType) {
        // Creates a shared link for the path and appends "&raw=1", the same form initMediaPlayer
        // uses for an existing link, before resolving it. On failure the dialog is dismissed and
        // nothing else happens.
        new GetSharedLinkTask(DropboxClientFactory.getClient(), new GetSharedLinkTask.Callback() {
            @Override
            public void onDataLoaded(SharedLinkMetadata result) {
                getFinalLink(title, result.getUrl() + "&raw=1", mimeType);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                hideDialog();
            }
        }).execute(path);
    }

    /**
     * Closes the remote media only if a launch succeeded. A missing device or device media player
     * shows up as a NullPointerException, which is logged.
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
     * Shows the loading dialog and disables the transport buttons until playMedia enables them
     * again. It then resolves a playable URL for the entry at videoIndex through the Dropbox
     * tasks.
     */
    private void initMediaPlayer() {
        showDialog(getResources().getString(R.string.preparing));
        binding.btnRewind.setEnabled(false);
        binding.btnForwardTo.setEnabled(false);
        binding.btnPlay.setEnabled(false);
        binding.btnNext.setEnabled(false);
        binding.btnPrevious.setEnabled(false);
        binding.icPlay.setImageResource(R.drawable.ic_play_video);

        try {
            // onBackPressed only schedules the finish, so the method returns here on an empty
            // list instead of reaching get(videoIndex) below.
            if (App.getDropBoxVideoQueueList() == null || App.getDropBoxVideoQueueList().isEmpty()) {
                // The dialog is dismissed before onBackPressed, because that method ignores back
                // while the dialog is showing.
                hideDialog();
                onBackPressed();
                return;
            } else {
                if (videoIndex < 0 || videoIndex >= App.getDropBoxVideoQueueList().size()) {
                    videoIndex = 0;
                }
            }
            // Queue entries are cast to FileMetadata, so the list is expected to hold file
            // entries.
            final FileMetadata metadata = (FileMetadata) App.getDropBoxVideoQueueList().get(videoIndex);
            final String title = metadata.getName();
            // The MIME type comes from the text after the last dot: "clip.mp4" gives "mp4". A name
            // without a dot gives lastIndexOf -1, so the whole name is used. An unknown extension
            // yields null.
            final String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(title.substring(title.lastIndexOf(".") + 1));

            new ListSharedLinkTask(DropboxClientFactory.getClient(), new ListSharedLinkTask.Callback() {
                @Override
                public void onDataLoaded(ListSharedLinksResult result) {
                    // The first existing shared link is reused. Only when there is none is a new
                    // one created through getLinkWith.
                    if (result != null && result.getLinks().size() > 0) {
                        getFinalLink(title, result.getLinks().get(0).getUrl() + "&raw=1", mimeType);
                    } else {
                        // No available shared link with the file, get new shared link
                        getLinkWith(title, metadata.getPathDisplay(), mimeType);
                    }
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    hideDialog();
                }
            }).execute(metadata.getPathDisplay());
        } catch (ArrayIndexOutOfBoundsException e) {
            onBackPressed();
            return;
        }
    }

    /**
     * Moves to whatever videoIndex now names: the local player is stopped and reset, then the link
     * lookup and preparation start over.
     */
    private void playVideo() {
        stopMedia();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        initMediaPlayer();
    }

    /**
     * Reports false when the player is in a state where isPlaying throws IllegalStateException.
     */
    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Called once the local player is prepared. It dismisses the dialog, enables the controls,
     * shows the duration and launches the same URL on the cast device.
     */
    public void playMedia() {
        hideDialog();
        // The local player is started and paused at once, so it stays silent at its position while
        // the device plays. It still supplies the duration and the positions used by doRewind and
        // doForward.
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

        //set up by duration
        int videoFullTime = mediaPlayer.getDuration();
        binding.seekBar.setMax(videoFullTime);
        String timeFull = millisecondsToString(videoFullTime);
        binding.tvDuration.setText(timeFull);

        // The launch happens only when a device exists, is connected and can play video; otherwise
        // a toast is shown and the already enabled buttons stay usable.
        if ((StreamingManager.getInstance(this).getDevice() != null) && StreamingManager.getInstance(this).getDevice().isConnected() && StreamingManager.getInstance(this).getDevice().hasCapability(com.connectsdk.service.capability.MediaPlayer.Play_Video)) {
            MediaInfo currentMedia = new MediaInfo.Builder(mMediaUrl, mMimeType).setTitle(mTitle).build();
            StreamingManager.getInstance(this).getDevice().getMediaPlayer().playMedia(currentMedia, false, new com.connectsdk.service.capability.MediaPlayer.LaunchListener() {
                @Override
                public void onSuccess(com.connectsdk.service.capability.MediaPlayer.MediaLaunchObject object) {
                    // The session and control are kept for stopStreaming and for the buttons.
                    // subscribeFinished routes the device's Finished state to onCompletion so the
                    // queue keeps advancing.
                    mLaunchSession = object.launchSession;
                    mMediaControl = object.mediaControl;
                    StreamingManager.subscribeFinished(mMediaControl, DropBoxVideoShowActivity.this, () -> onCompletion(mediaPlayer));
                    playState = PlayState.STATE_PLAYING;
                }

                @Override
                public void onError(ServiceCommandError error) {
                    // On a failed launch playState is not changed, so the play button keeps
                    // whatever behaviour it had before.
                    hideDialog();
                    Toast.makeText(DropBoxVideoShowActivity.this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
                    binding.btnNext.setEnabled(true);
                    binding.btnPrevious.setEnabled(true);
                }
            });
        } else {
            Toast.makeText(DropBoxVideoShowActivity.this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing before the first player exists. The player is stopped only while it is playing,
     * but the icon and time labels are reset either way.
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
     * Saves the position on pause so resumeMedia can seek back to it.
     */
    public void pauseMedia() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            resumePosition = mediaPlayer.getCurrentPosition();
        }
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
    }

    /**
     * Seeks to the saved resumePosition before starting again; it is 0 if no pause or seek has
     * recorded one.
     */
    public void resumeMedia() {
        if (!mediaPlayer.isPlaying()) {
            //get last status with start position
            mediaPlayer.seekTo(resumePosition);
            mediaPlayer.start();
        }
        binding.icPlay.setImageResource(R.drawable.ic_pause_video);
    }

    /**
     * The device is asked to move back by the fixed step, bounded by the local duration. The local
     * player moves only if the result is positive: with a step of 10000 ms, 25000 becomes 15000,
     * while 8000 gives -2000 and the local seek is skipped.
     */
    private void doRewind() {
        StreamingManager.seekBy(mMediaControl, -Constants.ADD_AND_SUBTRACT_TIME, mediaPlayer.getDuration());
        int position = mediaPlayer.getCurrentPosition() - Constants.ADD_AND_SUBTRACT_TIME;
        if (position > 0) {
            mediaPlayer.seekTo(position);
            // resumePosition records where resumeMedia will seek to. seekBy moves the cast
            // device by the same step.
            resumePosition = mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * Same as doRewind but forwards: the local seek happens only while position plus the step
     * stays below the duration, so near the end only the device is asked to move.
     */
    private void doForward() {
        StreamingManager.seekBy(mMediaControl, Constants.ADD_AND_SUBTRACT_TIME, mediaPlayer.getDuration());
        int position = mediaPlayer.getCurrentPosition();
        int videoFullTime = mediaPlayer.getDuration();
        position = position + Constants.ADD_AND_SUBTRACT_TIME;
        if (position < videoFullTime) {
            mediaPlayer.seekTo(position);
            resumePosition = mediaPlayer.getCurrentPosition();
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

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

    /**
     * A single dialog is created on first use and reused. It cannot be cancelled, so leaving
     * during loading is controlled only by onBackPressed.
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
     * An IllegalArgumentException from dismissing, thrown when the dialog's window is no longer
     * attached, is logged instead of crashing.
     */
    private void hideDialog() {
        try {
            mProgressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Whole minutes, plus the remaining seconds after those minutes are subtracted: 125000 ms
     * gives 2 minutes and 125 - 120 = 5 seconds, "02:05". Minutes are not capped at 99, so 6000000
     * ms prints "100:00".
     */
    private String millisecondsToString(int milliseconds) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds));
        return String.format("%02d:%02d", minutes, seconds);
    }
}
