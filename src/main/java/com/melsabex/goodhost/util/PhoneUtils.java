package com.melsabex.goodhost.util;

/**
 * Checks phone numbers and licence plates of mainland China.
 */
public class PhoneUtils {

    /**
     * 11 digits starting with 13-19, e.g. "13812345678".
     */
    public static boolean isMobileNumber(String number) {
        // matches needs the whole text to fit, so spaces, a "+86" prefix or a 12th digit fail.
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    /**
     * An area code of 3 or 4 digits starting with 0, an optional "-", and 7 or 8 digits, e.g.
     * "010-12345678".
     */
    public static boolean isLandlineNumber(String number) {
        // With the dash this is 10 to 13 characters, e.g. "0101234567" without it.
        return number != null && number.matches("0\\d{2,3}-?\\d{7,8}");
    }

    /**
     * A local number of 7 or 8 digits given without its area code, e.g. "12345678".
     */
    public static boolean isMissingAreaCode(String number) {
        // A leading 0 is refused, so a number that still has its area code does not count here.
        return number != null && number.matches("[1-9]\\d{6,7}");
    }

    /**
     * A province character, a letter, then 5 letters or digits (6 for new-energy plates), e.g.
     * "京A12345"; letters may be lower case.
     */
    public static boolean isValidPlate(String plate) {
        // Only the letters change case; after the first letter there are 5 or 6 characters.
        return plate != null && plate.toUpperCase().matches(
                "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{4}[A-Z0-9挂学警港澳]{1,2}");
    }
}
