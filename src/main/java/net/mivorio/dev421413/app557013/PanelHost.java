package net.mivorio.dev421413.app557013;

/**
 * What a PanelTouchHandler is plugged into.
 */
public interface PanelHost {
}
