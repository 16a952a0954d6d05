/*
 * Turns the argument-free events a network raises into the app listener's calls, attaching the
 * ad's info to each one. For each event it builds a fresh TUAdInfo from the adapter's tracking
 * info as it stands at that moment, so a scenario or tk extra written just before a show appears
 * in the events that follow. The revenue listener hears only the first start of the ad; later
 * starts reach the app listener alone.
 */
package com.torvolia.mediavideo.o;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdRevenueListener;
import com.torvolia.mediavideo.api.TUMediaVideoEventListener;
import com.torvolia.mediavideo.unitgroup.api.CustomMediaVideoAdapter;
import com.torvolia.mediavideo.unitgroup.api.CustomMediaVideoEventListener;

/**
 * Relays the events a network raises for one ad to the listener, each with the ad's info; revenue
 * is paid once, at start (the impression).
 */
public class m implements CustomMediaVideoEventListener {
    private final CustomMediaVideoAdapter mAdapter;
    private final TUMediaVideoEventListener mListener;
    private final TUAdRevenueListener mRevenueListener;
    /**
     * Set by the first start and never cleared in this class, so restarting the same ad pays
     * revenue only once.
     */
    private boolean mPaid;

    public m(CustomMediaVideoAdapter adapter, TUMediaVideoEventListener listener, TUAdRevenueListener revenueListener) {
        mAdapter = adapter;
        mListener = listener;
        mRevenueListener = revenueListener;
    }

    private TUAdInfo o() {
        return new TUAdInfo(mAdapter.getTrackingInfo());
    }

    @Override
    public void onMediaVideoAdStart() {
        TUAdInfo adInfo = o();
        // The app hears the start before the revenue, which is why the test expects "start:1"
        // followed by "revenue:1".
        mListener.onMediaVideoAdStart(adInfo);
        if (!mPaid) {
            mPaid = true;
            mRevenueListener.onAdRevenuePaid(adInfo);
        }
    }

    @Override
    public void onMediaVideoAdEnd() {
        mListener.onMediaVideoAdEnd(o());
    }

    @Override
    public void onMediaVideoAdProgress(float progress, double totalDuration) {
        mListener.onMediaVideoAdProgress(progress, totalDuration);
    }

    @Override
    public void onMediaVideoAdClick() {
        mListener.onMediaVideoAdClick(o());
    }

    @Override
    public void onMediaVideoAdPause() {
        mListener.onMediaVideoAdPause(o());
    }

    @Override
    public void onMediaVideoAdResume() {
        mListener.onMediaVideoAdResume(o());
    }

    @Override
    public void onMediaVideoAdSkiped() {
        mListener.onMediaVideoAdSkiped(o());
    }

    @Override
    public void onMediaVideoAdTapped() {
        mListener.onMediaVideoAdTapped(o());
    }

    @Override
    public void onMediaVideoAdPlayError(String code, String msg) {
        // The network's code and message become an AdError, so ("500", "decode") reaches the app
        // as code 500 with description decode.
        mListener.onMediaVideoAdPlayError(new AdError(code, msg), o());
    }
}
