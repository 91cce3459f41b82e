/*
 * Plays a queue of Dropbox audio files on a connected cast device. For each track, initMediaPlayer
 * looks up an existing shared link or creates one, and getFinalLink resolves it to a final URL. A
 * local MediaPlayer prepares that URL to read the track's duration, then playMedia sends the same
 * URL, title and MIME type to the device through StreamingManager. The queue lives in
 * App.getDropBoxAudioQueueList() and is addressed by audioIndex, which the buttons, the queue
 * broadcasts and track completion all move before calling playAudio. Losing the Wi-Fi connection
 * finishes the activity.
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

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityAudioShowBinding;
import com.calbedor.casttochromecast.screenshare.help.Constants;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.dropbox.DropboxClientFactory;
import com.calbedor.casttochromecast.screenshare.help.dropbox.GetFinalLinkTask;
import com.calbedor.casttochromecast.screenshare.help.dropbox.GetSharedLinkTask;
import com.calbedor.casttochromecast.screenshare.help.dropbox.ListSharedLinkTask;
import com.calbedor.casttochromecast.screenshare.ui.fragment.DropBoxAudioQueueFragment;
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
 * Receives the local player's completion, error and prepared callbacks. The cast device's
 * end-of-media event is routed to onCompletion as well, so both sources advance the queue the same
 * way.
 */
