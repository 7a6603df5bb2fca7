/*
 * Runs the 15-question quiz on one screen. It rewrites the question and the five answer buttons
 * from string-array resources, stepping through them with quest.count. Each answer button stores
 * its fixed score of 1 to 5 in Quest.points, moves count forward, and redraws the screen. On
 * question 15 the button stores the last score and opens FinishActivity instead. The interstitial
 * ad shared through MainActivity is shown when leaving questions 5 and 10, and it is reloaded on
 * question 6. The static flag, raised by FinishActivity and cleared by MainActivity, makes this
 * screen finish itself when it becomes visible again.
 */
package com.WelriNix.android.quest;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class QuestActivity extends AppCompatActivity {
    private Button ans1, ans2, ans3, ans4, ans5, pic1;
    private Quest quest;
    private TextView textView;
    /**
     * Shared between screens. FinishActivity.menuFinish sets it to 1, and MainActivity.onStart
     * resets it to 0.
     */
    public static int flag = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quest);
        ans1 = findViewById(R.id.b_ans1);
        ans2 = findViewById(R.id.b_ans2);
        ans3 = findViewById(R.id.b_ans3);
        ans4 = findViewById(R.id.b_ans4);
        ans5 = findViewById(R.id.b_ans5);
        textView = findViewById(R.id.t_quest);
        // A fresh Quest also replaces the static points array, so scores from any earlier quiz are
        // cleared.
        quest = new Quest();
        // count starts at 0 and becomes 1 here. It is the 1-based number of the question on
        // screen, and setText relies on it to pick the resources.
        quest.count ++;
        setText();

    }
    /**
     * Replaces the shared ad with a new one and starts loading it. It is called on question 6, so
     * the ad shown after question 10 had four questions' time to load.
     */
    private void init() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        MainActivity.mInterstitialAd = new InterstitialAd(this);
        MainActivity.mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        MainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Shows the ad only if its load has finished. Otherwise nothing is shown and there is no
     * retry.
     */
    private void addMob() {
        if (MainActivity.mInterstitialAd != null && MainActivity.mInterstitialAd.isLoaded()) {
            MainActivity.mInterstitialAd.show();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // When FinishActivity has set flag and finished, this screen comes back to the front and
        // closes at once, which returns the user to MainActivity.
        if(flag ==1) finish();
    }

    private void setText() {
        // count 1 to 15 selects questions[count - 1] and answers_count. Any other value matches no
        // case and leaves the screen unchanged. Every answers array must have at least five
        // entries, or the lookup throws.
        switch (quest.count) {
            case 1:
                textView.setText(getResources().getStringArray(R.array.questions)[0]);
                ans1.setText(getResources().getStringArray(R.array.answers_1)[0]);
                ans2.setText(getResources().getStringArray(R.array.answers_1)[1]);
                ans3.setText(getResources().getStringArray(R.array.answers_1)[2]);
                ans4.setText(getResources().getStringArray(R.array.answers_1)[3]);
                ans5.setText(getResources().getStringArray(R.array.answers_1)[4]);
                break;
            case 2:
                textView.setText(getResources().getStringArray(R.array.questions)[1]);
                ans1.setText(getResources().getStringArray(R.array.answers_2)[0]);
                ans2.setText(getResources().getStringArray(R.array.answers_2)[1]);
                ans3.setText(getResources().getStringArray(R.array.answers_2)[2]);
                ans4.setText(getResources().getStringArray(R.array.answers_2)[3]);
                ans5.setText(getResources().getStringArray(R.array.answers_2)[4]);
                break;
            case 3:
                textView.setText(getResources().getStringArray(R.array.questions)[2]);
                ans1.setText(getResources().getStringArray(R.array.answers_3)[0]);
                ans2.setText(getResources().getStringArray(R.array.answers_3)[1]);
                ans3.setText(getResources().getStringArray(R.array.answers_3)[2]);
                ans4.setText(getResources().getStringArray(R.array.answers_3)[3]);
                ans5.setText(getResources().getStringArray(R.array.answers_3)[4]);
                break;
            case 4:
                textView.setText(getResources().getStringArray(R.array.questions)[3]);
                ans1.setText(getResources().getStringArray(R.array.answers_4)[0]);
                ans2.setText(getResources().getStringArray(R.array.answers_4)[1]);
                ans3.setText(getResources().getStringArray(R.array.answers_4)[2]);
                ans4.setText(getResources().getStringArray(R.array.answers_4)[3]);
                ans5.setText(getResources().getStringArray(R.array.answers_4)[4]);
                break;
            case 5:
                textView.setText(getResources().getStringArray(R.array.questions)[4]);
                ans1.setText(getResources().getStringArray(R.array.answers_5)[0]);
                ans2.setText(getResources().getStringArray(R.array.answers_5)[1]);
                ans3.setText(getResources().getStringArray(R.array.answers_5)[2]);
                ans4.setText(getResources().getStringArray(R.array.answers_5)[3]);
                ans5.setText(getResources().getStringArray(R.array.answers_5)[4]);
                break;
            case 6:
                textView.setText(getResources().getStringArray(R.array.questions)[5]);
                ans1.setText(getResources().getStringArray(R.array.answers_6)[0]);
                ans2.setText(getResources().getStringArray(R.array.answers_6)[1]);
                ans3.setText(getResources().getStringArray(R.array.answers_6)[2]);
                ans4.setText(getResources().getStringArray(R.array.answers_6)[3]);
                ans5.setText(getResources().getStringArray(R.array.answers_6)[4]);
                break;
            case 7:
                textView.setText(getResources().getStringArray(R.array.questions)[6]);
                ans1.setText(getResources().getStringArray(R.array.answers_7)[0]);
                ans2.setText(getResources().getStringArray(R.array.answers_7)[1]);
                ans3.setText(getResources().getStringArray(R.array.answers_7)[2]);
                ans4.setText(getResources().getStringArray(R.array.answers_7)[3]);
                ans5.setText(getResources().getStringArray(R.array.answers_7)[4]);
                break;
            case 8:
                textView.setText(getResources().getStringArray(R.array.questions)[7]);
                ans1.setText(getResources().getStringArray(R.array.answers_8)[0]);
                ans2.setText(getResources().getStringArray(R.array.answers_8)[1]);
                ans3.setText(getResources().getStringArray(R.array.answers_8)[2]);
                ans4.setText(getResources().getStringArray(R.array.answers_8)[3]);
                ans5.setText(getResources().getStringArray(R.array.answers_8)[4]);
                break;
            case 9:
                textView.setText(getResources().getStringArray(R.array.questions)[8]);
                ans1.setText(getResources().getStringArray(R.array.answers_9)[0]);
                ans2.setText(getResources().getStringArray(R.array.answers_9)[1]);
                ans3.setText(getResources().getStringArray(R.array.answers_9)[2]);
                ans4.setText(getResources().getStringArray(R.array.answers_9)[3]);
                ans5.setText(getResources().getStringArray(R.array.answers_9)[4]);
                break;
            case 10:
                textView.setText(getResources().getStringArray(R.array.questions)[9]);
                ans1.setText(getResources().getStringArray(R.array.answers_10)[0]);
                ans2.setText(getResources().getStringArray(R.array.answers_10)[1]);
                ans3.setText(getResources().getStringArray(R.array.answers_10)[2]);
                ans4.setText(getResources().getStringArray(R.array.answers_10)[3]);
                ans5.setText(getResources().getStringArray(R.array.answers_10)[4]);
                break;
            case 11:
                textView.setText(getResources().getStringArray(R.array.questions)[10]);
                ans1.setText(getResources().getStringArray(R.array.answers_11)[0]);
                ans2.setText(getResources().getStringArray(R.array.answers_11)[1]);
                ans3.setText(getResources().getStringArray(R.array.answers_11)[2]);
                ans4.setText(getResources().getStringArray(R.array.answers_11)[3]);
                ans5.setText(getResources().getStringArray(R.array.answers_11)[4]);
                break;
            case 12:
                textView.setText(getResources().getStringArray(R.array.questions)[11]);
                ans1.setText(getResources().getStringArray(R.array.answers_12)[0]);
                ans2.setText(getResources().getStringArray(R.array.answers_12)[1]);
                ans3.setText(getResources().getStringArray(R.array.answers_12)[2]);
                ans4.setText(getResources().getStringArray(R.array.answers_12)[3]);
                ans5.setText(getResources().getStringArray(R.array.answers_12)[4]);
                break;
            case 13:
                textView.setText(getResources().getStringArray(R.array.questions)[12]);
                ans1.setText(getResources().getStringArray(R.array.answers_13)[0]);
                ans2.setText(getResources().getStringArray(R.array.answers_13)[1]);
                ans3.setText(getResources().getStringArray(R.array.answers_13)[2]);
                ans4.setText(getResources().getStringArray(R.array.answers_13)[3]);
                ans5.setText(getResources().getStringArray(R.array.answers_13)[4]);
                break;
            case 14:
                textView.setText(getResources().getStringArray(R.array.questions)[13]);
                ans1.setText(getResources().getStringArray(R.array.answers_14)[0]);
                ans2.setText(getResources().getStringArray(R.array.answers_14)[1]);
                ans3.setText(getResources().getStringArray(R.array.answers_14)[2]);
                ans4.setText(getResources().getStringArray(R.array.answers_14)[3]);
                ans5.setText(getResources().getStringArray(R.array.answers_14)[4]);
                break;
            case 15:
                textView.setText(getResources().getStringArray(R.array.questions)[14]);
                ans1.setText(getResources().getStringArray(R.array.answers_15)[0]);
                ans2.setText(getResources().getStringArray(R.array.answers_15)[1]);
                ans3.setText(getResources().getStringArray(R.array.answers_15)[2]);
                ans4.setText(getResources().getStringArray(R.array.answers_15)[3]);
                ans5.setText(getResources().getStringArray(R.array.answers_15)[4]);
                break;
        }
    }
    /**
     * Opens the web page on top of the quiz. The quiz keeps its place and continues after the user
     * comes back.
     */
    public void pic1(View v){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("http", "http://quiz-site.example/questlove");
        startActivity(intent);
    }
    /**
     * The ad checks use count before it moves, so they apply to the question being left. The first
     * ad, loaded by MainActivity.onStart, shows when leaving question 5, and the one loaded by
     * init shows when leaving question 10.
     */
    public void ans1(View v){
        if (quest.count == 6) init();
        if (quest.count == 5 ||quest.count == 10) addMob();
        // The last question does not move count. It stores the score at index 14 and opens the
        // result screen, and a second tap here stores the score again and starts FinishActivity
        // again.
        if (quest.count == 15 ){
            quest.points[quest.count - 1] = 1;

            startActivity(new Intent(this, FinishActivity.class));
        }
        else {
            // After the increment, count - 2 is the 0-based index of the question just answered.
            // For example, on question 3 count becomes 4, and both the answer text and the score 1
            // go to index 2 before question 4 is drawn.
            quest.count++;
            Log.i("TAG", Integer.toString(quest.count-2));
            // The chosen text always goes into column 0 of that question's row, so the other four
            // slots stay null.
            quest.setAns(ans1.getText().toString(), quest.count - 2, 0);
            quest.points[quest.count - 2] = 1;
            setText();
        }

    }
    /**
     * Follows the same steps as ans1, but records a score of 2.
     */
    public void ans2(View v){
        if (quest.count == 6) init();
        if (quest.count == 5 ||quest.count == 10) addMob();
        if (quest.count == 15 ){

            quest.points[quest.count - 1] = 2;
            startActivity(new Intent(this, FinishActivity.class));
        }
        else {
            quest.count++;
            quest.setAns(ans2.getText().toString(), quest.count-2, 0);
            quest.points[quest.count - 2] = 2;
            setText();
        }

    }
    /**
     * Follows the same steps as ans1, but records a score of 3.
     */
    public void ans3(View v){
        if (quest.count == 6) init();
        if (quest.count == 5 ||quest.count == 10) addMob();
        if (quest.count == 15 ){
            quest.points[quest.count - 1] = 3;
            startActivity(new Intent(this, FinishActivity.class));
        }
        else {
            quest.count++;
            quest.setAns(ans3.getText().toString(), quest.count - 2, 0);
            quest.points[quest.count - 2] = 3;
            setText();
        }

    }
    /**
     * Follows the same steps as ans1, but records a score of 4.
     */
    public void ans4(View v){
        if (quest.count == 6) init();
        if (quest.count == 5 ||quest.count == 10) addMob();
        if (quest.count == 15 ){
            quest.points[quest.count - 1] = 4;
            startActivity(new Intent(this, FinishActivity.class));
        }
        else {
            quest.count++;
            quest.setAns(ans4.getText().toString(), quest.count - 2, 0);
            quest.points[quest.count - 2] = 4;
            setText();
        }

    }
    /**
     * Follows the same steps as ans1, but records a score of 5. Picking this button on every
     * question gives the maximum sum of 75.
     */
    public void ans5(View v){
        if (quest.count == 6) init();
        if (quest.count == 5 ||quest.count == 10) addMob();
        if (quest.count == 15 ){
            quest.points[quest.count - 1] = 5;
            startActivity(new Intent(this, FinishActivity.class));
        }
        else {
            quest.count++;
            quest.setAns(ans5.getText().toString(), quest.count - 2, 0);
            quest.points[quest.count - 2] = 5;
            setText();
        }

    }
    /**
     * Opens the store developer page over the quiz, and the quiz keeps its place.
     */
    public void otherTests(View v){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("http", "https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=ru");
        startActivity(intent);
    }
    public void menu(View v){
       Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("http", "http://quiz-site.example/questlove");
        startActivity(intent);
        // Closes the quiz, so leaving the web page returns to the menu.
        finish();
    }

    @Override
    public void onBackPressed() {
        // On question 1 the back key leaves the quiz as usual. On later questions it steps back
        // one question instead. The score already stored for the question returned to stays in
        // points until the next answer overwrites it.
        if (quest.count ==1) super.onBackPressed();
        if (quest.count >1) {
            quest.count --;
        }
        setText();

    }
}
