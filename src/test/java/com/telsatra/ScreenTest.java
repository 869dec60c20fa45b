/*
 * Holds what the Robolectric screen tests share. Before each test, the MediaPlayer shadow is told
 * that every source has media info, and app is set to the GlobalClass instance. Screens open
 * either bare or through follow, with the intent the previous screen started. Results are read as
 * resource entry names, and drags are built as a touch on the piece followed by a drop event on
 * the target.
 */
package com.telsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What the screen tests share: Robolectric's MediaPlayer learns that every sound can play, and
 * screens are opened with the intent that the screen before them started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    GlobalClass app;

    @Before
    public void setUpHost() {
        // ShadowMediaPlayer needs media info for each source it is given. Supplying it for every
        // source lets a sound be set without failing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        app = (GlobalClass) RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Checks that from left for the screen it started, and opens that screen with its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(from.isFinishing());
        // Building the next screen with the intent passes its extras to onCreate.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static String name(int id) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }

    static String shows(ImageView view) {
        return name(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    static String played(MediaPlayer player) {
        return name(shadowOf(player).getSourceResId());
    }

    static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /**
     * The drop event carries no data; the touch before it marks which piece is being moved.
     */
    static void drop(View piece, View target) {
        touch(piece);
        target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).build());
    }

    static void waitThreeSeconds() {
        // Advances the main looper's clock by three seconds and runs every task due by then, such
        // as the end of a win's celebration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
