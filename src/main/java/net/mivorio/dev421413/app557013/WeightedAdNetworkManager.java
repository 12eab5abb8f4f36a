/*
 * Chooses which slide-in ad network to show, keeping the network instances, percentage shares and
 * cut-offs as static state shared by every instance. selectNetwork draws 0 to 99 and takes the
 * first participating network whose cumulative cut-off exceeds the draw, rebuilding even shares
 * first when they don't sum to 100. tryNextFallbackNetwork walks numbered slots past the current
 * fallback index. The static lifecycle methods forward start, pause and destroy to each network
 * that exists. AdMob takes part unless configPending is set, and LeadBolt only when its constant
 * flag is true.
 */
package net.mivorio.dev421413.app557013;

import android.app.Activity;
import android.view.View;

import java.util.Random;

public final class WeightedAdNetworkManager implements AdNetworkSelector {
    /**
     * Each network pairs a lazily created instance with a percentage share, where a share of -1
     * means not yet set.
     */
    private static AdIQualityNetwork adIQualityNetwork;
    private static int adIQualityPercentage = -1;
    private static AdMobNetwork adMobNetwork;
    private static int adMobPercentage = -1;
    private static AdZerkNetwork adZerkNetwork;
    private static int adZerkPercentage = -1;
    private static AirpushAdNetwork airpushNetwork;
    private static int airpushPercentage = -1;
    private static AmazonNetwork amazonNetwork;
    private static int amazonPercentage = -1;
    private static AppLovinNetwork appLovinNetwork;
    private static int appLovinPercentage = -1;
    /**
     * Slot reached by the last fallback attempt. It is reset to 0 by resetFallback and by a
     * successful selectNetwork.
     */
    private static int fallbackIndex;
    private static MobPartnerNetwork mobPartnerNetwork;
    private static int mobPartnerPercentage = -1;
    private static NoOpSlideInPanel facebookNetwork;
    private static int facebookPercentage = -1;

    private static JavascriptAdNetwork javascriptAdNetwork;
    private static int javascriptAdPercentage = -1;
    private static LeadBoltNetwork leadBoltNetwork;
    private static int leadBoltPercentage = -1;
    private static MillennialMediaNetwork millennialMediaNetwork;
    private static int millennialMediaPercentage = -1;

    private static NoOpAdNetwork samsungAdHubNetwork;
    private static int samsungAdHubPercentage = -1;
    private static StaticAdNetwork staticAdNetwork;
    private static int staticAdPercentage = -1;

    private static StartAppNetwork startAppNetwork;
    private static int startAppPercentage = -1;
    private static Airpush360AdNetwork airpush360Network;
    private static int airpush360Percentage = -1;

    /**
     * Cut-offs are cumulative upper bounds on the 0..99 draw. The value -1 marks unset, and no
     * draw falls below it.
     */
    private static int adMobCutOff = -1;
    /**
     * When true, AdMob is left out of counting, selection and fallback. resetCutOffs clears the
     * cut-offs before clearing this flag.
     */
    private static boolean configPending;
    private static boolean cutOffsInitialized = false;
    /**
     * Evaluated once at class load, while configPending is still false, so the count is 1 and the
     * bound is 9.
     */
    private static final int maxFallbackIndex = Math.max(countEnabledNetworks(), 9);
    /**
     * A constant false, so every LeadBolt branch is skipped.
     */
    private static final boolean leadBoltEnabled = false;
    private static final boolean percentagesEnabled = true;

    private static int facebookCutOff = -1;

    private static int millennialMediaCutOff = -1;
    private static int mobPartnerCutOff = -1;
    private static int adZerkCutOff = -1;
    private static int javascriptAdCutOff = -1;
    private static int leadBoltCutOff = -1;
    private static int adIQualityCutOff = -1;
    private static int amazonCutOff = -1;
    private static int samsungAdHubCutOff = -1;
    private static int appLovinCutOff = -1;
    private static int startAppCutOff = -1;
    private static int airpushCutOff = -1;
    private static int airpush360CutOff = -1;
    private static int staticAdCutOff = -1;

    /**
     * Counts the participating networks: 1 for AdMob unless configPending is set, plus 1 when
     * LeadBolt is enabled.
     */
    private static int countEnabledNetworks() {
        int count = 0;
        if (!configPending) {
            count = 0 + 1;
        }
        if (leadBoltEnabled) {
            count++;
        }
        return count;
    }

