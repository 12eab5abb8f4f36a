/*
 * Keeps up to fifteen ad network objects in static fields and passes activity lifecycle callbacks
 * (start, pause, destroy) to each one that is non-null. It also implements AdNetworkSelector's
 * fallback stepping: resetFallback sets a static counter to zero, and tryNextFallbackNetwork
 * advances it and looks for a network to attach to a child of the given view. All fields are
 * static, so every AdNetworkManager instance reads and changes the same networks and the same
 * counter. The three dispatch methods walk the networks in one fixed declaration order.
 */
package net.mivorio.dev421413.app557013;

import android.app.Activity;
import android.view.View;

public final class AdNetworkManager implements AdNetworkSelector {
    /**
     * Each network slot is null until it is assigned, and the dispatch methods skip null slots. A
     * network therefore gets lifecycle callbacks only after it has been stored here. In this
     * class, the only assignment to a slot is the lazy creation of septenaryNetwork in
     * tryNextFallbackNetwork.
     */
    private static AdMobNetwork primaryNetwork = null;
    private static NoOpSlideInPanel secondaryNetwork = null;
    private static MillennialMediaNetwork tertiaryNetwork = null;
    private static MobPartnerNetwork quaternaryNetwork = null;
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
    /**
     * forceFallback is a compile-time constant false. It feeds maxFallbackIndex and guards the
     * only branch in tryNextFallbackNetwork that selects a network.
     */
    private static final boolean forceFallback = false;
    private static final boolean debugEnabled = false;

    /**
     * This counter is static, so every instance shares it. resetFallback sets it to 0, and each
     * tryNextFallbackNetwork call with a non-null view raises it by one.
     */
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
     * With forceFallback false, this is Math.max(0, 9) = 9. With true it would be Math.max(1, 9),
     * still 9, so the upper bound of the fallback scan is 9 either way.
     */
    private static final int maxFallbackIndex = Math.max(forceFallback ? 1 : 0, 9);

    /**
     * Calls start on every non-null network in declaration order, from primaryNetwork to
     * quindenaryNetwork. No call is guarded, so an exception from one network's start stops the
     * networks after it from being started.
     */
    static void dispatchStart(Activity activity) {
        if (primaryNetwork != null) {
            primaryNetwork.start(activity);
        }
        if (secondaryNetwork != null) {
            secondaryNetwork.start(activity);
        }
        if (tertiaryNetwork != null) {
            tertiaryNetwork.start(activity);
        }
        if (quaternaryNetwork != null) {
            quaternaryNetwork.start(activity);
        }
        if (quinaryNetwork != null) {
            quinaryNetwork.start(activity);
        }
        if (senaryNetwork != null) {
            senaryNetwork.start(activity);
        }
        if (septenaryNetwork != null) {
            septenaryNetwork.start(activity);
        }
        if (octonaryNetwork != null) {
            octonaryNetwork.start(activity);
        }
        if (nonaryNetwork != null) {
            nonaryNetwork.start(activity);
        }
        if (denaryNetwork != null) {
            denaryNetwork.start(activity);
        }
        if ( undenaryNetwork != null) {
            undenaryNetwork.start(activity);
        }
        if (duodenaryNetwork != null) {
            duodenaryNetwork.start(activity);
        }
        if (terdenaryNetwork != null) {
            terdenaryNetwork.start(activity);
        }
        if (quattuordenaryNetwork != null) {
            quattuordenaryNetwork.start(activity);
        }
        if (quindenaryNetwork != null) {
            quindenaryNetwork.start(activity);
        }
    }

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
            MobPartnerNetwork network = quaternaryNetwork;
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
     * Sends the pause callback to every network that exists, in the same order as dispatchStart.
     */
    static void dispatchStop(Activity activity) {
        if (primaryNetwork != null) {
            primaryNetwork.pause(activity);
        }
        if (secondaryNetwork != null) {
            secondaryNetwork.pause(activity);
        }
        if (tertiaryNetwork != null) {
            tertiaryNetwork.pause(activity);
        }
        if (quaternaryNetwork != null) {
            quaternaryNetwork.pause(activity);
        }
        if (quinaryNetwork != null) {
            quinaryNetwork.pause(activity);
        }
        if (senaryNetwork != null) {
            senaryNetwork.pause(activity);
        }
        if (septenaryNetwork != null) {
            septenaryNetwork.pause(activity);
        }
        if (octonaryNetwork != null) {
            octonaryNetwork.pause(activity);
        }
        if (nonaryNetwork != null) {
            nonaryNetwork.pause(activity);
        }
        if (denaryNetwork != null) {
            denaryNetwork.pause(activity);
        }
        if ( undenaryNetwork != null) {
            undenaryNetwork.pause(activity);
        }
        if (duodenaryNetwork != null) {
            duodenaryNetwork.pause(activity);
        }
        if (terdenaryNetwork != null) {
            terdenaryNetwork.pause(activity);
        }
        if (quattuordenaryNetwork != null) {
            quattuordenaryNetwork.pause(activity);
        }
        if (quindenaryNetwork != null) {
            quindenaryNetwork.pause(activity);
        }
    }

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
            MobPartnerNetwork network = quaternaryNetwork;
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
     * Sends destroy in the same order as dispatchStart and dispatchStop. As there, an exception
     * from one network prevents the later networks from receiving destroy.
     */
    static void dispatchDestroy(Activity activity) {
        if (primaryNetwork != null) {
            primaryNetwork.destroy(activity);
        }
        if (secondaryNetwork != null) {
            secondaryNetwork.destroy(activity);
        }
        if (tertiaryNetwork != null) {
            tertiaryNetwork.destroy(activity);
        }
        if (quaternaryNetwork != null) {
            quaternaryNetwork.destroy(activity);
        }
        if (quinaryNetwork != null) {
            quinaryNetwork.destroy(activity);
        }
        if (senaryNetwork != null) {
            senaryNetwork.destroy(activity);
        }
        if (septenaryNetwork != null) {
            septenaryNetwork.destroy(activity);
        }
        if (octonaryNetwork != null) {
            octonaryNetwork.destroy(activity);
        }
        if (nonaryNetwork != null) {
            nonaryNetwork.destroy(activity);
        }
        if (denaryNetwork != null) {
            denaryNetwork.destroy(activity);
        }
        if ( undenaryNetwork != null) {
            undenaryNetwork.destroy(activity);
        }
        if (duodenaryNetwork != null) {
            duodenaryNetwork.destroy(activity);
        }
        if (terdenaryNetwork != null) {
            terdenaryNetwork.destroy(activity);
        }
        if (quattuordenaryNetwork != null) {
            quattuordenaryNetwork.destroy(activity);
        }
        if (quindenaryNetwork != null) {
            quindenaryNetwork.destroy(activity);
        }
    }

