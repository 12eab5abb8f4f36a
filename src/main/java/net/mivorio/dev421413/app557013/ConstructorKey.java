/*
 * Stateless marker object whose instances are made through the package-private byte constructor.
 */
package net.mivorio.dev421413.app557013;

public final class ConstructorKey {
    private ConstructorKey() {
        super();
    }

    ConstructorKey(byte unused) {
        this();
    }
}
