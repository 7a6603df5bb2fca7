/*
 * Starts the app. Each time the menu becomes visible it loads a shared interstitial ad for
 * QuestActivity to show and clears the quiz-closing flag. Its buttons start the quiz or open a
 * store page.
 */
package com.WelriNix.android.quest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    /**
     * Static, so QuestActivity.addMob can show this ad and QuestActivity.init can replace it.
     */
    public static InterstitialAd mInterstitialAd;
    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to this screen, so each visit loads a fresh ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // FinishActivity.menuFinish sets this flag to 1 to close the quiz. Clearing it here lets
        // the next quiz stay open.
        QuestActivity.flag =0;
    }

    public void startTest (View v){
        startActivity(new Intent(this, QuestActivity.class));
    }
    public void otherTests (View v){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("http", "https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=ru");
        startActivity(intent);
    }
    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }
}
