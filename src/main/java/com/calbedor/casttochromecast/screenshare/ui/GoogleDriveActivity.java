/*
 * Lists the files of a Google account's Drive for casting to a TV, split into photo, video and
 * audio tabs. onCreate registers the Wi-Fi receiver and wires the buttons, and when no stored
 * account is still on the device it opens Android's account chooser; onActivityResult stores the
 * chosen name in the preferences. Each onResume with an account asks the AccountManager for a
 * read-only Drive token, puts a Drive client built from it into App's DriveServiceHelper, and
 * loadData refills the three lists and rebuilds the ViewPager on the tab kept in currentPage.
 * Sign-out forgets the account and the helper, and the header icon reflects StreamingManager's
 * device.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityCloudBinding;
import com.calbedor.casttochromecast.screenshare.help.Constants;
import com.calbedor.casttochromecast.screenshare.help.DriveServiceHelper;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.receivers.WifiChangeReceiver;
import com.calbedor.casttochromecast.screenshare.ui.adapter.ViewPagerAdapter;
import com.calbedor.casttochromecast.screenshare.ui.fragment.GoogleDriveAudioFragment;
import com.calbedor.casttochromecast.screenshare.ui.fragment.GoogleDrivePhotoFragment;
import com.calbedor.casttochromecast.screenshare.ui.fragment.GoogleDriveVideoFragment;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import java.util.ArrayList;
import java.util.List;

/**
 * The Google Drive screen: the Drive counterpart of DropBoxActivity. The Google account is chosen
 * once (Android's account chooser) and kept in the preferences; its OAuth token comes from the
 * AccountManager. The files are listed with the Drive v3 API and split into the photo, video and
 * audio tabs by mime type.
 */
public class GoogleDriveActivity extends AppCompatActivity {
    /**
     * Ties the chooser's result to this screen in onActivityResult; results with other codes are
     * ignored there.
     */
    private static final int REQUEST_CODE_CHOOSE_ACCOUNT = 1001;
    /**
     * Used both to filter the chooser and to look the stored name up among the device's accounts,
     * so only Google accounts are ever matched.
     */
    private static final String ACCOUNT_TYPE_GOOGLE = "com.google";
    /**
     * The AccountManager token type for a Google account: "oauth2:" followed by a scope asks for
     * an OAuth2 token with that scope, here read-only Drive access.
     */
    private static final String AUTH_TOKEN_TYPE = "oauth2:" + DriveScopes.DRIVE_READONLY;

    private ActivityCloudBinding binding;

    private ProgressDialog mProgressDialog;
    /**
     * Filled only by loadData and handed to the tab fragments in setupViewPager; a file whose mime
     * type matches none of image/, video/ or audio/ lands in no list.
     */
    private final List<GoogleDriveFile> mFilesPhoto = new ArrayList<>();
    private final List<GoogleDriveFile> mFilesVideo = new ArrayList<>();
    private final List<GoogleDriveFile> mFilesAudio = new ArrayList<>();

    /**
     * Index of the shown tab, 0 photo, 1 video, 2 audio; kept so that a reload that rebuilds the
     * adapter returns to the same tab.
     */
    private int currentPage = 0;
    private WifiChangeReceiver mWifiChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCloudBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FirebaseUtil.logEventScreenView(Constants.SCREEN_TITLE_GOOGLE_DRIVE_PAGE, "screen");