public class DropBoxAudioShowActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener
        , MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {
    /**
     * Action names and the extra key for the broadcasts handled by mBroadcastReceiver. PLAY
     * selects a queue position to play, and DELETE reports the position of an item already removed
     * from the queue.
     */
    public static final String PLAY_AUDIO_IN_QUEUE = "PLAY_AUDIO_IN_QUEUE";
    public static final String DELETE_AUDIO_IN_QUEUE = "DELETE_AUDIO_IN_QUEUE";
    public static final String AUDIO_POSITION_IN_QUEUE = "AUDIO_POSITION_IN_QUEUE";

    /**
     * Position in App.getDropBoxAudioQueueList() of the track being played. initMediaPlayer resets
     * it to 0 when it falls outside the list.
     */
    private int audioIndex = App.MEDIA_INDEX;
    /**
     * Starts at REPEAT_ALL. The repeat button cycles it ALL, ONE, RANDOM, then back to ALL.
     */
    private RepeatMode repeatMode = RepeatMode.REPEAT_ALL;
    /**
     * Changed only by the play button and by a successful cast launch. While it is STATE_STOP, the
     * play button does nothing.
     */
    private PlayState playState = PlayState.STATE_STOP;

    private ActivityAudioShowBinding binding;
    /**
     * Set from the queue entry at audioIndex when the final link arrives for that track.
     */
    private FileMetadata activeAudio;
    private MediaPlayer mediaPlayer;
    /**
     * Position in milliseconds recorded by pauseMedia and by the seek helpers. resumeMedia seeks
     * back to it.
     */
    private int resumePosition;
    /**
     * Created on first use by showDialog and reused afterwards. While it is showing, the back
     * callback ignores presses.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Stay empty until getFinalLink's callback fills them. playMedia builds the cast MediaInfo
     * from them.
     */
    private String mTitle = "";
    private String mMediaUrl = "";
    private String mMimeType = "";

    /**
     * Set when a cast launch succeeds. stopStreaming needs it to close the media on the device.
     */
    private LaunchSession mLaunchSession;
    /**
     * Remote playback control from the cast launch. Play/pause and seeking on the device go
     * through it, and it stays null until a launch succeeds.
     */
    private MediaControl mMediaControl;

    /**
     * Handles queue events sent while the activity is started, typically from the queue sheet.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (intent.getAction().equals(DELETE_AUDIO_IN_QUEUE)) {
                final int index = bundle.getInt(AUDIO_POSITION_IN_QUEUE);
                // Deleting the current track: the list has already shrunk, so the same index now
                // points at the following track, or wraps to 0 when the deleted one was last.
                // Example: queue of 3, index 2 deleted, size now 2, 2 >= 2 so index becomes 0.
                if (index == audioIndex) {
                    if (App.getDropBoxAudioQueueList().size() == 0) {
                        stopMedia();
                    } else {
                        if (audioIndex >= App.getDropBoxAudioQueueList().size()) {
                            audioIndex = 0;
                            playAudio();
                        } else {
                            playAudio();
                        }
                    }
                } else {
                    // A removed item before the current one shifts every later item down by one,
                    // so the index follows. Example: playing index 3, index 1 deleted, audioIndex
                    // becomes 2. Removing an item after the current one needs no change.
                    if (index < audioIndex) {
                        audioIndex -= 1;
                    }
                }
            } else {
                // Any other action is a PLAY request, and the playback of the given position
                // starts from scratch.
                audioIndex = bundle.getInt(AUDIO_POSITION_IN_QUEUE);
                playAudio();
            }
        }
    };

    /**
     * Watches Wi-Fi state for the whole life of the activity. It is registered in onCreate and
     * unregistered in onDestroy, because casting needs the network.
     */
    private BroadcastReceiver mWifiChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                return;
            }

            // A missing NetworkInfo is treated the same as a disconnect, and the screen closes.
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info == null || !info.isConnected()) {
                Toast.makeText(context, getString(R.string.please_connect_to_device), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    };

    /**
     * Chooses the next track when a track ends, whether the local player or the cast device
     * reported it. Returns early for a null or empty queue.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (App.getDropBoxAudioQueueList() == null || App.getDropBoxAudioQueueList().isEmpty()) {
            return;
        }
        // REPEAT_ALL wraps from the last item to the first. Example: queue of 4 at index 3 goes to
        // 0. REPEAT_ONE leaves the index unchanged, so the same track restarts.
        if (repeatMode == RepeatMode.REPEAT_ALL) {
            if (audioIndex == App.getDropBoxAudioQueueList().size() - 1) {
                audioIndex = 0;
            } else {
                audioIndex++;
            }
        } else if (repeatMode == RepeatMode.REPEAT_RANDOM) {
            // Random mode may pick the same index again, which replays the current track.
            audioIndex = Utils.getRandomNumber(0, App.getDropBoxAudioQueueList().size() - 1);
        }

        // Every path reloads the track through playAudio, including REPEAT_ONE.
        playAudio();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Android 13 and later require an explicit export flag. Exported is used here because the
        // network state broadcast comes from the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }

        // Without a connected device, the device picker is opened on top, but this screen still
        // finishes its setup below.
        if (StreamingManager.getInstance(this).getDevice() == null || !StreamingManager.getInstance(this).getDevice().isConnected()) {
            startDeviceActivity();
        }
        // handleButton runs last, so a back press triggered inside initData happens before the
        // custom back callback exists and gets default handling.
        initView();
        initData();
        initEvent();
        handleButton();
    }

    @Override
    public void onStart() {
        super.onStart();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PLAY_AUDIO_IN_QUEUE);
        intentFilter.addAction(DELETE_AUDIO_IN_QUEUE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Registered in onStart and unregistered in onStop.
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
     * Teardown order: stop the local player and close the cast media first, then release the
     * player and unregister the Wi-Fi receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopMedia();
        stopStreaming();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Clearing the field after unregistering keeps a repeated call from unregistering twice.
        if (mWifiChangeReceiver != null) {
            try {
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWifiChangeReceiver = null;
        }
    }

    private void handleButton() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back is swallowed while a progress dialog is up, so the user cannot leave
                // mid-load.
                if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                    finish();
                }
            }
        });
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });

        binding.btnAudioQueue.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                DropBoxAudioQueueFragment dropBoxAudioQueueFragment = DropBoxAudioQueueFragment.newInstance();
                dropBoxAudioQueueFragment.show(getSupportFragmentManager(), dropBoxAudioQueueFragment.getTag());
            }
        });

        // Only the icon and repeatMode change here. The new mode takes effect at the next
        // completion or next/previous press.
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
        binding.btnIncreaseVolume.setOnClickListener(v -> {
            AudioManager am = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            binding.icVolume.setImageResource(R.drawable.ic_volume);
        });
        binding.btnDecreaseVolume.setOnClickListener(v -> {
            AudioManager am = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            // The mute icon is shown only once the volume reaches 0. Raising the volume always
            // restores the normal icon.
            if (am.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                binding.icVolume.setImageResource(R.drawable.ic_volume_mute);
            }

        });


        binding.btnVolume.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                // Toggles based on the stream's current mute state, with the icon updated before
                // the adjustment.
                if (audioManager.isStreamMute(AudioManager.STREAM_MUSIC)) {
                    binding.icVolume.setImageResource(R.drawable.ic_volume);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, 100, AudioManager.FLAG_SHOW_UI);
                } else {
                    binding.icVolume.setImageResource(R.drawable.ic_volume_mute);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, -100, AudioManager.FLAG_SHOW_UI);
                }
            }
        });
        binding.btnStop.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });
        binding.btnPlay.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (App.getDropBoxAudioQueueList().isEmpty()) {
                    return;
                }
                // Play/pause acts only on the cast device. The local player is not touched.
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
                // At index 0 the button does nothing in every repeat mode, random included.
                if (audioIndex == 0) {
                    return;
                }
                if (App.getDropBoxAudioQueueList().isEmpty()) {
                    return;
                }
                // REPEAT_ONE still steps through the list here. Only random mode draws a new
                // index.
                if (repeatMode == RepeatMode.REPEAT_ALL || repeatMode == RepeatMode.REPEAT_ONE) {
                    audioIndex--;
                } else {
                    audioIndex = Utils.getRandomNumber(0, App.getDropBoxAudioQueueList().size() - 1);
                }


                playAudio();
            }
        });

        binding.btnNext.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // At the last index the button does nothing, even in random mode. This test runs
                // before the emptiness check, and on an empty list size - 1 is -1, so it cannot
                // match a valid index.
                if (audioIndex == App.getDropBoxAudioQueueList().size() - 1) {
                    return;
                }
                if (App.getDropBoxAudioQueueList().isEmpty()) {
                    return;
                }

                if (repeatMode == RepeatMode.REPEAT_ALL || repeatMode == RepeatMode.REPEAT_ONE) {
                    audioIndex++;
                } else {
                    audioIndex = Utils.getRandomNumber(0, App.getDropBoxAudioQueueList().size() - 1);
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

    private void initEvent() {
    }

    private void initView() {
        // The icon shows connected only when a device exists and reports itself connected.
        if (StreamingManager.getInstance(this).getDevice() != null) {
            if (StreamingManager.getInstance(this).getDevice().isConnected()) {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_connect);
            } else {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
            }
        } else {
            binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);

        }
        // The seek bar only displays progress and cannot be dragged.
        binding.seekBar.setClickable(false);
        binding.seekBar.setEnabled(false);
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
        binding.tvDuration.setText("00:00");
    }

    private void initData() {

        // An index at or beyond the queue size triggers a back press, yet initMediaPlayer still
        // runs and itself resets the index or leaves on an empty queue.
        if (App.getDropBoxAudioQueueList().size() <= audioIndex) {
            onBackPressed();
        }
        initMediaPlayer();
    }

    private void startDeviceActivity() {
        Intent intent = new Intent(this, DeviceActivity.class);
        startActivity(intent);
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
        playMedia();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    /**
     * Second step of loading a track. The callback stores the metadata used for casting, builds a
     * fresh MediaPlayer for the resolved URL and prepares it asynchronously. onPrepared then calls
     * playMedia.
     */
    public void getFinalLink(final String title, String path, final String mimeType) {
        new GetFinalLinkTask(new GetFinalLinkTask.Callback() {
            @Override
            public void onDataLoaded(String url) {
                mTitle = title;
                mMediaUrl = url;
                mMimeType = mimeType;

                // A new MediaPlayer is created for every track; the previous instance is
                // released here first.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnCompletionListener(DropBoxAudioShowActivity.this);
                mediaPlayer.setOnErrorListener(DropBoxAudioShowActivity.this);
                mediaPlayer.setOnPreparedListener(DropBoxAudioShowActivity.this);
                mediaPlayer.setOnSeekCompleteListener(DropBoxAudioShowActivity.this);
                // Both failure paths only hide the dialog. Next and previous stay disabled until
                // another track load succeeds.
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    activeAudio = (FileMetadata) App.getDropBoxAudioQueueList().get(audioIndex);
                    mediaPlayer.setDataSource(url);
                } catch (IOException e) {
                    e.printStackTrace();
                    hideDialog();
                    return;
                }

                // Runs in the background. Success arrives in onPrepared, failure in onError.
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
     * Creates a shared link for a file that has none, then passes it to getFinalLink.
     */
    public void getLinkWith(final String title, String path, final String mimeType) {
        new GetSharedLinkTask(DropboxClientFactory.getClient(), new GetSharedLinkTask.Callback() {
            @Override
            public void onDataLoaded(SharedLinkMetadata sharedLinkMetadata) {
                // The &raw=1 suffix asks Dropbox to serve the file content itself rather than the
                // preview page. The same suffix is appended when an existing link is reused.
                getFinalLink(title, sharedLinkMetadata.getUrl() + "&raw=1", mimeType);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                hideDialog();
            }
        }).execute(path);
    }


    /**
     * Closes the cast media for the current launch session. A NullPointerException from a missing
     * device or device media player is caught and logged.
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
     * Starts loading the track at audioIndex. All transport buttons are disabled and the dialog is
     * shown until playMedia re-enables them. A null or empty queue closes the screen instead.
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
            if (App.getDropBoxAudioQueueList() == null) {
                hideDialog();
                onBackPressed();
                return;
            } else if (App.getDropBoxAudioQueueList().isEmpty()) {
                hideDialog();
                onBackPressed();
                return;

            } else {
                if (audioIndex < 0 || audioIndex >= App.getDropBoxAudioQueueList().size()) {
                    audioIndex = 0;
                }
            }
            // Reached only with a non-empty queue and an index within range.
            final FileMetadata metadata = (FileMetadata) App.getDropBoxAudioQueueList().get(audioIndex);
            final String title = metadata.getName();
            // Takes the text after the last dot as the extension. Example: "song.mp3" gives "mp3",
            // which maps to "audio/mpeg". A name without a dot passes the whole name, and an
            // unknown extension yields a null MIME type.
            final String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(title.substring(title.lastIndexOf(".") + 1));

            // Reuse an existing shared link if there is one, otherwise create it
            new ListSharedLinkTask(DropboxClientFactory.getClient(), new ListSharedLinkTask.Callback() {
                @Override
                public void onDataLoaded(ListSharedLinksResult result) {
                    // Only the first existing link is used. An empty or null result falls back to
                    // creating one.
                    if (result != null && result.getLinks().size() > 0) {
                        getFinalLink(title, result.getLinks().get(0).getUrl() + "&raw=1", mimeType);
                    } else {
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
        }
    }

    /**
     * Each track change goes through the full link lookup again; nothing is cached per item.
     */
    private void playAudio() {
        stopMedia();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        initMediaPlayer();
    }

    /**
     * Reports false instead of throwing when the player is in a state where isPlaying is illegal.
     */
    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Called from onPrepared once the local player knows the track. It fills the duration display,
     * re-enables the controls and launches the same URL on the cast device.
     */
    public void playMedia() {
        hideDialog();
        // The local player is started and immediately paused, so its duration and position are
        // available while the cast device plays the audio.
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
        // Duration in milliseconds also becomes the seek bar's maximum, so progress values share
        // the same unit.
        int duration = mediaPlayer.getDuration();
        binding.seekBar.setMax(duration);
        // Example: 185000 ms becomes "03:05".
        final String totalTime = millisecondsToString(duration);
        binding.tvDuration.setText(totalTime);

        // The cast goes ahead only if the device is connected and supports audio playback.
        // Otherwise only a toast is shown, while the local controls stay enabled.
        if (StreamingManager.getInstance(this).getDevice() != null && StreamingManager.getInstance(this).getDevice().isConnected()
                && StreamingManager.getInstance(this).getDevice().hasCapability(com.connectsdk.service.capability.MediaPlayer.Play_Audio)) {
            MediaInfo mediaInfo = new MediaInfo.Builder(mMediaUrl, mMimeType)
                    .setTitle(mTitle)
                    .build();
            StreamingManager.getInstance(this).getDevice().getMediaPlayer().playMedia(mediaInfo, false, new com.connectsdk.service.capability.MediaPlayer.LaunchListener() {
                @Override
                public void onSuccess(com.connectsdk.service.capability.MediaPlayer.MediaLaunchObject object) {
                    // The session and control are kept for stopStreaming, play/pause and seeking.
                    mLaunchSession = object.launchSession;
                    mMediaControl = object.mediaControl;
                    // The device's finished event is forwarded to onCompletion, so the queue
                    // advances as it does for local playback.
                    StreamingManager.subscribeFinished(mMediaControl, DropBoxAudioShowActivity.this, () -> onCompletion(mediaPlayer));
                    playState = PlayState.STATE_PLAYING;
                }

                @Override
                public void onError(ServiceCommandError error) {
                    hideDialog();
                    Toast.makeText(DropBoxAudioShowActivity.this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
                    binding.btnNext.setEnabled(true);
                    binding.btnPrevious.setEnabled(true);
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stops the local player only if it is playing and resets the time labels. The cast session is
     * left open; stopStreaming closes it.
     */
    public void stopMedia() {
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
        binding.tvDuration.setText("00:00");
        binding.tvCurrentPosition.setText("00:00");
    }

    /**
     * Saves the position only when a pause actually happens, so resumeMedia returns to where
     * playback stopped.
     */
    public void pauseMedia() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            resumePosition = mediaPlayer.getCurrentPosition();
        }
        binding.icPlay.setImageResource(R.drawable.ic_play_video);
    }

    /**
     * Seeks to the saved position before starting, so playback continues from the pause point.
     */
    public void resumeMedia() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(resumePosition);
            mediaPlayer.start();
        }
        binding.icPlay.setImageResource(R.drawable.ic_pause_video);
    }

    private void doRewind() {
        // Rewind and forward move 15 seconds (15000 ms) on the local player and the cast device; a
        // jump that would pass the start or end is skipped, not clamped. Example: at 10000 ms,
        // 10000 - 15000 < 0, so nothing moves.
        StreamingManager.seekBy(mMediaControl, -Constants.ADD_AND_SUBTRACT_TIME, mediaPlayer.getDuration());
        // shiftTo must be strictly positive, so a jump landing exactly on 0 is also skipped.
        int shiftTo = mediaPlayer.getCurrentPosition() - Constants.ADD_AND_SUBTRACT_TIME;
        if (shiftTo > 0) {
            mediaPlayer.seekTo(shiftTo);
            resumePosition = mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * Forward counterpart of doRewind. The device seek is requested even when the local jump is
     * skipped.
     */
    private void doForward() {
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        int target = position + Constants.ADD_AND_SUBTRACT_TIME;
        StreamingManager.seekBy(mMediaControl, Constants.ADD_AND_SUBTRACT_TIME, duration);
        // Strictly less than the duration. Example with a 15000 ms step: at 50000 of 60000, the
        // target 65000 is not below 60000, so the local player stays put.
        if (target < duration) {
            mediaPlayer.seekTo(target);
            resumePosition = mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * Reuses one non-cancelable dialog and only swaps its message, so the back press and outside
     * taps cannot dismiss it.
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
     * Dismiss errors are logged rather than thrown, so error callbacks can call this freely.
     */
    private void hideDialog() {
        try {
            mProgressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats milliseconds as zero-padded minutes and seconds. Minutes are not capped at 59, so a
     * 75-minute track shows "75:00".
     */
    private String millisecondsToString(int time) {
        String playTime;
        long minute = TimeUnit.MILLISECONDS.toMinutes(time);
        // The seconds within the minute are the total seconds minus the whole minutes converted
        // back to seconds. Example: 185000 ms is 185 s minus 180 s, giving 5.
        long second = TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time));

        playTime = String.format("%02d:%02d", minute, second);
        return playTime;
    }

    /**
     * Tracks the cast device's playback state as seen by the play button, not the local player's.
     */
    private enum PlayState {
        STATE_PAUSE, STATE_PLAYING, STATE_STOP
    }

    /**
     * Decides how onCompletion and the next/previous buttons choose the following index.
     */
    private enum RepeatMode {
        REPEAT_ONE, REPEAT_ALL, REPEAT_RANDOM
    }
}
