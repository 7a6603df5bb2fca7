/*
 * Shows the quiz result. The screen opens on the result layout, and the click handler onResult
 * then switches to the activity_finish layout. onResult starts an interstitial ad that shows
 * itself once loaded, and sums the 15 per-question scores that QuestActivity left in Quest.points.
 * It prints one of five result texts by score band, and five seconds later it opens the web page
 * in WebViewActivity. menuFinish keeps one bit of state in sitePageShown, and on its second tap it
 * sets QuestActivity.flag so the quiz screen underneath also closes.
 */
package com.WelriNix.android.quest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class FinishActivity extends AppCompatActivity {

    private TextView textView;
    private int flag = 0;
    private int sitePageShown = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);

    }


    private InterstitialAd mInterstitialAd;
    /**
     * Each call builds a new InterstitialAd and replaces mInterstitialAd. The listener reads the
     * field, so when a load completes it shows whatever ad the field holds at that moment.
     */
    private void addMob() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The ad loads asynchronously, so it is shown once it has loaded.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * findViewById runs after setContentView, so R.id.ttt is looked up in the newly set
     * activity_finish layout.
     */
    public void onResult(View v){
        setContentView(R.layout.activity_finish);
        addMob();
        textView = findViewById(R.id.ttt);
        int s = 0;
        // The bound of 15 matches the length of Quest.points. Each entry holds the 1 to 5 score of
        // the button picked for that question, so s ranges from 15 to 75.
        for(int i = 0; i < 15;i++) {
            s +=  Quest.points[i];
            Log.i("TAG12", Integer.toString(Quest.points[i]));
        }
        // There are five bands of 12 points each, the last one 13 wide: 15–26, 27–38, 39–50, 51–62
        // and 63–75. For example, answering 3 on every question gives 45, which selects result[2].
        // A sum outside 15–75 matches no branch and leaves the text as it is in the layout.
        if ((s < 27)&(s >= 15)) textView.setText(getResources().getStringArray(R.array.result)[0]);
        else if ((s < 39)&(s >= 27)) textView.setText(getResources().getStringArray(R.array.result)[1]);
        else if ((s < 51)&(s >= 39)) textView.setText(getResources().getStringArray(R.array.result)[2]);
        else if ((s < 63)&(s >= 51)) textView.setText(getResources().getStringArray(R.array.result)[3]);
        else if ((s <= 75)&(s >= 63)) textView.setText(getResources().getStringArray(R.array.result)[4]);
        // The Thread is only the Runnable posted below. It is never started, and the Handler calls
        // its run() directly.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                    Intent intent = new Intent(FinishActivity.this, WebViewActivity.class);
                    // WebViewActivity receives the address under the extra key "http", which every
                    // screen in these files uses.
                    intent.putExtra("http", "http://quiz-site.example/questlove");
                    startActivity(intent);

            }

        });
        // The Handler is created on the main thread, so run() executes there 5 seconds later, and
        // the screen stays responsive until the web page opens.
        Handler h = new Handler();
        h.postDelayed(t, 5000);
    }
    /**
     * The first tap opens the web page and sets sitePageShown. The next tap sets QuestActivity.flag
     * so the quiz closes itself in onStart, then finishes this screen.
     */
    public void menuFinish(View v){
        if (sitePageShown == 1) {
            sitePageShown = 0;
            // MainActivity.onStart sets this back to 0, so a quiz started later is not closed
            // straight away.
            QuestActivity.flag = 1;
            finish();
        }
        else {
            sitePageShown = 1;
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("http", "http://quiz-site.example/questlove");
            startActivity(intent);
        }
    }
    /**
     * Opens the store developer page in WebViewActivity and leaves this screen on the back stack.
     */
    public void otherTestsFinish(View v){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("http", "https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=ru");
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }
}
