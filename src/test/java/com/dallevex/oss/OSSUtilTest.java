package com.dallevex.oss;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OSSUtilTest {

    @Test
    public void parsesStsExpirationAsUtc() {
        assertEquals(1622534400000L, OSSUtil.parseExpiration("2021-06-01T08:00:00Z"));
    }

    @Test
    public void unreadableExpirationCountsAsExpired() {
        assertEquals(0, OSSUtil.parseExpiration("2021-06-01 08:00:00"));
        assertEquals(0, OSSUtil.parseExpiration(null));
    }
}
