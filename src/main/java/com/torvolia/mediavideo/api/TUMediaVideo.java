/*
 * Public entry point for one placement's media video ads. It loads ads through a per-placement
 * load manager and wraps each cached entry it returns in a MediaVideoAd. The constructor builds
 * inner listeners that copy each callback's arguments into a Runnable and read the developer
 * listener field only when that Runnable runs, so developer listeners can be set or replaced at
 * any time. Every load passes through the private loadAd(int, TUAdRequest), which creates a new
 * ad-source listener; that listener prepares each media video adapter with the player, config and
 * IMA listener held at that moment. A started ad can trigger a cache-only reload, and the status
 * checks first require three SDK init values.
 */
package com.torvolia.mediavideo.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdMultipleLoadedListener;
import com.torvolia.core.api.TUAdRequest;
import com.torvolia.core.api.TUAdRevenueListener;
import com.torvolia.core.api.TUAdSourceStatusListener;
import com.torvolia.core.api.TUAdStatusInfo;
import com.torvolia.core.api.TUBaseAdAdapter;
import com.torvolia.core.api.TURequestingInfo;
import com.torvolia.core.api.TUShowConfig;
import com.torvolia.core.basead.adx.api.TUAdxBidFloorInfo;
import com.torvolia.core.common.n.mo;
import com.torvolia.core.common.n.o;
import com.torvolia.core.common.n.o0;
import com.torvolia.core.common.n.o0n;
import com.torvolia.core.common.on.mm;
import com.torvolia.core.common.oo0.omm;
import com.torvolia.core.common.oo0_2;
import com.torvolia.mediavideo.api.videoadplayer.TUVideoAdPlayer;
import com.torvolia.mediavideo.unitgroup.api.CustomMediaVideoAdapter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TUMediaVideo {

    //dev callback
    TUMediaVideoEventListener mListener;


    /**
     * Created once in the constructor for this placement and used for every load, status and show
     * call.
     */
    com.torvolia.mediavideo.o.o mAdLoadManager;

    ///////////////////////////////////////
    Context mContext;
    /**
     * Held weakly so the Activity is not kept alive; getContext falls back to the application
     * context once it is cleared.
     */
    WeakReference<Activity> mActivityRef;
    String mPlacementId;
    TUVideoAdPlayer mTUVideoAdPlayer;
    TUMediaVideoConfig mMediaVideoConfig;
    private final String TAG = TUMediaVideo.class.getSimpleName();
    /**
     * Handed to each load; it forwards to mMultipleLoadedListener, which is the developer's
     * listener.
     */
    public TUAdMultipleLoadedListener adMultipleLoadedListener;
    TUAdMultipleLoadedListener mMultipleLoadedListener;
    o adLoadListener;
    /**
     * The inner listener goes to every MediaVideoAd this class creates and forwards to
     * mRevenueListener, the developer's listener.
     */
    TUAdRevenueListener mInnerRevenueListener, mRevenueListener;

    TUMediaVideoEventListener mInnerListener;


    TUAdSourceStatusListener mDeveloperStatusListener;

    OnIMAEventListener mOnIMAEventListener;

    /**
     * Null until setTKExtra is called, and passed as is to the load, status and show calls.
     */
    Map<String, Object> mTKExtraMap;


    public TUMediaVideo(Context context, String placementId, TUVideoAdPlayer videoAdPlayer) {
        this(context, placementId, videoAdPlayer, null);
    }


    /**
     * Callback START
     **/
    public TUMediaVideo(Context context, String placementId, TUVideoAdPlayer videoAdPlayer, TUMediaVideoConfig mediaVideoConfig) {

        // Load results reach mListener through adLoadListener below, so the two load callbacks
        // here forward nothing.
        mInnerListener = new TUMediaVideoEventListener() {
            @Override
            public void onMediaVideoAdLoaded() {

            }

            @Override
            public void onMediaVideoAdLoadFailed(AdError error) {

            }

            @Override
            public void onMediaVideoAdClick(final TUAdInfo entity) {
                // Each callback copies its arguments into final variables and checks mListener
                // inside the runnable, so an event is dropped if no listener is set by the time it
                // runs.
                o0n.m().m(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onMediaVideoAdClick(entity);
                        }
                    }
                });

            }

            @Override
            public void onMediaVideoAdResume(final TUAdInfo entity) {
                o0n.m().m(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onMediaVideoAdResume(entity);
                        }
                    }
                });
            }


            @Override
            public void onMediaVideoAdPause(final TUAdInfo entity) {
                o0n.m().m(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onMediaVideoAdPause(entity);
                        }
                    }
                });

            }

            @Override
            public void onMediaVideoAdStart(final TUAdInfo entity) {
                o0n.m().m(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onMediaVideoAdStart(entity);
                        }
                    }
                });
                // Load another ad into the cache when the load manager asks for it
                if (mAdLoadManager.o((TUAdStatusInfo) null)) {
                    TUMediaVideo.this.loadAd(LOAD_TYPE_ONLY_CACHE, null);
                }
            }


            @Override
            public void onMediaVideoAdEnd(final TUAdInfo entity) {
                o0n.m().m(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onMediaVideoAdEnd(entity);
                        }
                    }
                });
            }

            @Override
            public void onMediaVideoAdPlayError(final AdError error, final TUAdInfo entity) {
                o0n.m().m(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onMediaVideoAdPlayError(error, entity);
                        }
                    }
                });
            }

            @Override
            public void onMediaVideoAdSkiped(final TUAdInfo entity) {
                o0n.m().m(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onMediaVideoAdSkiped(entity);
                        }
                    }
                });
            }

            @Override
            public void onMediaVideoAdTapped(final TUAdInfo entity) {
                o0n.m().m(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onMediaVideoAdTapped(entity);
                        }
                    }
                });
            }


            @Override
            public void onMediaVideoAdProgress(final float progress, final double totalDuration) {
                o0n.m().m(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onMediaVideoAdProgress(progress, totalDuration);
                        }
                    }
                });
            }


        };

        mInnerRevenueListener = new TUAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(final TUAdInfo entity) {
                o0n.m().m(new Runnable() {
                    @Override
                    public void run() {
                        if (mRevenueListener != null) {
                            mRevenueListener.onAdRevenuePaid(entity);
                        }
                    }
                });
            }
        };

        adMultipleLoadedListener = new TUAdMultipleLoadedListener() {
            @Override
            public void onAdMultipleLoaded(final TURequestingInfo tuRequestingInfo) {
                o0n.m().m(new Runnable() {
                    @Override
                    public void run() {
                        if (mMultipleLoadedListener != null) {
                            mMultipleLoadedListener.onAdMultipleLoaded(tuRequestingInfo);
                        }
                    }
                });
            }
        };


        adLoadListener = new o() {
            @Override
            public void onAdLoaded() {
                o0n.m().m(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onMediaVideoAdLoaded();
                        }
                    }
                });
            }

            @Override
            public void onAdLoadFail(final AdError tuAdError) {
                o0n.m().m(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onMediaVideoAdLoadFailed(tuAdError);
                        }
                    }
                });

            }
        };
        /**Callback END**/

        mContext = context.getApplicationContext();
        if (context instanceof Activity) {
            mActivityRef = new WeakReference<Activity>((Activity) context);
        }

        mPlacementId = placementId;

        mTUVideoAdPlayer = videoAdPlayer;
        mMediaVideoConfig = mediaVideoConfig;
        // The load manager receives the original context, not the application context.
        mAdLoadManager = com.torvolia.mediavideo.o.o.o(context, placementId);
    }

    private static final int LOAD_TYPE_NORMAL = 0;

    /**
     * The normal loads pass 0, and only the reload after an ad starts passes 6.
     */
    private static final int LOAD_TYPE_ONLY_CACHE = 6;

    public static void entryAdScenario(String placementId, String scenario) {
        o0n.m().o(placementId, scenario, "50", null);
    }

    public static void entryAdScenario(String placementId, String scenario, Map<String, Object> extra) {
        o0n.m().o(placementId, scenario, "50", extra);
    }

    public void loadAd() {
        loadAd((TUAdRequest) null);
    }


    //保留方法，不建议使用
    @Deprecated
    public void loadAd(TUAdxBidFloorInfo adxBidFloorInfo) {
        // A request is built only when bid floor info is given; otherwise this behaves like
        // loadAd().
        loadAd(LOAD_TYPE_NORMAL, adxBidFloorInfo != null ? new TUAdRequest.Builder().setTUAdxBidFloorInfo(adxBidFloorInfo).build() : null);
    }

    public void loadAd(TUAdRequest tuAdRequest) {
        loadAd(LOAD_TYPE_NORMAL, tuAdRequest);
    }

    private void loadAd(int playLoadType, TUAdRequest tuAdRequest) {
        omm.o(mPlacementId, mo.o0o.ooo, mo.o0o.omo, mo.o0o.nn, "", true);
        // A new ad-source listener is built for each load, so the status listener and player set
        // at the time of the call are the ones used. getContext prefers the live Activity.
        mAdLoadManager.o(getContext(), adLoadListener, playLoadType, generateAdSourceExEventListener(), adMultipleLoadedListener, mTKExtraMap, tuAdRequest);
    }

    public void setLocalExtra(Map<String, Object> localParams) {
        oo0_2.o().o(mPlacementId, localParams);
    }

    public void setTKExtra(Map<String, Object> tkLocalMap) {
        // Created on first use; the map rejects null keys and values, so putAll throws on a null
        // map or null entries.
        if (mTKExtraMap == null) {
            mTKExtraMap = new ConcurrentHashMap<String, Object>();
        }

        // Clearing first makes each call replace the previous extras instead of merging with them.
        mTKExtraMap.clear();
        mTKExtraMap.putAll(tkLocalMap);
    }

    public MediaVideoAd getMediaVideoAd() {
        return getMediaVideoAd(null);

    }

    public MediaVideoAd getMediaVideoAd(TUShowConfig tuShowConfig) {
        // Returns null when no cache entry is available; otherwise each call wraps a new
        // MediaVideoAd around the entry and wires it to the inner listeners.
        com.torvolia.core.common.on.o adapterAdCacheInfo = mAdLoadManager.o(tuShowConfig, mTKExtraMap);
        if (adapterAdCacheInfo != null) {
            MediaVideoAd mediaVideoAd = new MediaVideoAd(getContext(), mPlacementId, adapterAdCacheInfo, mTUVideoAdPlayer);
            mediaVideoAd.setMediaVideoEventListener(mInnerListener, mInnerRevenueListener);

            return mediaVideoAd;
        }

        return null;
    }


    public boolean isAdReady() {
        TUAdStatusInfo adStatusInfo = getAdStatus();
        if (adStatusInfo == null) {
            return false;
        }

        // A null status from getAdStatus returns false above, before this line.
        final boolean isReady = adStatusInfo.isReady();

        omm.m(mPlacementId, mo.o0o.ooo, mo.o0o.on0, String.valueOf(isReady), "");

        return isReady;
    }


    public TUAdStatusInfo checkAdStatus() {
        TUAdStatusInfo adStatusInfo = getAdStatus();

        // When the SDK init check fails, the status is null, and String.valueOf turns it into
        // "null" instead of throwing.
        omm.m(mPlacementId, mo.o0o.ooo, mo.o0o.ono, String.valueOf(adStatusInfo), "");

        return adStatusInfo;
    }

    private TUAdStatusInfo getAdStatus() {
        // If any of the three SDK values is missing, the method logs and returns null, which makes
        // isAdReady false and checkAdStatus return null.
        if (o0n.m().on() == null || TextUtils.isEmpty(o0n.m().o00()) || TextUtils.isEmpty(o0n.m().o0o())) {
            Log.e(TAG, "SDK init error!");
            return null;
        }

        // Uses the application context, unlike loading, which prefers the Activity.
        return mAdLoadManager.o(mContext, mTKExtraMap);
    }


    /**
     * 获取 视频缓存
     *
     * @return 返回可用视频缓存
     */
    public List<TUAdInfo> checkValidAdCaches() {
        if (mAdLoadManager != null) {
            return mAdLoadManager.o(getContext());
        }

        return null;
    }

    /**Interface part END**/

    private Context getContext() {
        // Returns the Activity while it is still referenced; for an application context, or after
        // the Activity is collected, it returns mContext.
        Context resultContext = null;
        if (mActivityRef != null) {
            Activity activity = mActivityRef.get();
            if (activity != null) {
                resultContext = activity;
            }

        }

        if (resultContext == null) {
            resultContext = mContext;
        }

        return resultContext;
    }


    /********************** Internal Method Start ***************************/
    private o0 generateAdSourceExEventListener() {
        o0 adSourceEventListener = new o0() {
            @Override
            public void onPrepareAdapterLoad(TUBaseAdAdapter adAdapter) {
               // Only media video adapters are prepared; other adapter types pass through
               // untouched.
               if (adAdapter instanceof CustomMediaVideoAdapter) {
                   ((CustomMediaVideoAdapter) adAdapter).prepareAdapterLoad(mTUVideoAdPlayer, mMediaVideoConfig, mOnIMAEventListener);

                   // Tracking info is assumed non-null here whenever a config is set.
                   mm adTrackingInfo  = adAdapter.getTrackingInfo();
                   if (mMediaVideoConfig != null) {
                       // If the tracking info already has an extra map, the config's temporary map
                       // is added on top and overwrites matching keys. If it has none, the
                       // config's own map object is passed on, and when both are null, null is
                       // set.
                       Map<String, Object> extraMap  = adTrackingInfo.mm();
                       if (extraMap != null) {
                           if (mMediaVideoConfig.getTempLocalExtraMap() != null) {
                               extraMap.putAll(mMediaVideoConfig.getTempLocalExtraMap());
                           }
                       } else {
                           if (mMediaVideoConfig.getTempLocalExtraMap() != null) {
                               extraMap = mMediaVideoConfig.getTempLocalExtraMap();
                           }
                       }
                       adTrackingInfo.m(extraMap);
                       // URL tag params are set only when a config was given to the constructor.
                       adTrackingInfo.oo(mMediaVideoConfig.getUrlTagParams());
                   }
               }
            }
        };

        // Only a status listener set before loadAd reaches this load.
        if (mDeveloperStatusListener != null) {
            adSourceEventListener.setAdSourceStatusListener(mDeveloperStatusListener);
        }
        return adSourceEventListener;
    }

    public void setAdListener(TUMediaVideoEventListener listener) {
        this.mListener = listener;
    }

    public void setAdMultipleLoadedListener(TUAdMultipleLoadedListener listener) {
        this.mMultipleLoadedListener = listener;
    }

    public void setAdRevenueListener(TUAdRevenueListener listener) {
        this.mRevenueListener = listener;
    }

    public void setAdSourceStatusListener(TUAdSourceStatusListener listener) {
        this.mDeveloperStatusListener = listener;
    }

    public void setIMAEventListener(OnIMAEventListener listener) {
        // Read when an adapter is prepared, so setting it after a load affects only later loads.
        this.mOnIMAEventListener = listener;
    }

    public void setTUVideoAdPlayer(TUVideoAdPlayer videoAdPlayer) {
        // Read by later loads and by getMediaVideoAd; an already created MediaVideoAd keeps the
        // player it was given.
        this.mTUVideoAdPlayer = videoAdPlayer;
    }
}
