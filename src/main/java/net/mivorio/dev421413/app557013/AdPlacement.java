package net.mivorio.dev421413.app557013;

/**
 * Where a banner panel sits in its container.
 */
public enum AdPlacement {
    UP,
    /**
     * initContentLayout always places the banner here.
     */
    DOWN
}
