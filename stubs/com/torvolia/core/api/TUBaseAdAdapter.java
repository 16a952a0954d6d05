// Stand-in for the core SDK's base adapter: what a network's adapter is, with the tracking info
// and ad source (its server extras) of its load, and the load contract the networks implement.
package com.torvolia.core.api;

import android.content.Context;

import com.torvolia.core.common.on.mm;

import java.util.Map;

public abstract class TUBaseAdAdapter {
    private mm mTrackingInfo;
    private Map<String, Object> mUnitGroupInfo;

    /** Set by the load manager before the load. */
    public void o(mm trackingInfo, Map<String, Object> unitGroupInfo) {
        mTrackingInfo = trackingInfo;
        mUnitGroupInfo = unitGroupInfo;
    }

    public mm getTrackingInfo() {
        return mTrackingInfo;
    }

    public Map<String, Object> getUnitGroupInfo() {
        return mUnitGroupInfo;
    }

    public void internalDestory() {
        destory();
    }

    public abstract void destory();

    /** Loads one ad and answers the callback once. */
    public abstract void loadCustomAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                                      TUAdRequest request, LoadCallback callback);

    public interface LoadCallback {
        void onAdLoaded(Object ad);

        void onAdLoadError(AdError error);
    }
}
