/*
 * Checks that parseExpiration reads a Z-suffixed ISO-8601 timestamp as UTC epoch milliseconds.
 */
package com.dallevex.oss;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OSSUtilTest {

    @Test
    public void parsesStsExpirationAsUtc() {
        assertEquals(1622534400000L, OSSUtil.parseExpiration("2021-06-01T08:00:00Z"));
    }
}
