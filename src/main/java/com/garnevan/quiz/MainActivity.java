package com.garnevan.quiz;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * The menu and the program's start. On every start it makes sure the database holds what the
 * other screens read: the language in help row 2 (English until one is chosen) and the question
 * counters of both languages.
 */
public class MainActivity extends AppCompatActivity {

    DatabaseHelper myDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myDb = new DatabaseHelper(this);
        // The row is added only when missing, so a language chosen earlier survives restarts. The
        // value 2 means Serbian and any other value English.
        if(!myDb.existsHelp(2))
            myDb.addHelp(2, 1);
        // Seeded only when absent, so the question numbers already used stay used.
        if(!myDb.ExistQue())
            myDb.FirstQue();
        if(!myDb.ExistPit())
            myDb.FirstPit();
        // Tops up a Serbian table made by an older version with fewer questions.
        myDb.UpdateBroj();

        menu();
    }

    /**
     * Shows the menu in the stored language; the language button stores the other one and shows
     * the menu again.
     */
    void menu(){
        if(myDb.getHelp(2)==2){
            // The locale is set before setContentView, so the layout is inflated with the strings
            // of the stored language.
            setLocale("sr");
        } else {
            setLocale("en");
        }
        setContentView(R.layout.activity_main);

        findViewById(R.id.single).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, OneActivity.class));
            }
        });
        findViewById(R.id.split).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SplitActivity.class));
            }
        });
        findViewById(R.id.leaderboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any check other than 1 shows the best local result of the language.
                Intent setIntent = new Intent(MainActivity.this, LeaderboardActivity.class);
                setIntent.putExtra("check", 0);
                startActivity(setIntent);
            }
        });
        findViewById(R.id.language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This toggles between 2 and 1. Calling menu() again inflates the layout anew, so
                // every text on the screen switches at once.
                myDb.updateHelp(2, myDb.getHelp(2)==2 ? 1 : 2);
                menu();
            }
        });
    }

    /**
     * Sets the locale on both the activity and the application resources, as the other screens
     * do.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        // Both resources are updated so that screens and dialogs built from either context get the
        // same language.
        for (Resources res : new Resources[]{getResources(), getApplicationContext().getResources()}) {
            Configuration conf = res.getConfiguration();
            conf.setLocale(locale);
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
    }
}
