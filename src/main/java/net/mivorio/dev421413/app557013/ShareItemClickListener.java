/*
 * Menu click listener for a share provider. It asks ShareIntentBuilder, using the provider's
 * context and model key, for the intent matching the clicked item's id, and starts the activity
 * when an intent comes back.
 */
package net.mivorio.dev421413.app557013;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    private ShareItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    /**
     * The byte argument is ignored and only selects this package-visible constructor.
     */
    ShareItemClickListener(ShareActionProvider provider, byte marker) {
        this(provider);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent intent = ShareIntentBuilder.get(provider.context, provider.modelKey).createIntent(item.getItemId());
        if (intent != null) {
            provider.context.startActivity(intent);
        }
        // The click is always reported as handled, even when no intent was built.
        return true;
    }
}
