/*
 * Two mutable static counters that start at 0, plus a switch that always reports disabled.
 */
package net.mivorio.dev421413.app557013;

public final class AdFlags {
    public static int failureCount = 0;
    public static int requestCount = 0;

    public static boolean isEnabled() {
        return false;
    }
}
