/*
 * Five constants for when work runs around showing or closing an ad.
 */
package net.mivorio.dev421413.app557013;

public enum AdDisplayTiming {
    RUN_BEFORE_SHOWING,
    RUN_AFTER_SHOWING,
    RUN_ON_CLOSED,
    RUN_ON_CLOSED_OR_FAILED,
    HANDLED_BY_SUBCLASS
}
