// Stand-in for the core SDK's placement status: loading and ready.
package com.torvolia.core.api;

public class TUAdStatusInfo {
    private final boolean mLoading, mReady;

    public TUAdStatusInfo(boolean loading, boolean ready) {
        mLoading = loading;
        mReady = ready;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public boolean isReady() {
        return mReady;
    }

    @Override
    public String toString() {
        return "loading[" + mLoading + "] ready[" + mReady + "]";
    }
}
