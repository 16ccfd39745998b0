package com.melsabex.goodhost.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;

/**
 * Formats amounts to two decimals and server times ("yyyy-MM-dd HH:mm:ss") for display, and
 * reads a few device values.
 */
public class FormatUtils {

    /**
     * "12.5" gives "12.50"; the text must be a number.
     */
    public static String formatMoney(String amount) {
        // Locale.US keeps the point a dot in any device locale. Null or non-numeric text throws,
        // e.g. NumberFormatException for "abc". "3.14159" gives "3.14".
        return String.format(Locale.US, "%.2f", Double.parseDouble(amount));
    }

    /**
     * This method and the three below only pass through to formatMoney.
     */
    public static String format(String amount) {
        return formatMoney(amount);
    }

    public static String formatDecimal(String amount) {
        return formatMoney(amount);
    }

    public static String formatTwoDecimals(String amount) {
        return formatMoney(amount);
    }

    public static String formatAmount(String amount) {
        return formatMoney(amount);
    }

    /**
     * "2017-05-12 13:45:00" gives "2017-05-12 13:45".
     */
    public static String formatDate(String time) {
        return formatServerTime(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * "2017-05-12 13:45:00" gives "05-12 13:45".
     */
    public static String formatTime(String time) {
        return formatServerTime(time, "MM-dd HH:mm");
    }

    /**
     * "2017-05-02 13:45:00" gives "2", the day of the month.
     */
    public static String getDay(String time) {
        return formatServerTime(time, "d");
    }

    /**
     * Text that is not a server time is returned unchanged.
     */
    private static String formatServerTime(String time, String pattern) {
        try {
            // New formatters each call, because SimpleDateFormat is not thread-safe. A 'T' is
            // turned into a space, so "2017-05-12T13:45:00" parses too. Lenient parsing rolls
            // out-of-range fields over instead of failing. A null time throws
            // NullPointerException, which is not caught.
            return new SimpleDateFormat(pattern, Locale.US).format(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time.replace('T', ' ')));
        } catch (ParseException e) {
            return time;
        }
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The width in pixels the app can use in the current orientation.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * The versionName of this app's package, e.g. "1.2".
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name is returned when the package cannot be found.
            return "";
        }
    }

    /**
     * Compares two dotted version names part by part as whole numbers, so "1.10" is above "1.9" and
     * "1.2.3" is read too; a missing or non-numeric part counts as 0.
     */
    public static int compareVersions(String a, String b) {
        // An empty name splits into one empty part, which reads as 0.
        String[] x = a.split("\\."), y = b.split("\\.");
        // The shorter name is padded with zeros, so "1.2" equals "1.2.0"; "1.10" against "1.9"
        // compares 10 with 9 and is positive.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(versionPart(x, i), versionPart(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        // Non-digits are dropped, not split on: "2-beta3" reads as 23. More than 18 digits can
        // overflow long and throw NumberFormatException.
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * The first IPv4 address of this device that is not a loopback address, or null without one.
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 and loopback addresses are skipped; the order of the interfaces decides
                    // which address wins.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A socket error is only logged, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }
}
