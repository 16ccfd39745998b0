package com.melsabex.goodhost.activities;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * A screen with the shared title bar: back button at the left, title in the centre, a text and an
 * icon at the right. Subclasses fill it through the get* hooks, which are read when the subclass
 * calls setContentView. A layout that already holds the bar (ids title_bar, back, title,
 * rightText, title_right_icon) is bound as it is; any other layout gets the bar built on top.
 */
public class TitleBarActivity extends BaseActivity {

    TextView titleView;
    TextView rightText;
    ImageView rightIcon;

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null parent, so the layout root's own layout params are dropped. The
        // wrapper below gives it new ones.
        View content = getLayoutInflater().inflate(layoutResID, null);
        // The title id is the marker for an existing bar. Such a layout must also hold back,
        // rightText and title_right_icon, or bindTitleBar fails on a null view.
        if (content.findViewById(R.id.title) == null) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(createTitleBar(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
            root.addView(content, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            content = root;
        }
        super.setContentView(content);
        // Binding runs after super.setContentView so findViewById sees the views. The get* hooks
        // are called now, so they must not rely on fields set later in onCreate.
        bindTitleBar();
    }

    /**
     * Returns the title shown in the bar; null leaves it empty.
     */
    public String getPageTitle() {
        return null;
    }

    /**
     * Returns the back button's listener; null hides the button.
     */
    public View.OnClickListener getBackClickListener() {
        return null;
    }

    /**
     * Returns the text at the right; null hides it.
     */
    public String getRightText() {
        return null;
    }

    /**
     * Returns the listener of the right text and icon.
     */
    public View.OnClickListener getRightClickListener() {
        return null;
    }

    /**
     * Returns the drawable of the right icon; 0 hides it.
     */
    public int getRightIcon() {
        return 0;
    }

    /**
     * Fades the title out in 100 ms; TitleTextFadeListener then sets the new text and fades it in.
     */
    public void animateTitleOut(String text) {
        // titleView must already be bound, i.e. setContentView must have run.
        ObjectAnimator animator = ObjectAnimator.ofFloat(titleView, "alpha", 1f, 0f).setDuration(100);
        animator.addListener(new TitleTextFadeListener(this, text));
        animator.start();
    }

    private void bindTitleBar() {
        titleView = (TextView) findViewById(R.id.title);
        rightText = (TextView) findViewById(R.id.rightText);
        rightIcon = (ImageView) findViewById(R.id.title_right_icon);
        View backView = findViewById(R.id.back);

        titleView.setText(getPageTitle());
        View.OnClickListener backListener = getBackClickListener();
        backView.setOnClickListener(backListener);
        // INVISIBLE rather than GONE keeps the back area's width in the layout.
        backView.setVisibility(backListener == null ? View.INVISIBLE : View.VISIBLE);

        View.OnClickListener rightListener = getRightClickListener();
        String text = getRightText();
        rightText.setText(text);
        rightText.setOnClickListener(rightListener);
        rightText.setVisibility(text == null ? View.GONE : View.VISIBLE);
        int icon = getRightIcon();
        if (icon != 0) {
            rightIcon.setImageResource(icon);
        }
        // The text and the icon share one listener.
        rightIcon.setOnClickListener(rightListener);
        rightIcon.setVisibility(icon == 0 ? View.GONE : View.VISIBLE);
    }

    private View createTitleBar() {
        LinearLayout bar = new LinearLayout(this);
        bar.setId(R.id.title_bar);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(getResources().getColor(R.color.fea314));

        LinearLayout left = new LinearLayout(this);
        LinearLayout back = new LinearLayout(this);
        back.setId(R.id.back);
        back.setGravity(Gravity.CENTER);
        back.setPadding(dp(16), 0, dp(16), 0);
        back.addView(createBarText("〈", 20));
        left.addView(back, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Left and right containers both have weight 1, so the title between them stays centred
        // whatever each side holds.
        bar.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        TextView title = createBarText(null, 18);
        title.setId(R.id.title);
        title.setSingleLine(true);
        bar.addView(title);

        LinearLayout right = new LinearLayout(this);
        right.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        TextView text = createBarText(null, 15);
        text.setId(R.id.rightText);
        text.setPadding(dp(16), 0, dp(16), 0);
        right.addView(text, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView icon = new ImageView(this);
        icon.setId(R.id.title_right_icon);
        icon.setPadding(dp(12), 0, dp(16), 0);
        right.addView(icon, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return bar;
    }

    private TextView createBarText(String text, int sp) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. For example, at density 1.33, dp(12) = 15.96 + 0.5 → 16,
        // not 15.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
