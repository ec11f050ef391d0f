/*
 * Runs a ten-question, timed, single-player quiz. A start dialog leads to quiz(), which picks a
 * random question from the JSON asset for the current language, starts a 10-second countdown and
 * wires the four answer buttons. Either an answer or the countdown's end schedules the next quiz()
 * call. After question ten, a result dialog shows each question's remaining time, coloured by
 * outcome. The per-question state lives in queNumber, timedone, good, yourscore, started and
 * timernum, and the final score can be saved locally through DatabaseHelper and pushed to Firebase
 * under a per-language child.
 */
package com.garnevan.quiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OneActivity extends AppCompatActivity {

    AdView adView;
    GoogleApiClient apiClient;
    Dialog intro;
    /**
     * Countdown for the current question. It is null until the first quiz() call, and each timer()
     * call replaces it, so cancel() only ever reaches the latest one.
     */
    CountDownTimer timernum;
    TextView timer, quenum, que, correcttext;
    Button ans1, ans2, ans3, ans4;
    DatabaseHelper myDb;
    Animation blink;
    /**
     * One-based number of the question on screen. quiz() increments it before testing it, so 1 to
     * 10 are played and 11 ends the game.
     */
    int queNumber=0;
    /**
     * Remaining-time text when each question was answered, indexed by queNumber-1; null means the
     * question timed out.
     */
    String[] timedone = new String[10];
    /**
     * Outcome per question: 1 is correct, -1 is wrong, and 0 means timed out or not reached;
     * addscore and resultpage read it.
     */
    int[] good = new int[10];
    int yourscore = 0;
    /**
     * Becomes true when a round starts, and guards every timernum.cancel() so the null timer is
     * never touched.
     */
    boolean started=false;
    Dialog myDialog;
    /**
     * Stays null until an asynchronous load succeeds; resultpage shows it only when it is set.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * A single instance reused for every upload; its fields are overwritten before each push.
     */
    OnlineDatabase onlineDatabase;
    DatabaseReference reff;

    /**
     * Filled by getQuestion and read by quiz, checkAnswer and showCorrect; correct holds an answer
     * letter such as "A".
     */
    String question, optionA, optionB, optionC, optionD, correct;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one);
        // Locks the orientation to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load runs asynchronously, and the callback stores the ad only if it arrives.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }
        });

        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adView=findViewById(R.id.ad2);

        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest1);

        onlineDatabase = new OnlineDatabase();
        reff= FirebaseDatabase.getInstance().getReference();

        myDb = new DatabaseHelper(this);

        timer=findViewById(R.id.time);
        quenum=findViewById(R.id.quenum);
        correcttext =findViewById(R.id.correct);
        que=findViewById(R.id.que);
        ans1=findViewById(R.id.ans1);
        ans2=findViewById(R.id.ans2);
        ans3=findViewById(R.id.ans3);
        ans4=findViewById(R.id.ans4);

        // The blink's end, not the click, moves the game on: onAnimationEnd waits one more second
        // and then calls quiz().
        blink = new AlphaAnimation(0.0f, 1.0f);

        blink.setDuration(10*2);
        blink.setStartOffset(10*4);
        blink.setRepeatMode(Animation.REVERSE);
        // With REVERSE and a repeat count of 3, the fade plays four times in alternating
        // directions before onAnimationEnd fires.
        blink.setRepeatCount(3);

        blink.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new CountDownTimer(1000,1000){
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        quiz();
                    }
                }.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // A stored value of 2 selects Serbian, and any other value selects English. The locale
        // must be set before introduction(), because the strings, the question asset and the
        // database lists all follow it.
        if(myDb.getHelp(2)==2){
            setLocale("sr");
        } else {
            setLocale("en");
        }

        introduction();

    }

    /**
     * Reads the whole question file for the current language into a String: serbian.json when the
     * language code is "sr", english.json otherwise. The bytes are decoded as windows-1250, and
     * null is returned if opening or reading throws.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is;
            if(getResources().getConfiguration().locale.getLanguage().equals("sr"))
                is = getAssets().open("serbian.json");
            else is = getAssets().open("english.json");

            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, "windows-1250");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Picks a random index from the list the database returns for the current language and reports
     * it to the database. It then loads that JSON array entry's question, options and answer
     * letter into the fields. For example, for the list [3, 7, 12], nextInt(3) returning 1 selects
     * entry 7.
     */
    void getQuestion() {
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray m_jArry = obj.getJSONArray("questions");

            List<Integer> questionNumbers;
            if(getResources().getConfiguration().locale.getLanguage().equals("sr"))
                questionNumbers = myDb.getNasumicno();
            else questionNumbers = myDb.getRandom();
            Random r = new Random();
            // nextInt needs a non-empty list; if it is empty, an IllegalArgumentException is
            // thrown.
            int index = r.nextInt(questionNumbers.size());
            if(getResources().getConfiguration().locale.getLanguage().equals("sr"))
                myDb.updatePit(questionNumbers.get(index));
            else myDb.updateQue(questionNumbers.get(index));
            JSONObject jo_inside = m_jArry.getJSONObject(questionNumbers.get(index));
            question = jo_inside.getString("question");
            optionA = jo_inside.getString("A");
            optionB = jo_inside.getString("B");
            optionC = jo_inside.getString("C");
            optionD = jo_inside.getString("D");
            correct = jo_inside.getString("answer");

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    void quiz(){
        // A game left with Back ends here, when the wait after its last answer or timeout is over.
        if (isFinishing()) return;
        // Clears the previous question's disabled state and the correct/wrong backgrounds before
        // anything else runs.
        ans1.setEnabled(true);
        ans2.setEnabled(true);
        ans3.setEnabled(true);
        ans4.setEnabled(true);
        ans1.setBackgroundResource(R.drawable.answer);
        ans2.setBackgroundResource(R.drawable.answer);
        ans3.setBackgroundResource(R.drawable.answer);
        ans4.setBackgroundResource(R.drawable.answer);
        correcttext.setText(getString(R.string.score,yourscore));
        // Example: after the tenth question's answer, this raises queNumber to 11, and the else
        // branch shows the results.
        queNumber++;
        if(queNumber<11) {
            // The countdown starts before the question loads, so the loading time counts against
            // the player.
            timer();
            getQuestion();
            quenum.setText(getString(R.string.question,queNumber));
            que.setText(question);
            ans1.setText(optionA);
            ans2.setText(optionB);
            ans3.setText(optionC);
            ans4.setText(optionD);
            // Listeners are reassigned for each question. The four handlers differ only in their
            // button and letter.
            ans1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling first stops onFinish from also running showCorrect and scheduling
                    // a second quiz() call. It also freezes the timer text that timedone and
                    // addscore read next.
                    timernum.cancel();
                    // Disabling every button blocks a second answer to the same question.
                    ans1.setEnabled(false);
                    ans2.setEnabled(false);
                    ans3.setEnabled(false);
                    ans4.setEnabled(false);
                    timedone[queNumber-1]=timer.getText().toString();
                    if (checkAnswer("A")) {
                        good[queNumber-1]=1;
                        ans1.setBackgroundResource(R.drawable.correct);
                        ans1.startAnimation(blink);
                    }
                    else {
                        good[queNumber-1]=-1;
                        ans1.setBackgroundResource(R.drawable.wrong);
                        ans1.startAnimation(blink);
                        // A wrong answer also highlights the right button, so both are shown
                        // during the blink.
                        showCorrect();
                    }
                    addscore();
                }
            });
            // Same as the A handler, for letter B.
            ans2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timernum.cancel();
                    ans1.setEnabled(false);
                    ans2.setEnabled(false);
                    ans3.setEnabled(false);
                    ans4.setEnabled(false);
                    timedone[queNumber-1]=timer.getText().toString();
                    if (checkAnswer("B")) {
                        good[queNumber-1]=1;
                        ans2.setBackgroundResource(R.drawable.correct);
                        ans2.startAnimation(blink);
                    }
                    else {
                        good[queNumber-1]=-1;
                        ans2.setBackgroundResource(R.drawable.wrong);
                        ans2.startAnimation(blink);
                        showCorrect();
                    }
                    addscore();
                }
            });
            // Same as the A handler, for letter C.
            ans3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timernum.cancel();
                    ans1.setEnabled(false);
                    ans2.setEnabled(false);
                    ans3.setEnabled(false);
                    ans4.setEnabled(false);
                    timedone[queNumber-1]=timer.getText().toString();
                    if (checkAnswer("C")) {
                        good[queNumber-1]=1;
                        ans3.setBackgroundResource(R.drawable.correct);
                        ans3.startAnimation(blink);
                    }
                    else {
                        good[queNumber-1]=-1;
                        ans3.setBackgroundResource(R.drawable.wrong);
                        ans3.startAnimation(blink);
                        showCorrect();
                    }
                    addscore();
                }
            });
            // Same as the A handler, for letter D.
            ans4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timernum.cancel();
                    ans1.setEnabled(false);
                    ans2.setEnabled(false);
                    ans3.setEnabled(false);
                    ans4.setEnabled(false);
                    timedone[queNumber-1]=timer.getText().toString();
                    if (checkAnswer("D")) {
                        good[queNumber-1]=1;
                        ans4.setBackgroundResource(R.drawable.correct);
                        ans4.startAnimation(blink);
                    }
                    else {
                        good[queNumber-1]=-1;
                        ans4.setBackgroundResource(R.drawable.wrong);
                        ans4.startAnimation(blink);
                        showCorrect();
                    }
                    addscore();
                }
            });
        }
        else{
            ans1.setEnabled(false);
            ans2.setEnabled(false);
            ans3.setEnabled(false);
            ans4.setEnabled(false);
            resultpage();
        }
    }

    /**
     * An exact, case-sensitive comparison of the tapped letter with the stored answer letter.
     */
    public boolean checkAnswer(String answer){
        return answer.equals(correct);
    }

    /**
     * Highlights the button whose letter matches correct. If correct is not one of A to D, no
     * button changes.
     */
    public void showCorrect(){
        if(correct.equals("A"))
            ans1.setBackgroundResource(R.drawable.thiscorrect);
        if(correct.equals("B"))
            ans2.setBackgroundResource(R.drawable.thiscorrect);
        if(correct.equals("C"))
            ans3.setBackgroundResource(R.drawable.thiscorrect);
        if(correct.equals("D"))
            ans4.setBackgroundResource(R.drawable.thiscorrect);
    }

    void timer() {
        final DecimalFormat df = new DecimalFormat("0.00");
        // Ten seconds, with ticks requested every millisecond so the display shows hundredths.
        timernum = new CountDownTimer(10000, 1) {
            public void onTick(long millis) {
                // Example: 7340 ms left gives 7.34 and the text "7.34". DecimalFormat follows the
                // default locale, which may use a comma as the decimal separator. Replacing it
                // keeps the text parseable by Float.parseFloat in addscore. The % 60 leaves any
                // value under 60 unchanged.
                String s = df.format((millis / 1000f) % 60).replaceAll(",",".");
                timer.setText(s);
            }
            // A timeout records nothing in timedone or good, so the question scores 0 and later
            // shows a dash. After 3 seconds, quiz() moves on.
            public void onFinish() {
                ans1.setEnabled(false);
                ans2.setEnabled(false);
                ans3.setEnabled(false);
                ans4.setEnabled(false);
                showCorrect();
                // The last tick may not have shown zero, so the final value is written explicitly.
                timer.setText("0.00");

                new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        quiz();
                    }
                }.start();
            }
        }.start();
    }

    /**
     * Scales the frozen remaining time: a correct answer adds seconds × 100, and a wrong one
     * subtracts seconds × 50. For example, "7.34" adds 734 when correct and subtracts 367 when
     * wrong. A 0 entry, meaning a timeout, changes nothing.
     */
    void addscore(){
        if(good[queNumber-1]==1){
            yourscore+=Math.round((Float.parseFloat(timer.getText().toString()))*100);
        }
        else if(good[queNumber-1]==-1){
            yourscore-=Math.round((Float.parseFloat(timer.getText().toString()))*50);
        }
    }

    /**
     * A start dialog that blocks the quiz until Start is tapped. Back goes to MainActivity once,
     * when the key is released. The timer is cancelled only once started is true, because timernum
     * is null before the first quiz() call.
     */
    void introduction(){
        intro = new Dialog(this);
        intro.setContentView(R.layout.start);
        TextView into = intro.findViewById(R.id.into);
        into.setText(getString(R.string.startsingle));

        Button start = intro.findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intro.cancel();
                started=true;
                quiz();
            }
        });

        intro.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Unlike onBackPressed, this branch starts MainActivity without calling
                    // finish().
                    Intent setIntent = new Intent(OneActivity.this, MainActivity.class);
                    startActivity(setIntent);
                    if(started)
                        timernum.cancel();
                    return true;
                }
                // Every key event is consumed, not just Back and its key down, so the dialog cannot
                // be dismissed any other way.
                return true;
            }
        });

        intro.setCanceledOnTouchOutside(false);
        intro.show();
    }

    /**
     * Builds the end-of-round dialog with the final score and one line per question. It shows the
     * interstitial if one is loaded, and offers three choices: return to the menu, play again, or
     * submit to the leaderboard.
     */
    void resultpage(){
        myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.oneresult);

        TextView score = myDialog.findViewById(R.id.score);
        score.setText(String.valueOf(yourscore));

        TextView infoscore = myDialog.findViewById(R.id.infoscore);
        infoscore.setText(getString(R.string.timeleft));

        myDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    Intent setIntent = new Intent(OneActivity.this, MainActivity.class);
                    startActivity(setIntent);
                    if(started)
                        timernum.cancel();
                    return true;
                }
                return true;
            }
        });

        if (mInterstitialAd != null) {
            mInterstitialAd.show(OneActivity.this);
        }

        // Two leading spaces line up the numbers 1 to 9 under "10". Unanswered entries become "
        // -   ", and because their good value is 0, they stay uncoloured.
        for(int i=0; i<10; i++) {
            String space;
            if (i==9) space = "";
            else space = "  ";
            if(timedone[i]==null)
                timedone[i]="   -   ";
            String thisscore = space +(i+1)+". "+timedone[i]+"\n";
            Spannable word = new SpannableString(thisscore);
            if (i!=9) {
                // For "  1. 7.34\n", characters 5 to 8 are the time "7.34", so the span 5..9
                // colours just the time.
                if (good[i]==1)
                    word.setSpan(new ForegroundColorSpan(Color.GREEN),5, 9,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (good[i]==-1)
                    word.setSpan(new ForegroundColorSpan(Color.RED),5, 9,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            else {
                if (good[i]==1)
                    word.setSpan(new ForegroundColorSpan(Color.GREEN),4, 8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (good[i]==-1)
                    word.setSpan(new ForegroundColorSpan(Color.RED),4, 8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            infoscore.append(word);
        }

        final Button menubutton = myDialog.findViewById(R.id.menubut);
        menubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the menu without finishing this activity.
                Intent setIntent = new Intent(OneActivity.this, MainActivity.class);
                startActivity(setIntent);
            }
        });

        final Button trybutton = myDialog.findViewById(R.id.trybut);
        trybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the state a fresh activity would have once Start is tapped, as the next
                // round begins at once. It also requests new ads, because an interstitial can only
                // be shown once.
                queNumber = 0;
                yourscore = 0;
                started = true;
                timedone = new String[10];
                good = new int[10];
                quiz();

                AdRequest adRequest1 = new AdRequest.Builder().build();
                adView.loadAd(adRequest1);

                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(OneActivity.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }
                });

                // The result dialog closes only after the new round's first question has been set
                // up.
                myDialog.cancel();
            }
        });

        // Asks for a name in an alert dialog. On submit, it saves the score online and locally,
        // then opens LeaderboardActivity.
        final Button leaderboardbutton = myDialog.findViewById(R.id.leaderboardbut);
        leaderboardbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText edittext = new EditText(OneActivity.this);

                AlertDialog.Builder alert = new AlertDialog.Builder(OneActivity.this);
                alert.setMessage(getString(R.string.alerttext));
                alert.setTitle(getString(R.string.submit));

                alert.setView(edittext);

                alert.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Submission is refused only when both the host lookup and the
                        // connectivity check fail.
                        if (!isInternetAvailable() && !isNetworkConnected()){
                            Toast.makeText(OneActivity.this, "No internet!", Toast.LENGTH_LONG).show();
                        }
                        else {
                            if (getResources().getConfiguration().locale.getLanguage().equals("sr")) {
                                // Spaces are removed and the name is cut to 20 characters for the
                                // online entry. For example, "Ana Marija" becomes "AnaMarija".
                                String sId = edittext.getText().toString().replaceAll(" ", "");
                                if (sId.length() > 20) {
                                    sId = sId.substring(0, 20);
                                }
                                upisiOnlineSrb(sId, yourscore);
                                // The local copy gets the space-stripped name without the
                                // 20-character cut.
                                myDb.addSrbScore(yourscore, edittext.getText().toString().replaceAll(" ", ""));
                            } else {
                                String sId = edittext.getText().toString().replaceAll(" ", "");
                                if (sId.length() > 20) {
                                    sId = sId.substring(0, 20);
                                }
                                upisiOnlineEng(sId, yourscore);
                                myDb.addEngScore(yourscore, edittext.getText().toString().replaceAll(" ", ""));

                            }
                            Toast.makeText(OneActivity.this, "Submitted!", Toast.LENGTH_LONG).show();
                            Intent setIntent = new Intent(OneActivity.this, LeaderboardActivity.class);
                            // Passes check=1, the score and the unedited typed name to
                            // LeaderboardActivity.
                            setIntent.putExtra("check", 1);
                            setIntent.putExtra("score", yourscore);
                            setIntent.putExtra("name", edittext.getText().toString());
                            startActivity(setIntent);
                        }
                    }
                });
                alert.show();
            }
        });

        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
    }

    /**
     * Applies the language to both the activity's resources and the application context's
     * resources. getString and the locale checks in this class then read the same language.
     */
    private void setLocale(String lang) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        Locale locale = new Locale(lang);
        conf.setLocale(locale);
        res.updateConfiguration(conf, dm);

        Context applicationContext = getApplicationContext();
        Resources res1 = applicationContext.getResources();
        DisplayMetrics dm1 = res1.getDisplayMetrics();
        Configuration conf1 = res1.getConfiguration();
        conf1.setLocale(locale);
        res1.updateConfiguration(conf1, dm1);
    }

    /**
     * Overwrites the shared entry, then push() creates a new unique child under "Serbian" and
     * stores the entry there; upisiOnlineEng does the same under "English".
     */
    void upisiOnlineSrb(String name,int score){
        onlineDatabase.osetName(name);
        onlineDatabase.osetScore(score);

        reff.child("Serbian").push().setValue(onlineDatabase);
    }
    void upisiOnlineEng(String name,int score){
        onlineDatabase.osetName(name);
        onlineDatabase.osetScore(score);

        reff.child("English").push().setValue(onlineDatabase);
    }

    /**
     * True only when an active network exists and reports being connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Resolves a host name; any exception during the lookup returns false.
     */
    public boolean isInternetAvailable() {
        try {
            final InetAddress address = InetAddress.getByName("google.com");
            return !address.equals("");
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        Intent setIntent = new Intent(OneActivity.this, MainActivity.class);
        startActivity(setIntent);
        if(started)
            timernum.cancel();
        finish();
    }


}
