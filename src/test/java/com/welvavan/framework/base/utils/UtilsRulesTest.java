/*
 * Pins the string rules of the small utility classes: MD5 hashing, email checking, and size,
 * duration and time formatting.
 */
package com.welvavan.framework.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvavan.stubserver.StubData;

import org.junit.Test;

import java.util.TimeZone;

public class UtilsRulesTest {

    @Test
    public void hashIsLowerHexMd5AsTheServerChecks() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtil.hash("abc"));
        // The stub server's hash must equal the client's for the same text.
        assertEquals(StubData.hash("demo1234"), HashUtil.hash("demo1234"));
    }

    @Test
    public void emailCheck() {
        assertTrue(EmailUtil.isEmail("demo@welvavan.test"));
        assertTrue(EmailUtil.isEmail("a.b+c@mail.example.com"));
        assertFalse(EmailUtil.isEmail(null));
        assertFalse(EmailUtil.isEmail("demo@welvavan"));
        assertFalse(EmailUtil.isEmail("demo welvavan.test"));
        assertFalse(EmailUtil.isEmail("@welvavan.test"));
    }

    @Test
    public void sizeAndTimeFormats() {
        assertEquals("512B", FormatUtil.formatSize(512));
        // 1536 is 1.5 times 1024: sizes from a kilobyte up get one decimal, smaller ones none.
        assertEquals("1.5KB", FormatUtil.formatSize(1536));
        assertEquals("64.0MB", FormatUtil.formatSize(64L * 1024 * 1024));
        assertEquals("2.0GB", FormatUtil.formatSize(2L * 1024 * 1024 * 1024));
        assertEquals("01:05", TimeUtils.formatDuration(65));
        // 3725 s is 1 h 2 min 5 s, so hours appear without padding, while shorter spans show
        // two-digit minutes.
        assertEquals("1:02:05", TimeUtils.formatDuration(3725));
        TimeZone zone = TimeZone.getDefault();
        // formatTime uses the default time zone, which is JVM-wide, so it is set to UTC for the
        // check and restored in finally.
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            assertEquals("2023-11-14 22:13", TimeUtils.formatTime(1700000000000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
