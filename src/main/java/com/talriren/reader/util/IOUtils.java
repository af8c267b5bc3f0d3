/*
 * Closes several streams in one call, going on past failures so each one gets its close.
 */
package com.talriren.reader.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers of the reader engine.
 */
public class IOUtils {

    /**
     * Closes each non-null argument, ignoring any IOException, so it can sit in a finally block.
     */
    public static void close(Closeable... closeables) {
        // A null array does nothing, as when a single null is passed cast to the array type.
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable == null) continue;
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do: the stream is unusable either way
            }
        }
    }
}
