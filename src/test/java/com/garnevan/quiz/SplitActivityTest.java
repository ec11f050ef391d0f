/*
 * Plays two-player games from the menu, where the intro dialog picks the scoring: R.id.start gives
 * fixed points and R.id.start2 gives points by time left. Both players answer the same question
 * with their own four buttons, so pick works on one player's set with the shared correct letter.
 * idle advances the clocks as in the single-player tests, and the running totals in score1 and
 * score2 are checked after each step. Last come the results dialog's texts, images and answer-time
 * lines.
 */
package com.garnevan.quiz;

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
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplitActivityTest {

    /** Opens the two-player game from the menu and taps the intro button of the method. */
    private static SplitActivity startGame(int methodButton) {
        MainActivity menu = startApp();
        SplitActivity game = open(menu, menu.findViewById(R.id.split), SplitActivity.class);
        ShadowDialog.getLatestDialog().findViewById(methodButton).performClick();
        return game;
    }

    private static Button playerOne(SplitActivity game, boolean right) {
        // Both players answer the same question, so game.correct indexes either set.
        return pick(game.correct, right, game.ans11, game.ans12, game.ans13, game.ans14);
    }

    private static Button playerTwo(SplitActivity game, boolean right) {
        return pick(game.correct, right, game.ans21, game.ans22, game.ans23, game.ans24);
    }

    private static void assertScores(SplitActivity game, int one, int two) {
        assertEquals(one, game.score1);
        assertEquals(two, game.score2);
    }

    private static void assertBackOpensTheMenuOnce(SplitActivity game, Dialog dialog) {
        pressBack(dialog);
        openStarted(game, MainActivity.class);
        // Nothing else has started, so the back press opened the menu only once.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    /** Back while the clocks run: both clocks stop. */
    private static void assertBackStopsTheClocks(SplitActivity game) {
        game.onBackPressed();
        openStarted(game, MainActivity.class);
        // The timer texts are read after Back; if they are unchanged two seconds later, both
        // clocks have stopped.
        String one = text(game.timer1);
        String two = text(game.timer2);
        idle(2000);
        assertEquals(one, text(game.timer1));
        assertEquals(two, text(game.timer2));
    }

    @Test
    public void fixedPointsFollowTheRulesAndTryAgainKeepsTheMethod() {
        SplitActivity game = startGame(R.id.start);

        // Both right: the faster +2, the slower +1.
        idle(1000);
        // Player one taps half a second earlier, so the expected totals are 2 : 1.
        playerOne(game, true).performClick();
        idle(500);
        playerTwo(game, true).performClick();
        assertScores(game, 2, 1);
        idle(1500);
        // One right, the other wrong: +2 and -1.
        idle(1000);
        // Player two's right answer adds 2 (1 to 3) and player one's wrong answer subtracts 1 (2
        // to 1).
        playerTwo(game, true).performClick();
        playerOne(game, false).performClick();
        assertScores(game, 1, 3);
        idle(1500);
        // Both wrong: -1 each.
        idle(1000);
        // Both are wrong: 1 to 0 and 3 to 2.
        playerOne(game, false).performClick();
        playerTwo(game, false).performClick();
        assertScores(game, 0, 2);
        idle(1500);
        // A lone answer is scored when the clock runs out: right +2, then wrong -1.
        idle(1000);
        playerOne(game, true).performClick();
        assertScores(game, 0, 2);
        // The 1000 ms before the tap plus this 10500 cover the 10-second clock and the 1.5-second
        // pause, so the next question has begun when the score is read.
        idle(10500);
        assertScores(game, 2, 2);
        // res1 shows the running score as player one : player two.
        assertEquals("2 : 2", text(game.res1));
        idle(1000);
        playerTwo(game, false).performClick();
        idle(10500);
        assertScores(game, 2, 1);
        // Nobody answers the last five.
        idle(5 * 13000 + 1000);

        Dialog results = ShadowDialog.getLatestDialog();
        // Player two leads 2 : 1 at the end, so that side reads Winner and only the winner's image
        // is visible.
        assertEquals("Winner!\n2 : 1", text(results.findViewById(R.id.score2)));
        assertEquals(View.VISIBLE, results.findViewById(R.id.image2).getVisibility());
        assertEquals("Loser\n2 : 1", text(results.findViewById(R.id.score1)));
        assertEquals(View.GONE, results.findViewById(R.id.image1).getVisibility());

        results.findViewById(R.id.menu).performClick();
        openStarted(game, MainActivity.class);
        // Try again keeps fixed points: when both are right, the first to answer, here player two,
        // again gets +2.
        results.findViewById(R.id.tryagain).performClick();
        assertFalse(results.isShowing());
        assertScores(game, 0, 0);
        idle(1000);
        playerTwo(game, true).performClick();
        playerOne(game, true).performClick();
        assertScores(game, 1, 2);
        idle(2000);
        assertBackStopsTheClocks(game);
    }

    @Test
    public void pointsByTimeLeftAndTheirResults() {
        SplitActivity game = startGame(R.id.start2);

        idle(1000);
        Button right = playerTwo(game, true);
        right.performClick();
        String left2 = text(game.timer2);
        idle(500);
        playerOne(game, false).performClick();
        String left1 = text(game.timer1);
        // Points by time left: a wrong answer costs the seconds left times 50 and a right one
        // earns times 100, rounded; 8.50 left on a wrong answer gives -425.
        int one = -Math.round(Float.parseFloat(left1) * 50);
        int two = Math.round(Float.parseFloat(left2) * 100);
        assertScores(game, one, two);
        // The 1500 ms pause, nine timed-out questions and a margin reach the results.
        idle(1500 + 9 * 13000 + 1000);

        Dialog results = ShadowDialog.getLatestDialog();
        assertEquals(String.valueOf(one), text(results.findViewById(R.id.result1)));
        assertEquals(String.valueOf(two), text(results.findViewById(R.id.result2)));
        assertEquals("Winner!", text(results.findViewById(R.id.score1)));
        assertEquals(View.VISIBLE, results.findViewById(R.id.two).getVisibility());
        assertEquals("Loser", text(results.findViewById(R.id.score2)));
        assertEquals(View.GONE, results.findViewById(R.id.one).getVisibility());
        assertFirstLine(results.findViewById(R.id.scr1), left1, Color.RED);
        assertFirstLine(results.findViewById(R.id.scr2), left2, Color.GREEN);

        assertBackOpensTheMenuOnce(game, results);
        results.findViewById(R.id.tryagain).performClick();
        idle(1000);
        assertBackStopsTheClocks(game);
    }

    private static void assertFirstLine(View times, String left, int colour) {
        Spanned lines = (Spanned) ((TextView) times).getText();
        // 5 is the length of "  1. " and 14 that of "\n  2.    -   \n", so the substring holds
        // exactly the first two lines.
        assertEquals("  1. " + left + "\n  2.    -   \n", lines.toString().substring(0, 5 + left.length() + 14));
        ForegroundColorSpan[] colours = lines.getSpans(0, lines.length(), ForegroundColorSpan.class);
        assertEquals(1, colours.length);
        assertEquals(colour, colours[0].getForegroundColor());
        // The span starts right after "  1. ", so it covers only the time.
        assertEquals(5, lines.getSpanStart(colours[0]));
    }

    @Test
    public void nobodyAnsweringIsADrawAndBackOnTheResultsOpensTheMenu() {
        SplitActivity game = startGame(R.id.start);
        // Ten unanswered questions of 13000 ms each, plus a margin.
        idle(10 * 13000 + 1000);

        Dialog results = ShadowDialog.getLatestDialog();
        assertEquals("Draw\n0 : 0", text(results.findViewById(R.id.score1)));
        assertEquals("Draw\n0 : 0", text(results.findViewById(R.id.score2)));
        // In a draw, both images are visible.
        assertEquals(View.VISIBLE, results.findViewById(R.id.image1).getVisibility());
        assertEquals(View.VISIBLE, results.findViewById(R.id.image2).getVisibility());

        assertBackOpensTheMenuOnce(game, results);
    }

    @Test
    public void backOnTheIntroOpensTheMenuOnceAndDuringTheWaitEndsTheGame() {
        MainActivity menu = startApp();
        SplitActivity game = open(menu, menu.findViewById(R.id.split), SplitActivity.class);
        Dialog intro = ShadowDialog.getLatestDialog();
        assertBackOpensTheMenuOnce(game, intro);

        // After Back, the intro's start button still begins a fixed-points game.
        intro.findViewById(R.id.start).performClick();
        idle(1000);
        playerOne(game, true).performClick();
        playerTwo(game, true).performClick();
        // Back while both answers are shown; 15 seconds later the first question's text still
        // begins with its number 1.
        game.onBackPressed();
        openStarted(game, MainActivity.class);
        assertTrue(game.isFinishing());
        idle(15000);
        assertTrue(text(game.que1).startsWith("1. "));
    }
}
