// Stand-in for the core SDK's tracking info: what one ad carries into the app's callbacks and the
// reports.
package com.torvolia.core.common.on;

import java.util.Map;

public class mm {
    private final String mPlacementId, mAdsourceId;
    /** Price. */
    public final double o;
    /** Load type. */
    public final int n;
    /** TK extra. */
    public Map<String, Object> m0;
    /** Scenario of the show. */
    public String on;
    private String mRequestId;
    private Map<String, Object> mLocalExtra;
    private Map<String, String> mUrlTagParams;

    public mm(String placementId, String adsourceId, double price, int loadType) {
        mPlacementId = placementId;
        mAdsourceId = adsourceId;
        o = price;
        n = loadType;
    }

    public String om0() {
        return mRequestId;
    }

    public void no(String requestId) {
        mRequestId = requestId;
    }

    public String ooo0() {
        return mPlacementId;
    }

    public String moo() {
        return mAdsourceId;
    }

    public Map<String, Object> mm() {
        return mLocalExtra;
    }

    public void m(Map<String, Object> localExtra) {
        mLocalExtra = localExtra;
    }

    public void oo(Map<String, String> urlTagParams) {
        mUrlTagParams = urlTagParams;
    }

    @Override
    public String toString() {
        return "placement[" + mPlacementId + "] adsource[" + mAdsourceId + "] price[" + o + "] request[" + mRequestId
                + "] loadType[" + n + "] scenario[" + on + "] tkExtra" + m0 + " localExtra" + mLocalExtra
                + " urlTagParams" + mUrlTagParams;
    }
}
