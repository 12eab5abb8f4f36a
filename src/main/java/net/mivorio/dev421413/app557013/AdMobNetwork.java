/*
 * Puts an AdMob banner into the panel view handed to prepareView and passes the screen's resume,
 * pause and destroy on to it. adView keeps the last banner found. Each hook acts only when that
 * banner's context is the reporting activity, and destroy clears it.
 */
package net.mivorio.dev421413.app557013;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Banner from the AdMob SDK. A failed load asks the host for the next fallback network.
 */
public final class AdMobNetwork extends SlideInPanel {
    AdView adView;

    @Override
    protected final int getLayoutId() {
        return R.layout.admob_banner;
    }

    @Override
    protected final boolean shouldShow() {
        return true;
    }

    @Override
    protected final boolean prepareView(final Activity activity, final View panel) {
        // Without an adView child the method returns false, and no listener or ad request is set
        // up.
        adView = (AdView) panel.findViewById(R.id.adView);
        if (adView == null) {
            return false;
        }
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (host != null) {
                    // The panel's parent, not the panel, goes to the host as the container; with
                    // no host a failed load just leaves the panel in place.
                    host.tryNextFallbackNetwork(activity, (View) panel.getParent());
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        return true;
    }

    /** The hooks reach the banner only while it belongs to the reporting screen. */
    private AdView viewOf(Activity activity) {
        return adView != null && adView.getContext() == activity ? adView : null;
    }

    @Override
    protected final void onResume(Activity activity) {
        if (viewOf(activity) != null) {
            adView.resume();
        }
    }

    @Override
    protected final void onPause(Activity activity) {
        if (viewOf(activity) != null) {
            adView.pause();
        }
    }

    @Override
    protected final void onDestroy(Activity activity) {
        if (viewOf(activity) != null) {
            adView.destroy();
            adView = null;
        }
    }
}
