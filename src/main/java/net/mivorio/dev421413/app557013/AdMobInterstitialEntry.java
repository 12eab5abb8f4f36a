/*
 * Interstitial entry whose createHelper builds a new AdMobInterstitialHelper for the stored ad
 * unit id on every call.
 */
package net.mivorio.dev421413.app557013;

final class AdMobInterstitialEntry extends InterstitialEntry {
    AdMobInterstitialEntry(int priority, String adUnitId) {
        super(priority, adUnitId);
    }

    @Override
    final InterstitialHelperBase createHelper() {
        return new AdMobInterstitialHelper(this.adUnitId);
    }
}