    /**
     * The instance holds no state of its own; every field it reads or writes is static.
     */
    public AdNetworkManager() {
    }

    static void doNothing() {
    }

    /**
     * After this reset, the next tryNextFallbackNetwork call begins its scan at index 1.
     */
    @Override
    public final void resetFallback() {
        currentFallbackIndex = 0;
    }

    @Override
    public final void tryNextFallbackNetwork(Activity activity, View view) {
        // If the view is null, nothing happens and the counter is not advanced.
        SlideInPanel fallbackNetwork;
        if (view != null) {
            // The counter is stored before the search, so each call advances it by one even when
            // no network is found. For example, after resetFallback a first call scans from 1 and
            // leaves the counter at 1.
            int index = currentFallbackIndex + 1;
            currentFallbackIndex = index;
            fallbackNetwork = null;
            // The scan raises index until it passes maxFallbackIndex. Starting from 1, it visits 1
            // through 9 and breaks at 10. With forceFallback false, the selection branch is
            // skipped on every pass, so fallbackNetwork stays null and the method returns at the
            // null check below.
            while (true) {
                if (index > maxFallbackIndex) {
                    break;
                }
                if (forceFallback && index == -1) {
                    currentFallbackIndex = index;
                    // The LeadBolt network is created the first time it is selected. Later
                    // selections reuse the same static instance, which dispatchStart, dispatchStop
                    // and dispatchDestroy then reach as well.
                    if (septenaryNetwork == null) {
                        septenaryNetwork = new LeadBoltNetwork();
                    }

                    fallbackNetwork = septenaryNetwork;
                    break;
                }

                ++index;
            }

            // The chosen network is tagged with this manager as its host and marked as a fallback
            // before its view is looked up. These flags are set even if no matching child view is
            // found afterward.
            if (fallbackNetwork != null) {
                fallbackNetwork.host = this;
                fallbackNetwork.usedAsFallback = true;
            }

            if (fallbackNetwork == null) {
                return;
            }

            // Searches the given view for a child with the network's layout id. If there is no
            // such child, the method returns without calling prepareView.
            view = ViewFinder.findChild(view, fallbackNetwork.getLayoutId());
            if (view == null) {
                return;
            }

            // The boolean result of prepareView is ignored here.
            fallbackNetwork.prepareView(activity, view);
        }
    }
}
