/*
 * Runs a ten-question quiz for two players on one screen, each with a question view, a countdown,
 * a score line and four answer buttons. A start dialog picks scoring method 1, fixed points, or
 * method 2, points scaled by the seconds left. quiz() loads each question, starts both ten-second
 * countdowns and sets the button handlers, which share the per-question fields first, second,
 * faster and pressed. A scored question blinks a button, and the animation end waits one second
 * and calls quiz() again; a question nobody answers waits three seconds instead. After ten
 * questions a result dialog offers the menu or a new game.
 */
package com.garnevan.quiz;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click, countdown and animation callbacks are all created and delivered on the main thread, so
 * the game fields below are shared between them without any locking.
 */
public class SplitActivity extends AppCompatActivity {
    /**
     * Scoring method chosen in the start dialog: 1 gives fixed points, and any other value takes
     * the method-2 branches, which scale points by the answering player's time left. A new game
     * keeps the value chosen before.
     */
    int methode;
    /**
     * Names ending in 1 serve player 1, whose clicks set first, and names ending in 2 serve player
     * 2, whose clicks set second. timer shows that player's seconds left, que the question and res
     * the shared score line.
     */
    TextView timer1, timer2, que1, que2, res1, res2;
    /**
     * In ansXY, X is the player and Y the option, 1 to 4 for A to D; the same 1 to 4 is what
     * pressed stores for the first answer of a question.
     */
    Button ans11, ans12, ans13, ans14, ans21, ans22,
            ans23, ans24;
    /**
     * Filled by getQuestion() for each question; correct holds the answer letter that
     * checkAnswer() and showCorrect() compare with A, B, C and D.
     */
    String question, optionA, optionB, optionC, optionD, correct;

    /**
     * queNumber counts questions from 1 to 10, and 11 ends the game. first and second are 0 until
     * that player answers, then 1 if right or -1 if wrong. faster is 1 or 2 for whoever answered
     * first, and pressed is that first answer's option, 1 to 4. score1 and score2 add up over the
     * game. helptimer is 1 when a timeout handler has started a blink that will move the game on.
     */
    int queNumber = 0, first = 0, second = 0, faster = 0, score1 = 0, score2 = 0, pressed = 0, helptimer=0;

    /**
     * Becomes true when a method is chosen or a new game starts. The Back handlers cancel
     * timernum1 and timernum2 only when it is true, because both stay null until the first quiz()
     * call runs timer().
     */
    boolean started=false;
    int[] isquestion = new int[10];
    /**
     * Indexed by queNumber-1. timedone holds the countdown text a player's timer showed when they
     * answered, or null if they never answered that question. good is 1 for right, -1 for wrong
     * and 0 when unscored; only the method-2 branches write it, and resultpage2 reads all four
     * arrays to list and colour the times.
     */
    String[] timedone1 = new String[10];
    int[] good1 = new int[10];
    String[] timedone2 = new String[10];
    int[] good2 = new int[10];

    /**
     * Recreated by timer() for every question. A player's click cancels their own countdown, and
     * both are cancelled once both players have answered, so only an unanswered countdown reaches
     * its onFinish.
     */
    CountDownTimer timernum1, timernum2;
    /**
     * Scratch text for one line of the per-question time list in resultpage2, rebuilt on every
     * pass of its loop.
     */
    String resultsinfo1;
    String resultsinfo2;
    /**
     * One animation shared by all answer buttons; its end, through waitasecond(), is what starts
     * the next question after any scored outcome that blinks.
     */
    Animation blink;
    /**
     * myDialog holds the result dialog currently shown, intro the start dialog that chooses the
     * method.
     */
    Dialog myDialog, intro;
    /**
     * Supplies the pool of question numbers for each language, marks the numbers shown and gives
     * the language setting read in onCreate.
     */
    DatabaseHelper myDb;

