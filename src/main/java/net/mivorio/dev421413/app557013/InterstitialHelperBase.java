package net.mivorio.dev421413.app557013;

/**
 * Shows full-screen ads for one network.
 */
abstract class InterstitialHelperBase {
}
