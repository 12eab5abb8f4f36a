/*
 * Class with no fields or behaviour, only a public no-argument constructor.
 */
package net.mivorio.dev421413.app557013;

public final class EmptyPlaceholder {
    public EmptyPlaceholder() {
        super();
    }
}
