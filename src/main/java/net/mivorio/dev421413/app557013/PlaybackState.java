/*
 * Lists four playback states: stopped, preparing, playing and paused.
 */
package net.mivorio.dev421413.app557013;

enum PlaybackState {
    Stopped,
    Preparing,
    Playing,
    Paused
}
