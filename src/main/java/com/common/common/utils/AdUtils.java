/*
 * Converts ad values: platform ids to decimal text, price text to a double, and null strings to a
 * given default.
 */
package com.common.common.utils;

public class AdUtils {

    public static String toPlatIdString(int platId) {
        return String.valueOf(platId);
    }

    public static double parsePrice(String price) {
        try {
            return Double.parseDouble(price);
        } catch (NullPointerException | NumberFormatException e) {
            // Null or unparsable text, such as "abc", gives 0.
            return 0;
        }
    }

    public static String getStringOrDefault(String value, String defValue) {
        return value == null ? defValue : value;
    }
}
