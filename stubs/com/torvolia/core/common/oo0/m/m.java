// Stand-in for the core SDK's background runner.
package com.torvolia.core.common.oo0.m;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class m {
    private static final m sInstance = new m();
    private final ExecutorService mPool = Executors.newSingleThreadExecutor();

    public static m o() {
        return sInstance;
    }

    public void o(Runnable runnable) {
        mPool.execute(runnable);
    }
}
