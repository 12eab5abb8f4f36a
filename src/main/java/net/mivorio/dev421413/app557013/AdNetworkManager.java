package net.mivorio.dev421413.app557013;

import android.app.Activity;
import android.view.View;

public final class AdNetworkManager implements AdNetworkSelector {
    private static AdMobNetwork primaryNetwork = null;
    private static NoOpSlideInPanel secondaryNetwork = null;
    private static MillennialMediaNetwork tertiaryNetwork = null;
    private static FourthAdNetwork quaternaryNetwork = null;
    private static AdZerkNetwork quinaryNetwork = null;
    private static JavascriptAdNetwork senaryNetwork = null;
    private static LeadBoltNetwork septenaryNetwork = null;
    private static AdIQualityNetwork octonaryNetwork = null;
    private static AmazonNetwork nonaryNetwork = null;
    private static AirpushAdNetwork denaryNetwork = null;
    private static NoOpAdNetwork undenaryNetwork = null;
    private static StaticAdNetwork duodenaryNetwork = null;
    private static AppLovinNetwork terdenaryNetwork = null;
    private static StartAppNetwork quattuordenaryNetwork = null;
    private static Airpush360AdNetwork quindenaryNetwork = null;
    private static final boolean forceFallback = false;
    private static final boolean debugEnabled = false;

    private static int currentFallbackIndex;
    private static int networkIndex1 = -1;
    private static int networkIndex2 = -1;
    private static int networkIndex3 = -1;
    private static int networkIndex4 = -1;
    private static int networkIndex5 = -1;
    private static int networkIndex6 = -1;
    private static int startIndex = 0;
    private static int networkIndex7 = -1;
    private static int networkIndex8 = -1;
    private static int networkIndex9 = -1;
    private static int networkIndex10 = -1;
    private static int networkIndex11 = -1;
    private static int networkIndex12 = -1;
    private static int networkIndex13 = -1;
    private static int networkIndex14 = -1;
    private static int networkIndex15 = -1;
    private static int networkIndex16 = -1;
    private static int networkIndex17 = -1;
    private static int networkIndex18 = -1;
    private static int networkIndex19 = -1;
    private static int networkIndex20 = -1;
    private static int networkIndex21 = -1;
    private static int networkIndex22 = -1;
    private static int networkIndex23 = -1;
    private static int networkIndex24 = -1;
    private static int networkIndex25 = -1;
    private static int networkIndex26 = -1;
    private static int networkIndex27 = -1;
    private static int networkIndex28 = -1;
    private static int networkIndex29 = -1;
    private static boolean pendingFlag = false;

    /**
     * With forceFallback false this is max(0, 9) = 9, so the fallback search looks at indexes up
     * to 9.
     */
    private static final int maxFallbackIndex = Math.max(forceFallback ? 1 : 0, 9);

    static void dispatchStart(Activity activity) {
        if (primaryNetwork != null) {
            primaryNetwork.onStart(activity);
        }
        if (secondaryNetwork != null) {
            secondaryNetwork.onStart(activity);
        }
        if (tertiaryNetwork != null) {
            tertiaryNetwork.onStart(activity);
        }
        if (quaternaryNetwork != null) {
            quaternaryNetwork.onStart(activity);
        }
        if (quinaryNetwork != null) {
            quinaryNetwork.onStart(activity);
        }
        if (senaryNetwork != null) {
            senaryNetwork.onStart(activity);
        }
        if (septenaryNetwork != null) {
            septenaryNetwork.onStart(activity);
        }
        if (octonaryNetwork != null) {
            octonaryNetwork.onStart(activity);
        }
        if (nonaryNetwork != null) {
            nonaryNetwork.onStart(activity);
        }
        if (denaryNetwork != null) {
            denaryNetwork.onStart(activity);
        }
        if ( undenaryNetwork != null) {
            undenaryNetwork.onStart(activity);
        }
        if (duodenaryNetwork != null) {
            duodenaryNetwork.onStart(activity);
        }
        if (terdenaryNetwork != null) {
            terdenaryNetwork.onStart(activity);
        }
        if (quattuordenaryNetwork != null) {
            quattuordenaryNetwork.onStart(activity);
        }
        if (quindenaryNetwork != null) {
            quindenaryNetwork.onStart(activity);
        }
    }

