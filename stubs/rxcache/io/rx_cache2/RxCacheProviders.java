// Stand-in for RxCache 1.8.x (com.github.VictorAlbertos.RxCache, not served): builds the provider
// implementations (RxCache.Builder().persistence(dir).using(Class) in the library).
package io.rx_cache2;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

/**
 * Implements a provider interface with a {@link Proxy}. Each method takes the loader
 * ({@code Observable<T>}) and optionally a {@link DynamicKey} and an {@link EvictProvider}, and
 * returns {@code Observable<Reply<T>>} (or {@code Observable<T>}). Records live in memory per
 * cache folder, provider method and key, for the method's {@link LifeCache} lifetime. On
 * subscription: an eviction drops records first (all of the method's for
 * {@link EvictProvider}, only the key's for {@link EvictDynamicKey}); a valid record is emitted
 * from memory; otherwise the loader runs and each value it emits is stored and emitted.
 */
public final class RxCacheProviders {

    /** Records per cache folder, so every proxy over the same folder shares them. */
    private static final Map<String, Map<String, Map<String, Record>>> STORES = new ConcurrentHashMap<>();

    private RxCacheProviders() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> providersInterface, File cacheDir) {
        // RxCache writes its records to files in this folder. Here the folder is only a name for a
        // shared in-memory store, so records are lost when the process ends. A null folder maps to
        // the empty name.
        String folder = cacheDir == null ? "" : cacheDir.getAbsolutePath();
        Map<String, Map<String, Record>> store = STORES.get(folder);
        if (store == null) {
            STORES.putIfAbsent(folder, new ConcurrentHashMap<String, Map<String, Record>>());
            store = STORES.get(folder);
        }
        return (T) Proxy.newProxyInstance(providersInterface.getClassLoader(),
                new Class<?>[]{providersInterface}, new Handler(providersInterface, store));
    }

    private static final class Record {
        final Object data;
        final long expiresAt;

        Record(Object data, long expiresAt) {
            this.data = data;
            this.expiresAt = expiresAt;
        }

        boolean isValid() {
            return expiresAt == Long.MAX_VALUE || System.currentTimeMillis() < expiresAt;
        }
    }

    private static final class Handler implements InvocationHandler {

        private final Class<?> providersInterface;
        private final Map<String, Map<String, Record>> store;

        Handler(Class<?> providersInterface, Map<String, Map<String, Record>> store) {
            this.providersInterface = providersInterface;
            this.store = store;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "RxCache provider " + providersInterface.getName();
                }
            }
            Observable<?> loader = null;
            DynamicKey dynamicKey = null;
            EvictProvider evict = null;
            if (args != null) {
                for (Object arg : args) {
                    if (arg instanceof Observable) {
                        loader = (Observable<?>) arg;
                    } else if (arg instanceof DynamicKey) {
                        dynamicKey = (DynamicKey) arg;
                    } else if (arg instanceof EvictProvider) {
                        evict = (EvictProvider) arg;
                    }
                }
            }
            if (loader == null) {
                throw new IllegalArgumentException(method + " needs an Observable loader argument");
            }
            String providerKey = providersInterface.getName() + "#" + method.getName();
            String key = dynamicKey == null ? "" : String.valueOf(dynamicKey.getDynamicKey());
            LifeCache life = method.getAnnotation(LifeCache.class);
            long lifeMillis = life == null ? -1 : life.timeUnit().toMillis(life.duration());
            boolean wrap = returnsReply(method);
            return call(providerKey, key, loader, evict, lifeMillis, wrap);
        }

        private Observable<Object> call(String providerKey, String key, Observable<?> loader,
                                        EvictProvider evict, long lifeMillis, boolean wrap) {
            return Observable.defer(() -> {
                Map<String, Record> records = store.get(providerKey);
                if (records == null) {
                    store.putIfAbsent(providerKey, new ConcurrentHashMap<String, Record>());
                    records = store.get(providerKey);
                }
                if (evict != null && evict.evict()) {
                    if (evict instanceof EvictDynamicKey) {
                        records.remove(key);
                    } else {
                        records.clear();
                    }
                }
                Record record = records.get(key);
                if (record != null && record.isValid()) {
                    return Observable.just(wrap ? new Reply<>(record.data, Source.MEMORY) : record.data);
                }
                records.remove(key);
                final Map<String, Record> target = records;
                return loader.map(data -> {
                    long expiresAt = lifeMillis < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + lifeMillis;
                    target.put(key, new Record(data, expiresAt));
                    return wrap ? new Reply<>(data, Source.CLOUD) : data;
                });
            });
        }

        private static boolean returnsReply(Method method) {
            Type type = method.getGenericReturnType();
            if (type instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
                if (arguments.length == 1) {
                    Type argument = arguments[0];
                    if (argument instanceof ParameterizedType) {
                        argument = ((ParameterizedType) argument).getRawType();
                    }
                    return argument == Reply.class;
                }
            }
            return false;
        }
    }
}
