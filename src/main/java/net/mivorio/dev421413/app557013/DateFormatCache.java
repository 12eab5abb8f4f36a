package net.mivorio.dev421413.app557013;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * SimpleDateFormat is not thread safe, so each thread gets its own map of formats.
 */
final class DateFormatCache {
  private static final ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> formatCache = new SoftMapThreadLocal();

  /**
   * Get a matching SimpleDateFormat from the thread-local cache for the given format string. If not found, an
   * appropriate format will be created and cached.
   * 
   * @param dateStringFormat
   * @param localized whether to use the default locale instead of Locale.US
   * @return SimpleDateFormat the object requested
   */
  public static SimpleDateFormat getFormat(String dateStringFormat, boolean localized) {
    SoftReference<Map<String, SimpleDateFormat>> ref = formatCache.get();
    // The map is softly held, so it may have been cleared under memory pressure and is rebuilt
    // here.
    Map<String, SimpleDateFormat> formats = ref.get();
    if (formats == null) {
      formats = new HashMap<String, SimpleDateFormat>();
      formatCache.set(new SoftReference<Map<String, SimpleDateFormat>>(formats));
    }

    // The key holds the localized flag too, so each pattern keeps one format per locale choice.
    String key = localized + ":" + dateStringFormat;
    SimpleDateFormat format = formats.get(key);
    if (format == null) {
      if (localized) {
        // create a format WITH localization
        format = new SimpleDateFormat(dateStringFormat, Locale.getDefault());
      } else {
        // create a format WITHOUT localization
        format = new SimpleDateFormat(dateStringFormat, Locale.US);
      }
      // Every cached format parses and prints in UTC, whatever the locale.
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      formats.put(key, format);
    }

    return format;
  }
}
