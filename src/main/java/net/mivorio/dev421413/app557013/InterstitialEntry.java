/*
 * Abstract pairing of a priority and an ad unit id, where subclasses supply createHelper for that
 * unit.
 */
package net.mivorio.dev421413.app557013;

abstract class InterstitialEntry {
    final String adUnitId;
    final int priority;

    abstract InterstitialHelperBase createHelper();

    public InterstitialEntry(int priority, String adUnitId) {
        this.priority = priority;
        this.adUnitId = adUnitId;
    }
}
