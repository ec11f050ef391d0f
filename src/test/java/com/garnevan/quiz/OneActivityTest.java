/*
 * Plays single-player games through the menu on Robolectric's paused main looper, using idle to
 * run each question's clock. The timings the tests rely on are a 10-second question clock, a
 * 1.5-second pause after an answer and a 3-second pause after a timeout, so a question nobody
 * answers takes 13000 ms. Each score is checked against the timer text read just before the tap,
 * and the results dialog's per-answer lines and their coloured spans are checked too.
 */
package com.garnevan.quiz;

import static com.garnevan.quiz.Screens.background;
import static com.garnevan.quiz.Screens.idle;
import static com.garnevan.quiz.Screens.open;
import static com.garnevan.quiz.Screens.openStarted;
import static com.garnevan.quiz.Screens.pick;
import static com.garnevan.quiz.Screens.pressBack;
import static com.garnevan.quiz.Screens.startApp;
import static com.garnevan.quiz.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OneActivityTest {

    /**
     * LeaderboardActivityTest uses this as well; correct is the answer letter, A to D.
     */
    static Button answer(OneActivity game, boolean right) {
        return pick(game.correct, right, game.ans1, game.ans2, game.ans3, game.ans4);
    }

    /**
     * Returns once the intro's start button is tapped; after that, idle runs the first question's
     * clock.
     */
    static OneActivity startGame(MainActivity menu) {
        OneActivity game = open(menu, menu.findViewById(R.id.single), OneActivity.class);
        Dialog intro = ShadowDialog.getLatestDialog();
        assertEquals(game.getString(R.string.startsingle), text(intro.findViewById(R.id.into)));
        intro.findViewById(R.id.start).performClick();
        return game;
    }

    @Test
    public void fullGameScoresRightWrongAndTimeoutAndShowsTheResults() {
        MainActivity menu = startApp();
        OneActivity game = startGame(menu);

        // 1: right after two seconds; the right button holds the sum the question asks for.
        idle(2000);
        assertEquals("Question 1", text(game.quenum));
        // Splits question text of the form "What is a + b?" into its two addends.
        String[] sum = text(game.que).replace("What is ", "").replace("?", "").split(" \\+ ");
        assertEquals(String.valueOf(Integer.parseInt(sum[0]) + Integer.parseInt(sum[1])), text(answer(game, true)));
        String left1 = text(game.timer);
        answer(game, true).performClick();
        // A right answer earns the seconds left times 100, rounded: 8.00 left gives 800.
        int expected = Math.round(Float.parseFloat(left1) * 100);
        assertEquals(expected, game.yourscore);
        idle(1500);

        // 2: wrong after three seconds; the right answer is shown beside it.
        assertEquals("Question 2", text(game.quenum));
        idle(3000);
        String left2 = text(game.timer);
        Button wrong = answer(game, false);
        wrong.performClick();
        // A wrong answer costs half that rate: 7.00 left takes 350 off.
        expected -= Math.round(Float.parseFloat(left2) * 50);
        assertEquals(expected, game.yourscore);
        assertEquals(R.drawable.wrong, background(wrong));
        assertEquals(R.drawable.thiscorrect, background(answer(game, true)));
        idle(1500);

        // 3: the time runs out: no points, the right answer is shown, the next question follows.
        idle(10000);
        // 10000 ms after the third question began, its full clock has run out and the buttons are
        // disabled.
        assertEquals("0.00", text(game.timer));
        assertFalse(game.ans1.isEnabled());
        assertEquals(R.drawable.thiscorrect, background(answer(game, true)));
        assertEquals(expected, game.yourscore);
        idle(3000);
        assertEquals("Question 4", text(game.quenum));
        assertEquals("Score: " + expected, text(game.correcttext));

        // 4 to 10 run out.
        idle(7 * 13000 + 1000);
        Dialog results = ShadowDialog.getLatestDialog();
        assertTrue(results.isShowing());
        assertEquals(String.valueOf(expected), text(results.findViewById(R.id.score)));
        Spanned lines = (Spanned) ((TextView) results.findViewById(R.id.infoscore)).getText();
        // Questions that were not answered show a dash in place of a time.
        assertTrue(lines.toString().startsWith("Time left on each answer:\n  1. " + left1 + "\n  2. " + left2 + "\n  3.    -   \n"));
        assertTrue(lines.toString().endsWith("10.    -   \n"));
        ForegroundColorSpan[] colours = lines.getSpans(0, lines.length(), ForegroundColorSpan.class);
        // Only answered questions get a span: green for right, red for wrong.
        assertEquals(2, colours.length);
        assertEquals(Color.GREEN, colours[0].getForegroundColor());
        assertEquals(left1, lines.subSequence(lines.getSpanStart(colours[0]), lines.getSpanEnd(colours[0])).toString());
        assertEquals(Color.RED, colours[1].getForegroundColor());
        assertEquals(left2, lines.subSequence(lines.getSpanStart(colours[1]), lines.getSpanEnd(colours[1])).toString());

        // Menu goes to the menu, and so does Back, once; Try again starts a fresh game.
        results.findViewById(R.id.menubut).performClick();
        openStarted(game, MainActivity.class);
        // Menu has already started the menu once; Back must start it once more and nothing after
        // that.
        pressBack(results);
        openStarted(game, MainActivity.class);
        assertNull(shadowOf(game).getNextStartedActivity());
        // Try again on the same activity resets the score and the question number without starting
        // a new activity.
        results.findViewById(R.id.trybut).performClick();
        assertFalse(results.isShowing());
        assertEquals(0, game.yourscore);
        assertEquals("Question 1", text(game.quenum));
        assertEquals("Score: 0", text(game.correcttext));
        assertTrue(game.ans1.isEnabled());

        // Back during the new game stops its clock.
        idle(1000);
        // Back in the middle of a question: the timer text must not change over the next two
        // seconds.
        game.onBackPressed();
        openStarted(game, MainActivity.class);
        String left = text(game.timer);
        idle(2000);
        assertEquals(left, text(game.timer));
    }

    @Test
    public void backOnTheIntroOpensTheMenuOnce() {
        MainActivity menu = startApp();
        OneActivity game = open(menu, menu.findViewById(R.id.single), OneActivity.class);

        pressBack(ShadowDialog.getLatestDialog());
        openStarted(game, MainActivity.class);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void backWhileAnAnswerIsShownEndsTheGame() {
        OneActivity game = startGame(startApp());
        idle(1000);
        answer(game, true).performClick();

        // Back during the pause after an answer; 15 seconds of idling afterwards must not move the
        // game on to question 2.
        game.onBackPressed();
        openStarted(game, MainActivity.class);
        assertTrue(game.isFinishing());
        idle(15000);
        assertEquals("Question 1", text(game.quenum));
    }

    @Test
    public void serbianGameTakesSerbianQuestionsAndTexts() {
        MainActivity menu = startApp();
        menu.findViewById(R.id.language).performClick();
        OneActivity game = startGame(menu);
        idle(1000);

        assertEquals("Pitanje 1", text(game.quenum));
        assertEquals("Poeni: 0", text(game.correcttext));
        assertTrue(text(game.que).startsWith("Koliko je "));
        DatabaseHelper db = new DatabaseHelper(game);
        // One Serbian question is marked as shown, while the English count stays at 602.
        assertEquals(674, db.getNasumicno().size());
        assertEquals(602, db.getRandom().size());
    }
}
