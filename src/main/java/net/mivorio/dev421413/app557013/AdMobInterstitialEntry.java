package net.mivorio.dev421413.app557013;

/**
 * Interstitial entry that is backed by an AdMob helper.
 */
final class AdMobInterstitialEntry extends InterstitialEntry {
    AdMobInterstitialEntry(int priority, String adUnitId) {
        super(priority, adUnitId);
    }

    @Override
    final InterstitialHelperBase createHelper() {
        // The helper receives a fixed unit id, not the adUnitId stored in this entry.
        return new AdMobInterstitialHelper("ca-app-pub-0000000000000000/0000000000");
    }
}
