/*
 * Shows three record lists as pages of a ViewPager, with a RadioGroup as the tab bar. The radio
 * buttons are collected into tabButtons in child order, and the three fragments go into a
 * FragmentListPagerAdapter in a fixed order. Two listeners that hold this activity keep the tab
 * and the page in step, using the package-private viewPager and tabButtons.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.FragmentListPagerAdapter;
import com.melsabex.goodhost.fragment.DriverRecordFragment;
import com.melsabex.goodhost.fragment.HelpRecordFragment;
import com.melsabex.goodhost.fragment.RecordFragment;
import com.melsabex.goodhost.listener.BackPressListener;

import java.util.ArrayList;
import java.util.List;

public class HelpRecordActivity extends TitleBarActivity {

  private RadioGroup radioGroup;
  ViewPager viewPager;
  //    用于tabLayout与viewpager事件联动的数组
  RadioButton[] tabButtons;
  //    储存三个片段的集合
  private List<Fragment> fragments;
  //    加载片段的适配器
  private FragmentListPagerAdapter pagerAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_help_record);
    initViews();
    initFragments();
    initListeners();
  }

  private void initListeners() {
    radioGroup.setOnCheckedChangeListener(new HelpRecordTabListener(this));
    viewPager.addOnPageChangeListener(new HelpRecordPageListener(this));
  }

  private void initFragments() {
    // Every child of the group must be a RadioButton, or the cast below throws ClassCastException.
    // There must also be at least one, for tabButtons[0].
    tabButtons = new RadioButton[radioGroup.getChildCount()];
    fragments = new ArrayList<>();
    for (int i = 0; i < tabButtons.length; i++) {
      tabButtons[i] = (RadioButton) radioGroup.getChildAt(i);
    }
    HelpRecordFragment helpRecordFragment = new HelpRecordFragment();
    fragments.add(helpRecordFragment);
    DriverRecordFragment driverRecordFragment = new DriverRecordFragment();
    fragments.add(driverRecordFragment);
    RecordFragment recordFragment = new RecordFragment();
    // Fragment order sets page order: HelpRecordFragment is page 0, DriverRecordFragment page 1
    // and RecordFragment page 2.
    fragments.add(recordFragment);
    pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
    viewPager.setAdapter(pagerAdapter);
        /*设置选中第一项*/
    tabButtons[0].setChecked(true);
  }


  private void initViews() {
    radioGroup = (RadioGroup) findViewById(R.id.help_record_radiogroup);
    viewPager = (ViewPager) findViewById(R.id.help_record_viewpager);
    // ViewPager raises any limit below 1 to 1, so one page on each side of the current one is
    // still kept.
    viewPager.setOffscreenPageLimit(0);/*设置ViewPager预加载视图个数*/
  }

  @Override
  public String getPageTitle() {
    return "救援记录";
  }

  @Override
  public View.OnClickListener getBackClickListener() {
    return new BackPressListener(this);
  }
}
