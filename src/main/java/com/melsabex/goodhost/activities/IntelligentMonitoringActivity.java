/*
 * Runs a monitoring hub: five circle buttons around a centre circle, each opening its own feature
 * through a click listener given this activity, plus a badge showing the unread alarm count. The
 * count is read from the app preferences under "count" on start and read again when a
 * vehicle-alarm message arrives on the EventBus. Clicks on the centre go to
 * IntelligentToggleClickListener. expand and collapse animate from circle positions captured in
 * onWindowFocusChanged, so they must not run before the window first gains focus. Driver info is
 * requested on start.
 */
package com.melsabex.goodhost.activities;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.melsabex.goodhost.MyApplication;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.extra.Tongzhi;
import com.melsabex.goodhost.bean.response.MyDriverInfoResp;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.NetworkUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntelligentMonitoringActivity extends TitleBarActivity {
    private com.nineoldandroids.animation.AnimatorSet expandAnimator;
    private com.nineoldandroids.animation.AnimatorSet collapseAnimator;

    // 五个按钮，包括一个中间的：
    private TextView firstCircle;
    private TextView secondCircle;
    private TextView thirdCircle;
    private TextView fourthCircle;
    private TextView fifthCircle;
    TextView centerCircle;
    // 各个按钮的初始坐标：
    private PointF firstCirclePosition;
    private PointF fifthCirclePosition;
    private PointF fourthCirclePosition;
    private PointF thirdCirclePosition;
    private PointF secondCirclePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_monitoring);
        EventBus.getDefault().register(this);
        initViews();
        // initViews must run first, because showUnreadCount writes to countText, which initViews
        // finds.
        showUnreadCount();
        setClickListeners();
        loadDriverInfo();
    }
    int unreadCount;
    private void showUnreadCount() {
        unreadCount = MyApplication.getInstance().getPreferences().getInt("count", 0);
        // A zero count hides the badge. Any other count is shown as its decimal text, for example
        // 3 as "3".
        if (unreadCount==0) {
            countText.setVisibility(View.GONE);
        } else {
            countText.setText(unreadCount + "");
        }
    }

    private void setClickListeners() {
        firstCircle.setOnClickListener(new IntelligentAlarmClickListener(this));
        secondCircle.setOnClickListener(new IntelligentYunjianhuClickListener(this));
        thirdCircle.setOnClickListener(new IntelligentAssumptionClickListener(this));
        fourthCircle.setOnClickListener(new IntelligentRouteRecordClickListener(this));
        fifthCircle.setOnClickListener(new IntelligentCloadCheckClickListener(this));
        centerCircle.setOnClickListener(new IntelligentToggleClickListener(this));

    }
    /**
     * Starts true and this class never changes it. It is package-private, so other classes in this
     * package can read and set it.
     */
    boolean collapsed=true;
    /**
     * 执行展开动画
     */
    final void expand(float centerX, float centerY) {
        // The set is built once and cached, so the centre and circle positions from the first call
        // are used on every later call, even after onWindowFocusChanged records new ones.
        if (expandAnimator == null) {
            expandAnimator = new com.nineoldandroids.animation.AnimatorSet();
            // Start delays run from 0 to 200 ms in 50 ms steps and each animation lasts 500 ms, so
            // the fifth circle ends 700 ms after start.
            expandAnimator.playTogether(createCircleAnimator(firstCircle, centerX, centerY, firstCirclePosition.x, firstCirclePosition.y, 0L, false),
                    createCircleAnimator(secondCircle, centerX, centerY, secondCirclePosition.x, secondCirclePosition.y, 50L, false),
                    createCircleAnimator(thirdCircle, centerX, centerY, thirdCirclePosition.x, thirdCirclePosition.y, 100L, false),
                    createCircleAnimator(fourthCircle, centerX, centerY, fourthCirclePosition.x, fourthCirclePosition.y, 150L, false),
                    createCircleAnimator(fifthCircle, centerX, centerY, fifthCirclePosition.x, fifthCirclePosition.y, 200L, false));
        }
        // Cancelling first makes a set that is already running restart from the beginning.
        if (expandAnimator.isRunning()) {
            expandAnimator.cancel();
        }
        expandAnimator.start();
    }

    /**
     * 执行回收动画
     */
    final void collapse(float centerX, float centerY) {
        if (collapseAnimator == null) {
            collapseAnimator = new com.nineoldandroids.animation.AnimatorSet();
            collapseAnimator.playTogether(createCircleAnimator(firstCircle, firstCirclePosition.x, firstCirclePosition.y, centerX, centerY, 0L,true),
                    createCircleAnimator(secondCircle, secondCirclePosition.x, secondCirclePosition.y, centerX, centerY, 50L, true),
                    createCircleAnimator(thirdCircle, thirdCirclePosition.x, thirdCirclePosition.y, centerX, centerY, 100L, true),
                    createCircleAnimator(fourthCircle, fourthCirclePosition.x, fourthCirclePosition.y, centerX, centerY, 150L, true),
                    createCircleAnimator(fifthCircle, fifthCirclePosition.x, fifthCirclePosition.y, centerX, centerY, 200L, true));
        }
        if (collapseAnimator.isRunning()) {
            collapseAnimator.cancel();
        }
        collapseAnimator.start();
    }

    /**
     * Animates translation relative to the view's laid-out place. Without isCollapse it goes from
     * 0 to start minus end. expand passes the centre as start, so a circle at (100, 200) with the
     * centre at (300, 500) moves by 0 to 200 and 0 to 300, onto the centre. With isCollapse it
     * goes from end minus start back to 0. collapse passes the centre as end, so the same circle
     * moves from (200, 300) back to its own place.
     */
    private com.nineoldandroids.animation.Animator createCircleAnimator(View view, float startX, float startY, float endX, float endY, long delay, boolean isCollapse) {
        com.nineoldandroids.animation.AnimatorSet animateSet = new com.nineoldandroids.animation.AnimatorSet();
        if (isCollapse) {
            animateSet.playTogether(
                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationX", new float[]{endX - startX, 0.0F}),
                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationY", new float[]{endY - startY, 0.0F}),
                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0F, 360.0F}));
            // Overshoot with tension 1.0 lets a returning circle pass its place slightly before it
            // settles.
            animateSet.setInterpolator(new OvershootInterpolator(1.0F));
        } else {
            animateSet.playTogether(
                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationX", new float[]{0.0F, startX - endX}),
                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0F, startY - endY}),
                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0F, 360.0F}));
            // Anticipate with tension 3.0 first pulls the circle back against its path before it
            // moves.
            animateSet.setInterpolator(new AnticipateInterpolator(3.0F));
        }
        animateSet.setDuration(500L);
        animateSet.setStartDelay(delay);
        return animateSet;
    }

    private void initViews() {
        firstCircle = (TextView) findViewById(R.id.circle1);
        secondCircle = (TextView) findViewById(R.id.circle2);
        thirdCircle = (TextView) findViewById(R.id.circle3);
        fourthCircle = (TextView) findViewById(R.id.circle4);
        fifthCircle = (TextView) findViewById(R.id.circle5);
        centerCircle = (TextView) findViewById(R.id.circle);
        countText = (TextView) findViewById(R.id.textView_count);
    }

    TextView countText;

    MyDriverInfoResp driverInfo;

    private void loadDriverInfo() {
        // An empty object is set before the request, so driverInfo is non-null even when offline.
        driverInfo=new MyDriverInfoResp();
        if(NetworkUtil.isNetworkAvailable(this)){
            ServerApi.getMyDriverInfo(this,new IntelligentDriverInfoCallback(this,MyDriverInfoResp.class,"司机信息"));
        }
    }


    @Subscribe(priority = 99)
    public void onReceive(String message) {
        Gson gson=new Gson();
        // Every String posted on the bus arrives here and is parsed as JSON. Text that is not
        // valid JSON makes Gson throw, and a null order state makes the equals call throw.
        Tongzhi tongzhi=gson.fromJson(message,Tongzhi.class);
        if(tongzhi.getOrderState().equals("车辆报警")){
            int count = MyApplication.getInstance().getPreferences().getInt("count", 0);
            // This only shows the badge. The count is read again from preferences, not taken from
            // the message, and a zero leaves the badge as it was.
            if( count!=0){
                countText.setVisibility(View.VISIBLE);
                countText.setText(""+count);
            }

        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Positions are read here because the views are laid out once the window has focus. This
        // runs on every focus change and overwrites them.
        firstCirclePosition = new PointF(firstCircle.getX(), firstCircle.getY());
        secondCirclePosition = new PointF(secondCircle.getX(), secondCircle.getY());
        thirdCirclePosition = new PointF(thirdCircle.getX(), thirdCircle.getY());
        fourthCirclePosition = new PointF(fourthCircle.getX(), fourthCircle.getY());
        fifthCirclePosition = new PointF(fifthCircle.getX(), fifthCircle.getY());
    }

    @Override
    public String getPageTitle() {
        return "智能监护";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
