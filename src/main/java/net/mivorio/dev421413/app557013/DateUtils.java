package net.mivorio.dev421413.app557013;

import java.text.ParseException;
import java.util.Date;

/**
 * Dates as stored in the feed tables: one UTC pattern.
 */
public final class DateUtils {
    static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentDate() {
        return DateFormatCache.getFormat(PATTERN, false).format(new Date());
    }

    /**
     * Returns null for null, empty or unparseable text.
     */
    public static Date parseDate(String text) {
        // Empty text is treated like null rather than passed to the parser.
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            return DateFormatCache.getFormat(PATTERN, false).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
