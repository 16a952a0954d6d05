// Stand-in for the core SDK's cache entry: a loaded ad and the adapter that loaded it.
package com.torvolia.core.common.on;

import com.torvolia.core.api.TUBaseAdAdapter;

public class o {
    private final Object mAd;
    private final TUBaseAdAdapter mAdapter;

    public o(Object ad, TUBaseAdAdapter adapter) {
        mAd = ad;
        mAdapter = adapter;
    }

    public Object om() {
        return mAd;
    }

    public TUBaseAdAdapter oo() {
        return mAdapter;
    }
}
