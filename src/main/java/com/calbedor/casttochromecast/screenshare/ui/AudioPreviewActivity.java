package com.calbedor.casttochromecast.screenshare.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityAudioPreviewBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.Util;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingWebServer;
import com.calbedor.casttochromecast.screenshare.receivers.WifiChangeReceiver;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class AudioPreviewActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {

  private ActivityAudioPreviewBinding binding;

  private MediaPlayer mediaPlayer;
  /**
   * Absolute path taken from the intent extra keyed by this class's canonical name; initData
   * closes the screen if it is empty or the file is missing.
   */
  private String mPath;

  /**
   * Stays null when initData returns early, which is why stopWebServer checks for null.
   */
  private StreamingWebServer server;
  private String myIp;
  /**
   * Set only when the device accepts the media; stopStreaming closes the media through it.
   */
  private LaunchSession mLaunchSession;
  private MediaControl mMediaControl;
  private ProgressDialog mProgressDialog;
  private WifiChangeReceiver mWifiChangeReceiver;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityAudioPreviewBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // The receiver is handed the connect icon view and listens for wifi state changes until
    // onDestroy unregisters it.
    mWifiChangeReceiver = new WifiChangeReceiver(binding.ivConnectDevice);
    IntentFilter intentFilter = new IntentFilter("android.net.wifi.STATE_CHANGE");
    registerReceiver(mWifiChangeReceiver, intentFilter);

    // initData runs before handleButton adds the back callback, so its early onBackPressed takes
    // the default path and only finishes, without opening MainActivity.
    initData();
    handleButton();

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so the icon and label catch up after a device is picked or dropped in
    // DeviceActivity.
    initView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The device session is closed before the server that feeds it is stopped.
    stopStreaming();
    stopWebServer();

    if (mWifiChangeReceiver != null) {
      try {
        // The catch covers an unregister that throws, and the field is cleared either way so the
        // receiver is not unregistered twice.
        unregisterReceiver(mWifiChangeReceiver);
      } catch (Exception e) {
        e.printStackTrace();
      }
      mWifiChangeReceiver = null;
    }
  }

  private void handleButton() {
    // Back goes to MainActivity and finishes this screen, so its web server frees the port.
    getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        startActivity(new Intent(AudioPreviewActivity.this, MainActivity.class));
        finish();
      }
    });

    binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        onBackPressed();
      }
    });

    binding.btnConnectDevice.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        // A connected device leads to the disconnect prompt; a missing or disconnected device
        // opens the device picker.
        if (StreamingManager.getInstance(AudioPreviewActivity.this).getDevice() != null && StreamingManager.getInstance(AudioPreviewActivity.this).getDevice().isConnected()) {
          confirmDisconnect();
        } else {
          startDeviceActivity();
        }
      }
    });

    binding.btnShareTo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        // Casting runs only with a connected device; otherwise the user is sent to pick one first.
        if (StreamingManager.getInstance(AudioPreviewActivity.this).getDevice() != null && StreamingManager.getInstance(AudioPreviewActivity.this).getDevice().isConnected()) {
          playStreaming();
        } else {
          startDeviceActivity();
        }
      }
    });

  }

  private void initView() {
    // Both the no-device case and the disconnected case show the disconnect icon with the generic
    // "TV" label.
    if (StreamingManager.getInstance(this).getDevice() != null) {
      if (StreamingManager.getInstance(this).getDevice().isConnected()) {
        binding.ivConnectDevice.setImageResource(R.drawable.ic_device_connect);
        binding.tvShareTo.setText(String.format(getString(R.string.share_to_s), StreamingManager.getInstance(this).getDevice().getFriendlyName()));
      } else {
        binding.ivConnectDevice.setImageResource(R.drawable.ic_device_disconnect);
        binding.tvShareTo.setText(String.format(getString(R.string.share_to_s), "TV"));
      }
    } else {
      binding.ivConnectDevice.setImageResource(R.drawable.ic_device_disconnect);
      binding.tvShareTo.setText(String.format(getString(R.string.share_to_s), "TV"));
    }
  }

  private void initData() {
    mPath = getIntent().getStringExtra(AudioPreviewActivity.class.getCanonicalName());
    if (mPath == null || mPath.equals("")) {
      onBackPressed();
      return;
    }

    File file = new File(mPath);
    if (!file.exists()) {
      onBackPressed();
      return;
    }

    // The title is the file name with its extension, taken from the full path.
    binding.headerTitle.setText(Util.extractFileNameWithSuffix(mPath));
    startWebServer();

    initMediaPlayer();
  }


  private void initMediaPlayer() {
    showDialog(getResources().getString(R.string.preparing));
    mediaPlayer = new MediaPlayer();
    mediaPlayer.setOnCompletionListener(this);
    mediaPlayer.setOnErrorListener(this);
    mediaPlayer.setOnPreparedListener(this);
    mediaPlayer.setOnSeekCompleteListener(this);
    // reset() puts the new player in its idle state, where setDataSource is allowed.
    mediaPlayer.reset();
    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

    try {
      mediaPlayer.setDataSource(mPath);
      // Preparation finishes asynchronously and is reported through onPrepared.
      mediaPlayer.prepareAsync();
    } catch (IOException e) {
      e.printStackTrace();
    }
    hideDialog();
  }

  public void playMedia() {
    hideDialog();

    if (!mediaPlayer.isPlaying()) {
      mediaPlayer.start();
      mediaPlayer.pause();
    }

    // The duration is in milliseconds, so the seek bar's range uses the same unit as playback
    // positions.
    int duration = mediaPlayer.getDuration();
    binding.seekBar.setMax(duration);
    binding.tvDuration.setText(millisecondsToString(duration));
  }

  private void playVideo() {
    stopMedia();
    mediaPlayer.reset();
    initMediaPlayer();
  }

  public void stopMedia() {
    if (mediaPlayer == null)
      return;
    if (mediaPlayer.isPlaying()) {
      mediaPlayer.stop();
    }
    binding.tvDuration.setText("00:00");
    binding.tvCurrentPosition.setText("00:00");
  }

  private void playStreaming() {
    File file = new File(mPath);
    String relativePath;
    // Keeps only the text after the last slash; for example, "/sdcard/Music/a b.mp3" gives "a
    // b.mp3", which the server maps back to the full path.
    relativePath = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
    server.addFileForPath(relativePath, file.getPath());

    // A file whose extension gives no MIME type gets the not-supported message.
    String mimeType = StreamingWebServer.getMimeType(file.getPath());
    if (mimeType != null && StreamingManager.getInstance(this).getDevice() != null &&
        StreamingManager.getInstance(this).getDevice().isConnected() &&
        StreamingManager
            .getInstance(this).getDevice().hasCapability("MediaPlayer.Play.Audio")) {

      // The same URL is used for both the media and its icon.
      MediaInfo mediaInfo = new MediaInfo.Builder(
          "http://" + myIp + ":" + StreamingWebServer.PORT + "/" + Uri.encode(relativePath),
          mimeType)
          .setTitle(file.getName())
          .setIcon("http://" + myIp + ":" + StreamingWebServer.PORT + "/" + Uri.encode(relativePath))
          .build();

      StreamingManager.getInstance(this).getDevice().getMediaPlayer().playMedia(mediaInfo, false, new
          com.connectsdk.service.capability.MediaPlayer.LaunchListener() {
            @Override
            public void onSuccess(com.connectsdk.service.capability.MediaPlayer.MediaLaunchObject object) {
              // The session is kept so that onDestroy can close the media on the device.
              mLaunchSession = object.launchSession;
              mMediaControl = object.mediaControl;

              playMedia();
            }

            @Override
            public void onError(ServiceCommandError error) {
              // A failed launch only dismisses the progress dialog; no message is shown.
              hideDialog();
            }
          });

    } else {
      Toast.makeText(this, getResources()
          .getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
      hideDialog();
    }
  }

  private void stopStreaming() {
    try {
      if (mLaunchSession != null) {
        // A null listener means the result of closing is ignored; the catch covers a device that
        // has since become null.
        StreamingManager.getInstance(this).getDevice().getMediaPlayer().closeMedia(mLaunchSession, null);
      }
    } catch (NullPointerException e) {
      e.printStackTrace();
    }
  }

  private void startWebServer() {
    try {
      // The address is taken once, when the server starts, and is reused in every URL built later.
      myIp = Utils.getIPAddress(true);
      server = new StreamingWebServer();
      server.start();
    } catch (IOException e) {
      e.printStackTrace();
      // A server that can't start, e.g. on a port in use, is reported to the user.
      Toast.makeText(this, getResources().getString(R.string.an_error_has_occurred), Toast.LENGTH_SHORT).show();
    }
  }

  private void stopWebServer() {
    try {
      // Only a server that is still running is stopped; a server that is null or failed to start
      // is skipped.
      if (server != null && server.isAlive())
        server.stop();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  private void startDeviceActivity() {
    startActivity(new Intent(this, DeviceActivity.class));
  }

  private void confirmDisconnect() {
    AlertDialog.Builder alertDialog;
    alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme));
    alertDialog.setTitle(getResources().getString(R.string.disconnect));
    alertDialog.setMessage("Are you sure you want to disconnect " + "from "
        + StreamingManager.getInstance(this).getDevice().getFriendlyName() + "?");

    alertDialog.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // After disconnecting, the device picker opens straight away so that another device can be
        // chosen.
        StreamingManager.getInstance(AudioPreviewActivity.this).disconnect();
        startDeviceActivity();
      }
    });

    alertDialog.setNegativeButton(getResources().getString(R.string.no), null);
    alertDialog.show();
  }

  private void showDialog(String message) {
    // A single non-cancelable dialog is created lazily and reused; each call only swaps its
    // message.
    if (mProgressDialog == null) {
      mProgressDialog = new ProgressDialog(this);
      mProgressDialog.setCancelable(false);
    }
    mProgressDialog.setMessage(message);
    mProgressDialog.show();
  }

  private void hideDialog() {
    try {
      // The catch swallows the IllegalArgumentException dismiss() can raise when the dialog's
      // window is no longer attached.
      mProgressDialog.dismiss();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
  }

  private String millisecondsToString(int milliseconds) {
    // Whole minutes plus the remaining seconds; for example, 125000 ms gives 2 minutes and 125 -
    // 120 = 5 seconds, so "02:05".
    long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
    long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds));
    // There is no hours field, so 3725000 ms formats as "62:05".
    return String.format("%02d:%02d", minutes, seconds);
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {

  }

  @Override
  public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
    return false;
  }

  @Override
  public void onPrepared(MediaPlayer mediaPlayer) {

  }

  @Override
  public void onSeekComplete(MediaPlayer mediaPlayer) {

  }
}
