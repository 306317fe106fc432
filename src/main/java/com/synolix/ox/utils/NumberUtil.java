/*
 * Turns counts into short strings with one decimal and a unit suffix, and parses strings to int or
 * long, returning a fallback value instead of throwing.
 */
package com.synolix.ox.utils;

/**
 * 类名：NumberUtil
 * 作用：数值操作工具类
 */
public class NumberUtil {

    /**
     * 格式化数字，加上K、W、M、B单位
     */
    public static String formatCount(int count) {
        // The thresholds are strict: exactly 1000 prints as 1000, 1500 as 1.5K, and 15000 as 1.5W.
        // Exactly 1,000,000 prints as 100.0W, because it is not above the M threshold. Negative
        // counts skip every branch and print unchanged.
        if (count > 1_000_000_000) {
            // String.format uses the default locale, so the decimal mark may be a comma. The count
            // is turned into a float before dividing.
            return String.format("%.1fB", count * 1.0F / 1E09);
        }
        if (count > 1_000_000) {
            return String.format("%.1fM", count * 1.0F / 1E06);
        }
        if (count > 10_000) {
            return String.format("%.1fW", count * 1.0F / 10000.0);
        }
        if (count > 1_000) {
            return String.format("%.1fK", count * 1.0F / 1000.0);
        }
        return count + "";
    }

    /**
     * Same thresholds as the int version. Longs beyond the int range still land in the B branch:
     * 5,000,000,000 gives 5.0B.
     */
    public static String formatCount(long count) {
        if (count > 1_000_000_000) {
            return String.format("%.1fB", count * 1.0F / 1E09);
        }
        if (count > 1_000_000) {
            return String.format("%.1fM", count * 1.0F / 1E06);
        }
        if (count > 10_000) {
            return String.format("%.1fW", count * 1.0F / 10000.0);
        }
        if (count > 1_000) {
            return String.format("%.1fK", count * 1.0F / 1000.0);
        }
        return count + "";
    }

    /**
     * 安全转化string为int类型
     *
     * @param text         待转化的字符串
     * @param defaultValue 如果转化失败返回默认值
     * @return 转化后的int类型值
     */
    public static int parseIntOrDefault(String text, int defaultValue) {
        // Null or empty text returns the default without trying to parse.
        if (text == null || text.length() == 0) {
            return defaultValue;
        }
        int value;
        try {
            // Spaces, decimals and values beyond the int range all throw here and give the
            // default, so " 12", "1.5" and "3000000000" each return defaultValue. A leading + or -
            // is accepted.
            value = Integer.parseInt(text);
        } catch (Exception e) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * 安全转化string为long类型
     *
     * @param text         待转化的字符串
     * @param defaultValue 如果转化失败返回默认值
     * @return 转化后的long类型值
     */
    public static long parseLongOrDefault(String text, long defaultValue) {
        if (text == null || text.length() == 0) {
            return defaultValue;
        }
        long value;
        try {
            // A trailing L or a value beyond the long range also throws and gives the default.
            value = Long.parseLong(text);
        } catch (Exception e) {
            value = defaultValue;
        }
        return value;
    }

}
