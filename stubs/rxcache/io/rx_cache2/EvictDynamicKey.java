// Stand-in for RxCache 1.8.x (com.github.VictorAlbertos.RxCache, not served): eviction of one key.
package io.rx_cache2;

/**
 * When {@code evict} is true, only the record of the call's {@link DynamicKey} is dropped before
 * the call.
 */
public class EvictDynamicKey extends EvictProvider {

    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