    /**
     * Reads each network that exists into a local and does nothing with it; it has no side
     * effects.
     */
    static void ensureNetworksLoaded() {
        if (primaryNetwork != null) {
            AdMobNetwork network = primaryNetwork;
        }
        if (secondaryNetwork != null) {
            NoOpSlideInPanel network = secondaryNetwork;
        }
        if (tertiaryNetwork != null) {
            MillennialMediaNetwork network = tertiaryNetwork;
        }
        if (quaternaryNetwork != null) {
            FourthAdNetwork network = quaternaryNetwork;
        }
        if (quinaryNetwork != null) {
            AdZerkNetwork network = quinaryNetwork;
        }
        if (senaryNetwork != null) {
            JavascriptAdNetwork network = senaryNetwork;
        }
        if (septenaryNetwork != null) {
            LeadBoltNetwork network = septenaryNetwork;
        }
        if (octonaryNetwork != null) {
            AdIQualityNetwork network = octonaryNetwork;
        }
        if (nonaryNetwork != null) {
            AmazonNetwork network = nonaryNetwork;
        }
        if (denaryNetwork != null) {
            AirpushAdNetwork network = denaryNetwork;
        }
        if (undenaryNetwork != null) {
            NoOpAdNetwork network = undenaryNetwork;
        }
        if (duodenaryNetwork != null) {
            StaticAdNetwork network = duodenaryNetwork;
        }
        if (terdenaryNetwork != null) {
            AppLovinNetwork network = terdenaryNetwork;
        }
        if (quattuordenaryNetwork != null) {
            StartAppNetwork network = quattuordenaryNetwork;
        }
        if (quindenaryNetwork != null) {
            Airpush360AdNetwork network = quindenaryNetwork;
        }
    }

    /**
     * Sends the stop callback to every network that exists, in the same order as dispatchStart.
     */
    static void dispatchStop(Activity activity) {
        if (primaryNetwork != null) {
            primaryNetwork.onStop(activity);
        }
        if (secondaryNetwork != null) {
            secondaryNetwork.onStop(activity);
        }
        if (tertiaryNetwork != null) {
            tertiaryNetwork.onStop(activity);
        }
        if (quaternaryNetwork != null) {
            quaternaryNetwork.onStop(activity);
        }
        if (quinaryNetwork != null) {
            quinaryNetwork.onStop(activity);
        }
        if (senaryNetwork != null) {
            senaryNetwork.onStop(activity);
        }
        if (septenaryNetwork != null) {
            septenaryNetwork.onStop(activity);
        }
        if (octonaryNetwork != null) {
            octonaryNetwork.onStop(activity);
        }
        if (nonaryNetwork != null) {
            nonaryNetwork.onStop(activity);
        }
        if (denaryNetwork != null) {
            denaryNetwork.onStop(activity);
        }
        if ( undenaryNetwork != null) {
            undenaryNetwork.onStop(activity);
        }
        if (duodenaryNetwork != null) {
            duodenaryNetwork.onStop(activity);
        }
        if (terdenaryNetwork != null) {
            terdenaryNetwork.onStop(activity);
        }
        if (quattuordenaryNetwork != null) {
            quattuordenaryNetwork.onStop(activity);
        }
        if (quindenaryNetwork != null) {
            quindenaryNetwork.onStop(activity);
        }
    }

    /**
     * Like ensureNetworksLoaded, it reads each non-null network into a local and has no effect.
     */
    static void ensureNetworksInitialized() {
        if (primaryNetwork != null) {
            AdMobNetwork network = primaryNetwork;
        }
        if (secondaryNetwork != null) {
            NoOpSlideInPanel network = secondaryNetwork;
        }
        if (tertiaryNetwork != null) {
            MillennialMediaNetwork network = tertiaryNetwork;
        }
        if (quaternaryNetwork != null) {
            FourthAdNetwork network = quaternaryNetwork;
        }
        if (quinaryNetwork != null) {
            AdZerkNetwork network = quinaryNetwork;
        }
        if (senaryNetwork != null) {
            JavascriptAdNetwork network = senaryNetwork;
        }
        if (septenaryNetwork != null) {
            LeadBoltNetwork network = septenaryNetwork;
        }
        if (octonaryNetwork != null) {
            AdIQualityNetwork network = octonaryNetwork;
        }
        if (nonaryNetwork != null) {
            AmazonNetwork network = nonaryNetwork;
        }
        if (denaryNetwork != null) {
            AirpushAdNetwork network = denaryNetwork;
        }
        if (undenaryNetwork != null) {
            NoOpAdNetwork network = undenaryNetwork;
        }
        if (duodenaryNetwork != null) {
            StaticAdNetwork network = duodenaryNetwork;
        }
        if (terdenaryNetwork != null) {
            AppLovinNetwork network = terdenaryNetwork;
        }
        if (quattuordenaryNetwork != null) {
            StartAppNetwork network = quattuordenaryNetwork;
        }
        if (quindenaryNetwork != null) {
            Airpush360AdNetwork network = quindenaryNetwork;
        }
    }

