/*
 * Shows a ten-row leaderboard read from Firebase Realtime Database, together with the player's own
 * result and place, in Serbian or English according to a value kept in the local DatabaseHelper.
 * onCreate sets the locale with setLocale, takes the player's name and score either from the
 * starting Intent or from the local database, and calls pozicija to count how many stored scores
 * beat it. When the network checks allow it, a listener is attached to the ten highest scores of
 * the Serbian or English node. Each snapshot fills the rows through fall-through switches, and a
 * second pass rewrites each row's number with a dense rank and colours it through pozadinapolja.
 * Both queries pick their node from the resource configuration that setLocale changed, so
 * setLocale must run before them, and onDestroy detaches the top-ten listener.
 */
package com.garnevan.quiz;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LeaderboardActivity extends AppCompatActivity {
    /**
     * The local database gives both the language choice (getHelp) and the saved per-language
     * result (ExistsSrb/ExistsEng and their getters).
     */
    DatabaseHelper myDb;
    /**
     * prvi through deseti are rows 1 to 10 of the board, in the numbering used by the fill switch
     * and by pozadinapolja; moj is the player's own line.
     */
    TextView prvi, drugi, treci, cetvrti, peti, sesti, sedmi, osmi, deveti, deseti, moj;
    /**
     * Scores of the latest snapshot in ascending order, rebuilt on every onDataChange; the score
     * at index q is shown in row lista.size() - q.
     */
    List<Integer> lista = new ArrayList<>();
    /**
     * name and score only carry the child being read from the snapshot into the fill switch; they
     * are overwritten for each child.
     */
    String name;
    int score;
    /**
     * The player's result from the Intent or the local database; myscore is what pozicija compares
     * against. If no result exists they stay null and 0, and pozicija is not called.
     */
    String myname;
    int myscore;
    /**
     * Written by pozicija's callback each time it reads the node.
     */
    int place;
    // The top-ten query and its listener, removed when this screen is destroyed.
    Query topten;
    ValueEventListener toptenListener;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        AdView mAdsView = new AdView(this);
        mAdsView.setAdSize(AdSize.BANNER);
        mAdsView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The completion callback is empty, and the banner request below is made straight away
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The banner shown is the ad3 view from the layout; it gets a default request with no
        // extra targeting.
        AdView ad = findViewById(R.id.ad3);
        AdRequest adRequests = new AdRequest.Builder().build();
        ad.loadAd(adRequests);

        myDb = new DatabaseHelper(this);



        // A value of 2 from getHelp(2) selects Serbian and any other value English. Later code
        // reads this choice back through getResources().getConfiguration(), so it also decides
        // which local result and which Firebase node are used.
        if(myDb.getHelp(2)==2)
        {

            setLocale("sr");
        }
        else
        {

            setLocale("en");
        }

         prvi = findViewById(R.id.prvii);
         drugi = findViewById(R.id.drugii);
         treci = findViewById(R.id.trecii);
         cetvrti = findViewById(R.id.cetvrtii);
         peti = findViewById(R.id.petii);
         sesti = findViewById(R.id.sestii);
         sedmi = findViewById(R.id.sedmii);
         osmi = findViewById(R.id.osmii);
         deveti = findViewById(R.id.devetii);
         deseti = findViewById(R.id.desetii);
         moj = findViewById(R.id.moj);


        // getIntent().getExtras() must be non-null here. check equal to 1 means the caller passed
        // the name and score to show; any other value reads the result saved locally for the
        // current language.
        if(getIntent().getExtras().getInt("check")==1)
        {
            myname =getIntent().getExtras().getString("name");
            myscore =getIntent().getExtras().getInt("score");
        }
        else {
            if (getResources().getConfiguration().locale.getLanguage().equals("sr")) {
                // Without a saved Serbian result moj gets the noresults text, which the test below
                // uses to skip the player's line.
                if (myDb.ExistsSrb()) {
                    myname = myDb.getSrbName();
                    myscore = myDb.getSrbScore();

                } else {
                    moj.setText(getString(R.string.noresults));
                }


            } else {
                // English counterpart of the branch above, using the English local result.
                if (myDb.ExistsEng()) {
                    myname = myDb.getEngName();
                    myscore = myDb.getEngScore();

                } else {
                    moj.setText(getString(R.string.noresults));
                }
            }
        }
        // Only an empty moj gets the player's line; the noresults text set above keeps this branch
        // from running.
        if(!moj.getText().toString().equals(""))
        {}
        else {
            // pozicija must come after this setText, because its callback prepends the place to
            // moj's current text, giving for example "3. name     40".
            moj.setText(myname+"     "+myscore);
            pozicija();

        }



// The offline text is shown only when both checks fail. Either check passing is enough to query
// the database. In the offline case no listener is attached, which onDestroy allows for.
if(!isInternetAvailable()&&!isNetworkConnected()) {
    prvi.setText("No internet");
    drugi.setText("No internet");
    treci.setText("No internet");
    cetvrti.setText("No internet");
    peti.setText("No internet");
    sesti.setText("No internet");
    sedmi.setText("No internet");
    osmi.setText("No internet");
    deveti.setText("No internet");
    deseti.setText("No internet");
    Toast.makeText(LeaderboardActivity.this, "No internet!", Toast.LENGTH_LONG).show();
}
else {
    // Root reference; the language node is chosen just below from the locale applied earlier.
    DatabaseReference data = FirebaseDatabase.getInstance().getReference();

    if (getResources().getConfiguration().locale.getLanguage().equals("sr")) {


        // The query sorts by Score and keeps the ten highest, but the children arrive in ascending
        // order. The first child is therefore the lowest and goes to the row numbered by the count
        // of children (row 10 with ten), and the last child is the highest and ends in row 1.
        topten = data.child("Serbian").orderByChild("Score").limitToLast(10);
        // addValueEventListener returns the listener it was given, and it is kept so onDestroy can
        // detach it. Until then each change under the queried node runs onDataChange again and
        // redraws the rows.
        toptenListener = topten.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Emptied first because the listener fires again on every change, and leftover
                // scores would shift every index used by the ranking loop.
                lista.clear();
                // i starts at the number of children, at most ten because of limitToLast(10), and
                // drops by one per child, so it is the row of the current child. With ascending
                // scores 5, 7, 7, 9 the 5 goes to row 4 and the 9 to row 1. With fewer than ten
                // children, rows above that count keep whatever text they had before.
                int i = (int) dataSnapshot.getChildrenCount();
                for (DataSnapshot ds1 : dataSnapshot.getChildren()) {
                    // The values pass through the shared name and score fields into the switch,
                    // and lista keeps the score for ranking.
                    name = ds1.child("Name").getValue(String.class);
                    score = ds1.child("Score").getValue(Integer.class);
                    lista.add(score);
                    // Fall-through also fills the rows above; later entries overwrite them.
                    switch (i) {
                        case 10:
                            deseti.setText(". " + name + "     " + score);
                        case 9:
                            deveti.setText(". " + name + "     " + score);
                        case 8:
                            osmi.setText(". " + name + "     " + score);
                        case 7:
                            sedmi.setText(". " + name + "     " + score);
                        case 6:
                            sesti.setText(". " + name + "     " + score);
                        case 5:
                            peti.setText(". " + name + "     " + score);
                        case 4:
                            cetvrti.setText(". " + name + "     " + score);
                        case 3:
                            treci.setText(". " + name + "     " + score);
                        case 2:
                            drugi.setText(". " + name + "     " + score);
                        case 1:
                            // Row 1 gets its number directly: the last child, the highest score,
                            // is written there last, and its rank is 1. Rows 2 to 10 only carry
                            // the ". " prefix until the ranking loop numbers them.
                            prvi.setText("1" + ". " + name + "     " + score);
                            break;
                    }
                    // Moves to the row above for the next, higher child.
                    i--;
                }
                // rank holds the number given to the row just above the one being handled,
                // starting with row 1's 1.
                int rank = 1;
                // The loop walks lista from the second-highest score downwards and compares each
                // score with the next higher one. Index q is shown in row lista.size() - q, so with
                // ten entries q = 8 is row 2.
                for (int q = lista.size() - 2; q >= 0; q--) {
                    // A score equal to the one above keeps the same rank, so ties share a number.
                    // With ascending scores 5, 7, 7, 9, row 2 (7) gets 2, row 3 (7) also gets 2,
                    // and row 4 (5) gets 3.
                    if (lista.get(q).equals(lista.get(q + 1))) {
                        // lista.size() - q is the row number, from 2 up to the number of children.
                        // Each case renumbers its own TextView in the same way.
                        switch (lista.size() - q) {
                            case 2:
                                // The text is cut at its first ".", which is the one from the ". "
                                // prefix the fill switch wrote, so any earlier number is dropped
                                // and the rank is put in front of ". name     score".
                                String justtwo = drugi.getText().toString();
                                int twodot = justtwo.indexOf(".");
                                String twodigit = justtwo.substring(twodot);
                                twodigit.trim();
                                drugi.setText(rank + twodigit);
                                break;
                            case 3:
                                String justthree = treci.getText().toString();
                                int threedot = justthree.indexOf(".");
                                String threedigit = justthree.substring(threedot);
                                threedigit.trim();
                                treci.setText(rank + threedigit);
                                break;
                            case 4:
                                String justfour = cetvrti.getText().toString();
                                int fourdot = justfour.indexOf(".");
                                String fourdigit = justfour.substring(fourdot);
                                fourdigit.trim();
                                cetvrti.setText(rank + fourdigit);
                                break;
                            case 5:
                                String justfive = peti.getText().toString();
                                int fivedot = justfive.indexOf(".");
                                String fivedigit = justfive.substring(fivedot);
                                fivedigit.trim();
                                peti.setText(rank + fivedigit);
                                break;
                            case 6:
                                String justsix = sesti.getText().toString();
                                int sixdot = justsix.indexOf(".");
                                String sixdigit = justsix.substring(sixdot);
                                sixdigit.trim();
                                sesti.setText(rank + sixdigit);
                                break;
                            case 7:
                                String justseven = sedmi.getText().toString();
                                int sevendot = justseven.indexOf(".");
                                String sevendigit = justseven.substring(sevendot);
                                sevendigit.trim();
                                sedmi.setText(rank + sevendigit);
                                break;
                            case 8:
                                String justeight = osmi.getText().toString();
                                int eightdot = justeight.indexOf(".");
                                String eightdigit = justeight.substring(eightdot);
                                eightdigit.trim();
                                osmi.setText(rank + eightdigit);
                                break;
                            case 9:
                                String justnine = deveti.getText().toString();
                                int ninedot = justnine.indexOf(".");
                                String ninedigit = justnine.substring(ninedot);
                                ninedigit.trim();
                                deveti.setText(rank + ninedigit);
                                break;
                            case 10:
                                String justten = deseti.getText().toString();
                                int tendot = justten.indexOf(".");
                                String tendigit = justten.substring(tendot);
                                tendigit.trim();
                                deseti.setText(rank + tendigit);
                                break;
                        }

                    } else {

                        // In this ascending list a different score is a lower one, so it takes the
                        // next number and not its position: after two rows tied at 2 comes 3, not
                        // 4.
                        rank = rank + 1;

                        switch (lista.size() - q) {
                            case 2:
                                String justtwo = drugi.getText().toString();
                                int twodot = justtwo.indexOf(".");
                                String twodigit = justtwo.substring(twodot);
                                twodigit.trim();
                                drugi.setText(rank + twodigit);
                                break;
                            case 3:
                                String justthree = treci.getText().toString();
                                int threedot = justthree.indexOf(".");
                                String threedigit = justthree.substring(threedot);
                                threedigit.trim();
                                treci.setText(rank + threedigit);
                                break;
                            case 4:
                                String justfour = cetvrti.getText().toString();
                                int fourdot = justfour.indexOf(".");
                                String fourdigit = justfour.substring(fourdot);
                                fourdigit.trim();
                                cetvrti.setText(rank + fourdigit);
                                break;
                            case 5:
                                String justfive = peti.getText().toString();
                                int fivedot = justfive.indexOf(".");
                                String fivedigit = justfive.substring(fivedot);
                                fivedigit.trim();
                                peti.setText(rank + fivedigit);
                                break;
                            case 6:
                                String justsix = sesti.getText().toString();
                                int sixdot = justsix.indexOf(".");
                                String sixdigit = justsix.substring(sixdot);
                                sixdigit.trim();
                                sesti.setText(rank + sixdigit);
                                break;
                            case 7:
                                String justseven = sedmi.getText().toString();
                                int sevendot = justseven.indexOf(".");
                                String sevendigit = justseven.substring(sevendot);
                                sevendigit.trim();
                                sedmi.setText(rank + sevendigit);
                                break;
                            case 8:
                                String justeight = osmi.getText().toString();
                                int eightdot = justeight.indexOf(".");
                                String eightdigit = justeight.substring(eightdot);
                                eightdigit.trim();
                                osmi.setText(rank + eightdigit);
                                break;
                            case 9:
                                String justnine = deveti.getText().toString();
                                int ninedot = justnine.indexOf(".");
                                String ninedigit = justnine.substring(ninedot);
                                ninedigit.trim();
                                deveti.setText(rank + ninedigit);
                                break;
                            case 10:
                                String justten = deseti.getText().toString();
                                int tendot = justten.indexOf(".");
                                String tendigit = justten.substring(tendot);
                                tendigit.trim();
                                deseti.setText(rank + tendigit);
                                break;
                        }

                    }
                    // Rows 2 and below are coloured by the number they now show, so tied rows
                    // share a colour.
                    pozadinapolja(rank, lista.size() - q);


                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
    else
    {


        // Same query and handling as the Serbian branch, on the English node; everything down to
        // the pozadinapolja call mirrors it.
        topten = data.child("English").orderByChild("Score").limitToLast(10);
        toptenListener = topten.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                lista.clear();
                // Row of the current child, counting down from the number of children, at most
                // ten.
                int i = (int) dataSnapshot.getChildrenCount();
                for(DataSnapshot ds1 :dataSnapshot.getChildren())
                {
                    name = ds1.child("Name").getValue(String.class);
                    score = ds1.child("Score").getValue(Integer.class);
                    lista.add(score);
                    // Fall-through also fills the rows above; later entries overwrite them.
                    switch(i)
                    {
                        case 10: deseti.setText(". "+name+"     "+score);
                        case 9: deveti.setText(". "+name+"     "+score);
                        case 8: osmi.setText(". "+name+"     "+score);
                        case 7: sedmi.setText(". "+name+"     "+score);
                        case 6: sesti.setText(". "+name+"     "+score);
                        case 5: peti.setText(". "+name+"     "+score);
                        case 4: cetvrti.setText(". "+name+"     "+score);
                        case 3: treci.setText(". "+name+"     "+score);
                        case 2: drugi.setText(". "+name+"     "+score);
                        // Row 1 is numbered here because the highest score, the last child, is
                        // written into it last.
                        case 1: prvi.setText("1"+". "+name+"     "+score); break;
                    }
                    i--;
                }
                int rank = 1;
                // Starts at the second-highest score, since the highest is in row 1 and already
                // shows 1.
                for(int q = lista.size()-2; q>=0; q--)
                {
                    // Equal to the score above: same rank, the row number itself is left out of
                    // it.
                    if(lista.get(q).equals(lista.get(q+1)))
                    {
                        switch(lista.size()-q)
                        {
                            // Cuts the row text at its first "." and puts the rank in front, as in
                            // the Serbian branch.
                            case 2: String justtwo = drugi.getText().toString(); int twodot = justtwo.indexOf("."); String twodigit = justtwo.substring(twodot); twodigit.trim(); drugi.setText(rank+twodigit); break;
                            case 3: String justthree = treci.getText().toString(); int threedot = justthree.indexOf("."); String threedigit = justthree.substring(threedot); threedigit.trim(); treci.setText(rank+threedigit); break;
                            case 4: String justfour = cetvrti.getText().toString(); int fourdot = justfour.indexOf("."); String fourdigit = justfour.substring(fourdot); fourdigit.trim(); cetvrti.setText(rank+fourdigit); break;
                            case 5: String justfive = peti.getText().toString(); int fivedot = justfive.indexOf("."); String fivedigit = justfive.substring(fivedot); fivedigit.trim(); peti.setText(rank+fivedigit); break;
                            case 6: String justsix = sesti.getText().toString(); int sixdot = justsix.indexOf("."); String sixdigit = justsix.substring(sixdot); sixdigit.trim(); sesti.setText(rank+sixdigit); break;
                            case 7: String justseven = sedmi.getText().toString(); int sevendot = justseven.indexOf("."); String sevendigit = justseven.substring(sevendot); sevendigit.trim(); sedmi.setText(rank+sevendigit); break;
                            case 8: String justeight = osmi.getText().toString(); int eightdot = justeight.indexOf("."); String eightdigit = justeight.substring(eightdot); eightdigit.trim(); osmi.setText(rank+eightdigit); break;
                            case 9: String justnine = deveti.getText().toString(); int ninedot = justnine.indexOf("."); String ninedigit = justnine.substring(ninedot); ninedigit.trim(); deveti.setText(rank+ninedigit); break;
                            case 10: String justten = deseti.getText().toString(); int tendot = justten.indexOf("."); String tendigit = justten.substring(tendot); tendigit.trim(); deseti.setText(rank+tendigit); break;
                        }

                    }
                    else
                    {

                        // Lower than the score above: the next rank.
                        rank = rank + 1;

                        switch(lista.size()-q)
                        {
                            case 2: String justtwo = drugi.getText().toString(); int twodot = justtwo.indexOf("."); String twodigit = justtwo.substring(twodot); twodigit.trim(); drugi.setText(rank+twodigit); break;
                            case 3: String justthree = treci.getText().toString(); int threedot = justthree.indexOf("."); String threedigit = justthree.substring(threedot); threedigit.trim(); treci.setText(rank+threedigit); break;
                            case 4: String justfour = cetvrti.getText().toString(); int fourdot = justfour.indexOf("."); String fourdigit = justfour.substring(fourdot); fourdigit.trim(); cetvrti.setText(rank+fourdigit); break;
                            case 5: String justfive = peti.getText().toString(); int fivedot = justfive.indexOf("."); String fivedigit = justfive.substring(fivedot); fivedigit.trim(); peti.setText(rank+fivedigit); break;
                            case 6: String justsix = sesti.getText().toString(); int sixdot = justsix.indexOf("."); String sixdigit = justsix.substring(sixdot); sixdigit.trim(); sesti.setText(rank+sixdigit); break;
                            case 7: String justseven = sedmi.getText().toString(); int sevendot = justseven.indexOf("."); String sevendigit = justseven.substring(sevendot); sevendigit.trim(); sedmi.setText(rank+sevendigit); break;
                            case 8: String justeight = osmi.getText().toString(); int eightdot = justeight.indexOf("."); String eightdigit = justeight.substring(eightdot); eightdigit.trim(); osmi.setText(rank+eightdigit); break;
                            case 9: String justnine = deveti.getText().toString(); int ninedot = justnine.indexOf("."); String ninedigit = justnine.substring(ninedot); ninedigit.trim(); deveti.setText(rank+ninedigit); break;
                            case 10: String justten = deseti.getText().toString(); int tendot = justten.indexOf("."); String tendigit = justten.substring(tendot); tendigit.trim(); deseti.setText(rank+tendigit); break;
                        }

                    }
                    // Colours the row at lista.size() - q by the rank just assigned to it.
                    pozadinapolja(rank, lista.size()-q);


                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
    }






    }
    /**
     * Reads the whole language node once, not only the top ten, so the place can be above 10. The
     * place is one more than the number of entries whose Score is strictly greater than myscore,
     * so ties share a place: with scores 50, 40, 40, 30 and myscore 40 the place is 2.
     */
    void pozicija()
    {
        DatabaseReference data = FirebaseDatabase.getInstance().getReference();

        // Chooses the node in the same way as the top-ten query, so both look at one language.
        if (getResources().getConfiguration().locale.getLanguage().equals("sr")) {
            // addListenerForSingleValueEvent delivers one snapshot and then stops, so this read
            // does not follow later changes.
            data.child("Serbian").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // Reset on each read so the count starts at 1 for the player.
                    place = 1;
                    for(DataSnapshot entry : dataSnapshot.getChildren())
                    {
                        // An entry whose score equals myscore, including the player's own if it is
                        // stored, does not raise the place.
                        int entryScore = entry.child("Score").getValue(Integer.class);
                        if(entryScore>myscore)
                        {
                            place++;
                        }
                    }
                    // Prepends the place to the "name     score" text that onCreate set before
                    // calling this method.
                    moj.setText(place+". "+moj.getText());
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }
        else
        {
            // English counterpart of the read above, with the same counting.
            data.child("English").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    place = 1;
                    for(DataSnapshot entry : dataSnapshot.getChildren())
                    {
                        int entryScore = entry.child("Score").getValue(Integer.class);
                        if(entryScore>myscore)
                        {
                            place++;
                        }
                    }
                    moj.setText(place+". "+moj.getText());
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }

    }

    /**
     * rank: 1 is gold, 2 silver, 3 bronze, and any other rank is white. row is the row
     * number from 2 to 10, and any other value falls to row 1.
     */
    void pozadinapolja(int rank, int row)
    {
        // The outer switch picks the drawable from the rank and the inner one picks the TextView
        // from the row, so only one view changes before row 1 is set.
        switch(rank)
        {
            case 1: {
                switch (row) {
                    case 2:drugi.setBackgroundResource(R.drawable.goldbutton); break;
                    case 3:treci.setBackgroundResource(R.drawable.goldbutton); break;
                    case 4:cetvrti.setBackgroundResource(R.drawable.goldbutton); break;
                    case 5:peti.setBackgroundResource(R.drawable.goldbutton); break;
                    case 6:sesti.setBackgroundResource(R.drawable.goldbutton); break;
                    case 7:sedmi.setBackgroundResource(R.drawable.goldbutton); break;
                    case 8:osmi.setBackgroundResource(R.drawable.goldbutton); break;
                    case 9:deveti.setBackgroundResource(R.drawable.goldbutton); break;
                    case 10:deseti.setBackgroundResource(R.drawable.goldbutton); break;
                    default:prvi.setBackgroundResource(R.drawable.goldbutton); break;
                }
            }
            break;
            case 2: {
                switch (row) {
                    case 2:drugi.setBackgroundResource(R.drawable.silverbuttonldb); break;
                    case 3:treci.setBackgroundResource(R.drawable.silverbuttonldb); break;
                    case 4:cetvrti.setBackgroundResource(R.drawable.silverbuttonldb); break;
                    case 5:peti.setBackgroundResource(R.drawable.silverbuttonldb); break;
                    case 6:sesti.setBackgroundResource(R.drawable.silverbuttonldb); break;
                    case 7:sedmi.setBackgroundResource(R.drawable.silverbuttonldb); break;
                    case 8:osmi.setBackgroundResource(R.drawable.silverbuttonldb); break;
                    case 9:deveti.setBackgroundResource(R.drawable.silverbuttonldb); break;
                    case 10:deseti.setBackgroundResource(R.drawable.silverbuttonldb); break;
                    default:prvi.setBackgroundResource(R.drawable.silverbuttonldb); break;
                }
            }
            break;
            case 3: {
                switch (row) {
                    case 2:drugi.setBackgroundResource(R.drawable.bronzebutton); break;
                    case 3:treci.setBackgroundResource(R.drawable.bronzebutton); break;
                    case 4:cetvrti.setBackgroundResource(R.drawable.bronzebutton); break;
                    case 5:peti.setBackgroundResource(R.drawable.bronzebutton); break;
                    case 6:sesti.setBackgroundResource(R.drawable.bronzebutton); break;
                    case 7:sedmi.setBackgroundResource(R.drawable.bronzebutton); break;
                    case 8:osmi.setBackgroundResource(R.drawable.bronzebutton); break;
                    case 9:deveti.setBackgroundResource(R.drawable.bronzebutton); break;
                    case 10:deseti.setBackgroundResource(R.drawable.bronzebutton); break;
                    default:prvi.setBackgroundResource(R.drawable.bronzebutton); break;
                }
            }
            break;
            default: {
                switch (row) {
                    case 2:drugi.setBackgroundResource(R.drawable.whitebutton); break;
                    case 3:treci.setBackgroundResource(R.drawable.whitebutton); break;
                    case 4:cetvrti.setBackgroundResource(R.drawable.whitebutton); break;
                    case 5:peti.setBackgroundResource(R.drawable.whitebutton); break;
                    case 6:sesti.setBackgroundResource(R.drawable.whitebutton); break;
                    case 7:sedmi.setBackgroundResource(R.drawable.whitebutton); break;
                    case 8:osmi.setBackgroundResource(R.drawable.whitebutton); break;
                    case 9:deveti.setBackgroundResource(R.drawable.whitebutton); break;
                    case 10:deseti.setBackgroundResource(R.drawable.whitebutton); break;
                    default:prvi.setBackgroundResource(R.drawable.whitebutton); break;
                }
            }
            break;
        }
        // Row 1 is set to gold at the end of every call, which replaces any colour the default row
        // branch gave it just before.
        prvi.setBackgroundResource(R.drawable.goldbutton);
    }


    /**
     * Changes the locale of both the activity and the application resources. getString and the
     * language checks later in onCreate see this locale, while views inflated by setContentView
     * before the call keep the strings they were built with.
     */
    private void setLocale(String lang) {
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();

        Locale locale  = new Locale(lang);
        config.setLocale(locale);

        // Both Resources objects are updated so the activity's and the application's lookups
        // report the same language.
        updateAllResources(config, locale);

    }

    /**
     * The activity Resources use the config already changed by setLocale, and the application
     * Resources use their own configuration with the same locale set on it.
     */
    private void updateAllResources(Configuration config, Locale locale) {
        //Activity resources
        updateResources(getResources(), config, locale);

        //Application resources
        Resources appResources = getApplicationContext().getResources();
        updateResources(appResources, appResources.getConfiguration(), locale);
    }

    private void updateResources(Resources resources, Configuration config, Locale locale) {
        config.setLocale(locale);
        // Rewrites this Resources object in place with its current display metrics, so later
        // lookups through it use the new locale.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }


    /**
     * True only when the system reports an active network that is connected; with no active
     * network the result is false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * A host lookup: a successful resolution returns true, and any exception during it returns
     * false.
     */
    public boolean isInternetAvailable() {
        try {
            InetAddress ipAddr = InetAddress.getByName("google.com");
            return !ipAddr.equals("");

        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Back opens MainActivity as a new screen instead of returning through the back stack, and
     * finishes this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(LeaderboardActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without network no listener was added.
        if (toptenListener != null)
            topten.removeEventListener(toptenListener);
    }
}
