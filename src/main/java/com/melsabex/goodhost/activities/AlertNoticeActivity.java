/*
 * Lets the user choose which alarm types to be notified about, grouped into four sections of
 * checkboxes. The groups are built from titlesByGroup, whose entries pair by position with
 * codesByGroup. The server setting is then loaded, and each alarm type it returns has its checkbox
 * ticked by matching the title text. onCreate must fill groupItems before buildGroups, and must
 * build the checkboxes before loadSettings so the callback finds them. Saving, per-checkbox
 * changes and the select-all title button are handled by separate listener classes.
 */
package com.melsabex.goodhost.activities;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.UserSettingResp;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.NetworkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AlertNoticeActivity extends TitleBarActivity {
    TextView rightText;
    private LinearLayout container;
    private List<List<String>> groupItems = new ArrayList<>();
    /**
     * One section heading per row of titlesByGroup; buildGroups walks this array, so it must not
     * be longer.
     */
    String[] titles = {"车况提醒", "驾驶安全提醒", "行车安全报警","故障提醒"};
    /**
     * Kept as a set, so a code is stored once however often it is added.
     */
    Set<String> checkedCodes = new HashSet<>();
    private LinearLayout saveButton;
    /**
     * Parallel to titlesByGroup: the code at [i][j] belongs to the title at [i][j], so both tables
     * must keep the same shape and order.
     */
    String[][] codesByGroup = {{"102", "3", "8", "4", "100", "9", "6", "7"},
            {"18", "19", "20", "25", "1", "24"},
            {"22", "23", "0", "16", "21"},
            {"5"}};
    String[][] titlesByGroup = {{"熄火提醒", "电瓶亏电", "保养内容提醒", "充电电路异常", "四轮定位提醒", "节气门清理", "水温过高", "水温过低"},
            {"急加速", "急减速", "急转弯", "急加油", "疲劳驾驶", "快速变道"},
            {"碰撞报警", "侧翻报警", "超速报警", "震动报警", "拖吊报警"},
            {"ECM故障（电脑监测故障报警）"}};
    List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * The title button text starts as the deselect-all label, and getRightText returns whatever
     * selectToggleText currently holds.
     */
    String selectAllText = "全选", deselectAllText = "取消全选", selectToggleText = deselectAllText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_notice);
        bindViews();
        fillGroupItems();
        buildGroups();
        loadSettings();
        bindSave();
    }

    private void loadSettings() {
        boolean networkAvailable = NetworkUtil.isNetworkAvailable(this);
        if (!networkAvailable)
            Toast.makeText(this, "当前无网络 ", Toast.LENGTH_SHORT).show();
        else {
            showLoading("正在加载");
            ServerApi.getUserSetting(this, new AlertNoticeSettingCallback(this, UserSettingResp.class, "获取报警提醒设置"));
        }
    }

    /**
     * Only ticks boxes; boxes for types missing from the result keep their current state.
     */
    void applySettings(UserSettingResp body) {
        List<UserSettingResp.ResultBean> result = body.getResult();
        for (int i = 0; i < result.size(); i++) {
            UserSettingResp.ResultBean resultBean = result.get(i);
            String title = titleForCode(resultBean);
            checkBoxByTitle(title);
        }
    }

    private void checkBoxByTitle(String title) {
        for (CheckBox checkBox : checkBoxes) {
            // Matches on the displayed text, so every box with that title is ticked, and an empty
            // title matches none.
            if (checkBox.getText().equals(title)) checkBox.setChecked(true);
        }
    }

    private String titleForCode(UserSettingResp.ResultBean resultBean) {
        String returnString = "";
        for (int i = 0; i < codesByGroup.length; i++) {
            for (int j = 0; j < codesByGroup[i].length; j++) {
                // Compares as strings. A type of 3 becomes "3" and is found at [0][1], so the
                // second title of the first group is returned.
                if (codesByGroup[i][j].equals(resultBean.getCwalamType() + ""))
                    return titlesByGroup[i][j];
            }
        }
        // An unknown type gives an empty title, which leaves all checkboxes unchanged.
        return returnString;
    }

    private void bindSave() {
        saveButton.setOnClickListener(new AlertNoticeSaveClickListener(this));
    }

    private void fillGroupItems() {
        for (String[] strings : titlesByGroup) {
            groupItems.add(Arrays.asList(strings));
        }
    }

    private LinearLayout createGroupView(String title, List<String> items) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_alert_notice_item, null);
        TextView groupTitle = (TextView) view.findViewById(R.id.title);
        ((GradientDrawable)groupTitle.getBackground()).setColor(getResources().getColor(R.color.fea314));
        groupTitle.setText(title);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.container);
        for (int i = 0, itemsSize = items.size(); i < itemsSize; i++) {
            String itemTitle = items.get(i);
            CheckBox checkBox = createCheckBox(itemTitle);
            // Boxes are collected in display order: group by group, then item by item.
            checkBoxes.add(checkBox);
            container.addView(checkBox);
            checkBox.setOnCheckedChangeListener(new AlertNoticeCheckedListener(this));
        }
        return view;
    }

    private CheckBox createCheckBox(String text) {
        CheckBox checkBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.checkbox, null);
        checkBox.setText(text);
        checkBox.setChecked(false);
        // Each box is a full-width row 50 dp tall, converted to pixels for the device.
        checkBox.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dp2px(this, 50)));
        return checkBox;
    }

    private void buildGroups() {
        for (int i = 0; i < titles.length; i++) {
            LinearLayout view = createGroupView(titles[i], groupItems.get(i));
            container.addView(view);
        }
    }

    private void bindViews() {
        container = (LinearLayout) findViewById(R.id.container);
        rightText = (TextView) findViewById(R.id.rightText);
        saveButton = (LinearLayout) findViewById(R.id.save);
        ((GradientDrawable)saveButton.getChildAt(0).getBackground()).setColor(getResources().getColor(R.color.fea314));
    }

    @Override
    public String getPageTitle() {
        return "报警提醒";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

    @Override
    public String getRightText() {
        return selectToggleText;
    }

    @Override
    public View.OnClickListener getRightClickListener() {
        return new SelectAllClickListener(this);
    }
}
