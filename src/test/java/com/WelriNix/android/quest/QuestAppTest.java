/*
 * Drives the app's screens under Robolectric by clicking their views, then checks what each screen
 * shows, which activity it starts next and which page it passes to WebViewActivity in the "http"
 * extra. Screens share static state: Quest.points holds one score per question, alongside
 * QuestActivity.flag and MainActivity.mInterstitialAd, so tests set or read these directly between
 * screens. Helpers build activities, answer by clicking the button worth a given number of points,
 * and fill Quest.points to a chosen sum so the result screen can be tested without playing the
 * quiz. An ad load finishes in a later main-looper task, so tests that depend on it idle the
 * looper first.
 */
package com.WelriNix.android.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The app's jobs, pressing its views as a user does. */
@RunWith(RobolectricTestRunner.class)
public class QuestAppTest {
    private static final String QUIZ_SITE = "http://quiz-site.example/questlove";
    private static final String DEVELOPER_PAGE =
            "https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=ru";
    /**
     * The five answer buttons in order; the button at index k stores k + 1 points, as
     * answersStoreTheirPointsAndShowTheNextQuestion checks.
     */
    private static final int[] ANSWERS = {R.id.b_ans1, R.id.b_ans2, R.id.b_ans3, R.id.b_ans4, R.id.b_ans5};

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertShowsQuestion(Activity quiz, int n) {
        Resources res = quiz.getResources();
        assertEquals(res.getStringArray(R.array.questions)[n - 1], text(quiz, R.id.t_quest));
        // The answers for question n are looked up by the array name "answers_" + n, so n is
        // 1-based here while the questions array is read at n - 1.
        String[] answers = res.getStringArray(res.getIdentifier("answers_" + n, "array", quiz.getPackageName()));
        for (int k = 0; k < 5; k++) assertEquals(answers[k], text(quiz, ANSWERS[k]));
    }

    private static Intent assertStarts(Activity from, Class<? extends Activity> activity) {
        // Robolectric removes the intent it returns, so a second call checks the next started
        // activity rather than the same one.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(activity.getName(), started.getComponent().getClassName());
        return started;
    }

    private static void assertOpensPage(Activity from, String url) {
        assertEquals(url, assertStarts(from, WebViewActivity.class).getStringExtra("http"));
    }

    private static QuestActivity quiz() {
        return Robolectric.buildActivity(QuestActivity.class).setup().get();
    }

    private static void answer(QuestActivity quiz, int points, int times) {
        // Points must be 1 to 5, since they pick the button at index points - 1.
        for (int i = 0; i < times; i++) quiz.findViewById(ANSWERS[points - 1]).performClick();
    }

    /** Stores 15 points of 1 to 5 that add up to sum. */
    private static void store(int sum) {
        Quest.points = new int[15];
        // Each slot starts at 1, and the rest, sum - 15, is handed out up to 4 at a time from the
        // front; for sum 45 the rest of 30 gives seven 5s, one 3 and seven 1s, which add back to
        // 45. Only sums from 15 to 75 are reached exactly.
        for (int i = 0; i < 15; i++) Quest.points[i] = 1 + Math.max(0, Math.min(4, sum - 15 - 4 * i));
    }

    /** A result screen whose onResult has run on stored points that add up to sum. */
    private static FinishActivity result(int sum) {
        FinishActivity finish = Robolectric.buildActivity(FinishActivity.class).setup().get();
        // The points are stored after the screen is built, and onResult reads them when it is
        // clicked.
        store(sum);
        finish.findViewById(R.id.onResult).performClick();
        return finish;
    }

    @Test
    public void launcherOpensTheMenuWithAnAdRequestedAndTheFlagReset() throws Exception {
        // Setting the flag to 1 first shows that launching puts it back to 0.
        QuestActivity.flag = 1;
        Activity menu = Start.launch();
        assertTrue(menu instanceof MainActivity);
        assertEquals(menu.getString(R.string.start_test), text(menu, R.id.startTest));
        assertTrue(MainActivity.mInterstitialAd.isLoaded());
        assertEquals(0, QuestActivity.flag);
    }

