/*
 * First-launch guide that shows four inflated pages in a ViewPager through GuidePagerAdapter; the
 * button on the last page is handled by GuideToWelcomeClickListener. When the stored "isFirst"
 * flag is false, the activity opens WelcomeActivity and finishes.
 */
package com.dratarex.app.belvavia.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.ui.base.BaseActivity;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    ViewPager viewPager;
    private View page1;
    private View page2;
    private View page3;
    private View page4;
    List<View> pages;
    PagerAdapter pagerAdapter = new GuidePagerAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithColor(R.layout.activity_guide,R.color.white);
        // A missing flag counts as a first launch; this class never writes the flag.
        boolean isFirst = SpUtils.getBoolean(this, "isFirst", true);
        if (!isFirst) { //非首次启动，直接进入欢迎页
            startActivity(new Intent(this, WelcomeActivity.class));
            // finish does not end onCreate: the pages are still inflated and the adapter is still
            // set even when the screen leaves for WelcomeActivity.
            finish();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        page1 = inflater.inflate(R.layout.layout_welcome1, null);
        page2 = inflater.inflate(R.layout.layout_welcome2, null);
        page3 = inflater.inflate(R.layout.layout_welcome3, null);
        page4 = inflater.inflate(R.layout.layout_welcome4, null);

        Button btnEnter = (Button) page4.findViewById(R.id.btn_experience_now);
        btnEnter.setOnClickListener(new GuideToWelcomeClickListener(this));
        // The order of this list is the order of the pager, so the entry button ends up on the
        // fourth and last page.
        pages = new ArrayList<>();
        pages.add(page1);
        pages.add(page2);
        pages.add(page3);
        pages.add(page4);
        viewPager.setAdapter(pagerAdapter);
    }

}
