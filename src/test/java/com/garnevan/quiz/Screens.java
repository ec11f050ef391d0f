package com.garnevan.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Moves through the app as a user would: starts it, taps, lets the clock run. */
final class Screens {

    private Screens() {
    }

    static MainActivity startApp() {
        // setup() runs onCreate, so every test starts with the database seeded.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a view of from and opens the activity that the tap started, which must be type. */
    static <T extends Activity> T open(Activity from, View tapped, Class<T> type) {
        tapped.performClick();
        return openStarted(from, type);
    }

    static <T extends Activity> T openStarted(Activity from, Class<T> type) {
        // Robolectric removes this intent from the queue, so each start is read once. Later calls
        // return the next start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the started intent, so its extras reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A whole press of Back on a dialog: key down, then key up. */
    static void pressBack(Dialog dialog) {
        // A dialog handles Back on key up only after it has tracked the key down, so both events
        // are sent.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static void idle(long millis) {
        // This moves the paused main looper clock forward and runs whatever falls due, so timers
        // and delays fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The button of the right answer (right) or of the next, wrong one. */
    static Button pick(String correct, boolean right, Button a, Button b, Button c, Button d) {
        Button[] buttons = {a, b, c, d};
        // correct is a letter from A to D. The wrong pick is the next button, wrapping around: "D"
        // gives index 3, and the wrong pick is index 0.
        int index = "ABCD".indexOf(correct);
        return buttons[right ? index : (index + 1) % 4];
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static int background(View view) {
        Drawable background = view.getBackground();
        // Returns 0 when there is no background; otherwise the resource id the drawable was made
        // from.
        return background == null ? 0 : shadowOf(background).getCreatedFromResId();
    }
}