    @Test
    public void startTestOpensTheQuizOnQuestionOne() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.startTest).performClick();
        Intent started = assertStarts(menu, QuestActivity.class);
        assertShowsQuestion(Robolectric.buildActivity(QuestActivity.class, started).setup().get(), 1);
    }

    @Test
    public void otherTestsOpensTheDeveloperPageFromEveryScreen() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.otherTests).performClick();
        assertOpensPage(menu, DEVELOPER_PAGE);
        QuestActivity quiz = quiz();
        quiz.findViewById(R.id.otherTests).performClick();
        assertOpensPage(quiz, DEVELOPER_PAGE);
        FinishActivity finish = result(45);
        finish.findViewById(R.id.otherTestsFinish).performClick();
        assertOpensPage(finish, DEVELOPER_PAGE);
    }

    @Test
    public void answersStoreTheirPointsAndShowTheNextQuestion() {
        QuestActivity quiz = quiz();
        // Answers cycle through 1 to 5 points over the first 14 questions; the 15th is left to the
        // test of the last answer, because it opens the result screen.
        for (int i = 0; i < 14; i++) {
            answer(quiz, i % 5 + 1, 1);
            assertEquals(i % 5 + 1, Quest.points[i]);
            assertShowsQuestion(quiz, i + 2);
        }
    }

    @Test
    public void backStepsOneQuestionBackAndLeavesOnTheFirst() {
        QuestActivity quiz = quiz();
        // Two answers reach question 3, each back press steps back one question, and a back press
        // on question 1 finishes the activity.
        answer(quiz, 3, 2);
        quiz.onBackPressed();
        assertShowsQuestion(quiz, 2);
        quiz.onBackPressed();
        assertShowsQuestion(quiz, 1);
        assertFalse(quiz.isFinishing());
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void interstitialShowsLeavingFiveAndTenAndIsRequestedAgainLeavingSix() {
        Robolectric.buildActivity(MainActivity.class).setup();
        InterstitialAd first = MainActivity.mInterstitialAd;
        QuestActivity quiz = quiz();
        // Four answers leave the ad loaded; the fifth, leaving question 5, shows it, and the sixth
        // puts a fresh request in MainActivity.mInterstitialAd; three more reach question 10, and
        // leaving it shows the second ad.
        answer(quiz, 2, 4);
        assertTrue(first.isLoaded());
        answer(quiz, 2, 1);
        assertFalse(first.isLoaded());
        answer(quiz, 2, 1);
        InterstitialAd second = MainActivity.mInterstitialAd;
        assertNotSame(first, second);
        answer(quiz, 2, 3);
        // The second ad only becomes loaded once its posted load task has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isLoaded());
        answer(quiz, 2, 1);
        assertFalse(second.isLoaded());
    }

    @Test
    public void picAndMenuOpenTheQuizSite() {
        QuestActivity quiz = quiz();
        quiz.findViewById(R.id.pic1).performClick();
        assertOpensPage(quiz, QUIZ_SITE);
        quiz.findViewById(R.id.menu).performClick();
        assertOpensPage(quiz, QUIZ_SITE);
    }

    @Test
    public void lastAnswerStoresItsPointsAndOpensTheResultScreen() {
        QuestActivity quiz = quiz();
        answer(quiz, 1, 14);
        // Fourteen 1-point answers reach question 15, whose 4 points go into the last slot, index
        // 14.
        answer(quiz, 4, 1);
        assertEquals(4, Quest.points[14]);
        Intent started = assertStarts(quiz, FinishActivity.class);
        Activity finish = Robolectric.buildActivity(FinishActivity.class, started).setup().get();
        assertEquals(finish.getString(R.string.show_result), text(finish, R.id.onResult));
    }

    @Test
    public void onResultShowsTheBandWithAnAdThenOpensTheQuizSiteAfterItsPause() {
        FinishActivity finish = result(45);
        // Sum 45 lies in band 2, which covers sums 39 to 50.
        assertEquals(finish.getResources().getStringArray(R.array.result)[2], text(finish, R.id.ttt));
        shadowOf(Looper.getMainLooper()).idle();
        // One log line under this tag means the interstitial was shown once, after its load ran.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertNull(shadowOf(finish).getNextStartedActivity());
        // Nothing opens until the looper has moved on five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertOpensPage(finish, QUIZ_SITE);
    }

    @Test
    public void resultBandEdges() {
        FinishActivity finish = result(45);
        String[] bands = finish.getResources().getStringArray(R.array.result);
        // Each pair checks one end of a band: four bands of 12 sums starting at 15, then 63 to 75
        // as the last.
        int[][] sumAndBand = {{15, 0}, {26, 0}, {27, 1}, {38, 1}, {39, 2}, {50, 2}, {51, 3}, {62, 3}, {63, 4}, {75, 4}};
        for (int[] edge : sumAndBand) {
            store(edge[0]);
            // Calling onResult directly reruns it on the same screen for each stored sum.
            finish.onResult(null);
            assertEquals("sum " + edge[0], bands[edge[1]], text(finish, R.id.ttt));
        }
    }

    @Test
    public void menuFinishOpensTheQuizSiteThenClosesTheQuizBackToTheMenu() {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        // Menu and quiz are stopped behind the result screen, as they would be under it in the
        // app's task.
        ActivityController<QuestActivity> quiz = Robolectric.buildActivity(QuestActivity.class).setup().pause().stop();
        FinishActivity finish = result(45);
        finish.findViewById(R.id.menuFinish).performClick();
        assertOpensPage(finish, QUIZ_SITE);
        assertFalse(finish.isFinishing());
        // The first click only opens the site; the second finishes the result screen, and
        // restarting the quiz shows it then finishes too.
        finish.findViewById(R.id.menuFinish).performClick();
        assertTrue(finish.isFinishing());
        quiz.restart();
        assertTrue(quiz.get().isFinishing());
        menu.restart();
        assertEquals(0, QuestActivity.flag);
    }

    @Test
    public void webViewShowsThePageNamedByHttp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("http", QUIZ_SITE);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Robolectric records the URL last passed to loadUrl on this WebView.
        assertEquals(QUIZ_SITE, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
