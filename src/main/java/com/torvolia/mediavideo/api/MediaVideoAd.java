/*
 * Wraps one cached ad entry so the host app can control its playback with start, pause, resume and
 * onDestroy. The constructor takes the unit-group ad object and the adapter out of the cache entry
 * and attaches the caller's video player to the ad object. setContainer must be called before
 * start: start records the show, then plays inside the container, or reports a play error if no
 * container is set. recordShow is synchronized on a flag, so the cache bookkeeping and the queued
 * tracking work run at most once per instance. onDestroy detaches the player, the listeners and
 * the adapter, and swallows any failure.
 */
package com.torvolia.mediavideo.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.torvolia.core.api.TUAdRevenueListener;
import com.torvolia.core.common.n.mo;
import com.torvolia.core.common.o0n.n;
import com.torvolia.core.common.o_2;
import com.torvolia.core.common.om_2;
import com.torvolia.core.common.on.mm;
import com.torvolia.core.common.oo0.m0m;
import com.torvolia.core.common.oo0.nm;
import com.torvolia.core.common.oo0.omm;
import com.torvolia.core.common.oo0_2;
import com.torvolia.mediavideo.api.videoadplayer.TUVideoAdPlayer;
import com.torvolia.mediavideo.o.m;
import com.torvolia.mediavideo.unitgroup.api.CustomMediaVideoAdapter;
import com.torvolia.mediavideo.unitgroup.api.CustomMediaVideoEventListener;

import java.util.Map;

public class MediaVideoAd {

    private final String TAG = MediaVideoAd.class.getSimpleName();
    /**
     * Ad object cast from the cache entry; the playback calls and the info getters all go through
     * it.
     */
    private com.torvolia.mediavideo.unitgroup.o mMediaVideoAd;
    private Context mContext;
    private CustomMediaVideoEventListener mImpressionListener;
    private CustomMediaVideoAdapter mMediaVideoAdapter;
    private com.torvolia.core.common.on.o mAdCacheInfo;
    /**
     * Set to true only inside the synchronized recordShow and never reset, so a second start does
     * not record the show again.
     */
    private boolean mRecordedShow; //记录展示
    private ViewGroup mDevContainer;
    private String mPlacementId;

    public MediaVideoAd(Context context, String placementId, com.torvolia.core.common.on.o adapterAdCacheInfo, TUVideoAdPlayer videoAdPlayer) {
        this.mContext = context;
        mPlacementId = placementId;
        mAdCacheInfo = adapterAdCacheInfo;
        // adapterAdCacheInfo must be non-null, and its two objects must have these types, or the
        // constructor throws.
        mMediaVideoAd = (com.torvolia.mediavideo.unitgroup.o) adapterAdCacheInfo.om();
        mMediaVideoAdapter = (CustomMediaVideoAdapter) adapterAdCacheInfo.oo();
        // onDestroy sets the player back to null on the same ad object.
        mMediaVideoAd.refreshTUVideoAdPlayer(videoAdPlayer);
        mRecordedShow = false;
    }

    /**
     * Interface methods START
     **/
    protected void setMediaVideoEventListener(TUMediaVideoEventListener videoEventListener, TUAdRevenueListener adRevenueListener) {
        if (mMediaVideoAdapter != null) {
            // The wrapping listener is kept in a field so that start can report a missing
            // container through the same listener the adapter uses.
            mImpressionListener = new m(mMediaVideoAdapter, videoEventListener, adRevenueListener);
            mMediaVideoAdapter.setMediaVideoEventListener(mImpressionListener);
        }
    }

    public void setContentProgressProvider(Object contentProgressProvider) {
        if (mMediaVideoAdapter != null) {
            mMediaVideoAdapter.setContentProgressProvider(contentProgressProvider);
        }
    }


    public void setOnIMAEventListener(OnIMAEventListener onIMAEventListener) {
        if (mMediaVideoAdapter != null) {
            mMediaVideoAdapter.resetOnIMAEventListenerByCache(onIMAEventListener);
        }
    }


    public boolean isVMAPOffer() {
        if (mMediaVideoAdapter != null) {
            return mMediaVideoAd.isVMAPOffer();
        }

        return false;
    }


