/*
 * Lists a Dropbox folder and shows its files in three tabs for photos, videos and audio, with
 * buttons for going back, managing the cast device connection and signing out. onCreate registers
 * a Wi-Fi state receiver that updates the connect icon, wires the controls, and starts the Dropbox
 * OAuth flow when no token is stored. onResume takes the token, either stored or just returned by
 * OAuth, sets up the Dropbox and Picasso clients, and lists the folder at dbPath in the
 * background. The listing callback sorts file entries by extension into three lists shared with
 * the tab fragments, then rebuilds the ViewPager on the remembered tab. Sign-out revokes the
 * token, then clears the stored token and the static client.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityCloudBinding;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.dropbox.DropboxClientFactory;
import com.calbedor.casttochromecast.screenshare.help.dropbox.ListFolderTask;
import com.calbedor.casttochromecast.screenshare.help.dropbox.PicassoClient;
import com.calbedor.casttochromecast.screenshare.help.dropbox.RevokeTokenTask;
import com.calbedor.casttochromecast.screenshare.receivers.WifiChangeReceiver;
import com.calbedor.casttochromecast.screenshare.ui.adapter.ViewPagerAdapter;
import com.calbedor.casttochromecast.screenshare.ui.fragment.DropBoxAudioFragment;
import com.calbedor.casttochromecast.screenshare.ui.fragment.DropBoxPhotoFragment;
import com.calbedor.casttochromecast.screenshare.ui.fragment.DropBoxVideoFragment;
import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;

import java.util.ArrayList;
import java.util.List;

public class DropBoxActivity extends AppCompatActivity {
    private ActivityCloudBinding binding;

    /**
     * At most one loading dialog exists at a time, because showProgress dismisses any previous one
     * before it makes a new one.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Folder path passed to ListFolderTask on every load; nothing in this class changes it.
     */
    private String dbPath = "";
    /**
     * These three list instances are handed to the fragments by newInstance and are cleared and
     * refilled on each successful load, so they are final and only their contents change.
     */
    private final List<Metadata> mFilesPhoto = new ArrayList<>();
    private final List<Metadata> mFilesVideo = new ArrayList<>();
    private final List<Metadata> mFilesAudio = new ArrayList<>();

    /**
     * Tab index kept by the page listener so that setupViewPager can restore the same tab after it
     * replaces the adapter; 0 is photos.
     */
    private int currentPage = 0;
    private WifiChangeReceiver mWifiChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCloudBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FirebaseUtil.logEventScreenView("drop_box_page", "screen");

        // The receiver gets the connect-device icon so it can update it when the Wi-Fi state
        // changes; onDestroy unregisters it.
        mWifiChangeReceiver = new WifiChangeReceiver(binding.ivConnectDevice);
        // From API 33 the overload with an export flag is used; older platforms only offer the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangeReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangeReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"));
        }

        // initData may leave for the Dropbox auth screen, and the token it yields is read in
        // onResume when the user comes back, not here.
        initView();
        initData();
        initEvent();

        handleButton();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs again on each resume so the connect icon reflects a connect or disconnect done in
        // DeviceActivity while this screen was hidden.
        initView();

        // Use the stored access token, or store the one returned by the OAuth flow.
        SharedPreferences sharedPref = getSharedPreferences("drop-box-smart-cast", Context.MODE_PRIVATE);
        String accessToken = sharedPref.getString("access-token", null);

        if (accessToken == null) {
            // Non-null only once the user has finished the auth flow that initData started; while
            // it is null nothing is loaded and the pager stays empty.
            accessToken = Auth.getOAuth2Token();
            if (accessToken != null) {
                SharedPreferences prefs = getSharedPreferences("drop-box-smart-cast", Context.MODE_PRIVATE);
                prefs.edit().putString("access-token", accessToken).apply();
                // Saving the token before loading means later resumes take the else branch and
                // skip the OAuth lookup.
                initAndLoadData(accessToken);
            }
        } else {
            // Each resume with a token reinitialises the clients and lists the folder again, so
            // returning to the screen refreshes the tabs.
            initAndLoadData(accessToken);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The catch covers unregistering a receiver the system no longer holds; setting the field
        // to null prevents a second attempt.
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
     * Connects the header and tab buttons; the ripple listeners act only after the ripple
     * animation completes.
     */
    private void handleButton() {
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });

        binding.btnConnectDevice.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // With a connected device the button asks to disconnect; with no device or a
                // disconnected one it opens the device picker.
                if (StreamingManager.getInstance(DropBoxActivity.this).getDevice() != null && StreamingManager.getInstance(DropBoxActivity.this).getDevice().isConnected()){
                    confirmDisconnect();
                } else {
                    startDeviceActivity();
                }
            }
        });

        binding.btnSignOut.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                confirmSignOut();
            }
        });

        // Indexes 0, 1 and 2 match the order in which setupViewPager adds the photo, video and
        // audio fragments.
        binding.btnPhoto.setOnClickListener(view -> binding.viewPager.setCurrentItem(0));
        binding.btnVideo.setOnClickListener(view -> binding.viewPager.setCurrentItem(1));
        binding.btnAudio.setOnClickListener(view -> binding.viewPager.setCurrentItem(2));
    }

    private void initView() {
        binding.headerTitle.setText(getResources().getString(R.string.drop_box));
        // The disconnected icon is used both when no device was chosen and when the chosen one is
        // not connected.
        if (StreamingManager.getInstance(this).getDevice() != null){
            if (StreamingManager.getInstance(this).getDevice().isConnected()) {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_connect);
            } else {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
            }
        } else {
            binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
        }
    }

    private void initData() {
        // Only starts OAuth when no token is stored, so a returning user goes straight to loading
        // in onResume.
        if (!hasDropBoxToken()) {
            Auth.startOAuth2Authentication(this, getResources().getString(R.string.dropbox_key));
        }
    }

    private void initEvent() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page by swipe or by tab button both arrive here, so the tab colours
                // and currentPage stay in step with the pager.
                currentPage = position;
                initTab(currentPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Highlights the chosen tab in white on the active colour and resets the other two; any
     * position other than 0 or 1 is treated as audio.
     */
    private void initTab(int position) {
        if (position == 0) {
            binding.tvPhoto.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.btnPhoto.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorActive));
            binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.colorMain));
            binding.btnVideo.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            binding.tvAudio.setTextColor(ContextCompat.getColor(this, R.color.colorMain));
            binding.btnAudio.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
        } else if (position == 1) {
            binding.tvPhoto.setTextColor(ContextCompat.getColor(this, R.color.colorMain));
            binding.btnPhoto.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.btnVideo.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorActive));
            binding.tvAudio.setTextColor(ContextCompat.getColor(this, R.color.colorMain));
            binding.btnAudio.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));

        } else {
            binding.tvPhoto.setTextColor(ContextCompat.getColor(this, R.color.colorMain));
            binding.btnPhoto.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.colorMain));
            binding.btnVideo.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            binding.tvAudio.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.btnAudio.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorActive));
        }
    }

    private void setupViewPager() {
        // A fresh adapter is built after each load so the fragments are created with the lists as
        // just refilled.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(DropBoxPhotoFragment.newInstance(mFilesPhoto),
                getResources().getString(R.string.photo));
        adapter.addFragment(DropBoxVideoFragment.newInstance(mFilesVideo),
                getResources().getString(R.string.video));
        adapter.addFragment(DropBoxAudioFragment.newInstance(mFilesAudio),
                getResources().getString(R.string.audio));
        binding.viewPager.setAdapter(adapter);
        // Without this the pager would return to the photo tab on every reload, for example after
        // a resume while viewing audio.
        binding.viewPager.setCurrentItem(currentPage);
    }

    private void initAndLoadData(String accessToken) {
        // The factory must be initialised first because PicassoClient is given the client it has
        // just built.
        DropboxClientFactory.init(accessToken);
        PicassoClient.init(getApplicationContext(), DropboxClientFactory.getClient());
        loadData();
    }

    private void loadData() {
        // start loading
        showProgress(getResources().getString(R.string.loading_files));

        new ListFolderTask(DropboxClientFactory.getClient(), new ListFolderTask.Callback() {
            @Override
            public void onDataLoaded(ListFolderResult result) {
                hideProgress();

                // clear old data, with each result, so two loads pending at once don't list
                // every file twice
                mFilesPhoto.clear();
                mFilesVideo.clear();
                mFilesAudio.clear();

                List<Metadata> data = new ArrayList<>();
                // Entries that are not files, such as folders, go to none of the three tab lists,
                // so they never appear in the pager.
                for (Metadata metadata : result.getEntries()) {
                    if (metadata instanceof FileMetadata) {
                        String name = metadata.getName();
                        // Extensions are matched without regard to case, so "Beach.JPG" becomes a
                        // photo and "clip.MP4" a video, while a file like "notes.pdf" appears in
                        // no tab.
                        if (name.toLowerCase().endsWith(".png") || name.toLowerCase().endsWith(".jpg") || name.toLowerCase().endsWith(".jpg")
                                || name.toLowerCase().endsWith(".jpeg") || name.toLowerCase().endsWith(".gif")) {
                            mFilesPhoto.add(metadata);
                        } else if (name.toLowerCase().endsWith(".mov") || name.toLowerCase().endsWith(".mp4")) {
                            mFilesVideo.add(metadata);
                        } else if (name.toLowerCase().endsWith(".mp3") || name.toLowerCase().endsWith(".wav")) {
                            mFilesAudio.add(metadata);
                        }
                    } else {
                        data.add(metadata);
                    }
                }
                // The pager is rebuilt only on success, after all three lists are filled.
                setupViewPager();
            }

            @Override
            public void onError(Exception e) {
                // On failure the pager is left as it was, so tabs from an earlier load remain
                // visible behind the toast.
                hideProgress();
                Toast.makeText(DropBoxActivity.this, getResources().getString(R.string.an_error_has_occurred), Toast.LENGTH_SHORT).show();
            }
        }).execute(dbPath);
    }

    /**
     * Putting a null string removes the key, so hasDropBoxToken returns false afterwards and the
     * next onCreate starts OAuth again; commit writes synchronously before the screen closes.
     */
    private void clearDBCache() {
        SharedPreferences prefs = getSharedPreferences("drop-box-smart-cast", Context.MODE_PRIVATE);
        prefs.edit().putString("access-token", null).commit();
        DropboxClientFactory.sDbxClient = null;
    }

    /**
     * True whenever any token is stored; it is not checked against Dropbox here.
     */
    private boolean hasDropBoxToken() {
        SharedPreferences prefs = getSharedPreferences("drop-box-smart-cast", Context.MODE_PRIVATE);
        String accessToken = prefs.getString("access-token", null);
        return accessToken != null;
    }

    /**
     * Dismisses any existing dialog first so that repeated loads do not stack dialogs.
     */
    private void showProgress(String message) {
        hideProgress();
        mProgressDialog = new ProgressDialog(DropBoxActivity.this);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    private void hideProgress() {
        // The field is cleared only when the dialog was showing; a dialog that was never shown
        // keeps its reference until the next showProgress.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Opens the device picker screen on top of this one.
     */
    private void startDeviceActivity(){
        Intent intent = new Intent(this, DeviceActivity.class);
        startActivity(intent);
    }

    /**
     * Called only after handleButton has checked that a connected device exists, since the message
     * reads the device's friendly name.
     */
    private void confirmDisconnect() {
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme))
                .setTitle(getResources().getString(R.string.disconnect))
                .setMessage("Are you sure you want to disconnect from " + StreamingManager.getInstance(this).getDevice().getFriendlyName() + "?")
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Disconnects first, then opens the picker so the user can choose another
                        // device.
                        StreamingManager.getInstance(DropBoxActivity.this).disconnect();
                        startDeviceActivity();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    /**
     * Asks for confirmation; on yes, revokes the token in the background and leaves the screen
     * whatever the outcome.
     */
    private void confirmSignOut() {
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme))
                .setTitle(getResources().getString(R.string.confirm))
                .setMessage(getResources().getString(R.string.confirm_sign_out))
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // With no client there is nothing to revoke, so the screen just closes and
                        // the stored token stays.
                        if (DropboxClientFactory.getClient() == null || !DropboxClientFactory.haveClient()) {
                            onBackPressed();
                            return;
                        } else {
                            RevokeTokenTask revokeTokenTask = new RevokeTokenTask(
                                    DropboxClientFactory.getClient(),
                                    new RevokeTokenTask.Callback() {
                                        @Override
                                        public void onDataLoaded() {
                                            // set access token to null
                                            clearDBCache();

                                            // go to home screen
                                            onBackPressed();
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            // A failed revoke still clears the local token and
                                            // client, so the user is signed out on this device
                                            // either way.
                                            hideProgress();
                                            clearDBCache();
                                            onBackPressed();
                                        }
                                    });

                            // Runs the revoke in the background; one of the two callbacks then
                            // closes the screen.
                            revokeTokenTask.execute();
                        }
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }
}
