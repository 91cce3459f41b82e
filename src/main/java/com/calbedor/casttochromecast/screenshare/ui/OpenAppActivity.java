/*
 * Entry screen for files opened or shared from other apps. It gets storage permissions, resolves
 * the incoming Uri to a local path (copying the content into a temp folder when the provider gives
 * a display name), and after a four-second timer opens an image, video or audio preview based on
 * the extension's MIME type, then finishes. startLoadData checks permissions. If granted, a
 * background thread runs initData and then the timer starts on the UI thread. If permissions are
 * requested instead, EasyPermissions reruns startLoadData once they are all granted, while a
 * denial shows a toast and leaves. mFilePath is written by that thread and read only after it has
 * finished.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivitySplashBinding;
import com.calbedor.casttochromecast.screenshare.help.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class OpenAppActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Null means no usable file, and the timer then shows a toast instead of opening a preview.
     */
    private String mFilePath;
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        startLoadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from launching a preview after this screen is gone.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches to the callbacks below and, on a full grant, reinvokes the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Empty because startLoadData is rerun by the library through its annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(this, getResources().getString(R.string.permission_require), Toast.LENGTH_LONG).show();
        onBackPressed();
    }

    private void initData() {
        Intent intent = getIntent();
        // Only ACTION_VIEW (Uri in data) and ACTION_SEND (Uri in EXTRA_STREAM) set mFilePath; any
        // other action leaves it null.
        if (intent != null) {
            String action = intent.getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();
                if (uri != null) mFilePath = getFilePathForN(uri);
                else
                    mFilePath = null;
            } else if (Intent.ACTION_SEND.equals(action)) {
                Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (uri != null) mFilePath = getFilePathForN(uri);
                else
                    mFilePath = null;
            }
        }
    }

    private void startTimer() {
        // Only one timer runs at a time; the 1000 ms tick does nothing, so it only acts as a 4000
        // ms delay.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        mCountDownTimer = new CountDownTimer(4000, 1000) {

            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                if (mFilePath != null) {
                    App.getPrefManager().setFirstReviewApp(false);
                    String mimeType = getMimeType(mFilePath);
                    // The match is a substring test, and anything else, including a null MIME
                    // type, goes to audio. For example, "a.jpg" gives image/jpeg and opens the
                    // photo preview; "a.xyz" gives null and opens the audio preview.
                    if (mimeType != null && mimeType.contains("image")) {
                        Intent intent = new Intent(OpenAppActivity.this, PhotoPreviewActivity.class);
                        intent.putExtra(PhotoPreviewActivity.class.getCanonicalName(), mFilePath);
                        startActivity(intent);
                    } else if (mimeType != null && mimeType.contains("video")) {
                        Intent intent = new Intent(OpenAppActivity.this, VideoPreviewActivity.class);
                        intent.putExtra(VideoPreviewActivity.class.getCanonicalName(), mFilePath);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(OpenAppActivity.this, AudioPreviewActivity.class);
                        intent.putExtra(AudioPreviewActivity.class.getCanonicalName(), mFilePath);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(OpenAppActivity.this, getResources().getString(R.string.unable_to_open_file_from_here), Toast.LENGTH_SHORT).show();
                }
                // Runs in every branch, so this screen never stays after the timer.
                finish();
            }
        }.start();
    }

    @AfterPermissionGranted(Constants.REQUEST_PERMISSIONS_STORAGE)
    private void startLoadData() {
        // Both read and write storage permissions are needed; the copy in getFilePathForN writes
        // to external storage.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The shared file is copied off the main thread; the timer starts once it is done.
            new Thread(() -> {
                initData();
                runOnUiThread(() -> {
                    if (!isDestroyed()) startTimer();
                });
            }).start();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_require), Constants.REQUEST_PERMISSIONS_STORAGE, perms);
        }
    }

    /**
     * Resolves the Uri to a path. No cursor gives the Uri's path, and an empty cursor gives null.
     * With no display name it uses the DATA column, or null if there is none. With a name, the
     * content is copied into the temp folder.
     */
    private String getFilePathForN(Uri uri) {
        Cursor returnCursor = getContentResolver().query(uri, null, null, null, null);
        if (returnCursor == null) {
            return uri.getPath();
        }
        // Read the display name from the first row; without one, fall back to the data column
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        // Positions on the first row before the count check; with zero rows the method returns
        // null.
        returnCursor.moveToFirst();
        if (returnCursor.getCount() <= 0) {
            return null;
        }
        // A provider without a DISPLAY_NAME column (nameIndex -1) is treated as giving no name.
        String name = nameIndex >= 0 ? returnCursor.getString(nameIndex) : null;
        if (name == null) {
            int dataIdx = returnCursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            if (dataIdx >= 0) return returnCursor.getString(dataIdx);
            else
                return null;
        } else {
            // Copy the content into a fresh temp folder on external storage
            File exportDir = new File(Environment.getExternalStorageDirectory().getPath() +
                    File.separator + "TVCast" + File.separator + ".temp");
            // Each call clears the temp folder first, so only the latest copied file remains
            // there.
            deleteDir(exportDir);
            exportDir.mkdirs();
            File file = new File(exportDir, name);
            // The name comes from the provider and may hold path segments; for example "../a.jpg"
            // resolves outside .temp and yields null.
            if (!isInsideDir(exportDir, file)) {
                returnCursor.close();
                return null;
            }
            String path = file.getPath();
            returnCursor.close();
            try {
                InputStream in = getContentResolver().openInputStream(uri);
                FileOutputStream out = new FileOutputStream(file);

                // The buffer is the available() estimate capped at 1 MiB, or 1 MiB when it is 0 or
                // less; for example, 4096 gives a 4096-byte buffer. The loop reads until -1 either
                // way, so the size only sets the chunking.
                int maxBufferSize = 1024 * 1024;
                int bytesAvailable = in.available();

                int bufferSize = Math.min(bytesAvailable, maxBufferSize);
                if (bufferSize <= 0) {
                    bufferSize = maxBufferSize;
                }

                final byte[] buffers = new byte[bufferSize];
                int read;
                while ((read = in.read(buffers)) != -1) {
                    out.write(buffers, 0, read);
                }

                in.close();
                out.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return path;
        }
    }

    private boolean isInsideDir(File dir, File file) {
        try {
            // The trailing separator stops a sibling such as ".temp2/f" from matching the base
            // ".temp/".
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes depth-first and returns false at the first child that fails; a plain file or missing
     * path goes straight to delete().
     */
    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    private String getMimeType(String url) {
        // The text after the last dot; the URL parser gives no extension for names with spaces.
        String extension = url.substring(url.lastIndexOf('.') + 1);
        // For example, "clip.mp4" gives "mp4" and then video/mp4; an unknown extension gives null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
