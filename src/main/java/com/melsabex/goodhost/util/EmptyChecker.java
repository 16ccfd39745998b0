/*
 * Emptiness tests: null, zero-length strings, arrays, collections, maps, Android sparse arrays and
 * JSON objects with no keys all count as empty.
 */
package com.melsabex.goodhost.util;

import android.os.Build;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用于判断对象是否为空
 */
public class EmptyChecker {

    /**
     * isEmpty and isEmptyText both just call isNullOrEmpty, so a string of spaces such as " " is
     * not empty.
     */
    public static boolean isEmpty(String text) {
        return isNullOrEmpty(text);
    }

    public static boolean isEmptyText(String text) {
        return isNullOrEmpty(text);
    }

    public static boolean isEmptyJson(JSONObject object) {
        return object == null || object.length() == 0;
    }

    /**
     * Any other non-null object, including a JSONObject, yields false, so use isEmptyJson for
     * JSON. Example: new int[0] is empty through the reflective array length, while new int[]{0}
     * is not.
     */
    public static boolean isNullOrEmpty(Object object) {
        if (object == null) {
            return true;
        } else if (object instanceof String && object.toString().length() == 0) {
            return true;
        } else if (object.getClass().isArray() && Array.getLength(object) == 0) {
            return true;
        } else if (object instanceof Collection && ((Collection<?>) object).isEmpty()) {
            return true;
        } else if (object instanceof Map && ((Map<?, ?>) object).isEmpty()) {
            return true;
        } else if (object instanceof SparseArray && ((SparseArray<?>) object).size() == 0) {
            return true;
        } else if (object instanceof SparseBooleanArray && ((SparseBooleanArray) object).size() == 0) {
            return true;
        } else if (object instanceof SparseIntArray && ((SparseIntArray) object).size() == 0) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (object instanceof SparseLongArray && ((SparseLongArray) object).size() == 0) {
                return true;
            }
        }
        return false;
    }

}
