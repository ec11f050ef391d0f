/*
 * SQLite storage for a quiz app, holding five tables: two score tables (one per language game), a
 * help-status table, and two per-question counters recording how often each question was shown.
 * Every method opens the database through SQLiteOpenHelper on each call. The score and name
 * getters read the first row of a sorted cursor, so callers check ExistsEng or ExistsSrb first.
 * The counter tables must be seeded by FirstQue, FirstPit or UpdateBroj before getRandom or
 * getNasumicno return anything, and updateQue or updatePit then push a shown question out of the
 * least-shown set.
 */
package com.garnevan.quiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "quiz.db";

    // List of English High Score
    public static final String TABLE_NAME1 = "english_ldb";
    public static final String COL_11 = "EngScore";
    public static final String COL_21 = "EngName";

    // List of Serbian High Score
    public static final String TABLE_NAME2 = "serbian_ldb";
    public static final String COL_12 = "SrbScore";
    public static final String COL_22 = "SrbName";

    // Help Table
    public static final String TABLE_NAME3 = "help_table";
    public static final String COL_13 = "Number";
    public static final String COL_23 = "Helpnum";
    public static final String COL_33 = "Description";

    // Questions table for the timed version, counting how often each question was shown
    public static final String TABLE_NAME4 = "question_table";
    public static final String COL_14 = "QueNumber";
    public static final String COL_24 = "QueRepeat";

    // Questions table for the universal version, counting how often each question was shown
    public static final String TABLE_NAME5 = "pitanja_table";
    public static final String COL_15 = "QueBroj";
    public static final String COL_25 = "QuePon";


    public DatabaseHelper(Context context) {
        // The null selects the default cursor factory; onUpgrade runs only when this version
        // number is raised above the one stored on the device.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String createEng = "create table if not exists " + TABLE_NAME1 +" (" + COL_11 + " INTEGER, " + COL_21 + " STRING)";
        String createSrb = "create table if not exists " + TABLE_NAME2 +" (" + COL_12 + " INTEGER, " + COL_22 + " STRING)";
        String createHelp = "create table if not exists " + TABLE_NAME3 +" (" + COL_13 + " INTEGER, " + COL_23 + " INTEGER, " + COL_33 + " STRING)";
        // On a fresh table AUTOINCREMENT numbers rows 1, 2, 3 and so on in insertion order, so
        // after FirstQue the ids run from 1 to 602 and serve as question numbers.
        String createQue = "create table if not exists " + TABLE_NAME4 +" (" + COL_14 + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_24 + " INTEGER)";
        String createPit = "create table if not exists " + TABLE_NAME5 +" (" + COL_15 + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_25 + " INTEGER)";

        db.execSQL(createEng);
        db.execSQL(createSrb);
        db.execSQL(createHelp);
        db.execSQL(createQue);
        db.execSQL(createPit);
    }

    // Creates only the tables that an older version lacks; existing tables and their rows stay.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    // High Score for English game insert new results
    public void addEngScore(int scor, String ime) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_11, scor);
        contentValues.put(COL_21, ime);

        db.insert(TABLE_NAME1,null ,contentValues);
    }

    // Get English HS score
    public int getEngScore() {
        SQLiteDatabase db = this.getReadableDatabase();

        // Order by Score in DESC order(Largest score first, lowest last)
        Cursor cursor = db.rawQuery("SELECT EngScore FROM english_ldb ORDER BY EngScore DESC", null);
        // The result of moveToFirst is ignored, so on an empty table getInt has no row to read;
        // ExistsEng guards this.
        cursor.moveToFirst();
        int value = cursor.getInt(0);
        cursor.close();
        return value;
    }

    // Get English HS name
    public String getEngName() {
        SQLiteDatabase db = this.getReadableDatabase();
        // This is a separate query with the same ordering, and its first row gives the name to
        // show beside getEngScore.
        Cursor cursor = db.rawQuery("SELECT EngName FROM english_ldb ORDER BY EngScore DESC", null);
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    // Check if English HS exists
    public boolean ExistsEng() {
        SQLiteDatabase db = this.getReadableDatabase();

        // count(*) yields exactly one row even for an empty table, so moveToFirst always lands on
        // a row here.
        Cursor cursor = db.rawQuery("SELECT count(*) FROM english_ldb",null);
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();

        return count != 0;
    }

    // High Score for Serbian game insert new results
    public void addSrbScore(int scor, String ime) {
        SQLiteDatabase db =this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_12, scor);
        contentValues.put(COL_22, ime);

        db.insert(TABLE_NAME2,null, contentValues);
    }

    // Get Serbian HS score
    public int getSrbScore() {
        SQLiteDatabase db = this.getReadableDatabase();

        // Order by Score in DESC order(largest score, top one score)
        Cursor cursor = db.rawQuery("SELECT SrbScore FROM serbian_ldb ORDER BY SrbScore DESC", null);
        cursor.moveToFirst();
        int value = cursor.getInt(0);
        cursor.close();
        return value;
    }

    // Get Serbian HS name
    public String getSrbName() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SrbName FROM serbian_ldb ORDER BY SrbScore DESC", null);
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    // Check if Serbian HS exists
    public boolean ExistsSrb() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT count(*) FROM serbian_ldb",null);
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        return count != 0;
    }

    // Manage Help
    // Insert Help
    public void addHelp(int number, int help) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COL_13, number);
        values.put(COL_23, help);
        // Only numbers 1 and 2 get a Description; any other number leaves that column NULL.
        if (number == 1)
            values.put(COL_33, "Ad in split screen");
        if (number == 2)
            values.put(COL_33, "Language");

        // There is no uniqueness check on Number, so calling this twice for the same number stores
        // two rows. existsHelp is the way to test first.
        db.insert(TABLE_NAME3,null, values);
    }

    // Update Help status
    public void updateHelp(int number, int help) {
        SQLiteDatabase db = this.getWritableDatabase();

        // The UPDATE matches every row with this Number. If none exists, nothing changes and no
        // row is created.
        String QueryUp = "UPDATE help_table SET Helpnum = " + help + " WHERE Number = " + number;

        db.execSQL(QueryUp);
    }

    // Get Help status
    public int getHelp(int number) {
        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT Helpnum FROM help_table WHERE Number = " + number;

        Cursor cursor = db.rawQuery(query, null);
        // If no row has this Number, the cursor is empty, so existsHelp should be true before this
        // call.
        cursor.moveToFirst();
        int value = cursor.getInt(0);
        cursor.close();
        return value;
    }

    // Check if Help status exists
    public boolean existsHelp(int number) {
        SQLiteDatabase db =this.getReadableDatabase();

        String exists = "SELECT count(*) FROM help_table WHERE Number = " + number;

        Cursor cursor = db.rawQuery(exists,null);
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();

        return count != 0;
    }

    // Timed version (Que stands for questions)
    public void FirstQue() {
        SQLiteDatabase db = this.getWritableDatabase();

        // Each call appends 602 rows with a zero counter. A second call would add ids 603 to 1204,
        // so ExistQue is the check that the table is still empty.
        for (int i = 0;i < 602; i++){
            ContentValues contentValues = new ContentValues();
            contentValues.put(COL_24, 0);
            db.insert(TABLE_NAME4, null, contentValues);
        }
    }

    public List<Integer> getRandom() {
        List<Integer> que = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        // The subquery finds the lowest show count and returns every question sharing it. For
        // example, counts {1:2, 2:1, 3:1} give min 1 and the list [2, 3]. On an empty table min is
        // NULL, nothing matches, and the list is empty.
        String query = "SELECT QueNumber FROM question_table WHERE QueRepeat = (SELECT min(QueRepeat) FROM question_table)";

        Cursor csr = db.rawQuery(query, null);

        try {
            // moveToFirst reads row one, then moveToNext walks the rest, so each matching row is
            // added once in cursor order.
            if (csr.moveToFirst()){
                que.add(csr.getInt(0));
            }
            while (csr.moveToNext()){
                que.add(csr.getInt(0));
            }
        } finally {
            csr.close();
        }

        return que;
    }

    public void updateQue(int number) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Raising the counter removes this question from the least-shown set. Once every question
        // reaches the same count, the minimum rises and all of them are returned again.
        String QueryUp = "UPDATE question_table SET QueRepeat = QueRepeat + 1 WHERE QueNumber = " + number;

        db.execSQL(QueryUp);
    }

    public boolean ExistQue() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT count(*) FROM question_table",null);
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();

        return count != 0;
    }

    // Universal (Pitanja stands for questions)
    public void FirstPit() {
        SQLiteDatabase db = this.getWritableDatabase();

        // This is the universal variant of FirstQue, seeding 675 zero counters; ExistPit tells
        // whether seeding already happened.
        for (int i = 0;i < 675; i++) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COL_25, 0);
            db.insert(TABLE_NAME5, null, contentValues);
        }
    }

    public void UpdateBroj() {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT count(*) FROM pitanja_table",null);
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();

        // Tops the table up to 675 rows without touching existing counters. For example, 600 rows
        // gain 75 new ones with ids continuing after the highest. Their counters are 0, so they
        // fall straight into the least-shown set. At 675 rows or more, nothing is inserted.
        if (count < 675) {
            while (count < 675) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(COL_25, 0);
                db.insert(TABLE_NAME5, null, contentValues);
                count = count + 1;
            }
        }
    }

    public List<Integer> getNasumicno() {
        List<Integer> que = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        // Same least-shown selection as getRandom, applied to the universal counters.
        String query = "SELECT QueBroj FROM pitanja_table WHERE QuePon = (SELECT min(QuePon) FROM pitanja_table)";

        Cursor csr = db.rawQuery(query, null);

        try {
            if (csr.moveToFirst()){
                que.add(csr.getInt(0));
            }
            while (csr.moveToNext()){
                que.add(csr.getInt(0));
            }
        } finally {
            csr.close();
        }

        return que;
    }

    public void updatePit(int number) {
        SQLiteDatabase db = this.getWritableDatabase();

        // SQLite column names are case-insensitive, so Quepon and QuePon name the same column.
        String QueryUp = "UPDATE pitanja_table SET QuePon = Quepon + 1 WHERE QueBroj = " + number;

        db.execSQL(QueryUp);
    }

    /**
     * This reports only whether any row exists, not whether all 675 are present; UpdateBroj fills
     * in a short table.
     */
    public boolean ExistPit() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT count(*) FROM pitanja_table",null);
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();

        return count != 0;
    }
}
