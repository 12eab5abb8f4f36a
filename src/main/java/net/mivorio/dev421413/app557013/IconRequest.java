/*
 * Icon request whose index and optional callback are public fields, set after construction.
 */
package net.mivorio.dev421413.app557013;

final class IconRequest {
    public int requestIndex;
    public DrawableCallback callback;
    final IconLoader owner;

    private IconRequest(IconLoader owner) {
        super();
        this.owner = owner;
    }

    IconRequest(IconLoader owner, byte unused) {
        this(owner);
    }
}