    /**
     * Sends the destroy callback to every network that exists, in the same order as the start and
     * stop dispatchers.
     */
    static void dispatchDestroy(Activity activity) {
        if (primaryNetwork != null) {
            primaryNetwork.onDestroy(activity);
        }
        if (secondaryNetwork != null) {
            secondaryNetwork.onDestroy(activity);
        }
        if (tertiaryNetwork != null) {
            tertiaryNetwork.onDestroy(activity);
        }
        if (quaternaryNetwork != null) {
            quaternaryNetwork.onDestroy(activity);
        }
        if (quinaryNetwork != null) {
            quinaryNetwork.onDestroy(activity);
        }
        if (senaryNetwork != null) {
            senaryNetwork.onDestroy(activity);
        }
        if (septenaryNetwork != null) {
            septenaryNetwork.onDestroy(activity);
        }
        if (octonaryNetwork != null) {
            octonaryNetwork.onDestroy(activity);
        }
        if (nonaryNetwork != null) {
            nonaryNetwork.onDestroy(activity);
        }
        if (denaryNetwork != null) {
            denaryNetwork.onDestroy(activity);
        }
        if ( undenaryNetwork != null) {
            undenaryNetwork.onDestroy(activity);
        }
        if (duodenaryNetwork != null) {
            duodenaryNetwork.onDestroy(activity);
        }
        if (terdenaryNetwork != null) {
            terdenaryNetwork.onDestroy(activity);
        }
        if (quattuordenaryNetwork != null) {
            quattuordenaryNetwork.onDestroy(activity);
        }
        if (quindenaryNetwork != null) {
            quindenaryNetwork.onDestroy(activity);
        }
    }

    public AdNetworkManager() {
    }

    static void doNothing() {
    }

    /**
     * Puts the fallback cursor back to 0 so the next fallback search starts again at index 1.
     */
    @Override
    public final void resetFallbackIndex() {
        String message = "resetting mCurrentFallbackIndex from " + currentFallbackIndex + " to 0";
        currentFallbackIndex = 0;
    }

    /**
     * Moves the fallback cursor forward by one, even when no network is then found, so repeated
     * calls keep counting up.
     */
    @Override
    public final void showNextFallbackNetwork(Activity activity, View view) {
        SlideInPanel fallbackNetwork;
        if (view != null) {
            String currentMessage = "getNextFallbackNetwork - mCurrentFallbackIndex is: " + currentFallbackIndex;
            String startMessage = "getNextFallbackNetwork starting from: " + (currentFallbackIndex + 1);
            // The search starts one past the current cursor, so index 0 itself is never chosen
            // here.
            int index = currentFallbackIndex + 1;
            currentFallbackIndex = index;
            fallbackNetwork = null;
            while (true) {
                if (index > maxFallbackIndex) {
                    break;
                }
                // This branch only matches index -1, which the loop never reaches because it
                // starts at 1 or higher. So no network is chosen while this branch is the only
                // one.
                if (forceFallback && index == -1) {
                    currentFallbackIndex = index;
                    if (septenaryNetwork == null) {
                        // The LeadBolt network is created lazily on first use and then kept in the
                        // static slot.
                        septenaryNetwork = new LeadBoltNetwork();
                    }

                    fallbackNetwork = septenaryNetwork;
                    String choiceMessage = "chose LeadBolt, index: " + index;
                    break;
                }

                ++index;
            }

            if (fallbackNetwork != null) {
                // The chosen network is marked as a fallback and given this selector, so it can
                // call back into it.
                fallbackNetwork.fallbackSelector = this;
                fallbackNetwork.usedAsFallback = true;
            }

            if (fallbackNetwork == null) {
                return;
            }

            // Does nothing if the host view holds no child with the network's view id.
            view = ViewFinder.findView(view, fallbackNetwork.getViewId());
            if (view == null) {
                return;
            }

            fallbackNetwork.showInView(activity, view);
        }
    }
}
