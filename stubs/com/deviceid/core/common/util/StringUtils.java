// Stand-in for the same device-id library's StringUtils: isEmpty is true for null or "".
package com.deviceid.core.common.util;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
