// Stand-in for RxCache 1.8.x (com.github.VictorAlbertos.RxCache, not served): the per-call key.
package io.rx_cache2;

/**
 * Separates the cached records of one provider method: each key has its own record.
 */
public class DynamicKey {

    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
