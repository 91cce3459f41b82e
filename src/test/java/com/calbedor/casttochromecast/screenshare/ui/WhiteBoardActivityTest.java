/*
 * Tests the whiteboard opened from its home tile, with native graphics so the drawing view renders
 * real pixels. Strokes are drawn as touch sequences across the view at a third and two thirds of
 * its height. Each is checked by rendering the view into a bitmap and reading a pixel's alpha,
 * where 0 means nothing was drawn. Undo must remove only the second stroke, and a stroke with the
 * eraser must clear the first.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.calbedor.casttochromecast.screenshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The whiteboard from its home tile; strokes are read back as pixels of the drawing view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhiteBoardActivityTest {

    @Test
    public void undoRemovesTheLastStrokeAndTheEraserButtonErases() {
        WhiteBoardActivity activity = Robolectric.buildActivity(WhiteBoardActivity.class,
                HomeJobsSupport.openFromHome(R.id.whiteBoardButton, WhiteBoardActivity.class)).setup().get();
        View draw = activity.findViewById(R.id.drawView);
        // The two strokes lie on separate rows, so each can be checked on its own.
        int first = draw.getHeight() / 3;
        int second = 2 * draw.getHeight() / 3;

        stroke(draw, first);
        stroke(draw, second);
        // Undo must remove only the latest stroke, at the second height.
        activity.findViewById(R.id.undoButton).performClick();
        assertNotEquals(0, alphaAt(draw, first));
        assertEquals(0, alphaAt(draw, second));

        // With the eraser on, the same stroke wipes the first line instead of drawing.
        activity.findViewById(R.id.eraserButton).performClick();
        stroke(draw, first);
        assertEquals(0, alphaAt(draw, first));
    }

    /** A finger drawn across the view at height y. */
    private static void stroke(View view, float y) {
        // Each stroke runs from 10 px inside the left edge, through the middle, to 10 px inside
        // the right edge.
        float[] xs = {10, view.getWidth() / 2f, view.getWidth() - 10};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            // The events are 20 ms apart and share a down time of 0, forming one down, move, up
            // gesture.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 20L, actions[i], xs[i], y, 0));
        }
    }

    private static int alphaAt(View view, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The pixel is taken at a quarter of the width, which lies on the stroke's path between
        // its start and the middle.
        return Color.alpha(bitmap.getPixel(view.getWidth() / 4, y));
    }
}
