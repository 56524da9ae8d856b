/*
 * Checks DConverter's two date helpers against fixed offsets from now. getTimeAgo names how long
 * ago a millisecond time was in its largest whole unit, and FormatDate reads milliseconds from
 * text and formats them with a pattern.
 */
package com.allelia.livecrickettvstr;

import static org.junit.Assert.assertEquals;

import com.allelia.livecrickettvstr.Classes.DConverter;

import org.junit.Test;

public class DConverterTest {

    /**
     * One minute in milliseconds, the unit the test's offsets are built from.
     */
    private static final long MINUTE = 60 * 1000;

    @Test
    public void timeAgoNamesTheLargestWholeUnit() {
        long now = System.currentTimeMillis();
        assertEquals("just now", DConverter.getTimeAgo(now - 10 * 1000));
        assertEquals("a minute ago", DConverter.getTimeAgo(now - 90 * 1000));
        assertEquals("5 minutes ago", DConverter.getTimeAgo(now - 5 * MINUTE));
        assertEquals("an hour ago", DConverter.getTimeAgo(now - 90 * MINUTE));
        assertEquals("3 hours ago", DConverter.getTimeAgo(now - 3 * 60 * MINUTE - MINUTE));
        // Thirty hours back is past one day but short of two, so it reads yesterday, not 1 day
        // ago.
        assertEquals("yesterday", DConverter.getTimeAgo(now - 30 * 60 * MINUTE));
        assertEquals("3 days ago", DConverter.getTimeAgo(now - 3 * 24 * 60 * MINUTE - MINUTE));
    }

    @Test
    public void formatDateReadsMillisecondsFromText() {
        // Noon on the first day, so every time zone within twelve hours gives the same date.
        assertEquals("1970-01-01", DConverter.FormatDate("yyyy-MM-dd", String.valueOf(12 * 60 * MINUTE)));
    }
}
