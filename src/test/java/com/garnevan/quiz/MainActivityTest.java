/*
 * Checks the start-up work MainActivity does on the database and its buttons, both on a fresh
 * install and on one that already holds data. getRandom lists the English questions not yet shown
 * and getNasumicno the Serbian ones; a fresh seed gives 602 and 675 of them.
 */
package com.garnevan.quiz;

import static com.garnevan.quiz.Screens.open;
import static com.garnevan.quiz.Screens.startApp;
import static com.garnevan.quiz.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startSeedsTheDatabaseAndEachButtonOpensItsScreen() {
        MainActivity menu = startApp();

        DatabaseHelper db = new DatabaseHelper(menu);
        assertEquals(602, db.getRandom().size());
        assertEquals(675, db.getNasumicno().size());
        // Testing for not 2, rather than for 1, lets any non-Serbian value count as English.
        assertNotEquals(2, db.getHelp(2));
        assertEquals("Single player", text(menu.findViewById(R.id.single)));

        open(menu, menu.findViewById(R.id.single), OneActivity.class);
        open(menu, menu.findViewById(R.id.split), SplitActivity.class);
        LeaderboardActivity leaderboard = open(menu, menu.findViewById(R.id.leaderboard), LeaderboardActivity.class);
        // With no local score, the own line shows a placeholder text.
        assertEquals("No results yet", text(leaderboard.moj));
    }

    @Test
    public void languageButtonStoresTheOtherLanguageAndShowsTheMenuInIt() {
        MainActivity menu = startApp();
        DatabaseHelper db = new DatabaseHelper(menu);

        menu.findViewById(R.id.language).performClick();
        // Help row 2 holds 2 while Serbian is chosen.
        assertEquals(2, db.getHelp(2));
        assertEquals("Jedan igrač", text(menu.findViewById(R.id.single)));
        assertEquals("English", text(menu.findViewById(R.id.language)));

        menu.findViewById(R.id.language).performClick();
        assertNotEquals(2, db.getHelp(2));
        assertEquals("Single player", text(menu.findViewById(R.id.single)));
    }

    @Test
    public void startKeepsWhatIsStoredAndTopsUpAnOlderSerbianTable() {
        // An install of an older version: Serbian chosen, 602 Serbian questions, one of them shown.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // This state is seeded before the activity starts, so the existence checks in onCreate
        // find rows and skip seeding them.
        db.addHelp(2, 2);
        db.FirstQue();
        // One English question is marked as shown, which leaves 601 of 602 unshown for the
        // assertion below.
        db.updateQue(7);
        SQLiteDatabase sql = db.getWritableDatabase();
        // 602 rows with COL_25 set to 0, the Serbian table an older version held.
        for (int i = 0; i < 602; i++) {
            ContentValues row = new ContentValues();
            row.put(DatabaseHelper.COL_25, 0);
            sql.insert(DatabaseHelper.TABLE_NAME5, null, row);
        }
        db.updatePit(5);
        // A later release raises the schema version: the upgrade runs on the existing tables.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);

        MainActivity menu = startApp();

        assertEquals(2, db.getHelp(2));
        assertEquals("Jedan igrač", text(menu.findViewById(R.id.single)));
        assertEquals(601, db.getRandom().size());
        // 601 unshown of the old 602 and the new numbers 603 to 675.
        assertEquals(674, db.getNasumicno().size());
        // Index 673 is the last of the 674 entries, so the top-up appends its numbers, up to 675,
        // at the end.
        assertEquals(Integer.valueOf(675), db.getNasumicno().get(673));
    }
}