    /**
     * Set only by the load callbacks in onCreate and the new-game handlers; the result dialogs
     * show it when it is not null.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * Builds the screen, requests an ad, wires the views, prepares the blink, sets the language
     * and then waits in the start dialog; no question is loaded here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split);
        // Fixes the screen in portrait so turning the device does not change the split layout
        // during a game.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        myDb=new DatabaseHelper(this);

        // The ad loads in the background while the game runs; if nothing has loaded by the last
        // question, the result dialog opens without it.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }
                });


        // Each id must exist in activity_split; findViewById returns null for a missing one, and
        // the first use of that field then throws.
        timer1 = findViewById(R.id.time1);
        timer2 = findViewById(R.id.time2);
        res1 = findViewById(R.id.res1);
        res2 = findViewById(R.id.res2);
        que1 = findViewById(R.id.que1);
        que2 = findViewById(R.id.que2);
        ans11 = findViewById(R.id.ans11);
        ans12 = findViewById(R.id.ans12);
        ans13 = findViewById(R.id.ans13);
        ans14 = findViewById(R.id.ans14);
        ans21 = findViewById(R.id.ans21);
        ans22 = findViewById(R.id.ans22);
        ans23 = findViewById(R.id.ans23);
        ans24 = findViewById(R.id.ans24);

        // Fades from transparent to opaque in 20 ms after a 40 ms offset, then repeats three times
        // in reverse, four runs in all, so the button flashes on and off.
        blink = new AlphaAnimation(0.0f, 1.0f);
        blink.setDuration(20);
        blink.setStartOffset(40);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(3);
        blink.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // Every path that starts this animation relies on this callback to reach the next
            // question: one second after the last run, waitasecond() calls quiz().
            @Override
            public void onAnimationEnd(Animation animation) {
                waitasecond();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // The language has to be set before the first question, because loadJSONFromAsset and
        // getQuestion read the current locale to choose the asset file and the database pool. The
        // value 2 from getHelp(2) selects sr, anything else en.
        if(myDb.getHelp(2)==2){ setLocale("sr");}else {setLocale("en");}

        // Nothing else happens until one of the dialog's two buttons is pressed.
        introduction();

    }

    /**
     * Reads the whole question file for the current language into one string, or returns null if
     * opening or reading throws an IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream inputStream;
            // A language of sr selects serbian.json; every other language, including one set
            // outside setLocale, reads english.json.
            if (getResources().getConfiguration().locale.getLanguage().equals("sr")) {
                inputStream = getAssets().open("serbian.json");
            } else {
                inputStream = getAssets().open("english.json");
            }
            int sizeOfFile = inputStream.available();
            byte[] bufferBytes = new byte[sizeOfFile];
            inputStream.read(bufferBytes);
            inputStream.close();
            // The bytes are decoded as windows-1250, so letters outside ASCII come out right only
            // if the asset is stored in that encoding.
            json = new String(bufferBytes, "windows-1250");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Chooses a random entry from the database pool for the current language, marks it with the
     * matching update call and copies that question's text, options and answer letter into the
     * fields. The number from the pool is used directly as a position in the questions array, so
     * the pool and the file must number questions the same way. The file is read and parsed again
     * on every call.
     */
    void getQuestion() {

        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray m_jArry = obj.getJSONArray("questions");
            List<Integer> questionNumbers;
            // sr uses getNasumicno() and updatePit(), every other language getRandom() and
            // updateQue(). This test must match the one in loadJSONFromAsset, or a number from one
            // language's pool would be looked up in the other language's file.
            if(getResources().getConfiguration().locale.getLanguage().equals("sr")){
                questionNumbers = myDb.getNasumicno();
            }else{
                questionNumbers = myDb.getRandom();
            }
            // The pool must not be empty: Random.nextInt(0) throws IllegalArgumentException. For a
            // pool of five numbers, index is 0 to 4.
            int index = new Random().nextInt(questionNumbers.size());
            JSONObject jo_inside;
            if(getResources().getConfiguration().locale.getLanguage().equals("sr")){
                // The chosen number is marked before its question is read, so the update still
                // runs if reading the JSON below fails.
                myDb.updatePit( questionNumbers.get(index) );
            }else {
                myDb.updateQue( questionNumbers.get(index) );
            }

            // Example: with a pool of 3, 8 and 12 and index 1, the object at position 8 of the
            // questions array is read.
            jo_inside = m_jArry.getJSONObject(questionNumbers.get(index)    );
            // Each entry needs the keys question, A, B, C, D and answer; a missing key throws
            // JSONException and the keys after it are not read.
            question = jo_inside.getString("question");
            optionA = jo_inside.getString("A");
            optionB = jo_inside.getString("B");
            optionC = jo_inside.getString("C");
            optionD = jo_inside.getString("D");
            correct = jo_inside.getString("answer");


        } catch (JSONException e) {
            // After a JSON error the fields keep whatever the previous call left, and quiz() shows
            // those values.
            e.printStackTrace();
        }
    }

    /**
     * Calls quiz() after one second; with the interval equal to the whole duration, onTick has no
     * work. It follows the end of the blink, and it is called directly when both players answered
     * wrong, where no blink runs.
     */
    void waitasecond() {
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                quiz();
            }
        }.start();
    }

    /**
     * Moves to the next question or ends the game. It reopens and repaints all eight buttons,
     * shows the score, clears the per-question state and increments queNumber. For questions 1 to
     * 10 it starts the countdowns, loads a question and installs fresh click handlers; at 11 it
     * locks the buttons and opens the result dialog for the chosen method.
     */
    void quiz() {
        // A game left with Back ends here, when the wait after its last answers is over.
        if (isFinishing()) return;
        // Buttons are locked when a question is decided and by each player's own click, so both
        // halves are reopened here.
        buttonsenable();
        // Removes the silver, correct, wrong and thiscorrect backgrounds left by the last
        // question.
        ans11.setBackgroundResource(R.drawable.answer);
        ans12.setBackgroundResource(R.drawable.answer);
        ans13.setBackgroundResource(R.drawable.answer);
        ans14.setBackgroundResource(R.drawable.answer);
        ans21.setBackgroundResource(R.drawable.answer);
        ans22.setBackgroundResource(R.drawable.answer);
        ans23.setBackgroundResource(R.drawable.answer);
        ans24.setBackgroundResource(R.drawable.answer);
        // The score line changes only here, so points won on a question appear when the next one
        // starts; both halves get the same text.
        res1.setText(score1 + " : " + score2);
        res2.setText(score1 + " : " + score2);
        // The handlers learn who has answered and who was first from these being 0, so they must
        // be cleared before the new question can be clicked.
        first = 0;
        second = 0;
        pressed = 0;
        faster = 0;

        // queNumber is 0 before the first call of a game, both at startup and after a new-game
        // reset, so this makes it 1; reaching 11 means all ten questions are done.
        queNumber = queNumber + 1;
        // The status bar is hidden once per game, at its first question.
        if(queNumber==1){ hidestatusbar();}
        if (queNumber < 11) {
            // Starts both ten-second countdowns; timer1 and timer2 show the time left from their
            // first tick on.
            timer();
            getQuestion();
            // Both players see the same question and options, numbered with queNumber.
            que1.setText(queNumber + ". " + question);
            que2.setText(queNumber + ". " + question);
            ans11.setText(optionA);
            ans21.setText(optionA);
            ans12.setText(optionB);
            ans22.setText(optionB);
            ans13.setText(optionC);
            ans23.setText(optionC);
            ans14.setText(optionD);
            ans24.setText(optionD);


            // Handlers are replaced for every question. Player 1 choosing A records the time and
            // who was first, then scores the question only if player 2 has already answered;
            // otherwise it waits for player 2's click or the timeout.
            ans11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Locking player 1's options allows one answer per player per question.
                    // Cancelling timernum1 freezes timer1, which is then recorded: with 6.42
                    // showing, timedone1 gets 6.42 and a right answer is worth 642 points in
                    // method 2.
                    button1disable();
                    timernum1.cancel();
                    timedone1[queNumber-1] = timer1.getText().toString();
                    // pressed is written only while faster is still 0, so it keeps the option of
                    // whoever answered first. faster becomes 1 only if player 2 has not answered;
                    // if player 2 was first it stays 2.
                    if (faster == 0)
                        pressed = 1;
                    if (second == 0)
                        faster = 1;

                    // Silver marks the pending choice until the question is decided.
                    ans11.setBackgroundResource(R.drawable.silverbutton);
                    // first becomes 1 for right and -1 for wrong. bothanswerd() is true here only
                    // if second is already non-zero, that is once player 2 has answered.
                    if (checkAnswer("A")) {
                        first = 1;

                        if (bothanswerd()) {

                            // Both countdowns are stopped so neither onFinish can score or advance
                            // this question again.
                            timernum1.cancel();
                            timernum2.cancel();
                            buttonsdisable();

                            // first is 1 here, so this asks whether player 2 was also right.
                            if (first == 1 && second == 1) {

                                // Both right: in method 1 whoever answered first gets 2 points and
                                // the other 1. That player's button blinks, and the end of the
                                // blink leads to the next question.
                                if (faster == 1) {
                                    if (methode == 1) {
                                        score1 += 2;
                                        score2 += 1;
                                    } else {
                                        // In method 2 each player gets their own time points, for
                                        // example 7.50 and 4.00 left give score1 +750 and score2
                                        // +400.
                                        good1[queNumber-1] = 1;
                                        good2[queNumber-1] = 1;
                                        addscore1();
                                        addscore2();
                                    }


                                    ans21.setBackgroundResource(R.drawable.correct);
                                    ans11.setBackgroundResource(R.drawable.correct);
                                    ans11.startAnimation(blink);

                                } else {
                                    // Player 2 answered first, so player 2 takes the 2 points and
                                    // ans21 blinks.
                                    if (methode == 1) {
                                        score2 += 2;
                                        score1 += 1;
                                    } else {
                                        good1[queNumber-1]=1;
                                        good2[queNumber-1] = 1;
                                        addscore2();
                                        addscore1();
                                    }

                                    ans11.setBackgroundResource(R.drawable.correct);
                                    ans21.setBackgroundResource(R.drawable.correct);
                                    ans21.startAnimation(blink);

                                }

                            } else {
                                // Player 1 right and player 2 wrong: method 1 gives +2 and -1.
                                // Method 2 adds player 1's time points and subtracts half of
                                // player 2's; with 7.50 and 4.00 left that is +750 and -200.
                                if (methode == 1) {
                                    score1 += 2;
                                }
                                else {
                                    good1[queNumber-1]=1;
                                    addscore1();
                                }


                                if (methode == 1) {
                                    score2 -= 1;
                                }
                                else {
                                    good2[queNumber-1] = -1;
                                    addscore2();
                                }

                                // pressed holds player 2's option here, because player 2 answered
                                // first; that button turns red.
                                switch (pressed) {
                                    case 1: {
                                        ans21.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 2: {
                                        ans22.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 3: {
                                        ans23.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 4: {
                                        ans24.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                }
                                // showCorrect() paints A on both halves as thiscorrect, and the
                                // next line then gives ans11 the correct background, so it must
                                // run after showCorrect().
                                showCorrect();
                                ans11.setBackgroundResource(R.drawable.correct);
                                ans11.startAnimation(blink);

                            }

                        }
                    } else {
                        // Player 1 wrong; if player 2 has already answered, both results are known
                        // now.
                        first = -1;

                        if (bothanswerd()) {
                            timernum1.cancel();
                            timernum2.cancel();
                            buttonsdisable();
                            // Player 2 right and player 1 wrong, the mirror of the case above: +2
                            // and -1 in method 1, or player 2's time points and minus half of
                            // player 1's in method 2.
                            if (second == 1) {
                                if (methode == 1) {
                                    score2 += 2;
                                }
                                else {
                                    good2[queNumber-1]=1;
                                    addscore2();
                                }


                                if (methode == 1) {
                                    score1 -= 1;
                                }
                                else {
                                    good1[queNumber-1] = -1;
                                    addscore1();
                                }


                                // ans11 is not the right option here, so showCorrect() leaves its
                                // red background alone; player 2's button is set to correct after
                                // it so that colour wins.
                                ans11.setBackgroundResource(R.drawable.wrong);
                                showCorrect();
                                switch (pressed) {
                                    case 1: {
                                        ans21.setBackgroundResource(R.drawable.correct);
                                        ans21.startAnimation(blink);
                                        break;
                                    }
                                    case 2: {
                                        ans22.setBackgroundResource(R.drawable.correct);
                                        ans22.startAnimation(blink);
                                        break;
                                    }
                                    case 3: {
                                        ans23.setBackgroundResource(R.drawable.correct);
                                        ans23.startAnimation(blink);
                                        break;
                                    }
                                    case 4: {
                                        ans24.setBackgroundResource(R.drawable.correct);
                                        ans24.startAnimation(blink);
                                        break;
                                    }
                                }

                            } else {
                                // Both wrong: method 1 takes one point from each player, method 2
                                // half of each player's time points, such as -150 for 3.00 left.
                                // No blink runs, so waitasecond() in the switch schedules the next
                                // question; pressed is 1 to 4 here because the first answerer set
                                // it.
                                if (methode == 1) {
                                    score1 -= 1;
                                }
                                else {
                                    good1[queNumber-1] = -1;
                                    addscore1();
                                }


                                if (methode == 1) {
                                    score2 -= 1;
                                }
                                else {
                                    good2[queNumber-1] = -1;
                                    addscore2();
                                }


                                ans11.setBackgroundResource(R.drawable.wrong);
                                switch (pressed) {
                                    case 1: {
                                        ans21.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 2: {
                                        ans22.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 3: {
                                        ans23.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 4: {
                                        ans24.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                }
                                // Runs while the one-second wait is pending, so the right option
                                // is visible until the next question.
                                showCorrect();

                            }
                        }

                    }
                }
            });

            // Player 1 choosing B; the same flow as for A, with ans12 as player 1's button and
            // pressed set to 2 when player 1 answers first.
            ans12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Locks player 1, freezes timer1 and stores its text for the result list; a
                    // player who answers with 2.05 left has 2.05 recorded.
                    button1disable();
                    timernum1.cancel();
                    timedone1[queNumber-1] = timer1.getText().toString();
                    if (faster == 0)
                        pressed = 2;
                    if (second == 0)
                        faster = 1;

                    ans12.setBackgroundResource(R.drawable.silverbutton);
                    if (checkAnswer("B")) {
                        first = 1;

                        // Reached only after player 2 has answered, because second must already be
                        // non-zero.
                        if (bothanswerd()) {

                            timernum1.cancel();
                            timernum2.cancel();
                            buttonsdisable();

                            if (first == 1 && second == 1) {

                                // Both right: with player 2 first, faster is 2, so in method 1
                                // score2 rises by 2 and score1 by 1, and ans22 blinks.
                                if (faster == 1) {
                                    if (methode == 1) {
                                        score1 += 2;
                                        score2 += 1;
                                    }
                                    else {
                                        good1[queNumber-1] = 1;
                                        good2[queNumber-1] = 1;
                                        addscore1();
                                        addscore2();
                                    }


                                    ans22.setBackgroundResource(R.drawable.correct);
                                    ans12.setBackgroundResource(R.drawable.correct);
                                    ans12.startAnimation(blink);

                                } else {
                                    if (methode == 1) {
                                        score2 += 2;
                                        score1 += 1;
                                    }
                                    else {
                                        good1[queNumber-1]=1;
                                        good2[queNumber-1] = 1;
                                        addscore2();
                                        addscore1();
                                    }


                                    ans12.setBackgroundResource(R.drawable.correct);
                                    ans22.setBackgroundResource(R.drawable.correct);
                                    ans22.startAnimation(blink);

                                }
                            } else {
                                    // Player 1 right with B and player 2 wrong; the -1 stored in
                                    // good2 makes addscore2 subtract half of player 2's time
                                    // points.
                                    if (methode == 1) {
                                        score1 += 2;
                                    }
                                    else {
                                        good1[queNumber-1]=1;
                                        addscore1();
                                    }


                                    if (methode == 1) {
                                        score2 -= 1;
                                    }
                                    else {
                                        good2[queNumber-1] = -1;
                                        addscore2();
                                    }

                                // Player 2's first answer, held in pressed, turns red before the
                                // right option is shown.
                                switch (pressed) {
                                    case 1: {
                                        ans21.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 2: {
                                        ans22.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 3: {
                                        ans23.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 4: {
                                        ans24.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                }

                                // showCorrect() first marks B on both halves as thiscorrect, then
                                // ans12 is set to correct and blinks.
                                showCorrect();
                                ans12.setBackgroundResource(R.drawable.correct);
                                ans12.startAnimation(blink);

                            }

                        }
                    } else {
                        // Player 1 wrong with B; scoring waits until player 2 has answered too.
                        first = -1;

                        if (bothanswerd()) {
                            timernum1.cancel();
                            timernum2.cancel();
                            buttonsdisable();
                            if (second == 1) {

                                // Player 2 right: +2 for player 2 and -1 for player 1 in method 1.
                                // In method 2, with 5.00 and 2.00 left, player 2 gets +500 and
                                // player 1 -100.
                                if (methode == 1) {
                                    score2 += 2;
                                }
                                else {
                                    good2[queNumber-1]=1;
                                    addscore2();
                                }


                                if (methode == 1) {
                                    score1 -= 1;
                                }
                                else {
                                    good1[queNumber-1] = -1;
                                    addscore1();
                                }


                                ans12.setBackgroundResource(R.drawable.wrong);
                                showCorrect();
                                // Player 2's button is set after showCorrect(), so it shows
                                // correct rather than thiscorrect, and its blink ends the
                                // question.
                                switch (pressed) {
                                    case 1: {
                                        ans21.setBackgroundResource(R.drawable.correct);
                                        ans21.startAnimation(blink);
                                        break;
                                    }
                                    case 2: {
                                        ans22.setBackgroundResource(R.drawable.correct);
                                        ans22.startAnimation(blink);
                                        break;
                                    }
                                    case 3: {
                                        ans23.setBackgroundResource(R.drawable.correct);
                                        ans23.startAnimation(blink);
                                        break;
                                    }
                                    case 4: {
                                        ans24.setBackgroundResource(R.drawable.correct);
                                        ans24.startAnimation(blink);
                                        break;
                                    }
                                }

                            } else {

                                // Both wrong with B: each player loses a point in method 1, or
                                // half their time points in method 2.
                                if (methode == 1) {
                                    score1 -= 1;
                                }
                                else {
                                    good1[queNumber-1] = -1;
                                    addscore1();
                                }


                                if (methode == 1) {
                                    score2 -= 1;
                                }
                                else {
                                    good2[queNumber-1] = -1;
                                    addscore2();
                                }

                                // No blink is started in this branch; the waitasecond() call in
                                // each case is what brings the next question.
                                switch (pressed) {
                                    case 1: {
                                        ans21.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 2: {
                                        ans22.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 3: {
                                        ans23.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 4: {
                                        ans24.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                }

                                ans12.setBackgroundResource(R.drawable.wrong);
                                showCorrect();

                            }
                        }
                    }
                }
            });

            // Player 1 choosing C, with pressed set to 3 when player 1 answers first; otherwise as
            // for A.
            ans13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button1disable();
                    timernum1.cancel();
                    // The stored text is the frozen countdown; it is also what addscore1 parses
                    // once the question is decided.
                    timedone1[queNumber-1] = timer1.getText().toString();
                    if (faster == 0)
                        pressed = 3;
                    if (second == 0)
                        faster = 1;


                    ans13.setBackgroundResource(R.drawable.silverbutton);
                    if (checkAnswer("C")) {
                        first = 1;

                        // Scoring starts only once player 2 has an answer too.
                        if (bothanswerd()) {
                            timernum1.cancel();
                            timernum2.cancel();
                            buttonsdisable();

                            if (first == 1 && second == 1) {

                                // Both right: the first answerer gets 2 points and the slower one
                                // 1 in method 1, and the first answerer's button blinks.
                                if (faster == 1) {
                                    if (methode == 1) {
                                        score1 += 2;
                                        score2 += 1;
                                    }
                                    else {
                                        good1[queNumber-1] = 1;
                                        good2[queNumber-1] = 1;
                                        addscore1();
                                        addscore2();
                                    }

                                    ans23.setBackgroundResource(R.drawable.correct);
                                    ans13.setBackgroundResource(R.drawable.correct);
                                    ans13.startAnimation(blink);

                                } else {
                                    // Player 2 was first, so score2 gets 2 and score1 1 in method
                                    // 1; method 2 ignores the order and scores each player's own
                                    // time.
                                    if (methode == 1) {
                                        score2 += 2;
                                        score1 += 1;
                                    }
                                    else {
                                        good1[queNumber-1] = 1;
                                        good2[queNumber-1] = 1;
                                        addscore2();
                                        addscore1();
                                    }
                                    ans13.setBackgroundResource(R.drawable.correct);
                                    ans23.setBackgroundResource(R.drawable.correct);
                                    ans23.startAnimation(blink);
                                }

                            } else {

                                // Player 1 right and player 2 wrong: for 8.00 and 1.00 left,
                                // method 2 gives +800 and -50, and method 1 gives +2 and -1.
                                if (methode == 1) {
                                    score1 += 2;
                                }
                                else {
                                    good1[queNumber-1]=1;
                                    addscore1();
                                }


                                if (methode == 1) {
                                    score2 -= 1;
                                }
                                else {
                                    good2[queNumber-1] = -1;
                                    addscore2();
                                }

                                switch (pressed) {
                                    case 1: {
                                        ans21.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 2: {
                                        ans22.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 3: {
                                        ans23.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 4: {
                                        ans24.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                }

                                // The order keeps ans13 showing correct: showCorrect() first, then
                                // the player's own background and blink.
                                showCorrect();
                                ans13.setBackgroundResource(R.drawable.correct);
                                ans13.startAnimation(blink);
                            }

                        }
                    } else {
                        // Player 1 wrong with C.
                        first = -1;

                        if (bothanswerd()) {
                            timernum1.cancel();
                            timernum2.cancel();
                            buttonsdisable();

                            // Player 2 right and player 1 wrong: method 1 gives +2 to player 2 and
                            // -1 to player 1; ans13 turns red and player 2's choice blinks as
                            // correct.
                            if (second == 1) {
                                if (methode == 1) {
                                    score2 += 2;
                                }
                                else {
                                    good2[queNumber-1] = 1;
                                    addscore2();
                                }


                                if (methode == 1) {
                                    score1 -= 1;
                                }
                                else {
                                    good1[queNumber-1] = -1;
                                    addscore1();
                                }


                                ans13.setBackgroundResource(R.drawable.wrong);
                                showCorrect();
                                switch (pressed) {
                                    case 1: {
                                        ans21.setBackgroundResource(R.drawable.correct);
                                        ans21.startAnimation(blink);
                                        break;
                                    }
                                    case 2: {
                                        ans22.setBackgroundResource(R.drawable.correct);
                                        ans22.startAnimation(blink);
                                        break;
                                    }
                                    case 3: {
                                        ans23.setBackgroundResource(R.drawable.correct);
                                        ans23.startAnimation(blink);
                                        break;
                                    }
                                    case 4: {
                                        ans24.setBackgroundResource(R.drawable.correct);
                                        ans24.startAnimation(blink);
                                        break;
                                    }
                                }

                            } else {

                                // Both wrong: -1 each in method 1, or in method 2 half of each
                                // player's time points, with 6.00 left costing 300.
                                if (methode == 1) {
                                    score1 -= 1;
                                }
                                else {
                                    good1[queNumber-1] = -1;
                                    addscore1();
                                }


                                if (methode == 1) {
                                    score2 -= 1;
                                }
                                else {
                                    good2[queNumber-1] = -1;
                                    addscore2();
                                }


                                // waitasecond() replaces the blink here as the step that calls
                                // quiz().
                                switch (pressed) {
                                    case 1: {
                                        ans21.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 2: {
                                        ans22.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 3: {
                                        ans23.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 4: {
                                        ans24.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                }

                                ans13.setBackgroundResource(R.drawable.wrong);
                                showCorrect();


                            }
                        }
                    }
                }
            });

            // Player 1 choosing D, with pressed set to 4 when player 1 answers first; otherwise as
            // for A.
            ans14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button1disable();
                    timernum1.cancel();
                    // timer1 is frozen at the click, so this text is the answer time shown later
                    // in the method-2 results.
                    timedone1[queNumber-1] = timer1.getText().toString();
                    if (faster == 0)
                        pressed = 4;
                    if (second == 0)
                        faster = 1;


                    ans14.setBackgroundResource(R.drawable.silverbutton);
                    if (checkAnswer("D")) {
                        first = 1;

                        // Only a click that completes the pair of answers decides the question.
                        if (bothanswerd()) {
                            timernum1.cancel();
                            timernum2.cancel();
                            buttonsdisable();

                            if (first == 1 && second == 1) {

                                // Both right: faster picks who gets 2 points in method 1 and whose
                                // button blinks.
                                if (faster == 1) {
                                    if (methode == 1) {
                                        score1 += 2;
                                        score2 += 1;
                                    }
                                    else {
                                        good1[queNumber-1] = 1;
                                        good2[queNumber-1] = 1;
                                        addscore1();
                                        addscore2();
                                    }


                                    ans24.setBackgroundResource(R.drawable.correct);
                                    ans14.setBackgroundResource(R.drawable.correct);
                                    ans14.startAnimation(blink);

                                } else {
                                    // Player 2 was first: +2 for player 2 and +1 for player 1 in
                                    // method 1, and ans24 blinks.
                                    if (methode == 1) {
                                        score2 += 2;
                                        score1 += 1;
                                    }
                                    else {
                                        good1[queNumber-1] = 1;
                                        good2[queNumber-1] = 1;
                                        addscore2();
                                        addscore1();
                                    }


                                    ans14.setBackgroundResource(R.drawable.correct);
                                    ans24.setBackgroundResource(R.drawable.correct);
                                    ans24.startAnimation(blink);
                                }

                            } else {
                                // Player 1 right and player 2 wrong: +2 and -1 in method 1, or
                                // time points and minus half of player 2's in method 2.
                                if (methode == 1) {
                                    score1 += 2;
                                }
                                else {
                                    good1[queNumber-1]=1;
                                    addscore1();
                                }


                                if (methode == 1) {
                                    score2 -= 1;
                                }
                                else {
                                    good2[queNumber-1] = -1;
                                    addscore2();
                                }


                                // Player 2's earlier option, saved in pressed, turns red.
                                switch (pressed) {
                                    case 1: {
                                        ans21.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 2: {
                                        ans22.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 3: {
                                        ans23.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 4: {
                                        ans24.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                }

                                // ans14 is set to correct after showCorrect() so it is not left as
                                // thiscorrect.
                                showCorrect();
                                ans14.setBackgroundResource(R.drawable.correct);
                                ans14.startAnimation(blink);

                            }

                        }
                    } else {
                        // Player 1 wrong with D.
                        first = -1;

                        if (bothanswerd()) {
                            timernum1.cancel();
                            timernum2.cancel();
                            buttonsdisable();
                            // Player 2 right: in method 1 score2 gains 2 and score1 loses 1, for
                            // example 3 : 3 becomes 2 : 5.
                            if (second == 1) {
                                if (methode == 1) {
                                    score2 += 2;
                                }
                                else {
                                    good2[queNumber-1] = 1;
                                    addscore2();
                                }


                                if (methode == 1) {
                                    score1 -= 1;
                                }
                                else {
                                    good1[queNumber-1] = -1;
                                    addscore1();
                                }

                                // ans14 turns red before showCorrect(); since D is wrong,
                                // showCorrect() does not touch it.
                                ans14.setBackgroundResource(R.drawable.wrong);
                                showCorrect();
                                switch (pressed) {
                                    case 1: {
                                        ans21.setBackgroundResource(R.drawable.correct);
                                        ans21.startAnimation(blink);
                                        break;
                                    }
                                    case 2: {
                                        ans22.setBackgroundResource(R.drawable.correct);
                                        ans22.startAnimation(blink);
                                        break;
                                    }
                                    case 3: {
                                        ans23.setBackgroundResource(R.drawable.correct);
                                        ans23.startAnimation(blink);
                                        break;
                                    }
                                    case 4: {
                                        ans24.setBackgroundResource(R.drawable.correct);
                                        ans24.startAnimation(blink);
                                        break;
                                    }
                                }

                            } else {
                                // Both wrong with D: -1 each in method 1, or minus half of each
                                // player's time points in method 2.
                                if (methode == 1) {
                                    score1 -= 1;
                                }
                                else {
                                    good1[queNumber-1] = -1;
                                    addscore1();
                                }


                                if (methode == 1) {
                                    score2 -= 1;
                                }
                                else {
                                    good2[queNumber-1] = -1;
                                    addscore2();
                                }


                                // With no blink in this branch, waitasecond() here brings the next
                                // question.
                                switch (pressed) {
                                    case 1: {
                                        ans21.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 2: {
                                        ans22.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 3: {
                                        ans23.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 4: {
                                        ans24.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                }

                                ans14.setBackgroundResource(R.drawable.wrong);
                                showCorrect();

                            }
                        }
                    }

                }
            });

            // Player 2 choosing A, the mirror of player 1's handlers with timer2, timedone2,
            // second and button2disable(). Scoring happens only once player 1 has answered too.
            ans21.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Locks player 2's options and freezes timer2 so the recorded and scored time
                    // is the time of this click.
                    button2disable();
                    timernum2.cancel();
                    timedone2[queNumber-1] = timer2.getText().toString();
                    // pressed keeps the first answer's option; faster becomes 2 only if player 1
                    // has not answered yet, otherwise it stays 1.
                    if (faster == 0)
                        pressed = 1;
                    if (first == 0)
                        faster = 2;

                    ans21.setBackgroundResource(R.drawable.silverbutton);
                    // second becomes 1 for right and -1 for wrong; bothanswerd() is true only if
                    // player 1 has already answered.
                    if (checkAnswer("A")) {
                        second = 1;

                        if (bothanswerd()) {

                            // Both countdowns stop so no timeout handler scores this question a
                            // second time.
                            timernum1.cancel();
                            timernum2.cancel();
                            buttonsdisable();

                            if (first == 1 && second == 1) {

                                // Both right with player 1 first: in method 1 score1 gains 2 and
                                // score2 1, and ans21 blinks.
                                if (faster == 1) {
                                    if (methode == 1) {
                                        score1 += 2;
                                        score2 += 1;
                                    }
                                    else {
                                        good1[queNumber-1] = 1;
                                        good2[queNumber-1] = 1;
                                        addscore1();
                                        addscore2();
                                    }

                                    ans11.setBackgroundResource(R.drawable.correct);
                                    ans21.setBackgroundResource(R.drawable.correct);
                                    ans21.startAnimation(blink);

                                } else {
                                    // Player 2 was first: score2 gains 2 and score1 1 in method 1,
                                    // and ans11 blinks.
                                    if (methode == 1) {
                                        score2 += 2;
                                        score1 += 1;
                                    }
                                    else {
                                        good1[queNumber-1] = 1;
                                        good2[queNumber-1] = 1;
                                        addscore2();
                                        addscore1();
                                    }


                                    ans21.setBackgroundResource(R.drawable.correct);
                                    ans11.setBackgroundResource(R.drawable.correct);
                                    ans11.startAnimation(blink);

                                }
                            } else {
                                // Player 2 right and player 1 wrong: method 1 gives +2 and -1;
                                // method 2 with 4.50 and 6.00 left gives +450 and -300.
                                if (methode == 1) {
                                    score2 += 2;
                                }
                                else {
                                    good2[queNumber-1]=1;
                                    addscore2();
                                }


                                if (methode == 1) {
                                    score1 -= 1;
                                }
                                else {
                                    good1[queNumber-1] = -1;
                                    addscore1();
                                }

                                // pressed holds player 1's option here, because player 1 answered
                                // first; that button turns red.
                                switch (pressed) {
                                    case 1: {
                                        ans11.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 2: {
                                        ans12.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 3: {
                                        ans13.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 4: {
                                        ans14.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                }

                                // ans21 is set after showCorrect() so player 2's right answer
                                // shows correct and its blink ends the question.
                                showCorrect();
                                ans21.setBackgroundResource(R.drawable.correct);
                                ans21.startAnimation(blink);

                            }

                        }
                    } else {
                        // Player 2 wrong with A; scoring waits until player 1 has answered too.
                        second = -1;
                        if (bothanswerd()) {

                            timernum1.cancel();
                            timernum2.cancel();
                            buttonsdisable();

                            // Player 1 right: +2 for player 1 and -1 for player 2 in method 1, or
                            // their time points in method 2.
                            if (first == 1) {
                                if (methode == 1) {
                                    score1 += 2;
                                }
                                else {
                                    good1[queNumber-1]=1;
                                    addscore1();
                                }


                                if (methode == 1) {
                                    score2 -= 1;
                                }
                                else {
                                    good2[queNumber-1] = -1;
                                    addscore2();
                                }


                                ans21.setBackgroundResource(R.drawable.wrong);
                                showCorrect();
                                // Player 1's earlier right option gets correct after
                                // showCorrect(), and its blink leads to the next question.
                                switch (pressed) {
                                    case 1: {
                                        ans11.setBackgroundResource(R.drawable.correct);
                                        ans11.startAnimation(blink);
                                        break;
                                    }
                                    case 2: {
                                        ans12.setBackgroundResource(R.drawable.correct);
                                        ans12.startAnimation(blink);
                                        break;
                                    }
                                    case 3: {
                                        ans13.setBackgroundResource(R.drawable.correct);
                                        ans13.startAnimation(blink);
                                        break;
                                    }
                                    case 4: {
                                        ans14.setBackgroundResource(R.drawable.correct);
                                        ans14.startAnimation(blink);
                                        break;
                                    }
                                }
                            } else {
                                // Both wrong: -1 each in method 1, or minus half of each player's
                                // time points in method 2.
                                if (methode == 1) {
                                    score1 -= 1;
                                }
                                else {
                                    good1[queNumber-1] = -1;
                                    addscore1();
                                }


                                if (methode == 1) {
                                    score2 -= 1;
                                }
                                else {
                                    good2[queNumber-1] = -1;
                                    addscore2();
                                }


                                // waitasecond() is the only call that moves on in this branch,
                                // since nothing blinks.
                                switch (pressed) {
                                    case 1: {
                                        ans11.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 2: {
                                        ans12.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 3: {
                                        ans13.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 4: {
                                        ans14.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                }

                                ans21.setBackgroundResource(R.drawable.wrong);
                                showCorrect();

                            }
                        }

                    }
                }
            });

            // Player 2 choosing B, with pressed set to 2 when player 2 answers first; otherwise as
            // for A.
            ans22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button2disable();
                    timernum2.cancel();
                    // This time stays in timedone2 for the result list; timer2 is not updated
                    // again this question.
                    timedone2[queNumber-1] = timer2.getText().toString();
                    if (faster == 0)
                        pressed = 2;
                    if (first == 0)
                        faster = 2;

                    ans22.setBackgroundResource(R.drawable.silverbutton);
                    if (checkAnswer("B")) {
                        second = 1;

                        // Reached only after player 1 has answered.
                        if (bothanswerd()) {

                            timernum1.cancel();
                            timernum2.cancel();
                            buttonsdisable();

                            if (first == 1 && second == 1) {

                                // Both right with player 1 first: 2 points to player 1 and 1 to
                                // player 2 in method 1, and ans22 blinks.
                                if (faster == 1) {
                                    if (methode == 1) {
                                        score1 += 2;
                                        score2 += 1;
                                    }
                                    else {
                                        good1[queNumber-1] = 1;
                                        good2[queNumber-1] = 1;
                                        addscore1();
                                        addscore2();
                                    }

                                    ans12.setBackgroundResource(R.drawable.correct);
                                    ans22.setBackgroundResource(R.drawable.correct);
                                    ans22.startAnimation(blink);

                                } else {
                                    // Player 2 first: 2 to player 2 and 1 to player 1, and ans12
                                    // blinks.
                                    if (methode == 1) {
                                        score2 += 2;
                                        score1 += 1;
                                    }
                                    else {
                                        good1[queNumber-1] = 1;
                                        good2[queNumber-1] = 1;
                                        addscore2();
                                        addscore1();
                                    }


                                    ans22.setBackgroundResource(R.drawable.correct);
                                    ans12.setBackgroundResource(R.drawable.correct);
                                    ans12.startAnimation(blink);

                                }
                            } else {
                                // Player 2 right and player 1 wrong: method 2 with 9.00 and 0.50
                                // left gives +900 and -25.
                                if (methode == 1) {
                                    score2 += 2;
                                }
                                else {
                                    good2[queNumber-1]=1;
                                    addscore2();
                                }


                                if (methode == 1) {
                                    score1 -= 1;
                                }
                                else {
                                    good1[queNumber-1] = -1;
                                    addscore1();
                                }

                                // Player 1's earlier option, saved in pressed, turns red.
                                switch (pressed) {
                                    case 1: {
                                        ans11.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 2: {
                                        ans12.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 3: {
                                        ans13.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 4: {
                                        ans14.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                }

                                // ans22 gets correct after showCorrect() so it does not stay
                                // thiscorrect.
                                showCorrect();
                                ans22.setBackgroundResource(R.drawable.correct);
                                ans22.startAnimation(blink);

                            }

                        }
                    } else {
                        // Player 2 wrong with B.
                        second = -1;
                        if (bothanswerd()) {

                            timernum1.cancel();
                            timernum2.cancel();
                            buttonsdisable();

                            // Player 1 right: +2 and -1 in method 1, or player 1's time points and
                            // minus half of player 2's.
                            if (first == 1) {
                                if (methode == 1) {
                                    score1 += 2;
                                }
                                else {
                                    good1[queNumber-1]=1;
                                    addscore1();
                                }

                                if (methode == 1) {
                                    score2 -= 1;
                                }
                                else {
                                    good2[queNumber-1] = -1;
                                    addscore2();
                                }
                                ans22.setBackgroundResource(R.drawable.wrong);
                                showCorrect();

                                // Player 1's right option is set to correct after showCorrect()
                                // and blinks.
                                switch (pressed) {
                                    case 1: {
                                        ans11.setBackgroundResource(R.drawable.correct);
                                        ans11.startAnimation(blink);
                                        break;
                                    }
                                    case 2: {
                                        ans12.setBackgroundResource(R.drawable.correct);
                                        ans12.startAnimation(blink);
                                        break;
                                    }
                                    case 3: {
                                        ans13.setBackgroundResource(R.drawable.correct);
                                        ans13.startAnimation(blink);
                                        break;
                                    }
                                    case 4: {
                                        ans14.setBackgroundResource(R.drawable.correct);
                                        ans14.startAnimation(blink);
                                        break;
                                    }
                                }

                            } else {

                                // Both wrong: one point off each in method 1.
                                if (methode == 1) {
                                    score1 -= 1;
                                }
                                else {
                                    good1[queNumber-1] = -1;
                                    addscore1();
                                }

                                if (methode == 1) {
                                    score2 -= 1;
                                }
                                else {
                                    good2[queNumber-1] = -1;
                                    addscore2();
                                }

                                // Without a blink, waitasecond() here is what calls quiz().
                                switch (pressed) {
                                    case 1: {
                                        ans11.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 2: {
                                        ans12.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 3: {
                                        ans13.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 4: {
                                        ans14.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                }

                                ans22.setBackgroundResource(R.drawable.wrong);
                                showCorrect();

                            }
                        }

                    }
                }
            });

            // Player 2 choosing C, with pressed set to 3 when player 2 answers first; otherwise as
            // for A.
            ans23.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button2disable();
                    timernum2.cancel();
                    // The frozen timer2 text is both the recorded time and the input to addscore2.
                    timedone2[queNumber-1] = timer2.getText().toString();
                    if (faster == 0)
                        pressed = 3;
                    if (first == 0)
                        faster = 2;

                    ans23.setBackgroundResource(R.drawable.silverbutton);
                    if (checkAnswer("C")) {
                        second = 1;

                        // The question is decided only once both players have answered.
                        if (bothanswerd()) {

                            timernum1.cancel();
                            timernum2.cancel();
                            buttonsdisable();

                            if (first == 1 && second == 1) {

                                // Both right: faster decides who takes 2 points in method 1 and
                                // whose button blinks.
                                if (faster == 1) {
                                    if (methode == 1) {
                                        score1 += 2;
                                        score2 += 1;
                                    }
                                    else {
                                        good1[queNumber-1] = 1;
                                        good2[queNumber-1] = 1;
                                        addscore1();
                                        addscore2();
                                    }

                                    ans13.setBackgroundResource(R.drawable.correct);
                                    ans23.setBackgroundResource(R.drawable.correct);
                                    ans23.startAnimation(blink);

                                } else {
                                    // Player 2 first: score2 gains 2 and score1 1 in method 1, and
                                    // ans13 blinks.
                                    if (methode == 1) {
                                        score2 += 2;
                                        score1 += 1;
                                    }
                                    else {
                                        good1[queNumber-1] = 1;
                                        good2[queNumber-1] = 1;
                                        addscore2();
                                        addscore1();
                                    }


                                    ans23.setBackgroundResource(R.drawable.correct);
                                    ans13.setBackgroundResource(R.drawable.correct);
                                    ans13.startAnimation(blink);

                                }
                            } else {
                                // Player 2 right and player 1 wrong: +2 and -1 in method 1, or
                                // player 2's time points and minus half of player 1's.
                                if (methode == 1) {
                                    score2 += 2;
                                }
                                else {
                                    good2[queNumber-1]=1;
                                    addscore2();
                                }


                                if (methode == 1) {
                                    score1 -= 1;
                                }
                                else {
                                    good1[queNumber-1] = -1;
                                    addscore1();
                                }

                                // pressed is player 1's option here and turns red.
                                switch (pressed) {
                                    case 1: {
                                        ans11.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 2: {
                                        ans12.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 3: {
                                        ans13.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 4: {
                                        ans14.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                }

                                // ans23 is set to correct after showCorrect() and blinks.
                                showCorrect();
                                ans23.setBackgroundResource(R.drawable.correct);
                                ans23.startAnimation(blink);

                            }

                        }
                    } else {
                        // Player 2 wrong with C.
                        second = -1;
                        if (bothanswerd()) {

                            timernum1.cancel();
                            timernum2.cancel();
                            buttonsdisable();

                            // Player 1 right: +2 for player 1 and -1 for player 2 in method 1.
                            if (first == 1) {
                                if (methode == 1) {
                                    score1 += 2;
                                }
                                else {
                                    good1[queNumber-1]=1;
                                    addscore1();
                                }

                                if (methode == 1) {
                                    score2 -= 1;
                                }
                                else {
                                    good2[queNumber-1] = -1;
                                    addscore2();
                                }


                                ans23.setBackgroundResource(R.drawable.wrong);
                                showCorrect();
                                // Player 1's right option turns correct after showCorrect() and
                                // blinks.
                                switch (pressed) {
                                    case 1: {
                                        ans11.setBackgroundResource(R.drawable.correct);
                                        ans11.startAnimation(blink);
                                        break;
                                    }
                                    case 2: {
                                        ans12.setBackgroundResource(R.drawable.correct);
                                        ans12.startAnimation(blink);
                                        break;
                                    }
                                    case 3: {
                                        ans13.setBackgroundResource(R.drawable.correct);
                                        ans13.startAnimation(blink);
                                        break;
                                    }
                                    case 4: {
                                        ans14.setBackgroundResource(R.drawable.correct);
                                        ans14.startAnimation(blink);
                                        break;
                                    }
                                }

                            } else {
                                // Both wrong: method 2 subtracts half of each player's time
                                // points, such as 250 for 5.00 left.
                                if (methode == 1) {
                                    score1 -= 1;
                                }
                                else {
                                    good1[queNumber-1] = -1;
                                    addscore1();
                                }

                                if (methode == 1) {
                                    score2 -= 1;
                                }
                                else {
                                    good2[queNumber-1] = -1;
                                    addscore2();
                                }

                                // waitasecond() here schedules the next question because no blink
                                // runs.
                                switch (pressed) {
                                    case 1: {
                                        ans11.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 2: {
                                        ans12.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 3: {
                                        ans13.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 4: {
                                        ans14.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                }

                                ans23.setBackgroundResource(R.drawable.wrong);
                                showCorrect();
                            }
                        }

                    }
                }
            });

            // Player 2 choosing D, with pressed set to 4 when player 2 answers first; otherwise as
            // for A, except that the blink is started once after the scoring branches below.
            ans24.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button2disable();
                    timernum2.cancel();
                    // Records player 2's frozen countdown text for this question.
                    timedone2[queNumber-1] = timer2.getText().toString();
                    if (faster == 0)
                        pressed = 4;
                    if (first == 0)
                        faster = 2;

                    ans24.setBackgroundResource(R.drawable.silverbutton);
                    if (checkAnswer("D")) {
                        second = 1;

                        // Reached only after player 1 has answered.
                        if (bothanswerd()) {

                            timernum1.cancel();
                            timernum2.cancel();
                            buttonsdisable();

                            if (first == 1 && second == 1) {

                                // Both right: faster gives the first answerer 2 points and the
                                // other 1 in method 1; no button blinks inside these branches.
                                if (faster == 1) {
                                    if (methode == 1) {
                                        score1 += 2;
                                        score2 += 1;
                                    }
                                    else {
                                        good1[queNumber-1] = 1;
                                        good2[queNumber-1] = 1;
                                        addscore1();
                                        addscore2();
                                    }


                                } else {
                                    // Player 2 first: 2 points to player 2 and 1 to player 1 in
                                    // method 1, or each player's own time points in method 2.
                                    if (methode == 1) {
                                        score2 += 2;
                                        score1 += 1;
                                    }
                                    else {
                                        good1[queNumber-1] = 1;
                                        good2[queNumber-1] = 1;
                                        addscore2();
                                        addscore1();
                                    }

                                }
                                // Both right: ans14 is marked correct here, and ans24 is marked
                                // and blinked below whichever player was first.
                                ans14.setBackgroundResource(R.drawable.correct);

                            } else {
                                // Player 2 right and player 1 wrong: +2 and -1 in method 1, or
                                // time points and minus half of player 1's.
                                if (methode == 1) {
                                    score2 += 2;
                                }
                                else {
                                    good2[queNumber-1]=1;
                                    addscore2();
                                }


                                if (methode == 1) {
                                    score1 -= 1;
                                }
                                else {
                                    good1[queNumber-1] = -1;
                                    addscore1();
                                }


                                // Player 1's earlier option, in pressed, turns red before the
                                // right option is shown.
                                switch (pressed) {
                                    case 1: {
                                        ans11.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 2: {
                                        ans12.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 3: {
                                        ans13.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                    case 4: {
                                        ans14.setBackgroundResource(R.drawable.wrong);
                                        break;
                                    }
                                }

                                showCorrect();
                            }
                            // Runs for both the both-right case and the player-2-only-right case,
                            // after showCorrect() in the latter, so ans24 ends as correct and its
                            // blink leads to the next question.
                            ans24.setBackgroundResource(R.drawable.correct);
                            ans24.startAnimation(blink);

                        }
                    } else {
                        // Player 2 wrong with D.
                        second = -1;
                        if (bothanswerd()) {

                            timernum1.cancel();
                            timernum2.cancel();
                            buttonsdisable();

                            // Player 1 right: +2 for player 1 and -1 for player 2 in method 1.
                            if (first == 1) {
                                if (methode == 1) {
                                    score1 += 2;
                                }
                                else {
                                    good1[queNumber-1]=1;
                                    addscore1();
                                }


                                if (methode == 1) {
                                    score2 -= 1;
                                }
                                else {
                                    good2[queNumber-1] = -1;
                                    addscore2();
                                }


                                // ans24 turns red first; showCorrect() then marks D only if it
                                // were right, and player 1's option is set to correct after it.
                                ans24.setBackgroundResource(R.drawable.wrong);
                                showCorrect();

                                switch (pressed) {
                                    case 1: {
                                        ans11.setBackgroundResource(R.drawable.correct);
                                        ans11.startAnimation(blink);
                                        break;
                                    }
                                    case 2: {
                                        ans12.setBackgroundResource(R.drawable.correct);
                                        ans12.startAnimation(blink);
                                        break;
                                    }
                                    case 3: {
                                        ans13.setBackgroundResource(R.drawable.correct);
                                        ans13.startAnimation(blink);
                                        break;
                                    }
                                    case 4: {
                                        ans14.setBackgroundResource(R.drawable.correct);
                                        ans14.startAnimation(blink);
                                        break;
                                    }
                                }

                            } else {
                                // Both wrong: -1 each in method 1, or minus half of each player's
                                // time points in method 2.
                                if (methode == 1) {
                                    score1 -= 1;
                                }
                                else {
                                    good1[queNumber-1] = -1;
                                    addscore1();
                                }

                                if (methode == 1) {
                                    score2 -= 1;
                                }
                                else {
                                    good2[queNumber-1] = -1;
                                    addscore2();
                                }

                                // waitasecond() in each case replaces the blink as the step to
                                // quiz().
                                switch (pressed) {
                                    case 1: {
                                        ans11.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 2: {
                                        ans12.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 3: {
                                        ans13.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                    case 4: {
                                        ans14.setBackgroundResource(R.drawable.wrong);
                                        waitasecond();
                                        break;
                                    }
                                }

                                ans24.setBackgroundResource(R.drawable.wrong);
                                showCorrect();
                            }
                        }

                    }
                }
            });
        }
        else{
            // Question 11 is never loaded: the buttons stay locked and the result dialog for the
            // chosen method takes over. No countdown is started, so quiz() runs again only through
            // a new game.
            buttonsdisable();
            if(methode==1){resultpage();}else{resultpage2();}
        }


    }

    /**
     * True once both players have answered, whether right or wrong.
     */
    public boolean bothanswerd() {
        if (first != 0 && second != 0) return true;
        return false;
    }

    /**
     * Compares an option letter with the current answer letter; if correct is null, equals returns
     * false.
     */
    public boolean checkAnswer(String s) {
        if (s.equals(correct)) return true;
        return false;
    }

    /**
     * Locks only player 1's buttons, so player 2 can still answer the same question.
     */
    void button1disable(){
        ans11.setEnabled(false);
        ans12.setEnabled(false);
        ans13.setEnabled(false);
        ans14.setEnabled(false);
    }

    /**
     * Locks only player 2's buttons, so player 1 can still answer.
     */
    void button2disable(){
        ans21.setEnabled(false);
        ans22.setEnabled(false);
        ans23.setEnabled(false);
        ans24.setEnabled(false);
    }

    /**
     * Called at the start of every question by quiz().
     */
    void buttonsenable() {
        ans11.setEnabled(true);
        ans12.setEnabled(true);
        ans13.setEnabled(true);
        ans14.setEnabled(true);
        ans21.setEnabled(true);
        ans22.setEnabled(true);
        ans23.setEnabled(true);
        ans24.setEnabled(true);
    }

    /**
     * Locks both halves once a question is decided and after the last question.
     */
    void buttonsdisable() {
        ans11.setEnabled(false);
        ans12.setEnabled(false);
        ans13.setEnabled(false);
        ans14.setEnabled(false);
        ans21.setEnabled(false);
        ans22.setEnabled(false);
        ans23.setEnabled(false);
        ans24.setEnabled(false);
    }


    /**
     * Paints the right option on both halves as thiscorrect. Callers that want a player's own
     * button to show correct or wrong must set it after this call; a correct value outside A to D
     * paints nothing.
     */
    public void showCorrect() {
        if (correct.equals("A")) {
            ans11.setBackgroundResource(R.drawable.thiscorrect);
            ans21.setBackgroundResource(R.drawable.thiscorrect);
        }

        if (correct.equals("B")) {
            ans12.setBackgroundResource(R.drawable.thiscorrect);
            ans22.setBackgroundResource(R.drawable.thiscorrect);
        }

        if (correct.equals("C")) {
            ans13.setBackgroundResource(R.drawable.thiscorrect);
            ans23.setBackgroundResource(R.drawable.thiscorrect);

        }
        if (correct.equals("D")) {
            ans14.setBackgroundResource(R.drawable.thiscorrect);
            ans24.setBackgroundResource(R.drawable.thiscorrect);
        }
    }



    /**
     * Creates and starts both ten-second countdowns for the current question. Each tick writes
     * that player's seconds left; a click cancels the player's countdown so the text stays at the
     * answer time. A finished countdown scores a player who answered alone, and a three-second
     * wait then calls quiz() only if no blink was started.
     */
    void timer() {
        // Two decimals of seconds: 7350 ms left is shown as 7.35, and the % 60 has no effect on
        // values under ten seconds.
        final DecimalFormat df = new DecimalFormat("0.00");
        // A 1 ms interval asks for ticks as often as the main thread can deliver them, so the
        // display is refreshed continuously.
        timernum1 = new CountDownTimer(10000, 1) {
            public void onTick(long millisUntilFinished) {
                String s = df.format(((millisUntilFinished / 1000f) % 60));
                // In locales whose decimal separator is a comma, DecimalFormat writes 7,35; the
                // dot keeps the text parseable by Float.parseFloat in addscore1 and addscore2 and
                // comparable with the literal 0.00.
                s=s.replaceAll(",", ".");
                timer1.setText(s);
            }

            // Runs only if timernum1 was never cancelled, that is when player 1 did not click and
            // the question was not decided by both clicks. It locks all buttons, reveals the
            // answer and scores a player who answered alone.
            public void onFinish() {
                // helptimer starts at 0 and becomes 1 when a single answer is scored and blinked,
                // so the three-second wait below does not call quiz() in addition to the blink's
                // own call.
                helptimer=0;
                ans11.setEnabled(false);
                ans12.setEnabled(false);
                ans13.setEnabled(false);
                ans14.setEnabled(false);
                ans21.setEnabled(false);
                ans22.setEnabled(false);
                ans23.setEnabled(false);
                ans24.setEnabled(false);
                showCorrect();
                // Player 1 answered alone: +2 or -1 in method 1, or time points in method 2;
                // player 2 gets nothing and good2 stays 0.
                if (first != 0 && second == 0) {
                    helptimer=1;
                    if (first == 1) {
                        if (methode == 1) {
                            score1 += 2;
                        }
                        else{
                            good1[queNumber-1]=1;
                            addscore1();
                        }


                        // pressed is player 1's option, so that button turns correct and blinks.
                        switch (pressed) {
                            case 1: {
                                ans11.setBackgroundResource(R.drawable.correct);
                                ans11.startAnimation(blink);
                                break;
                            }
                            case 2: {
                                ans12.setBackgroundResource(R.drawable.correct);
                                ans12.startAnimation(blink);
                                break;
                            }
                            case 3: {
                                ans13.setBackgroundResource(R.drawable.correct);
                                ans13.startAnimation(blink);
                                break;
                            }
                            case 4: {
                                ans14.setBackgroundResource(R.drawable.correct);
                                ans14.startAnimation(blink);
                                break;
                            }
                        }


                    }
                    else {
                        // Player 1 was wrong: -1 in method 1, or minus half the time points in
                        // method 2, and the button blinks red.
                        if (methode == 1) {
                            score1 -= 1;
                        }
                        else {
                            good1[queNumber-1] = -1;
                            addscore1();
                        }


                        switch (pressed) {
                            case 1: {
                                ans11.setBackgroundResource(R.drawable.wrong);
                                ans11.startAnimation(blink);
                                break;
                            }
                            case 2: {
                                ans12.setBackgroundResource(R.drawable.wrong);
                                ans12.startAnimation(blink);
                                break;
                            }
                            case 3: {
                                ans13.setBackgroundResource(R.drawable.wrong);
                                ans13.startAnimation(blink);
                                break;
                            }
                            case 4: {
                                ans14.setBackgroundResource(R.drawable.wrong);
                                ans14.startAnimation(blink);
                                break;
                            }
                        }

                    }

                }
                else if(first == 0 && second != 0) {
                    helptimer=1;
                    // Right: +2 in method 1, or player 2's time points in method 2, such as +600
                    // for 6.00 left.
                    if (second == 1) {
                        if (methode == 1) {
                            score2 += 2;
                        }
                        else {
                            good2[queNumber-1] = 1;
                            addscore2();
                        }


                        switch (pressed) {
                            case 1: {
                                ans21.setBackgroundResource(R.drawable.correct);
                                ans21.startAnimation(blink);
                                break;
                            }
                            case 2: {
                                ans22.setBackgroundResource(R.drawable.correct);
                                ans22.startAnimation(blink);
                                break;
                            }
                            case 3: {
                                ans23.setBackgroundResource(R.drawable.correct);
                                ans23.startAnimation(blink);
                                break;
                            }
                            case 4: {
                                ans24.setBackgroundResource(R.drawable.correct);
                                ans24.startAnimation(blink);
                                break;
                            }
                        }

                    } else {
                        // Wrong: -1 in method 1, or half the time points in method 2, such as -300
                        // for 6.00 left.
                        if (methode == 1) {
                            score2 -= 1;
                        }
                        else {
                            good2[queNumber-1] = -1;
                            addscore2();
                        }


                        switch (pressed) {
                            case 1: {
                                ans21.setBackgroundResource(R.drawable.wrong);
                                ans21.startAnimation(blink);
                                break;
                            }
                            case 2: {
                                ans22.setBackgroundResource(R.drawable.wrong);
                                ans22.startAnimation(blink);
                                break;
                            }
                            case 3: {
                                ans23.setBackgroundResource(R.drawable.wrong);
                                ans23.startAnimation(blink);
                                break;
                            }
                            case 4: {
                                ans24.setBackgroundResource(R.drawable.wrong);
                                ans24.startAnimation(blink);
                                break;
                            }
                        }

                    }

                }

                // Marks that timernum1 has finished; timernum2's onFinish looks for this exact
                // text and skips its own handling.
                timer1.setText("0.00");
                // If nobody answered, helptimer is still 0 and the next question follows after
                // three seconds with the answer shown; otherwise the blink's end moves the game
                // on.
                new CountDownTimer(3000, 1000){
                        public void onTick(long millisUntilFinished){}
                        public void onFinish(){
                            if(helptimer==0){quiz();}
                        }
                }.start();
            }
        }.start();

        // Same ticking for player 2's display.
        timernum2 = new CountDownTimer(10000, 1) {
            public void onTick(long millisUntilFinished) {
                String s = df.format(((millisUntilFinished / 1000f) % 60));
                s=s.replaceAll(",", ".");
                timer2.setText(s);
            }

            // When timer1 already reads 0.00, timernum1 has finished and handled the timeout, so
            // everything here is skipped and the question is not scored or advanced twice.
            // Otherwise this repeats timernum1's timeout handling from player 2's countdown.
            public void onFinish() {
                if(!timer1.getText().equals("0.00")){
                helptimer=0;
                ans11.setEnabled(false);
                ans12.setEnabled(false);
                ans13.setEnabled(false);
                ans14.setEnabled(false);
                ans21.setEnabled(false);
                ans22.setEnabled(false);
                ans23.setEnabled(false);
                ans24.setEnabled(false);
                showCorrect();
                // Player 1 answered alone and player 2 ran out of time: player 1 is scored and
                // their choice blinks, while good2 stays 0.
                if (first != 0 && second == 0) {
                    helptimer=1;
                    if (first == 1) {
                        if (methode == 1) {
                            score1 += 2;
                        }
                        else{
                            good1[queNumber-1]=1;
                            addscore1();
                        }


                        // Player 1's option in pressed turns correct and blinks.
                        switch (pressed) {
                            case 1: {
                                ans11.setBackgroundResource(R.drawable.correct);
                                ans11.startAnimation(blink);
                                break;
                            }
                            case 2: {
                                ans12.setBackgroundResource(R.drawable.correct);
                                ans12.startAnimation(blink);
                                break;
                            }
                            case 3: {
                                ans13.setBackgroundResource(R.drawable.correct);
                                ans13.startAnimation(blink);
                                break;
                            }
                            case 4: {
                                ans14.setBackgroundResource(R.drawable.correct);
                                ans14.startAnimation(blink);
                                break;
                            }
                        }


                    }
                    else {
                        // Player 1 was wrong: -1 in method 1, or minus half the time points, and
                        // the button blinks red.
                        if (methode == 1) {
                            score1 -= 1;
                        }
                        else {
                            good1[queNumber-1] = -1;
                            addscore1();
                        }


                        switch (pressed) {
                            case 1: {
                                ans11.setBackgroundResource(R.drawable.wrong);
                                ans11.startAnimation(blink);
                                break;
                            }
                            case 2: {
                                ans12.setBackgroundResource(R.drawable.wrong);
                                ans12.startAnimation(blink);
                                break;
                            }
                            case 3: {
                                ans13.setBackgroundResource(R.drawable.wrong);
                                ans13.startAnimation(blink);
                                break;
                            }
                            case 4: {
                                ans14.setBackgroundResource(R.drawable.wrong);
                                ans14.startAnimation(blink);
                                break;
                            }
                        }

                    }

                }
                else if(first == 0 && second != 0) {
                    helptimer=1;
                    if (second == 1) {
                        if (methode == 1) {
                            score2 += 2;
                        }
                        else {
                            good2[queNumber-1] = 1;
                            addscore2();
                        }


                        // Player 2's option in pressed turns correct and blinks.
                        switch (pressed) {
                            case 1: {
                                ans21.setBackgroundResource(R.drawable.correct);
                                ans21.startAnimation(blink);
                                break;
                            }
                            case 2: {
                                ans22.setBackgroundResource(R.drawable.correct);
                                ans22.startAnimation(blink);
                                break;
                            }
                            case 3: {
                                ans23.setBackgroundResource(R.drawable.correct);
                                ans23.startAnimation(blink);
                                break;
                            }
                            case 4: {
                                ans24.setBackgroundResource(R.drawable.correct);
                                ans24.startAnimation(blink);
                                break;
                            }
                        }

                    } else {
                        // Player 2 was wrong: -1 in method 1, or minus half the time points in
                        // method 2.
                        if (methode == 1) {
                            score2 -= 1;
                        }
                        else {
                            good2[queNumber-1] = -1;
                            addscore2();
                        }


                        switch (pressed) {
                            case 1: {
                                ans21.setBackgroundResource(R.drawable.wrong);
                                ans21.startAnimation(blink);
                                break;
                            }
                            case 2: {
                                ans22.setBackgroundResource(R.drawable.wrong);
                                ans22.startAnimation(blink);
                                break;
                            }
                            case 3: {
                                ans23.setBackgroundResource(R.drawable.wrong);
                                ans23.startAnimation(blink);
                                break;
                            }
                            case 4: {
                                ans24.setBackgroundResource(R.drawable.wrong);
                                ans24.startAnimation(blink);
                                break;
                            }
                        }

                    }

                }
                // timer2 is set to 0.00 only on this path; when the block is skipped, it keeps its
                // last tick value.
                timer2.setText("0.00");
                // The same helptimer rule as after timernum1: quiz() here only when no blink was
                // started.
                new CountDownTimer(3000, 1000){
                    public void onTick(long millisUntilFinished){}
                    public void onFinish(){
                        if(helptimer==0){quiz();}
                    }
                }.start();}
            }
        }.start();
    }

    /**
     * Applies player 1's method-2 points for the current question from good1 and the frozen timer1
     * text: right adds seconds left times 100, wrong subtracts seconds left times 50, and 0
     * changes nothing. With 3.20 left that is +320 or -160. Callers must set good1 first, and the
     * text must use a dot, which onTick ensures.
     */
    void addscore1(){
        if(good1[queNumber-1]==1){
            score1 += Math.round(Float.parseFloat(timer1.getText().toString()) * 100);
        }else if(good1[queNumber-1]==-1){
            score1 -= Math.round(Float.parseFloat(timer1.getText().toString()) * 50);
        }
    }
    /**
     * The same rule for player 2 with good2 and timer2: 9.10 left gives +910 when right or -455
     * when wrong.
     */
    void addscore2(){
        if(good2[queNumber-1]==1){
            score2 += Math.round(Float.parseFloat(timer2.getText().toString()) * 100);
        }else if(good2[queNumber-1]==-1){
            score2 -= Math.round(Float.parseFloat(timer2.getText().toString()) * 50);
        }
    }
    /**
     * Shows the start dialog. Each button sets the scoring method, closes the dialog, sets started
     * and makes the first quiz() call.
     */
    void introduction(){
        intro = new Dialog(this);
        intro.setContentView(R.layout.start2);
        Button start = intro.findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // methode must be set before quiz(), because scoring in the handlers and the
                // choice of result page read it.
                methode=1;
                intro.cancel();
                started=true;
                quiz();
            }
        });
        Button start2 = intro.findViewById(R.id.start2);
        start2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Method 2: time-based points, listed per question in resultpage2.
                methode=2;
                intro.cancel();
                started=true;
                quiz();
            }
        });

        // Returning true consumes every key while the dialog is open. Back goes to MainActivity
        // once, when the key is released.
        intro.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    Intent i = new Intent(SplitActivity.this, MainActivity.class);
                    startActivity(i);
                    if(started){
                        timernum1.cancel();
                        timernum2.cancel();
                    }
                }
                return true;
            }
        });

        // Touches outside do not close the dialog and Back is consumed, so the game can start only
        // through the two buttons.
        intro.setCanceledOnTouchOutside(false);
        intro.show();
    }
    /**
     * Result dialog for method 1: shows the final score line with a winner, loser or draw label in
     * two text views and puts the trophy on one image or both. It shows the ad if one has loaded;
     * its buttons open the menu or start a new game with the same method.
     */
    void resultpage() {
        myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.splitresult);
        TextView text1 = myDialog.findViewById(R.id.score1);
        TextView text2 = myDialog.findViewById(R.id.score2);
        ImageView i1 = myDialog.findViewById(R.id.image1);
        ImageView i2 = myDialog.findViewById(R.id.image2);
        // Back is consumed as in the start dialog: on key release it opens MainActivity and
        // cancels the countdowns.
        myDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    Intent i = new Intent(SplitActivity.this, MainActivity.class);
                    startActivity(i);
                    if(started){
                        timernum1.cancel();
                        timernum2.cancel();
                    }
                }
                return true;
            }
        });
        // The ad is shown only if a load callback has set it; otherwise the dialog appears alone.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(SplitActivity.this);
        }
        // With score1 lower, for example 7 : 9, text1 gets the winner label, text2 the loser label
        // and image1 the trophy; a draw shows both trophies and the draw label twice.
        if(score1<score2){
            text1.setText(getString(R.string.winner)+"\n"+score1 + " : " + score2);
            text2.setText(getString(R.string.loser)+"\n"+score1 + " : " + score2);
            i1.setVisibility(View.VISIBLE);
            i1.setImageResource(R.drawable.trophy);
            i2.setVisibility(View.GONE);
        }else if(score1==score2){
            text1.setText(getString(R.string.draw)+"\n"+score1 + " : " + score2);
            text2.setText(getString(R.string.draw)+"\n"+score1 + " : " + score2);
            i1.setVisibility(View.VISIBLE);
            i1.setImageResource(R.drawable.trophy);
            i2.setVisibility(View.VISIBLE);
            i2.setImageResource(R.drawable.trophy);
        }else{
            text1.setText(getString(R.string.loser)+"\n"+score1 + " : " + score2);
            text2.setText(getString(R.string.winner)+"\n"+score1 + " : " + score2);
            i2.setVisibility(View.VISIBLE);
            i2.setImageResource(R.drawable.trophy);
            i1.setVisibility(View.GONE);
        }


        // Opens MainActivity from the result screen.
        Button menu = myDialog.findViewById(R.id.menu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SplitActivity.this, MainActivity.class);
                startActivity(i);
            }
        });
        Button tryagain = myDialog.findViewById(R.id.tryagain);
        tryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new game clears the scores and per-question arrays and starts at once, so
                // started is true. quiz() then resets pressed and faster, and it keeps the method
                // chosen before.
                queNumber = 0;
                score1 = 0;
                score2 = 0;
                first = 0;
                second = 0;
                started=true;
                timedone1 = new String[10];
                good1 = new int[10];
                timedone2 = new String[10];
                good2 = new int[10];
                isquestion = new int[10];
                // quiz() runs before the dialog closes, so question 1 is already loaded and both
                // countdowns are running when the dialog disappears.
                quiz();
                // A fresh ad is requested for the next result page; its callback replaces
                // mInterstitialAd when it arrives.
                AdRequest adRequest =
                        new AdRequest.Builder().build();
                InterstitialAd.load(SplitActivity.this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded.
                                mInterstitialAd = interstitialAd;

                            }
                        });
                myDialog.cancel();
            }
        });
        // Touches outside do not close the dialog, so the game leaves it only through its buttons
        // or Back.
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();

    }

    /**
     * Result dialog for method 2: shows both totals, lists each player's answer time for questions
     * 1 to 10 coloured by result and labels winner, loser or draw. The ad, Back, menu and new-game
     * handling match resultpage.
     */
    void resultpage2() {
        myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.splitresult2);
        TextView scr1 = myDialog.findViewById(R.id.scr1);
        TextView scr2 = myDialog.findViewById(R.id.scr2);
        TextView text1 = myDialog.findViewById(R.id.score1);
        TextView text2 = myDialog.findViewById(R.id.score2);
        TextView result1 = myDialog.findViewById(R.id.result1);
        TextView result2 = myDialog.findViewById(R.id.result2);
        ImageView i1 = myDialog.findViewById(R.id.one);
        ImageView i2 = myDialog.findViewById(R.id.two);

        Button menu = myDialog.findViewById(R.id.menu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SplitActivity.this, MainActivity.class);
                startActivity(i);
            }
        });

        // Totals only; the time list built below shows where the points came from.
        result1.setText(String.valueOf(score1));
        result2.setText(String.valueOf(score2));



        if (mInterstitialAd != null) {
            mInterstitialAd.show(SplitActivity.this);
        }
        myDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    Intent i = new Intent(SplitActivity.this, MainActivity.class);
                    startActivity(i);
                    if(started){
                        timernum1.cancel();
                        timernum2.cancel();
                    }
                }
                return true;
            }
        });
        for (int n = 0; n < 10; n++) {
            resultsinfo1 = "";
            resultsinfo2 = "";
            if(n!=9){
                resultsinfo1 += "  ";
                resultsinfo2 += "  ";
            }
            // A null time means that player never answered that question; the dash is written back
            // into the array and gets no colour, because good stays 0 for a player who never
            // answered.
            if(timedone1[n]==null){
                timedone1[n] = "   -   ";
            }
            if(timedone2[n]==null){
                timedone2[n] = "   -   ";
            }
            resultsinfo1 += n + 1 + ". " + timedone1[n] + "\n";
            resultsinfo2 += n + 1 + ". " + timedone2[n] + "\n";
            SpannableString span = new SpannableString(resultsinfo1);
            SpannableString span2 = new SpannableString(resultsinfo2);
            // Green marks a right answer and red a wrong one; a four-character time such as 6.42
            // is covered exactly by the span.
            if(n!=9){
                if (good1[n] == 1) {span.setSpan(new ForegroundColorSpan(Color.GREEN), 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);} if (good1[n] == -1) {span.setSpan(new ForegroundColorSpan(Color.RED), 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);}
                if (good2[n] == 1) {span2.setSpan(new ForegroundColorSpan(Color.GREEN), 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);} if (good2[n] == -1) {span2.setSpan(new ForegroundColorSpan(Color.RED), 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);}
            }else {
                if (good1[n] == 1) {span.setSpan(new ForegroundColorSpan(Color.GREEN), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);} if (good1[n] == -1) {span.setSpan(new ForegroundColorSpan(Color.RED), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);}
                if (good2[n] == 1) {span2.setSpan(new ForegroundColorSpan(Color.GREEN), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);} if (good2[n] == -1) {span2.setSpan(new ForegroundColorSpan(Color.RED), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);}
            }

            // append adds each line after the text already in these views, so the list runs from 1
            // to 10.
            scr1.append(span);
            scr2.append(span2);
        }


        // With score1 higher, for example 1200 : 800, text2 gets the winner label, text1 the loser
        // label and image one the trophy; a draw shows both trophies.
        if (score1 > score2) {
            text2.setText( getString(R.string.winner));
            text1.setText(getString(R.string.loser));
            i1.setVisibility(View.VISIBLE);
            i1.setImageResource(R.drawable.trophy);
            i2.setVisibility(View.GONE);
        } else if (score1 == score2) {
            text1.setText( getString(R.string.draw));
            text2.setText(getString(R.string.draw));
            i1.setVisibility(View.VISIBLE);
            i1.setImageResource(R.drawable.trophy);
            i2.setVisibility(View.VISIBLE);
            i2.setImageResource(R.drawable.trophy);
        } else {
            text2.setText(getString(R.string.loser));
            text1.setText( getString(R.string.winner));
            i2.setVisibility(View.VISIBLE);
            i2.setImageResource(R.drawable.trophy);
            i1.setVisibility(View.GONE);
        }
        Button tryagain = myDialog.findViewById(R.id.tryagain);
        tryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same reset as in resultpage: scores, answer state and per-question arrays are
                // cleared and the chosen method is kept; quiz() resets pressed and faster.
                queNumber = 0;
                score1 = 0;
                score2 = 0;
                first = 0;
                second = 0;
                started=true;
                timedone1 = new String[10];
                good1 = new int[10];
                timedone2 = new String[10];
                good2 = new int[10];
                isquestion = new int[10];
                quiz();
                AdRequest adRequest =
                        new AdRequest.Builder().build();
                InterstitialAd.load(SplitActivity.this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded.
                                mInterstitialAd = interstitialAd;

                            }
                        });
                myDialog.cancel();
            }
        });
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();

    }
    /**
     * Applies the language to both the activity's and the application's resources, so strings from
     * either context and the locale checks in loadJSONFromAsset and getQuestion all see the same
     * language.
     */
    private void setLocale(String lang) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(lang));
        res.updateConfiguration(conf, dm);

        Resources currentResources = getApplicationContext().getResources();
        DisplayMetrics metrics = currentResources.getDisplayMetrics();
        Configuration config = currentResources.getConfiguration();
        Locale myLocale = new Locale(lang);
        config.setLocale(myLocale);
        currentResources.updateConfiguration(config, metrics);
    }


    /**
     * Asks for fullscreen on the window's decor view; quiz() calls it only at question 1 of each
     * game.
     */
    void hidestatusbar(){
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Back opens MainActivity, stops any running countdowns and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(SplitActivity.this, MainActivity.class);
        startActivity(i);
        if(started){
            timernum1.cancel();
            timernum2.cancel();
        }
        // Without finish(), a pending wait or blink would still call quiz() and the game would go
        // on behind MainActivity.
        finish();
    }

}
