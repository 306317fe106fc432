/*
 * Turns an STS credential expiry string into epoch milliseconds, parsed in UTC with a new format
 * on each call. For example, 2020-01-01T00:00:00Z gives 1577836800000.
 */
package com.dallevex.oss;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class OSSUtil {

    /**
     * STS 凭证的过期时间（ISO 8601 UTC，如 2020-01-01T08:00:00Z）转为毫秒时间戳；无法解析时返回 0，即视为已过期。
     */
    public static long parseExpiration(String expiration) {
        if (expiration == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(expiration).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
