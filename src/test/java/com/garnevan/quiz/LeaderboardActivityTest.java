/*
 * Drives the leaderboard through the real menu and game screens against the Firebase database
 * root. Before each test the English and Serbian nodes are emptied, and entries are then seeded
 * the way the app stores its own. Scores reach the board in two ways: from a finished
 * single-player game, through the results dialog and name prompt, or from the menu button. The
 * tests check rank texts, row backgrounds, the own-score line, the local DatabaseHelper tables,
 * the case with no network, and that a closed board stops updating.
 */
package com.garnevan.quiz;

import static com.garnevan.quiz.Screens.background;
import static com.garnevan.quiz.Screens.idle;
import static com.garnevan.quiz.Screens.open;
import static com.garnevan.quiz.Screens.openStarted;
import static com.garnevan.quiz.Screens.startApp;
import static com.garnevan.quiz.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardActivityTest {

    private final DatabaseReference online = FirebaseDatabase.getInstance().getReference();

    @Before
    public void emptyTheOnlineNodes() {
        // Setting null removes the node, so entries pushed by an earlier test cannot shift the
        // ranks asserted here.
        online.child("English").setValue(null);
        online.child("Serbian").setValue(null);
    }

    /** Another player's entry, written as the app writes its own. */
    private void enter(String node, String name, int score) {
        OnlineDatabase entry = new OnlineDatabase();
        entry.osetName(name);
        entry.osetScore(score);
        // push() gives each entry its own generated child key, so two entries with the same name
        // or score both stay.
        online.child(node).push().setValue(entry);
    }

    private static TextView[] rows(LeaderboardActivity board) {
        // The rows are in display order, and index 0 is first place.
        return new TextView[]{board.prvi, board.drugi, board.treci, board.cetvrti, board.peti,
                board.sesti, board.sedmi, board.osmi, board.deveti, board.deseti};
    }

    /** Plays a game with the first answer right, taps Leaderboard on the results, types name, taps Submit. */
    private static OneActivity playAndSubmit(MainActivity menu, String name) {
        OneActivity game = OneActivityTest.startGame(menu);
        // The clock runs for two seconds before the single answer of the game is given.
        idle(2000);
        OneActivityTest.answer(game, true).performClick();
        // 1500 ms covers the pause after the answer, then nine questions of 13000 ms each run out,
        // plus a margin, so the results dialog is open: 119500 ms in all.
        idle(1500 + 9 * 13000 + 1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.leaderboardbut).performClick();
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(nameDialog).getView()).setText(name);
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        return game;
    }

    @Test
    public void submittedScoreIsStoredAndShownWithItsPlace() {
        // Top and Low bracket the score of one right answer, so the assertions below expect it in
        // second place.
        enter("English", "Top", 99999);
        enter("English", "Low", 1);
        MainActivity menu = startApp();
        OneActivity game = playAndSubmit(menu, "Ana Maria Petrovic Jovanovic");
        int score = game.yourscore;

        assertEquals("Submitted!", ShadowToast.getTextOfLatestToast());
        LeaderboardActivity board = openStarted(game, LeaderboardActivity.class);
        // Online the name has no spaces and is cut to 20; the own line shows it as typed.
        assertEquals("2. Ana Maria Petrovic Jovanovic     " + score, text(board.moj));
        assertEquals("1. Top     99999", text(board.prvi));
        assertEquals("2. AnaMariaPetrovicJova     " + score, text(board.drugi));
        assertEquals("3. Low     1", text(board.treci));
        DatabaseHelper db = new DatabaseHelper(game);
        // The local table keeps the name without spaces but uncut, 25 characters against the 20
        // shown online.
        assertEquals("AnaMariaPetrovicJovanovic", db.getEngName());
        assertEquals(score, db.getEngScore());
        // Only the table of the language that was played gets a row.
        assertFalse(db.ExistsSrb());
    }

    @Test
    public void serbianScoreGoesToTheSerbianNodeAndTable() {
        enter("English", "Eng", 99999);
        MainActivity menu = startApp();
        // Storing Serbian before the game makes both the game and the board use the Serbian node,
        // so the English entry seeded above must not appear.
        menu.findViewById(R.id.language).performClick();
        OneActivity game = playAndSubmit(menu, "Mika");

        LeaderboardActivity board = openStarted(game, LeaderboardActivity.class);
        assertEquals("1. Mika     " + game.yourscore, text(board.prvi));
        // When there are fewer entries than rows, the unused rows hold an empty string.
        assertEquals("", text(board.drugi));
        DatabaseHelper db = new DatabaseHelper(game);
        assertEquals("Mika", db.getSrbName());
        assertFalse(db.ExistsEng());
    }

    @Test
    public void equalScoresShareARankAndFewerThanTenFillTheTopRows() {
        enter("English", "Ana", 700);
        enter("English", "Bob", 500);
        // Bob and Cid tie at 500: both get rank 2 and the silver background, and the board is
        // expected to list Cid, pushed later, above Bob.
        enter("English", "Cid", 500);
        MainActivity menu = startApp();
        LeaderboardActivity board = open(menu, menu.findViewById(R.id.leaderboard), LeaderboardActivity.class);

        TextView[] rows = rows(board);
        assertEquals("1. Ana     700", text(rows[0]));
        assertEquals("2. Cid     500", text(rows[1]));
        assertEquals("2. Bob     500", text(rows[2]));
        assertEquals(R.drawable.goldbutton, background(rows[0]));
        assertEquals(R.drawable.silverbuttonldb, background(rows[1]));
        assertEquals(R.drawable.silverbuttonldb, background(rows[2]));
        for (int row = 3; row < 10; row++) {
            assertEquals("", text(rows[row]));
        }
    }

    @Test
    public void elevenEntriesShowTheTopTenHighestFirst() {
        // Eleven entries with two tied pairs; sorted, they run 2000, 900, 700, 500, 500, 300, 300,
        // 100, 50, 10, 5, so only 5 is left out.
        int[] scores = {300, 2000, 5, 500, 100, 900, 10, 700, 50, 500, 300};
        for (int score : scores) {
            enter("English", "P" + score, score);
        }
        MainActivity menu = startApp();
        LeaderboardActivity board = open(menu, menu.findViewById(R.id.leaderboard), LeaderboardActivity.class);

        TextView[] rows = rows(board);
        int[] shown = {2000, 900, 700, 500, 500, 300, 300, 100, 50, 10};
        // Ranks count distinct scores, not rows: the second 500 and the second 300 repeat the rank
        // before them, so the tenth row is rank 8, not 10.
        int[] ranks = {1, 2, 3, 4, 4, 5, 5, 6, 7, 8};
        for (int row = 0; row < 10; row++) {
            assertEquals(ranks[row] + ". P" + shown[row] + "     " + shown[row], text(rows[row]));
        }
        assertEquals(R.drawable.goldbutton, background(rows[0]));
        // Rank 3 gets bronze and rank 8, in the last row, gets white.
        assertEquals(R.drawable.bronzebutton, background(rows[2]));
        assertEquals(R.drawable.whitebutton, background(rows[9]));
    }

    @Test
    public void fromTheMenuTheOwnLineIsTheBestLocalScoreWithItsPlace() {
        MainActivity menu = startApp();
        DatabaseHelper db = new DatabaseHelper(menu);
        // Bob's 800 is the best local score, and online it ties with Eve behind Top's 900, so the
        // own line is expected to read place 2.
        db.addEngScore(300, "Ana");
        db.addEngScore(800, "Bob");
        enter("English", "Top", 900);
        enter("English", "Bob", 800);
        enter("English", "Eve", 800);
        enter("English", "Ana", 300);

        LeaderboardActivity board = open(menu, menu.findViewById(R.id.leaderboard), LeaderboardActivity.class);

        assertEquals("2. Bob     800", text(board.moj));
    }

    @Test
    public void withoutNetworkNothingIsReadOrSubmitted() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection before the menu even starts.
        shadowOf(network).setActiveNetworkInfo(null);
        // This entry is pushed anyway, so rows that read No internet show that the board did not
        // read it.
        enter("English", "Ana", 700);
        MainActivity menu = startApp();

        LeaderboardActivity board = open(menu, menu.findViewById(R.id.leaderboard), LeaderboardActivity.class);
        for (TextView row : rows(board)) {
            assertEquals("No internet", text(row));
        }
        assertEquals("No internet!", ShadowToast.getTextOfLatestToast());

        OneActivity game = playAndSubmit(menu, "Bob");
        assertEquals("No internet!", ShadowToast.getTextOfLatestToast());
        // No leaderboard start and no local row: a submit without network leaves everything
        // unchanged.
        assertNull(shadowOf(game).getNextStartedActivity());
        assertFalse(new DatabaseHelper(game).ExistsEng());
    }

    @Test
    public void backClosesTheLeaderboardAndItStopsListeningInEitherLanguage() {
        MainActivity menu = startApp();
        // Boards are left in both languages, so listeners on both the English and the Serbian node
        // are covered.
        LeaderboardActivity english = leaveWithBack(menu);
        menu.findViewById(R.id.language).performClick();
        LeaderboardActivity serbian = leaveWithBack(menu);

        // These are pushed after both boards are destroyed; empty first rows show that neither
        // board kept updating.
        enter("English", "Late", 500);
        enter("Serbian", "Kasni", 500);
        assertEquals("", text(english.prvi));
        assertEquals("", text(serbian.prvi));
    }

    /** Opens the leaderboard from the menu, presses Back and lets the closed screen be destroyed. */
    private static LeaderboardActivity leaveWithBack(MainActivity menu) {
        menu.findViewById(R.id.leaderboard).performClick();
        ActivityController<LeaderboardActivity> board =
                Robolectric.buildActivity(LeaderboardActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        board.get().onBackPressed();
        // Back is expected to start the menu, not only to finish the board.
        openStarted(board.get(), MainActivity.class);
        assertTrue(board.get().isFinishing());
        // The remaining lifecycle steps take the board through onDestroy before the late entries
        // are pushed.
        board.pause().stop().destroy();
        return board.get();
    }
}
