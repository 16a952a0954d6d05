// Stand-in for the core SDK's placement store: each placement's ad cache and local extras.
package com.torvolia.core.common;

import java.util.HashMap;
import java.util.Map;

public class oo0_2 {
    private static final oo0_2 sInstance = new oo0_2();
    private final Map<String, om_2> mCaches = new HashMap<>();
    private final Map<String, Map<String, Object>> mLocalExtras = new HashMap<>();

    public static oo0_2 o() {
        return sInstance;
    }

    public synchronized om_2 o(String placementId, String format) {
        om_2 cache = mCaches.get(placementId + "_" + format);
        if (cache == null) {
            cache = new om_2();
            mCaches.put(placementId + "_" + format, cache);
        }
        return cache;
    }

    public synchronized void o(String placementId, Map<String, Object> localExtra) {
        mLocalExtras.put(placementId, localExtra);
    }

    public synchronized Map<String, Object> o(String placementId) {
        return mLocalExtras.get(placementId);
    }
}
