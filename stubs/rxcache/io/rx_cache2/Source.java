// Stand-in for RxCache 1.8.x (com.github.VictorAlbertos.RxCache, not served): where a reply
// came from.
package io.rx_cache2;

/**
 * The origin of a {@link Reply}: the in-memory record or the loader.
 */
public enum Source {
    /**
     * RxCache's Source also has PERSISTENCE for records read from disk. This stub keeps no disk
     * records, so a reply is only MEMORY or CLOUD.
     */
    MEMORY,
    CLOUD
}
