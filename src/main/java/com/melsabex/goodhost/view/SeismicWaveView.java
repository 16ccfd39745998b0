/*
 * Draws expanding, fading rings from the view's centre. Each ring's alpha and radius are kept as
 * decimal strings at the same index of two parallel lists and are parsed on every draw. Before
 * start is called, one ring of radius 0 at full alpha is drawn and never changes.
 */
package com.melsabex.goodhost.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 广播效果View
 */
public class SeismicWaveView extends View {

    private Paint paint;

    /**
     * Radius cap in pixels; a new ring starts when the newest ring reaches a fifth of it, 160.
     */
    private int maxRadius = 800;

    private boolean running = false;

    private List<String> alphas = new ArrayList<>();
    private List<String> radii = new ArrayList<>();

    public SeismicWaveView(Context context) {
        super(context);
        initPaint();
    }

    public SeismicWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SeismicWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();

        //设置画笔颜色
        paint.setColor(Color.rgb(245, 178, 107));
        // 初始的一圈波纹
        alphas.add("255");
        radii.add("0");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(Color.TRANSPARENT);
        for (int i = 0; i < alphas.size(); i++) {
            int alpha = Integer.parseInt(alphas.get(i));
            int radius = Integer.parseInt(radii.get(i));
            paint.setAlpha(alpha);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);//画圆
            // On each frame every ring grows by 5 and loses 1 alpha, so after 160 frames a ring
            // has radius 800 and alpha 95.
            if (running && alpha > 0 && radius < maxRadius) {
                alphas.set(i, (alpha - 1) + "");
                radii.set(i, (radius + 5) + "");
            }

        }
        if (running && Integer.parseInt(radii.get(radii.size() - 1)) == (maxRadius / 5)) {
            alphas.add("255");
            radii.add("0");

        }
        // Rings start every 32 frames, so the sixth appears just as the oldest reaches 800;
        // removing index 0 keeps five rings.
        if (running && radii.size() == 6) {
            radii.remove(0);
            alphas.remove(0);
        }
        // Requesting a redraw at the end of every draw keeps the animation running from frame to
        // frame.
        invalidate();//别忘了更新界面
    }

    public void start() {
        running = true;
    }

}
