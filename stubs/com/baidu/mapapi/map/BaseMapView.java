// Stand-in base of the Baidu Map SDK's MapView and TextureMapView (not an SDK class).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

/**
 * A placeholder map that fills itself with a light colour, draws lines, markers and the user's
 * position as plain shapes, pans by dragging, and shows the info window's view. Children: 0 map, 1
 * logo, 2 zoom, 3 scale.
 */
abstract class BaseMapView extends FrameLayout {
    final BaiduMap map = new BaiduMap(this);
    private final float dp;
    private final Surface surface;
    private final View zoomControls;
    private final View scaleBar;
    private View infoView;

    BaseMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        surface = new Surface(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView logo = new TextView(context);
        logo.setText("Baidu 地图");
        logo.setTextColor(Color.GRAY);
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        LinearLayout zoom = new LinearLayout(context);
        zoom.setOrientation(LinearLayout.VERTICAL);
        zoom.addView(zoomButton(context, "+", 1));
        zoom.addView(zoomButton(context, "-", -1));
        zoomControls = zoom;
        addView(zoom, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        // A fixed 60 dp grey line with no distance label that never changes with zoom, unlike the
        // SDK's scale control.
        scaleBar = new View(context);
        scaleBar.setBackgroundColor(Color.DKGRAY);
        LayoutParams scaleParams = new LayoutParams((int) (60 * dp), (int) (2 * dp), Gravity.BOTTOM | Gravity.START);
        scaleParams.setMargins((int) (8 * dp), 0, 0, (int) (24 * dp));
        addView(scaleBar, scaleParams);
    }

    private View zoomButton(Context context, String label, final int step) {
        TextView button = new TextView(context);
        button.setText(label);
        button.setPadding((int) (12 * dp), (int) (4 * dp), (int) (12 * dp), (int) (4 * dp));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().zoom(map.getMapStatus().zoom + step).build()));
            }
        });
        return button;
    }

    public final BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void showScaleControl(boolean show) {
        scaleBar.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * These lifecycle calls do nothing here; the SDK's map view needs them to pause, resume and
     * free its rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    int mapWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    /** Redraws the map and places the info window again; safe from any thread. */
    void refresh() {
        onMain(new Runnable() {
            @Override
            public void run() {
                surface.invalidate();
                requestLayout();
            }
        });
    }

    /** Shows the info window's view over the map, or with null removes it. */
    void showInfoView(final InfoWindow window) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (infoView != null) removeView(infoView);
                infoView = window == null ? null : window.view;
                if (infoView == null) return;
                if (infoView.getParent() instanceof ViewGroup) ((ViewGroup) infoView.getParent()).removeView(infoView);
                addView(infoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        });
    }

    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.getInfoWindow();
        if (infoView != null && window != null && window.view == infoView) {
            PointF p = map.toScreen(window.position, getWidth(), getHeight());
            int x = (int) p.x - infoView.getMeasuredWidth() / 2;
            int y = (int) p.y - infoView.getMeasuredHeight() + window.yOffset;
            infoView.layout(x, y, x + infoView.getMeasuredWidth(), y + infoView.getMeasuredHeight());
        }
    }

    private final class Surface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float downX, downY, lastX, lastY;
        private boolean dragging;

        Surface(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth(), h = getHeight();
            canvas.drawColor(0xFFF2EFE9);
            // Only polylines and markers are drawn, markers as red dots rather than their icons;
            // the SDK also draws other overlay kinds, such as polygons and text.
            for (Overlay overlay : map.overlays) {
                if (overlay instanceof Polyline) {
                    Polyline line = (Polyline) overlay;
                    Path path = new Path();
                    for (int i = 0; i < line.getPoints().size(); i++) {
                        PointF p = map.toScreen(line.getPoints().get(i), w, h);
                        if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
                    }
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(line.width);
                    paint.setColor(line.color);
                    canvas.drawPath(path, paint);
                } else if (overlay instanceof Marker) {
                    PointF p = map.toScreen(((Marker) overlay).getPosition(), w, h);
                    dot(canvas, p, 0xFFE53935, 6 * dp);
                }
            }
            MyLocationData data = map.locationData;
            // The user's position is a blue dot with an accuracy circle, not the SDK's location
            // icon.
            if (map.myLocationEnabled && data != null) {
                PointF p = map.toScreen(new LatLng(data.latitude, data.longitude), w, h);
                MyLocationConfiguration config = map.locationConfiguration;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(config != null ? config.accuracyCircleFillColor : 0x301E88E5);
                canvas.drawCircle(p.x, p.y, (float) (data.accuracy / map.metresPerPixel(data.latitude)), paint);
                dot(canvas, p, 0xFF1E88E5, 5 * dp);
            }
        }

        private void dot(Canvas canvas, PointF p, int color, float radius) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y, radius + 2 * dp, paint);
            paint.setColor(color);
            canvas.drawCircle(p.x, p.y, radius, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only single-finger panning and taps are handled: no pinch or double-tap zoom and no
            // fling, which the SDK map gives.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > 8 * dp) {
                        dragging = true;
                        map.dragStart();
                    }
                    if (dragging) {
                        map.dragBy(event.getX() - lastX, event.getY() - lastY, getWidth(), getHeight());
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        map.dragEnd();
                    } else {
                        map.tap(event.getX(), event.getY(), getWidth(), getHeight(), 16 * dp);
                    }
                    dragging = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) map.dragEnd();
                    dragging = false;
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