    public void start() {
        omm.m(mPlacementId, mo.o0o.ooo, mo.o0o.omn, mo.o0o.nn, "");

        long reqTime = System.currentTimeMillis();
        final mm adTrackingInfo = mMediaVideoAdapter.getTrackingInfo();
        // The id is filled in only when it is still empty, so an id that was already set survives
        // repeated start calls; the new id is built from two tracking fields and reqTime.
        if (adTrackingInfo != null && TextUtils.isEmpty(adTrackingInfo.om0())) {
            adTrackingInfo.no(nm.o(adTrackingInfo.ooo0(), adTrackingInfo.moo(), reqTime));
        }

        //Record show.
        recordShow();

        if (mDevContainer == null) {
            if (mImpressionListener != null) {
                mImpressionListener.onMediaVideoAdPlayError("", "start with empty container.");
            }

            Log.w(TAG, "start with empty container.");

            return;
        }

        if (mMediaVideoAd != null) {
            mMediaVideoAd.mediaVideoStart(mDevContainer);
        }
    }


    public void pause() {
        if (mMediaVideoAd != null) {
            mMediaVideoAd.mediaVideoPause();
        }
    }


    public void resume() {
        if (mMediaVideoAd != null) {
            mMediaVideoAd.mediaVideoResume();
        }
    }


    public Object getNetworkObj() {
        if (mMediaVideoAd != null) {
            return mMediaVideoAd.getNetworkObj();
        }

        return null;
    }


    /**
     * The steps share one try block, so the first failing step skips the later ones; mDevContainer
     * is cleared whatever happens.
     */
    public void onDestroy() {
        try {
            mMediaVideoAd.refreshTUVideoAdPlayer(null);
            mImpressionListener = null;
            // Forwards null to the adapter through the same null-checked path that public callers
            // use.
            setContentProgressProvider(null);
            mMediaVideoAdapter.clearImpressionListener();
            mMediaVideoAdapter.internalDestory();
        } catch (Throwable e) {
        }
        mDevContainer = null;
    }


    public Map<String, Object> getExtraInfoMap() {
        if (mMediaVideoAd != null) {
            return mMediaVideoAd.getNetworkInfoMap();
        }

        return null;
    }
    /**Interface methods END**/

    /**
     * Right part of interface methods【Private】
     **/
    synchronized void recordShow() {
        if (!mRecordedShow) {
            // The tracking info is read on the calling thread, and the runnable below captures it.
            final mm adTrackingInfo = mMediaVideoAdapter.getTrackingInfo();
            // The flag is set before the cache and background work, so a concurrent or repeated
            // call returns at once.
            mRecordedShow = true;

            if (mAdCacheInfo != null) {
                om_2 placementCacheManager = oo0_2.o().o(mPlacementId, "50");
                if (placementCacheManager != null) {
                    placementCacheManager.o(mAdCacheInfo);
                }
            }

            // The tracking and reporting work is wrapped in a Runnable and handed off, so start
            // does not run it inline.
            com.torvolia.core.common.oo0.m.m.o().o(new Runnable() {
                @Override
                public void run() {
                    if (mAdCacheInfo != null) {
                        if (adTrackingInfo != null) {
                            m0m.o(mContext, adTrackingInfo);
                        }

                        long expiredTime = System.currentTimeMillis();
                        try {
                            // The last '_'-separated part of the request id is the request time
                            String requestId =  adTrackingInfo.om0();
                            // For example, an id of "x_12345" splits into ["x", "12345"], which
                            // gives 12345. A null id or a non-numeric last part throws, the throw
                            // is caught, and expiredTime keeps the current time.
                            String[] requestIds = requestId.split("_");
                            expiredTime = Long.parseLong(requestIds[requestIds.length - 1]);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        o_2.o().o(mContext.getApplicationContext(), mAdCacheInfo);
                        // Reads the unit group info from the adapter held by the cache entry,
                        // together with the time parsed above.
                        n.o(mContext).o(13, adTrackingInfo, mAdCacheInfo.oo().getUnitGroupInfo(), expiredTime);
                    }
                }
            });
        }
    }
    /**Private methods END**/

    public void setContainer(ViewGroup container) {
        // This must be set before start, which otherwise only reports an error.
        this.mDevContainer = container;
    }

}
