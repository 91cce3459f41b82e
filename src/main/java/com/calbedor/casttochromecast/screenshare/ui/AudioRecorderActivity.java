/*
 * Records microphone audio into a timestamped .m4a file in the external cache and shows the
 * elapsed time, which a Timer ticking every second adds to. mStateRecording picks whether the
 * record button starts, pauses or resumes. Saving moves the cache file into the folder passed in
 * the intent, under a name the user chooses, and asks the media scanner to index it. If the
 * activity is destroyed while a recorder is still held, for instance after a reset or without
 * saving, the cache file is deleted.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityAudioRecorderBinding;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.ui.dialog.SaveFileDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecorderActivity extends AppCompatActivity {
  private ActivityAudioRecorderBinding binding;
  /**
   * Timer period in milliseconds, and also the amount each tick adds to mCurrentTimeMiliSecond.
   */
  private final int TIME_DELAY = 1000;
  private final String EXTENSION_FILE = ".m4a";
  private MediaRecorder recorder = null;
  private String filePath = null;
  private String folderPath = null;
  private Timer timer;
  private enum StateRecording {
    READY, START, PAUSE
  }
  private StateRecording mStateRecording = StateRecording.READY;
  /**
   * Elapsed recording time in milliseconds, written on the Timer thread; it is reset only by
   * startRecording, so a pause and resume keep counting.
   */
  private int mCurrentTimeMiliSecond = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityAudioRecorderBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    initView();
    initData();
    initEvent();
    handleButton();
  }

  @Override
  protected void onDestroy() {
    // The timer is cancelled before the recorder is released, so no tick runs against a torn-down
    // screen.
    if (timer != null) {
      timer.cancel();
    }
    if (recorder != null) {
      recorder.release();
      recorder = null;
      try {
        // A recorder that is still held means nothing was saved, so the cache file is removed;
        // after a save, stopRecording has already set recorder to null.
        Files.delete(Paths.get(filePath));
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    super.onDestroy();
  }

  private void handleButton() {

    binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        onBackPressed();
      }
    });

    binding.btnStartRecord.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        onRecord();
      }
    });

    binding.btnSaveRecord.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        if (mStateRecording == StateRecording.START || mStateRecording == StateRecording.PAUSE) {
          // Recording is paused while the name dialog is open; the default name is the cache
          // file's timestamp name without its extension.
          pauseRecording();
          SaveFileDialog saveFileDialog = new SaveFileDialog(AudioRecorderActivity.this, Utils.stripExtension(Utils.getFileName(filePath)), new SaveFileDialog.OnSaveFileDialogListener() {
            @Override
            public void onActionSave(final String fileName) {
              stopRecording();
              // For example, folder "/x/Rec" and name "memo" give "/x/Rec/memo.m4a"; an existing
              // file with that name is replaced.
              String path = folderPath + File.separator + fileName + EXTENSION_FILE;
              Path sourcePath = Paths.get(filePath);
              Path destPath = Paths.get(path);
              try {
                Files.move(sourcePath, destPath, StandardCopyOption.REPLACE_EXISTING);
                File file = new File(path);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(file.getAbsolutePath());
                retriever.release();
                // The scan broadcast makes the new file appear in the device's media listings.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                sendBroadcast(intent);
              } catch (IOException e) {
                e.printStackTrace();
                if (Files.exists(sourcePath)) {
                  // The move did not happen, so the cache file is removed and the activity stays open.
                  new File(filePath).delete();
                  mStateRecording = StateRecording.READY;
                  binding.icStartRecord.setImageResource(R.drawable.ic_mic_recorder);
                  Toast.makeText(AudioRecorderActivity.this, getResources().getString(R.string.an_error_has_occurred), Toast.LENGTH_SHORT).show();
                  return;
                }
              }

              // Reached after a successful move, or after an exception once the source is already
              // gone, so the file counts as moved.
              onBackPressed();
            }
          });
          saveFileDialog.show();
        }
      }
    });

    binding.btnReset.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        if (mStateRecording == StateRecording.START || mStateRecording == StateRecording.PAUSE) {
          resetRecording();
        }
      }
    });
  }

  private void initEvent() {

  }

  private void initView() {
    binding.btnReset.setVisibility(View.GONE);
    binding.btnSaveRecord.setVisibility(View.GONE);
  }

  private void initData() {
    folderPath = getIntent().getStringExtra(AudioRecorderActivity.class.getCanonicalName());
    // Set once in onCreate from the launch time in yyyyMMdd_HHmmss form, so every recording in
    // this activity writes to the same cache path.
    filePath = getExternalCacheDir().getAbsolutePath() + File.separator + "" + Utils.convertDateToString(new Date(), "yyyyMMdd_HHmmss") + EXTENSION_FILE;
  }

  private void onRecord() {
    if (mStateRecording == StateRecording.READY) {
      startRecording();
    } else if (mStateRecording == StateRecording.START) {
      pauseRecording();
    } else {
      resumeRecording();
    }
  }

  private void startRecording() {
    mCurrentTimeMiliSecond = 0;

    recorder = new MediaRecorder();
    // MediaRecorder requires the audio source before the output format and the output format
    // before the encoder.
    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
    recorder.setOutputFile(filePath);
    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

    try {
      recorder.prepare();
    } catch (IOException e) {
      e.printStackTrace();
      // On a failed prepare the recorder is dropped and the state stays READY, so the next tap
      // tries again from the start.
      recorder.release();
      recorder = null;
      return;
    }

    // start() runs only after prepare() succeeded.
    recorder.start();
    mStateRecording = StateRecording.START;

    binding.icStartRecord.setImageResource(R.drawable.ic_pause_recorder);
    binding.btnReset.setVisibility(View.VISIBLE);
    binding.btnSaveRecord.setVisibility(View.VISIBLE);

    timer = new Timer();
    MyTask myTask = new MyTask();
    // The first tick comes one second after the start, and later ticks come every second after
    // that.
    timer.schedule(myTask, TIME_DELAY, TIME_DELAY);
  }

  private void pauseRecording() {
    recorder.pause();
    mStateRecording = StateRecording.PAUSE;

    binding.icStartRecord.setImageResource(R.drawable.ic_play_recorder);
    // A cancelled java.util.Timer cannot schedule again, which is why resumeRecording creates a
    // new one.
    timer.cancel();
  }

  private void resumeRecording() {
    recorder.resume();
    mStateRecording = StateRecording.START;

    binding.icStartRecord.setImageResource(R.drawable.ic_pause_recorder);

    // The new timer carries on from the current mCurrentTimeMiliSecond rather than from zero.
    timer = new Timer();
    MyTask myTask = new MyTask();
    timer.schedule(myTask, TIME_DELAY, TIME_DELAY);
  }

  private void stopRecording() {
    // stop() finalizes the file before it is moved; the recorder is released and set to null so
    // that onDestroy leaves the saved file alone.
    recorder.stop();
    recorder.release();
    recorder = null;

    binding.tvTimeDuration.setText("00:00:00");
    binding.icStartRecord.setImageResource(R.drawable.ic_play_recorder);
    binding.btnReset.setVisibility(View.GONE);
    binding.btnSaveRecord.setVisibility(View.GONE);
    timer.cancel();
  }

  private void resetRecording() {
    // reset() keeps the recorder object, so onDestroy still deletes the cache file if the user
    // leaves after resetting.
    recorder.reset();
    mStateRecording = StateRecording.READY;
    binding.tvTimeDuration.setText("00:00:00");
    binding.icStartRecord.setImageResource(R.drawable.ic_mic_recorder);
    binding.btnReset.setVisibility(View.GONE);
    binding.btnSaveRecord.setVisibility(View.GONE);
    timer.cancel();
  }

  private class MyTask extends TimerTask {

    @Override
    public void run() {
      // Ticks that arrive while recording is not in the START state add nothing; the label is
      // updated on the UI thread because run() executes on the Timer thread.
      if (mStateRecording == StateRecording.START) {
        mCurrentTimeMiliSecond += TIME_DELAY;
        runOnUiThread(() -> binding.tvTimeDuration.setText(Utils.getTimeDuration(mCurrentTimeMiliSecond)));
      }
    }
  }
}
