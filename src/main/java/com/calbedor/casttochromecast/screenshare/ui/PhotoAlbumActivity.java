/*
 * Shows the photos of one folder in a grid backed by PhotoAdapter, and lets the user take a new
 * photo into that folder or cast a photo. The folder path comes in as an intent extra. loadData
 * asks FileFilter for image directories and, for the directory whose path matches, fills the
 * header, the adapter and the app-wide image queue. Tapping a photo stores its position in
 * App.MEDIA_INDEX and opens PhotoShowActivity. Camera capture first inserts a MediaStore row for
 * the target file and keeps its path and Uri across recreation. When the camera returns, the code
 * either triggers a media scan and reloads, or deletes that row. The connect button and icon work
 * as on the other photo screens.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityPhotoAlbumBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.Util;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.FileFilter;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.callback.FilterResultCallback;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.Directory;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.ImageFile;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickPhotoListener;
import com.calbedor.casttochromecast.screenshare.receivers.WifiChangeReceiver;
import com.calbedor.casttochromecast.screenshare.ui.adapter.PhotoAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PhotoAlbumActivity extends AppCompatActivity implements OnClickPhotoListener {
    private WifiChangeReceiver mWifiChangeReceiver;
    private ActivityPhotoAlbumBinding binding;
    private PhotoAdapter mPhotoAdapter;
    /**
     * The folder shown by this screen; loadData compares it with each directory path, and it is
     * passed to the adapter for the camera tile.
     */
    private String mFolderPath;
    /**
     * Uri and absolute path of the photo being captured. dispatchTakePictureIntent sets them, and
     * the result callback reads them. They are saved in onSaveInstanceState because the activity
     * can be recreated while the camera app is in front.
     */
    private Uri mImageUri;
    private String mImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mWifiChangeReceiver = new WifiChangeReceiver(binding.ivConnectDevice);
        // The receiver is handed the connect icon view so it can update it when the network state
        // changes.
        registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));

        // The extra's key is this class's canonical name, so whoever launches this screen must use
        // the same key.
        mFolderPath = getIntent().getStringExtra(PhotoAlbumActivity.class.getCanonicalName());
        // Restores the pending capture's path and Uri after recreation, before any camera result
        // reaches the launcher.
        if (savedInstanceState != null) {
            mImagePath = savedInstanceState.getString("image_path");
            mImageUri = savedInstanceState.getParcelable("image_uri");
        }
        // initData creates the adapter and loads once; onResume then calls loadData again, so the
        // list is refreshed each time the screen returns.
        initData();
        handleButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the connect icon, for example after returning from DeviceActivity with a new
        // connection.
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWifiChangeReceiver != null) {
            try {
                // unregisterReceiver throws if the receiver is not registered; the catch keeps
                // onDestroy from failing.
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWifiChangeReceiver = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match the ones read back in onCreate.
        outState.putString("image_path", mImagePath);
        outState.putParcelable("image_uri", mImageUri);
    }

    /**
     * Called by the adapter when its camera tile is tapped; the folder path it passes becomes the
     * directory for the new photo.
     */
    @Override
    public void onClickCameraItem(String folderPath) {
        dispatchTakePictureIntent(folderPath);
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // RESULT_OK means the camera wrote into the Uri given as EXTRA_OUTPUT. The scan
                // broadcast for the file path gets it indexed, and initData rebuilds the grid. Any
                // other result deletes the row inserted before launch, so no entry is left without
                // an image.
                if (result.getResultCode() == RESULT_OK) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File file = new File(mImagePath);
                    Uri contentUri = Uri.fromFile(file);
                    mediaScanIntent.setData(contentUri);
                    sendBroadcast(mediaScanIntent);
                    initData();
                } else {
                    getContentResolver().delete(mImageUri, null, null);
                }
            });

    private void dispatchTakePictureIntent(String folderPath) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // If no activity resolves the intent, the method returns without a message. The toast
            // below appears only when this check passes but Util.detectIntent fails.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale is; a shot at
                // 14:05:09 gets a name ending in _140509.jpg. Two shots in the same second get the
                // same name.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                String imageFileName = "IMG_" + timeStamp + ".jpg";
                File photoFile = new File(folderPath + File.separator + imageFileName);
                mImagePath = photoFile.getAbsolutePath();

                // The DATA column carries the file path, so the new MediaStore row points at the
                // file in the chosen folder.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, photoFile.getName());
                values.put(MediaStore.Images.Media.DESCRIPTION, "From camera");
                values.put(MediaStore.Images.Media.DATA, mImagePath);
                mImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                // With EXTRA_OUTPUT set, the camera writes the full image to this Uri instead of
                // returning a thumbnail in the result.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                if (Util.detectIntent(this, takePictureIntent)) {
                    activityResultLauncher.launch(takePictureIntent);
                } else {
                    String text = getResources().getString(R.string.no_photo_app);
                    Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickPhotoItem(ImageFile imageFile, int position) {
        // Without a connected device the tap opens the device list instead of the viewer.
        if (StreamingManager.getInstance(PhotoAlbumActivity.this).getDevice() != null && StreamingManager.getInstance(PhotoAlbumActivity.this).getDevice().isConnected()) {
            // position indexes the folder's file list that loadData stored as the image queue, so
            // both must describe the same list.
            App.MEDIA_INDEX = position;
            Intent intent = new Intent(PhotoAlbumActivity.this, PhotoShowActivity.class);
            startActivity(intent);
        } else {
            startDeviceActivity();
        }
    }

    private void handleButton() {
        binding.btnBack.setOnRippleCompleteListener(rippleView -> onBackPressed());
        binding.btnConnectDevice.setOnRippleCompleteListener(rippleView -> {
            if (StreamingManager.getInstance(PhotoAlbumActivity.this).getDevice() != null && StreamingManager.getInstance(PhotoAlbumActivity.this).getDevice().isConnected()) {
                confirmDisconnect();
            } else {
                startDeviceActivity();
            }
        });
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
    }

    /**
     * Each call replaces the adapter and its previous list; loadData then fills the new one
     * through its callback.
     */
    private void initData() {
        mPhotoAdapter = new PhotoAdapter(this, this, mFolderPath);
        binding.rvPhoto.setAdapter(mPhotoAdapter);
        loadData();
    }

    private void loadData() {
        // Only the directory whose path equals mFolderPath is used, and break stops at the first
        // match. If none matches, the header, the list and the image queue keep their old values.
        FileFilter.getImages(103, this, new FilterResultCallback<ImageFile>() {
            @Override
            public void onResult(List<Directory<ImageFile>> directories) {
                for (Directory<ImageFile> directory : directories) {
                    if (mFolderPath.equals(directory.getPath())) {
                        binding.headerTitle.setText(directory.getName());
                        mPhotoAdapter.setImageFiles(directory.getFiles());
                        App.setImageQueueList(directory.getFiles());
                        break;
                    }
                }
            }
        });
    }

    /**
     * Starts DeviceActivity on top of this screen.
     */
    private void startDeviceActivity() {
        Intent intent = new Intent(PhotoAlbumActivity.this, DeviceActivity.class);
        startActivity(intent);
    }

    private void confirmDisconnect() {
        // Callers show this dialog only after checking that the device is present and connected,
        // since the message reads its name. "Yes" disconnects and opens the device list; "no" only
        // dismisses.
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme)).setTitle(getResources().getString(R.string.disconnect)).setMessage("Are you sure you want to disconnect from " + StreamingManager.getInstance(this).getDevice().getFriendlyName() + "?").setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StreamingManager.getInstance(PhotoAlbumActivity.this).disconnect();
                startDeviceActivity();
            }
        }).setNegativeButton(getResources().getString(R.string.no), null).show();
    }
}
