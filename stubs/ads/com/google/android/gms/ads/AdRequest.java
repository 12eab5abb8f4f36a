/*
 * Stand-in for the ad SDK's ad request (not the real SDK): it carries nothing, since no ad
 * server is reached here.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    /**
     * Takes no options, unlike the SDK's builder.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
