/*
 * Static helpers shared across screens: launching an activity, converting dp to pixels, checking
 * whether an activity can still be used, computing a tiered order fee from string fields and
 * showing a centered short toast.
 */
package com.melsabex.goodhost.config;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Toast;

import com.melsabex.goodhost.activities.BaseActivity;
import com.melsabex.goodhost.bean.request.OrderFeeBean;

/**
 * app全局的工具方法集合
 */
public class AppUtils {

    /**
     * 启动指定的activity
     *
     * @param context 上下文
     * @param clazz activity的class
     */
    public static void startActivity(Context context, Class clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dp dp值
     */
    public static int dp2px(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // applyDimension returns a float that the cast truncates; for example, 3 dp at density 1.5
        // gives 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * 判断Activity是否仍然存活（未finish且未destroy）
     *
     * @param context 上下文
     */
    public static boolean isActivityAlive(Context context) {

        // The context must be null or a BaseActivity, because of the casts. isDestroyed is checked
        // only from API 17, so on older devices the result rests on isFinishing alone.
        return context != null &&
                !((BaseActivity) context).isFinishing() &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ||
                        !((BaseActivity) context).isDestroyed());
    }

    public static double calculateOrderFee(OrderFeeBean bean) {
        // Every field is a numeric string; parseDouble throws NumberFormatException for
        // non-numeric text and NullPointerException for null.
        double totalMilage = Double.parseDouble(bean.getTotalMilage());
        double startMilage = Double.parseDouble(bean.getStartMilage());
        double startPrice = Double.parseDouble(bean.getStartPrice());
        double farMilage = Double.parseDouble(bean.getFarMilage());
        double milagePrice = Double.parseDouble(bean.getMilagePrice());
        double farPrice = Double.parseDouble(bean.getFarPrice());
        double totalFee = 0.0;
        if (totalMilage <= startMilage) {//路程在起步路程内取起步费用
            totalFee = startPrice;
        } else if (startMilage < totalMilage && totalMilage < farMilage) {//起步费用 + 超出起步路程部分*里程价格
            totalFee = startPrice + (totalMilage - startMilage) * milagePrice;
        } else {//再加上远途费用 = (总路程-远途起步路程)*远途价格
            // Example: with start distance 3 at price 10, a per-distance price of 2, and a
            // long-distance threshold of 10 with an extra 1 per unit, a trip of 12 costs 10 + 9*2
            // + 2*1 = 30. A trip exactly equal to farMilage lands in this branch but adds zero for
            // the long-distance part.
            totalFee = startPrice + (totalMilage - startMilage) * milagePrice + (totalMilage - farMilage) * farPrice;
        }
        return totalFee;
    }

    public static void showToast(Context context, String str) {
        Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
