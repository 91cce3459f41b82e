package com.calbedor.casttochromecast.screenshare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbedor.casttochromecast.screenshare.ui.MainActivity;
import com.calbedor.casttochromecast.screenshare.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way its host does: the launcher intent to SplashActivity, then every activity the
 * app starts in turn, until it settles on the home screen. Each screen's class and visible texts are
 * printed, and a screenshot of each goes to target/screens/. Where a screen waits for its user, the
 * launcher presses back, as a user would. Run: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class Launcher {
    /**
     * Numbers the screenshots and caps the walk at 12 screens, so screens that keep starting each
     * other still end the run.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        List<ActivityController<? extends Activity>> open = new ArrayList<>();
        while (intent != null && screens < 12) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            open.add(controller);
            Activity activity = controller.get();
            // Six seconds lets timed work on the main looper run, such as the splash delay, before
            // the screen is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            show(activity);
            intent = next(app);
            // No new screen, not home and still open means the screen waits for input.
            if (intent == null && !(activity instanceof MainActivity) && !activity.isFinishing()) {
                // The screen waits for its user: press back, as a user would.
                ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = next(app);
            }
            if (intent == null) {
                // Back to the newest screen that is still open.
                for (int i = open.size() - 1; i >= 0 && intent == null; i--) {
                    Activity previous = open.get(i).get();
                    if (!previous.isFinishing() && previous != activity) {
                        open.get(i).resume();
                        shadowOf(Looper.getMainLooper()).idle();
                        show(previous);
                        if (previous instanceof MainActivity) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /** The next screen of this app that was started; other apps' screens are only named. */
    private static Intent next(App app) {
        Intent intent;
        // Intents with no component are aimed at other apps: log and skip them. Returns the first
        // intent for this app, or null when none are left.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null && intent.getComponent() == null) {
            System.out.println("OTHER APP " + intent.getAction());
        }
        return intent;
    }

    private void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + ": " + texts);
        // Before layout the decor can measure 0, and createBitmap rejects a zero size, so fall
        // back to 1080x1920.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir,
                String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName())))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden views and their whole subtrees are skipped, so only visible texts are listed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
