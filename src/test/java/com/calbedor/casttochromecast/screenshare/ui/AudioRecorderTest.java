/*
 * Walks from the audio screen's recorder button through a full recording in AudioRecorderActivity.
 * It checks that the started intent carries the public Music folder path, then records through
 * Robolectric's MediaRecorder shadow and pauses and resumes with the same button. It then saves
 * through the name dialog: a blank name is refused with a toast, and a padded name is trimmed. The
 * recording must end up as meeting.m4a in Music, its output file gone and the screen finishing.
 * The private fields recorder and mStateRecording are read by reflection, so renaming either
 * breaks this test.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import static com.calbedor.casttochromecast.screenshare.ui.StandInTestSupport.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.widget.EditText;

import com.calbedor.casttochromecast.screenshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Audio screen → recorder: record, pause/resume, save under a typed name into the Music folder. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {

    @Test
    public void recordPauseResumeAndSaveUnderTheTypedName() throws Exception {
        AudioActivity audio = Robolectric.buildActivity(AudioActivity.class).setup().get();
        tap(audio.findViewById(R.id.btnRecorder));
        Intent intent = shadowOf(audio).getNextStartedActivity();
        assertEquals(AudioRecorderActivity.class.getName(), intent.getComponent().getClassName());
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        // The folder path is stored under the recorder's canonical class name as the extra key.
        assertEquals(music.getAbsolutePath(), intent.getStringExtra(AudioRecorderActivity.class.getCanonicalName()));
        // The Music folder is created so the saved file has a directory to land in.
        music.mkdirs(); // a phone has its Music folder
        AudioRecorderActivity recorder = Robolectric.buildActivity(AudioRecorderActivity.class, intent).setup().get();

        tap(recorder.findViewById(R.id.btnStartRecord));
        // The shadow of the private recorder field exposes its state and the output path it was
        // given.
        ShadowMediaRecorder shadow = shadowOf(ReflectionHelpers.<MediaRecorder>getField(recorder, "recorder"));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        // Robolectric's recorder writes nothing; put there what a real one would have written.
        byte[] audioBytes = {1, 2, 3, 4};
        // The bytes written here are the ones compared against the saved file at the end.
        Files.write(Paths.get(shadow.getOutputPath()), audioBytes);
        // The same button toggles: a second tap pauses, a third resumes.
        tap(recorder.findViewById(R.id.btnStartRecord));
        assertEquals("PAUSE", ReflectionHelpers.getField(recorder, "mStateRecording").toString());
        tap(recorder.findViewById(R.id.btnStartRecord));
        assertEquals("START", ReflectionHelpers.getField(recorder, "mStateRecording").toString());

        tap(recorder.findViewById(R.id.btnSaveRecord));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edFileName);
        // The suggested name is the output file's name without its .m4a ending.
        assertEquals(new File(shadow.getOutputPath()).getName(), name.getText() + ".m4a"); // suggested: the timestamp
        // Whitespace alone counts as an empty name.
        name.setText("  ");
        tap(dialog.findViewById(R.id.btnOK));
        assertTrue(dialog.isShowing()); // an empty name is refused
        assertEquals(recorder.getString(R.string.enter_file_name), ShadowToast.getTextOfLatestToast());

        // Surrounding spaces are trimmed, so " meeting " is saved as meeting.m4a.
        name.setText(" meeting ");
        tap(dialog.findViewById(R.id.btnOK));
        assertFalse(dialog.isShowing());
        assertArrayEquals(audioBytes, Files.readAllBytes(new File(music, "meeting.m4a").toPath()));
        // After saving, nothing is left at the recorder's output path.
        assertFalse(new File(shadow.getOutputPath()).exists());
        assertTrue(recorder.isFinishing());
    }
}
