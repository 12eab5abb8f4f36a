/*
 * Queued bitmap load: an asset path that also serves as the cache key, the owning loader, and an
 * optional callback.
 */
package net.mivorio.dev421413.app557013;

final class BitmapRequest {
    final String key;
    final ImageLoader loader;
    final BitmapCallback callback;

    public BitmapRequest(ImageLoader loader, String key, BitmapCallback callback) {
        super();
        this.loader = loader;
        this.key = key;
        this.callback = callback;
    }
}
