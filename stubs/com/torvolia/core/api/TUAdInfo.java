// Stand-in for the core SDK's ad info: what the app is told of one ad, read from its tracking info.
package com.torvolia.core.api;

import com.torvolia.core.common.on.mm;

public class TUAdInfo {
    private final String mPlacementId, mAdsourceId;
    private final double mPrice;

    public TUAdInfo(mm trackingInfo) {
        mPlacementId = trackingInfo.ooo0();
        mAdsourceId = trackingInfo.moo();
        mPrice = trackingInfo.o;
    }

    public String getAdsourceId() {
        return mAdsourceId;
    }

    @Override
    public String toString() {
        return "placement[" + mPlacementId + "] adsource[" + mAdsourceId + "] price[" + mPrice + "]";
    }
}
