// Stand-in for RxCache 1.8.x (com.github.VictorAlbertos.RxCache, not served): eviction of a
// whole provider.
package io.rx_cache2;

/**
 * When {@code evict} is true, every record of the provider method (all keys) is dropped before
 * the call, so the loader runs.
 */
public class EvictProvider {

    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
