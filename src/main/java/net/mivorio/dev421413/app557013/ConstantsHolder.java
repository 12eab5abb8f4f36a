/*
 * Declares an empty final class with no fields or methods.
 */
package net.mivorio.dev421413.app557013;

public final class ConstantsHolder {
}
