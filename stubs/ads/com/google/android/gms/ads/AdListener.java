/*
 * Stand-in for the ad SDK's listener (not the real SDK): the one callback AdView makes.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * The SDK's listener has more callbacks, such as onAdLoaded.
     */
    public void onAdFailedToLoad(int errorCode) {
    }
}
