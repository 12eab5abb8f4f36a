/*
 * Visibility check for a share provider that defers to the provider's eligibility and reports
 * invisible when none is set.
 */
package net.mivorio.dev421413.app557013;

final class ShareVisibilityChecker implements VisibilityChecker {
    final ShareActionProvider provider;

    private ShareVisibilityChecker(ShareActionProvider provider) {
        this.provider = provider;
    }

    /**
     * The byte argument is ignored.
     */
    ShareVisibilityChecker(ShareActionProvider provider, byte marker) {
        this(provider);
    }

    @Override
    public final boolean isVisible() {
        boolean visible = false;
        if (provider.eligibility != null) {
            visible = provider.eligibility.isEligible();
        }
        return visible;
    }
}