        // The receiver is given the header's connect icon and hears android.net.wifi.STATE_CHANGE
        // broadcasts; it is unregistered in onDestroy.
        mWifiChangeReceiver = new WifiChangeReceiver(binding.ivConnectDevice);
        // The flags argument of registerReceiver exists from API 33 (TIRAMISU); older versions
        // take the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangeReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangeReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"));
        }

        // The views, pager listener and buttons are set up before the chooser is opened, so the
        // screen behind the chooser is complete.
        initView();
        initEvent();
        handleButton();

        // The account is chosen once; later visits use the stored one.
        if (getSelectedAccount() == null) {
            // The first onResume then finds no account and loads nothing; once the chooser
            // returns, onActivityResult stores the name and the onResume that follows loads the
            // files.
            chooseAccount();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the connect icon, since the user may have connected or disconnected a device
        // on DeviceActivity meanwhile.
        initView();

        // As on the Dropbox screen, every resume with an account reloads the file lists.
        Account account = getSelectedAccount();
        if (account != null) {
            // A new token and a new Drive client are fetched on every resume, so the client never
            // outlives one visit to the screen.
            signInAndLoadData(account);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CHOOSE_ACCOUNT) {
            return;
        }
        // data is null when the chooser is cancelled, which then finishes the screen like any
        // other failed result.
        String accountName = data != null ? data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) : null;
        // commit writes synchronously, so the name is in the preferences before the onResume that
        // follows calls getSelectedAccount.
        if (resultCode == RESULT_OK && accountName != null) {
            // Stored before onResume, which then loads the files of this account.
            getSharedPreferences(Constants.SHARE_PREFERENCES_GOOGLE_DRIVE, Context.MODE_PRIVATE)
                    .edit().putString(Constants.GOOGLE_DRIVE_SELECTED_ACCOUNT, accountName).commit();
        } else {
            // Without an account there is nothing to show.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWifiChangeReceiver != null) {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException;
                // it is caught so onDestroy still completes.
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mWifiChangeReceiver = null;
        }
    }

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
                // Same test as StreamingManager.isDeviceConnected: a connected TV offers to
                // disconnect, otherwise the device picker opens.
                if (StreamingManager.getInstance(GoogleDriveActivity.this).getDevice() != null && StreamingManager.getInstance(GoogleDriveActivity.this).getDevice().isConnected()) {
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

        // Moving the pager fires onPageSelected, which stores currentPage and recolours the tab
        // buttons through initTab.
        binding.btnPhoto.setOnClickListener(view -> binding.viewPager.setCurrentItem(0));
        binding.btnVideo.setOnClickListener(view -> binding.viewPager.setCurrentItem(1));
        binding.btnAudio.setOnClickListener(view -> binding.viewPager.setCurrentItem(2));
    }

    private void initView() {
        binding.headerTitle.setText(getResources().getString(R.string.google_drive));
        // Called from onCreate and from every onResume, so the icon follows the device
        // StreamingManager holds at that moment.
        if (StreamingManager.getInstance(this).getDevice() != null && StreamingManager.getInstance(this).getDevice().isConnected()) {
            binding.ivConnectDevice.setImageResource(R.drawable.ic_connect);
        } else {
            binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
        }
    }

    private void initEvent() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before recolouring so that the next setupViewPager restores this tab.
                currentPage = position;
                initTab(currentPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTab(int position) {
        // The selected tab gets white text on a colorActive card, the other two colorMain text on
        // a white card; for position 1 only the video pair is highlighted.
        binding.tvPhoto.setTextColor(ContextCompat.getColor(this, position == 0 ? R.color.white : R.color.colorMain));
        binding.btnPhoto.setCardBackgroundColor(ContextCompat.getColor(this, position == 0 ? R.color.colorActive : R.color.white));
        binding.tvVideo.setTextColor(ContextCompat.getColor(this, position == 1 ? R.color.white : R.color.colorMain));
        binding.btnVideo.setCardBackgroundColor(ContextCompat.getColor(this, position == 1 ? R.color.colorActive : R.color.white));
        binding.tvAudio.setTextColor(ContextCompat.getColor(this, position == 2 ? R.color.white : R.color.colorMain));
        binding.btnAudio.setCardBackgroundColor(ContextCompat.getColor(this, position == 2 ? R.color.colorActive : R.color.white));
    }

    private void setupViewPager() {
        // A new adapter with new fragments is built on each load, so each tab shows the lists as
        // loadData just refilled them.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(GoogleDrivePhotoFragment.newInstance(mFilesPhoto), getResources().getString(R.string.photo));
        adapter.addFragment(GoogleDriveVideoFragment.newInstance(mFilesVideo), getResources().getString(R.string.video));
        adapter.addFragment(GoogleDriveAudioFragment.newInstance(mFilesAudio), getResources().getString(R.string.audio));
        binding.viewPager.setAdapter(adapter);
        // For example, after a reload while the audio tab was open, currentPage is 2 and the
        // rebuilt pager opens on audio again.
        binding.viewPager.setCurrentItem(currentPage);
    }

    /**
     * The stored account, if it is still on the device.
     */
    private Account getSelectedAccount() {
        // Only the account name is stored; it is matched against the accounts on the device, so a
        // name whose account was removed gives null and onCreate asks again.
        String accountName = getSharedPreferences(Constants.SHARE_PREFERENCES_GOOGLE_DRIVE, Context.MODE_PRIVATE)
                .getString(Constants.GOOGLE_DRIVE_SELECTED_ACCOUNT, null);
        if (accountName == null) {
            return null;
        }
        for (Account account : AccountManager.get(this).getAccountsByType(ACCOUNT_TYPE_GOOGLE)) {
            if (account.name.equals(accountName)) {
                return account;
            }
        }
        return null;
    }

    /**
     * Android's account chooser; with no Google account on the device it offers to add one.
     */
    private void chooseAccount() {
        // No preselected account and no list of allowed accounts, so every Google account on the
        // device is offered.
        Intent intent = AccountManager.newChooseAccountIntent(null, null,
                new String[]{ACCOUNT_TYPE_GOOGLE}, null, null, null, null);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_ACCOUNT);
    }

    private void signInAndLoadData(Account account) {
        // Hidden again by loadData's listeners, or by the catch below when no token is obtained.
        showProgress(getResources().getString(R.string.loading_files));
        // With this activity given, the AccountManager shows the consent screen itself when the
        // user has not yet allowed Drive access.
        AccountManager.get(this).getAuthToken(account, AUTH_TOKEN_TYPE, null, this, future -> {
            try {
                // getResult throws when the user declines consent, the request is cancelled or the
                // AccountManager fails; all of these reach the catch and show the error toast.
                String token = future.getResult().getString(AccountManager.KEY_AUTHTOKEN);
                if (token == null) {
                    // A result without a token is treated like a failed request.
                    throw new IllegalStateException("no auth token");
                }
                // The helper is kept in App and read back from there by loadData.
                App.setDriveServiceHelper(new DriveServiceHelper(buildDrive(token)));
                loadData();
            } catch (Exception e) {
                e.printStackTrace();
                hideProgress();
                Toast.makeText(GoogleDriveActivity.this, getResources().getString(R.string.an_error_has_occurred), Toast.LENGTH_SHORT).show();
            }
        }, null);
    }

    /**
     * Drive v3 client; its root URL is the system property drive.url (default Google's).
     */
    private Drive buildDrive(String token) {
        // The request initializer puts the token into each request as a Bearer Authorization
        // header; the client keeps this one token for its whole life.
        return new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(),
                request -> request.getHeaders().setAuthorization("Bearer " + token))
                .setRootUrl(System.getProperty("drive.url", "https://www.googleapis.com/"))
                .setApplicationName(getResources().getString(R.string.app_name))
                .build();
    }

    private void loadData() {
        // Both listeners are added without an executor, so they run on the main thread and may
        // touch the views and lists.
        App.getDriveServiceHelper().queryFiles().addOnSuccessListener(files -> {
            hideProgress();
            // Cleared with each result, so two loads pending at once don't list every file twice.
            mFilesPhoto.clear();
            mFilesVideo.clear();
            mFilesAudio.clear();
            // For example image/jpeg goes to photos, video/mp4 to videos and audio/mpeg to audio,
            // while application/pdf goes nowhere; a file without a mime type is skipped.
            for (GoogleDriveFile file : files) {
                String mimeType = file.getMimeType();
                if (mimeType == null) {
                    continue;
                }
                if (mimeType.startsWith("image/")) {
                    mFilesPhoto.add(file);
                } else if (mimeType.startsWith("video/")) {
                    mFilesVideo.add(file);
                } else if (mimeType.startsWith("audio/")) {
                    mFilesAudio.add(file);
                }
            }
            // Rebuilt only after all three lists are filled, so the fragments receive complete
            // lists.
            setupViewPager();
        }).addOnFailureListener(e -> {
            e.printStackTrace();
            hideProgress();
            // On failure the lists keep what the previous load left and the pager is not rebuilt.
            Toast.makeText(GoogleDriveActivity.this, getResources().getString(R.string.an_error_has_occurred), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Forgets the chosen account and the Drive client; the next visit asks for an account again.
     */
    private void clearDriveCache() {
        // commit is synchronous, so the removal is stored before onBackPressed leaves the screen.
        getSharedPreferences(Constants.SHARE_PREFERENCES_GOOGLE_DRIVE, Context.MODE_PRIVATE)
                .edit().remove(Constants.GOOGLE_DRIVE_SELECTED_ACCOUNT).commit();
        App.setDriveServiceHelper(null);
    }

    private void showProgress(String message) {
        // Dismisses an older dialog first, so two loads started in a row don't leave a dialog that
        // is no longer referenced and can't be dismissed.
        hideProgress();
        mProgressDialog = new ProgressDialog(GoogleDriveActivity.this);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    private void hideProgress() {
        // The field is cleared only for a showing dialog; a created but not shown dialog stays
        // referenced until the next showProgress replaces it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private void startDeviceActivity() {
        startActivity(new Intent(this, DeviceActivity.class));
    }

    private void confirmDisconnect() {
        // Reached only from the connect button when a connected device exists, so getDevice is not
        // null when the message is built.
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme))
                .setTitle(getResources().getString(R.string.disconnect))
                .setMessage("Are you sure you want to disconnect from " + StreamingManager.getInstance(this).getDevice().getFriendlyName() + "?")
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The device is forgotten first, so DeviceActivity opens with no
                        // connection and the user can pick another TV.
                        StreamingManager.getInstance(GoogleDriveActivity.this).disconnect();
                        startDeviceActivity();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    private void confirmSignOut() {
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme))
                .setTitle(getResources().getString(R.string.confirm))
                .setMessage(getResources().getString(R.string.confirm_sign_out))
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The next visit then finds no stored account in onCreate and opens the
                        // chooser again.
                        clearDriveCache();
                        onBackPressed();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }
}
