/*
 * Gives each thread its own empty date-format map, held softly so the collector may clear it when
 * memory runs low.
 */
package net.mivorio.dev421413.app557013;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

final class SoftMapThreadLocal extends ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> {
  @Override
  protected final SoftReference<Map<String, SimpleDateFormat>> initialValue() {
    return new SoftReference<Map<String, SimpleDateFormat>>(new HashMap<String, SimpleDateFormat>());
  }
}
