/*
 * Lists the audio files of one folder, whose path arrives as an intent extra keyed by this class's
 * canonical name, and lets the user filter them and cast a chosen file. loadData asks FileFilter
 * for audio directories, picks the one whose path matches the folder, and pushes its files into
 * the AudioAdapter and into App's shared audio queue. Tapping an item stores its index in
 * App.MEDIA_INDEX and opens AudioShowActivity when a device is connected, or DeviceActivity
 * otherwise. Search text is trimmed and passed to the adapter's filter.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityAudioAlbumBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.FileFilter;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.callback.FilterResultCallback;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.AudioFile;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.Directory;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickAudioListener;
import com.calbedor.casttochromecast.screenshare.receivers.WifiChangeReceiver;
import com.calbedor.casttochromecast.screenshare.ui.adapter.AudioAdapter;

import java.util.List;
import java.util.Objects;

public class AudioAlbumActivity extends AppCompatActivity implements OnClickAudioListener {

    private ActivityAudioAlbumBinding binding;
    private AudioAdapter mAudioAdapter;
    private WifiChangeReceiver mWifiChangeReceiver;

    /**
     * Must be non-null, because loadData calls equals on it against each directory path.
     */
    private String mFolderPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mWifiChangeReceiver = new WifiChangeReceiver(binding.ivConnectDevice);
        registerReceiver(mWifiChangeReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"));

        mFolderPath = getIntent().getStringExtra(AudioAlbumActivity.class.getCanonicalName());

        // initData attaches the adapter and loads once, and onResume loads again, so the folder is
        // queried twice on first launch.
        initData();
        handleButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
        // Reloading on each resume re-queries the folder after a return from AudioRecorderActivity
        // or AudioShowActivity.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered; the exception is caught and
        // printed, and the field is cleared.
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
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Routes through onBackPressed so an open search bar closes first instead of
                // leaving the screen.
                onBackPressed();
            }
        });

        binding.btnConnectDevice.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                // Disconnect is offered only for a non-null, connected device; every other case
                // opens the device picker.
                if (StreamingManager.getInstance(AudioAlbumActivity.this).getDevice() != null
                        && StreamingManager.getInstance(AudioAlbumActivity.this).getDevice().isConnected()) {
                    confirmDisconnect();
                } else {
                    startDeviceActivity();
                }
            }
        });

        binding.btnSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.headerLayoutNormal.setVisibility(View.GONE);
                binding.headerLayoutSearch.setVisibility(View.VISIBLE);
                binding.edSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            }
        });

        binding.btnRecorder.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                Intent intent = new Intent(AudioAlbumActivity.this, AudioRecorderActivity.class);
                // The recorder gets this album's folder path under an extra keyed by its own
                // canonical class name.
                intent.putExtra(AudioRecorderActivity.class.getCanonicalName(), mFolderPath);
                startActivity(intent);
            }
        });

        binding.btnCloseSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                closeSearch();
            }
        });

        binding.btnResetSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Clearing the text fires the watcher too; the explicit call then refilters with
                // an empty query.
                binding.edSearch.setText("");
                onTextSearch();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // With no dispatcher callback registered here, super.onBackPressed finishes the activity
        // once search is closed.
        if (binding.headerLayoutSearch.getVisibility() == View.VISIBLE) {
            closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClickAudioItem(AudioFile audioFile, int index) {

        // Casting needs a connected device; with none, the tap opens the device picker and the
        // index is not stored.
        if (StreamingManager.getInstance(this).getDevice() != null
                && StreamingManager.getInstance(this).getDevice().isConnected()) {
            // The index is handed over through static App state rather than an extra, and pairs
            // with the queue set by App.setAudioQueueList in loadData.
            App.MEDIA_INDEX = index;
            Intent startIntent = new Intent(this, AudioShowActivity.class);
            startActivity(startIntent);
        } else {
            startDeviceActivity();
        }
    }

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

        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty or whitespace-only text shows the search icon and anything else the cancel
                // icon; every change refilters the list.
                if (TextUtils.isEmpty(Objects.requireNonNull(binding.edSearch.getText()).toString().trim())) {
                    binding.icResetSearch.setImageResource(R.drawable.ic_search);
                } else {
                    binding.icResetSearch.setImageResource(R.drawable.ic_cancel);
                }
                onTextSearch();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initData() {
        mAudioAdapter = new AudioAdapter(this, this);
        binding.rvAudio.setAdapter(mAudioAdapter);

        loadData();
    }


    private void loadData() {
        // Results arrive as directories; only the first whose path equals mFolderPath is used,
        // setting the title, the adapter's files and the shared queue. With no match, all three
        // stay as they were.
        FileFilter.getAudios(103, this, new FilterResultCallback<AudioFile>() {
            @Override
            public void onResult(List<Directory<AudioFile>> list) {
                for (Directory<AudioFile> dir : list) {
                    if (mFolderPath.equals(dir.getPath())) {
                        binding.headerTitle.setText(dir.getName());
                        mAudioAdapter.setAudioFiles(dir.getFiles());
                        App.setAudioQueueList(dir.getFiles());
                        break;
                    }
                }
            }
        });
    }

    private void onTextSearch() {
        // Empty text yields "", and anything else is trimmed, e.g. " live " becomes "live".
        String search = TextUtils.isEmpty(Objects.requireNonNull(binding.edSearch.getText()).toString()) ? "" : binding.edSearch.getText().toString().trim();
        // A NullPointerException from the filter call is caught and printed, so a search does not
        // end the activity.
        try {
            mAudioAdapter.getFilter().filter(search);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    private void closeSearch() {
        binding.headerLayoutNormal.setVisibility(View.VISIBLE);
        binding.headerLayoutSearch.setVisibility(View.GONE);
        binding.icResetSearch.setImageResource(R.drawable.ic_search);
        // setText fires the text watcher, which also refilters; the explicit call below repeats it
        // with the empty query.
        binding.edSearch.setText("");
        binding.edSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edSearch.getWindowToken(), 0);
        onTextSearch();
    }


    private void startDeviceActivity() {
        Intent startIntent = new Intent(this, DeviceActivity.class);
        startActivity(startIntent);
    }

    private void confirmDisconnect() {
        // The friendly name is read without a null check, which relies on the connect button
        // having confirmed a connected device. Yes disconnects and opens the device picker; No
        // only dismisses.
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme))
                .setTitle(getResources().getString(R.string.disconnect))
                .setMessage("Are you sure you want to disconnect from " + StreamingManager.getInstance(this).getDevice().getFriendlyName() + "?")
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                StreamingManager.getInstance(AudioAlbumActivity.this).disconnect();

                                startDeviceActivity();
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }
}
