package net.mivorio.dev421413.app557013;

/**
 * Interstitial helper for one AdMob unit.
 */
final class AdMobInterstitialHelper extends InterstitialHelperBase {
    /**
     * Set once in the constructor; the helper serves only this unit.
     */
    final String unitId;

    AdMobInterstitialHelper(String unitId) {
        this.unitId = unitId;
    }
}
