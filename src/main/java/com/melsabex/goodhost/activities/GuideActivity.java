/*
 * Shows the first-run guide, three full-page images in a ViewPager with a zoom page transformer,
 * and then sends the user to login. onCreate finds the views, builds the fade animations, attaches
 * the click and page-change listeners, and fills the pager last. Each listener is given this
 * activity. setPageVisible and enterLogin are package-private. enterLogin records that the guide
 * has been seen, opens LoginActivity and closes this page.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsabex.goodhost.MyApplication;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.GuidePagerAdapter;
import com.melsabex.goodhost.component.ZoomPageTransformer;
import com.melsabex.goodhost.config.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来显示滑动导航界面
 */
public class GuideActivity extends BaseActivity {

    TextView skipButton;
    TextView experienceButton;
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    private ViewPager viewPager;
    private RelativeLayout rootLayout;
    private LinearLayout indicatorBox;
    private List<ImageView> indicators = new ArrayList<>();
    /**
     * Each entry becomes one page, in this order, so adding a resource id adds a page.
     */
    private int[] guideImages = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
    List<View> pages;

    private void initViews() {
        // 通过find控件
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        rootLayout = (RelativeLayout) findViewById(R.id.activity_guide);
        experienceButton = (TextView) findViewById(R.id.experience);
        skipButton = (TextView) findViewById(R.id.skip);
        indicatorBox = (LinearLayout) findViewById(R.id.indicatorBox);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Order matters: initAnimations and initListeners use viewPager and the buttons, which
        // stay null until initViews has run.
        initViews();
        initAnimations();
        initListeners();
        initPages();
    }

    private void initAnimations() {
        viewPager.setPageTransformer(false, new ZoomPageTransformer());
        // Fades from fully transparent to fully opaque over 1000 ms. This one instance is reused
        // for every view that setPageVisible shows.
        fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(1000);
        fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(1000);
    }

    private void initPages() {
        pages = new ArrayList<>(guideImages.length);
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(this);
            // The image is set as the background, so the drawable is stretched to the page's
            // bounds.
            imageView.setBackgroundResource(guideImages[i]);
            pages.add(imageView);
        }
        viewPager.setAdapter(new GuidePagerAdapter(this,pages));
    }

    private void initListeners() {
        experienceButton.setOnClickListener(new GuideFinishClickListener(this));
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
        skipButton.setOnClickListener(new GuideSkipClickListener(this));

    }

    final void setPageVisible(View view, boolean visible) {
        // Showing makes the view visible before it fades in. Hiding starts the fade-out and then
        // sets GONE in the same call.
        if (visible) {
            view.setVisibility(View.VISIBLE);
            view.setAnimation(fadeInAnimation);
            fadeInAnimation.startNow();
        } else {
            view.setAnimation(fadeOutAnimation);
            fadeOutAnimation.startNow();
            view.setVisibility(View.GONE);
        }
    }

    // 完成引导进入登录界面的方法
    final void enterLogin() {
        // Stores false under is_first before the next page opens.
        MyApplication.getInstance().saveBoolean("is_first", false);
        AppUtils.startActivity(GuideActivity.this, LoginActivity.class);
        // Finishing removes the guide from the back stack, so Back on the login page does not
        // return here.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
