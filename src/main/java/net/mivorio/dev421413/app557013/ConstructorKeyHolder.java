/*
 * Holds one shared ConstructorKey, created when this holder class is initialised.
 */
package net.mivorio.dev421413.app557013;

final class ConstructorKeyHolder {
    public static final ConstructorKey key = new ConstructorKey(((byte)0));
}
