package net.mivorio.dev421413.app557013;

import android.view.View;

/**
 * Finds a view by id in a container, the container itself included.
 */
final class ViewFinder {
    static View findChild(View container, int id) {
        // A null container gives null instead of throwing.
        return container == null ? null : container.findViewById(id);
    }
}
