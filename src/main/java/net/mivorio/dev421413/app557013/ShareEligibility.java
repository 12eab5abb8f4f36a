/*
 * Single-method check of whether sharing is currently eligible.
 */
package net.mivorio.dev421413.app557013;

public interface ShareEligibility {
    boolean isEligible();
}
