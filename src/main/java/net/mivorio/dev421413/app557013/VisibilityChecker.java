package net.mivorio.dev421413.app557013;

/**
 * Decides whether something is shown.
 */
public interface VisibilityChecker {
    /**
     * Returns true when the item is to be shown.
     */
    boolean isVisible();
}
