// Stand-in for RxCache 1.8.x (com.github.VictorAlbertos.RxCache, not served): a cached value with
// its origin.
package io.rx_cache2;

/**
 * The value a provider method returns, and whether it came from the cache or the loader.
 *
 * @param <T> the value type
 */
public final class Reply<T> {

    private final T data;
    private final Source source;

    /**
     * RxCache's Reply also carries an encryption flag, passed as a third constructor argument.
     * This stub keeps only the data and the source.
     */
    public Reply(T data, Source source) {
        this.data = data;
        this.source = source;
    }

    public T getData() {
        return data;
    }

    public Source getSource() {
        return source;
    }

    @Override
    public String toString() {
        return "Reply{data=" + data + ", source=" + source + '}';
    }
}
