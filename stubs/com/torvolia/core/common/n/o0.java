// Stand-in for the core SDK's ad-source event listener: the hook before each adapter load, and the
// status of each ad source, handed to the app's status listener.
package com.torvolia.core.common.n;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdSourceStatusListener;
import com.torvolia.core.api.TUBaseAdAdapter;

public abstract class o0 {
    private TUAdSourceStatusListener mListener;

    public abstract void onPrepareAdapterLoad(TUBaseAdAdapter adAdapter);

    public void setAdSourceStatusListener(TUAdSourceStatusListener listener) {
        mListener = listener;
    }

    /** Attempt. */
    public void o(TUAdInfo adInfo) {
        if (mListener != null) {
            mListener.onAdSourceAttempt(adInfo);
        }
    }

    /** Filled. */
    public void m(TUAdInfo adInfo) {
        if (mListener != null) {
            mListener.onAdSourceLoadFilled(adInfo);
        }
    }

    /** Failed. */
    public void o(TUAdInfo adInfo, AdError error) {
        if (mListener != null) {
            mListener.onAdSourceLoadFail(adInfo, error);
        }
    }
}
