/*
 * Checks where the launcher entry sends the user: launch builds the app's launch intent, runs
 * SplashActivity with it, requires the splash to finish and returns the intent it started. The
 * first test walks the guide to sign-in and shows that the flag it stores sends the next start
 * straight to sign-in. The second presets that flag and a sign-in, then checks that the main
 * screen comes up with four tabs.
 */
package com.pos.distribution.manager;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import com.pos.distribution.manager.activity.GuideActivity;
import com.pos.distribution.manager.activity.LoginActivity;
import com.pos.distribution.manager.activity.MainActivity;
import com.pos.distribution.manager.activity.SplashActivity;
import com.pos.distribution.manager.util.URLs;
import com.wfs.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start job: the launcher sends a first run to the guide, then to sign-in, a signed-in user to the tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent launch() {
        // Called only for what it sets up; the returned server is not used here.
        AppHarness.server();
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup takes the splash through create, start and resume, so its routing has run before
        // it is checked.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshInstallOpensGuideWhoseLastPageOpensSignIn() {
        Intent next = launch();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.guidePages_id);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the four pages, whose to_layout button leads to sign-in.
        pager.setCurrentItem(3);
        guide.findViewById(R.id.to_layout).performClick();
        assertEquals(LoginActivity.class.getName(), AppHarness.opened(guide));
        // Finishing the guide stores true under the guide key, which the next start reads.
        assertEquals(true, SharedPreferencesUtils.getParam(guide, URLs.ifNewGuide, false));
        // a second start goes to sign-in
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void signedInStartOpensMainWithFourTabs() {
        // Marks the guide as seen so the start goes past it.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), URLs.ifNewGuide, true);
        AppHarness.signIn("13800000000", "123456");
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = AppHarness.launch(MainActivity.class, next);
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        assertEquals(4, tabs.getTabWidget().getTabCount());
        // The main screen opens on the tab tagged first.
        assertEquals("first", tabs.getCurrentTabTag());
        assertTrue(AppHarness.texts(tabs.getTabWidget()).containsAll(java.util.Arrays.asList("首页", "联盟", "收益", "我的")));
    }

}
