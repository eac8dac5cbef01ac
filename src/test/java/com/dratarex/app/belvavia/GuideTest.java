package com.dratarex.app.belvavia;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.dratarex.app.belvavia.view.home.GuideActivity;
import com.dratarex.app.belvavia.view.home.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start from the launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @After
    public void close() {
        AppHost.closeAll();
    }

    @Test
    public void firstStartShowsTheGuideAndLaterStartsGoStraightToWelcome() {
        AppHost host = AppHost.launch(300);
        GuideActivity guide = (GuideActivity) host.top();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        pager.setCurrentItem(3);
        Button enter = pager.findViewById(R.id.btn_experience_now);
        enter.performClick();
        host.run(0);
        assertTrue(guide.isFinishing());
        assertTrue(host.top() instanceof WelcomeActivity);

        AppHost again = AppHost.launch(0);
        assertTrue(again.top() instanceof WelcomeActivity);
    }
}