    /**
     * Forwards start to each network instance that exists and skips the null ones.
     */
    static void startAll(Activity activity) {
        if (adMobNetwork != null) {
            adMobNetwork.start(activity);
        }
        if (facebookNetwork != null) {
            facebookNetwork.start(activity);
        }
        if (millennialMediaNetwork != null) {
            millennialMediaNetwork.start(activity);
        }
        if (mobPartnerNetwork != null) {
            mobPartnerNetwork.start(activity);
        }
        if (adZerkNetwork != null) {
        	adZerkNetwork.start(activity);
        }
        if (javascriptAdNetwork != null) {
        	javascriptAdNetwork.start(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.start(activity);
        }
        if (adIQualityNetwork != null) {
        	adIQualityNetwork.start(activity);
        }
        if (amazonNetwork != null) {
        	amazonNetwork.start(activity);
        }
        if (airpushNetwork != null) {
        	airpushNetwork.start(activity);
        }
        if (samsungAdHubNetwork != null) {
        	samsungAdHubNetwork.start(activity);
        }
        if (staticAdNetwork != null) {
            staticAdNetwork.start(activity);
        }
        if (appLovinNetwork != null) {
            appLovinNetwork.start(activity);
        }
        if (startAppNetwork != null) {
            startAppNetwork.start(activity);
        }
        if (airpush360Network != null) {
            airpush360Network.start(activity);
        }
    }

    /**
     * The cut-offs and their initialized flag are cleared only when a config change is pending, so
     * the next selectNetwork rebuilds them from the current shares. The pending flag is cleared
     * either way, which brings AdMob back into selection and fallback.
     */
    static void resetCutOffs() {
        if (configPending) {
            cutOffsInitialized = false;
            adMobCutOff = -1;
            facebookCutOff = -1;
            millennialMediaCutOff = -1;
            mobPartnerCutOff = -1;
            adZerkCutOff = -1;
            javascriptAdCutOff = -1;
            leadBoltCutOff = -1;
            adIQualityCutOff = -1;
            amazonCutOff = -1;
            samsungAdHubCutOff = -1;
            appLovinCutOff = -1;
            startAppCutOff = -1;
            airpushCutOff = -1;
            airpush360CutOff = -1;
            staticAdCutOff = -1;
        }
        configPending = false;
    }

    /**
     * Forwards pause to each existing network, in the same order as startAll.
     */
    static void pauseAll(Activity activity) {
        if (adMobNetwork != null) {
            adMobNetwork.pause(activity);
        }
        if (facebookNetwork != null) {
            facebookNetwork.pause(activity);
        }
        if (millennialMediaNetwork != null) {
            millennialMediaNetwork.pause(activity);
        }
        if (mobPartnerNetwork != null) {
            mobPartnerNetwork.pause(activity);
        }
        if (adZerkNetwork != null) {
        	adZerkNetwork.pause(activity);
        }
        if (javascriptAdNetwork != null) {
        	javascriptAdNetwork.pause(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.pause(activity);
        }
        if (adIQualityNetwork != null) {
        	adIQualityNetwork.pause(activity);
        }
        if (amazonNetwork != null) {
        	amazonNetwork.pause(activity);
        }
        if (airpushNetwork != null) {
        	airpushNetwork.pause(activity);
        }
        if (samsungAdHubNetwork != null) {
        	samsungAdHubNetwork.pause(activity);
        }
        if (staticAdNetwork != null) {
            staticAdNetwork.pause(activity);
        }
        if (appLovinNetwork != null) {
            appLovinNetwork.pause(activity);
        }
        if (startAppNetwork != null) {
            startAppNetwork.pause(activity);
        }
        if (airpush360Network != null) {
            airpush360Network.pause(activity);
        }
    }

    /**
     * Forwards destroy to each existing network, in the same order as startAll.
     */
    static void destroyAll(Activity activity) {
        if (adMobNetwork != null) {
            adMobNetwork.destroy(activity);
        }
        if (facebookNetwork != null) {
            facebookNetwork.destroy(activity);
        }
        if (millennialMediaNetwork != null) {
            millennialMediaNetwork.destroy(activity);
        }
        if (mobPartnerNetwork != null) {
            mobPartnerNetwork.destroy(activity);
        }
        if (adZerkNetwork != null) {
        	adZerkNetwork.destroy(activity);
        }
        if (javascriptAdNetwork != null) {
        	javascriptAdNetwork.destroy(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.destroy(activity);
        }        
        if (adIQualityNetwork != null) {
        	adIQualityNetwork.destroy(activity);
        }
        if (amazonNetwork != null) {
        	amazonNetwork.destroy(activity);
        }
        if (airpushNetwork != null) {
        	airpushNetwork.destroy(activity);
        }
        if (samsungAdHubNetwork != null) {
        	samsungAdHubNetwork.destroy(activity);
        }
        if (staticAdNetwork != null) {
            staticAdNetwork.destroy(activity);
        }
        if (appLovinNetwork != null) {
            appLovinNetwork.destroy(activity);
        }
        if (startAppNetwork != null) {
            startAppNetwork.destroy(activity);
        }
        if (airpush360Network != null) {
            airpush360Network.destroy(activity);
        }
    }

    static void prepareNetworks() {
        if (adMobNetwork != null) {
            AdMobNetwork network = adMobNetwork;
        }
        if (facebookNetwork != null) {
            NoOpSlideInPanel network = facebookNetwork;
        }
        if (millennialMediaNetwork != null) {
            MillennialMediaNetwork network = millennialMediaNetwork;
        }
        if (mobPartnerNetwork != null) {
            MobPartnerNetwork network = mobPartnerNetwork;
        }
        if (adZerkNetwork != null) {
        	AdZerkNetwork network = adZerkNetwork;
        }
        if (javascriptAdNetwork != null) {
        	JavascriptAdNetwork network = javascriptAdNetwork;
        }
        if (leadBoltNetwork != null) {
            LeadBoltNetwork network = leadBoltNetwork;
        }
        if (adIQualityNetwork != null) {
        	AdIQualityNetwork network = adIQualityNetwork;
        }
        if (amazonNetwork != null) {
        	AmazonNetwork network = amazonNetwork;
        }
        if (airpushNetwork != null) {
        	AirpushAdNetwork network = airpushNetwork;
        }
        if (samsungAdHubNetwork != null) {
        	NoOpAdNetwork network = samsungAdHubNetwork;
        }
        if (staticAdNetwork != null) {
            StaticAdNetwork network = staticAdNetwork;
        }
        if (appLovinNetwork != null) {
            AppLovinNetwork network = appLovinNetwork;
        }
        if (startAppNetwork != null) {
            StartAppNetwork network = startAppNetwork;
        }
        if (airpush360Network != null) {
            Airpush360AdNetwork network = airpush360Network;
        }
    }

    static void checkNetworks() {
        if (adMobNetwork != null) {
            AdMobNetwork network = adMobNetwork;
        }
        if (facebookNetwork != null) {
            NoOpSlideInPanel network = facebookNetwork;
        }
        if (millennialMediaNetwork != null) {
            MillennialMediaNetwork network = millennialMediaNetwork;
        }
        if (mobPartnerNetwork != null) {
            MobPartnerNetwork network = mobPartnerNetwork;
        }
        if (adZerkNetwork != null) {
        	AdZerkNetwork network = adZerkNetwork;
        }
        if (javascriptAdNetwork != null) {
        	JavascriptAdNetwork network = javascriptAdNetwork;
        }
        if (leadBoltNetwork != null) {
            LeadBoltNetwork network = leadBoltNetwork;
        }
        if (adIQualityNetwork != null) {
        	AdIQualityNetwork network = adIQualityNetwork;
        }
        if (amazonNetwork != null) {
        	AmazonNetwork network = amazonNetwork;
        }
        if (airpushNetwork != null) {
        	AirpushAdNetwork network = airpushNetwork;
        }
        if (samsungAdHubNetwork != null) {
        	NoOpAdNetwork network = samsungAdHubNetwork;
        }
        if (staticAdNetwork != null) {
            StaticAdNetwork network = staticAdNetwork;
        }
        if (appLovinNetwork != null) {
            AppLovinNetwork network = appLovinNetwork;
        }
        if (startAppNetwork != null) {
            StartAppNetwork network = startAppNetwork;
        }
        if (airpush360Network != null) {
            Airpush360AdNetwork network = airpush360Network;
        }
    }

    /**
     * Creates the AdMob network on first use and reuses it afterwards, so lifecycle calls reach
     * the same instance that selection handed out.
     */
    private static SlideInPanel getAdMobNetwork() {
        if (adMobNetwork == null) {
            adMobNetwork = new AdMobNetwork();
        }
        return adMobNetwork;
    }

    private static SlideInPanel getLeadBoltNetwork() {
        if (leadBoltNetwork == null) {
            leadBoltNetwork = new LeadBoltNetwork();
        }
        return leadBoltNetwork;
    }

    /**
     * Restarts the fallback walk, so the next tryNextFallbackNetwork begins at slot 1.
     */
    @Override
    public final void resetFallback() {
        fallbackIndex = 0;
    }

    // Moves past the current fallback index and shows the first enabled network found after it.
    @Override
    public final void tryNextFallbackNetwork(Activity activity, View container) {
        // A null container makes the call do nothing; the index is not advanced either.
        if (container != null) {
            SlideInPanel fallback = null;
            // The index advances before the search, so the current slot is never retried; slot 1
            // is AdMob and slot 5 is LeadBolt. For example, from 0 the search starts at 1 and
            // stops on AdMob. From 1 it scans 2 to 9, finds nothing while LeadBolt is off, and the
            // index stays at 2.
            fallbackIndex = fallbackIndex + 1;
            for (int i = fallbackIndex; i <= maxFallbackIndex; i++) {
                if (!configPending && i == 1) {
                    fallbackIndex = i;
                    fallback = getAdMobNetwork();
                    break;
                } else if (leadBoltEnabled && i == 5) {
                    fallbackIndex = i;
                    fallback = getLeadBoltNetwork();
                    break;
                }
            }
            // The chosen network is bound to this selector and marked not hidden before its view
            // is prepared.
            if (fallback != null) {
                fallback.host = this;
                fallback.hidden = false;
            }
            if (fallback != null) {
                // The network's view is looked up in the container by its layout id, and nothing
                // is prepared if no such child is found.
                View child = ViewFinder.findChild(container, fallback.getLayoutId());
                if (child != null) {
                    fallback.prepareView(activity, child);
                }
            }
        }
    }

    // Picks a network at random, weighted by the per-network percentages.
    public final SlideInPanel selectNetwork() {
        int totalPercentage = 0;
        SlideInPanel chosenAdNetwork = null;
        if (percentagesEnabled) {
            // The draw runs from 0 to 99 and is compared below against the cumulative cut-offs.
            int rand = new Random().nextInt(100);
            int enabled = countEnabledNetworks();
            // Sums the shares of the participating networks. An unset AdMob share of -1 keeps the
            // sum away from 100, which forces the rebuild below.
            int totalPercentage2 = !configPending ? 0 + adMobPercentage : 0;
            if (leadBoltEnabled) {
                totalPercentage = totalPercentage2 + leadBoltPercentage;
            } else {
                totalPercentage = totalPercentage2;
            }
            // Shares are rebuilt evenly unless they already sum to 100 or no network takes part.
            // For example, AdMob alone starting at -1 gets 100. Two networks would get 50 each;
            // with three, 100/3 is 33 and the remainder 1 lifts the first to 34.
            if (!(totalPercentage == 100 || enabled <= 0)) {
                int extra = 100 % enabled;
                totalPercentage2 = enabled != 1 ? 100 / enabled : 100;
                // the remainder goes to the first enabled network
                if (!configPending) {
                    adMobPercentage = totalPercentage2 + extra;
                    extra = 0;
                }

                if (leadBoltEnabled) {
                    leadBoltPercentage = totalPercentage2 + extra;
                }
            }
            // While the cut-offs are not initialized they are built as running sums: AdMob's
            // equals its share, and LeadBolt's adds its own share on top. With AdMob at 100, every
            // draw from 0 to 99 falls below its cut-off.
            if (!cutOffsInitialized) {
                totalPercentage2 = 0;
                if (!configPending) {
                    adMobCutOff = 0 + adMobPercentage;
                    totalPercentage2 = 0 + adMobPercentage;
                }

                if (leadBoltEnabled) {
                    leadBoltCutOff = totalPercentage2 + leadBoltPercentage;
                }
            }
            // Cut-offs are checked in order, so the first one above the draw wins. If none is
            // above it, null is returned and the fallback index is left alone.
            if (!configPending && rand < adMobCutOff) {
                chosenAdNetwork = getAdMobNetwork();
            } else if (leadBoltEnabled && rand < leadBoltCutOff) {
                chosenAdNetwork = getLeadBoltNetwork();
            }
            // A successful pick is bound to this selector, unhidden, and restarts the fallback
            // walk from slot 0.
            if (chosenAdNetwork != null) {
                chosenAdNetwork.host = this;
                chosenAdNetwork.hidden = false;
                fallbackIndex = 0;
            }
        }
        return chosenAdNetwork;
    }

    static void placeholder() {
    }
}
