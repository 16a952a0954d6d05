/*
 * Loads and looks up the ads of one placement, with one instance per placement id kept in a static
 * map. A load reads the placement's ad sources and gives each source its own tracking info and an
 * adapter created by reflection. Every fill goes into the placement's shared cache under format
 * "50". The first fill of a request is reported as loaded, and each later fill is reported as a
 * multiple load carrying all the fills so far. The request fails only when every source has
 * answered and none filled. Status, the valid-cache list and the show pick all read that same
 * cache.
 */
package com.torvolia.mediavideo.o;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdMultipleLoadedListener;
import com.torvolia.core.api.TUAdRequest;
import com.torvolia.core.api.TUAdStatusInfo;
import com.torvolia.core.api.TUBaseAdAdapter;
import com.torvolia.core.api.TURequestingInfo;
import com.torvolia.core.api.TUShowConfig;
import com.torvolia.core.common.n.m0;
import com.torvolia.core.common.n.o0;
import com.torvolia.core.common.on.mm;
import com.torvolia.core.common.oo0.nm;
import com.torvolia.core.common.oo0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The load manager of one placement: loads every ad source that the strategy gives it, caches each
 * fill under format "50", and answers status and show requests from that cache.
 */
public class o {
    /**
     * Keyed by placement id and guarded by the synchronized factory below; entries are never
     * removed here, so each manager lasts for the life of the process.
     */
    private static final Map<String, o> sManagers = new HashMap<>();
    private final Context mContext;
    private final String mPlacementId;
    // Ad sources whose load has not answered yet.
    private final AtomicInteger mLoading = new AtomicInteger();

    private o(Context context, String placementId) {
        mContext = context;
        mPlacementId = placementId;
    }

    public static synchronized o o(Context context, String placementId) {
        o manager = sManagers.get(placementId);
        if (manager == null) {
            // Stores the application context, so the static map never holds a shorter-lived
            // context passed in by the caller.
            manager = new o(context.getApplicationContext(), placementId);
            sManagers.put(placementId, manager);
        }
        return manager;
    }

    /**
     * Starts one load per source and does not wait for the answers. Here left counts this
     * request's unanswered sources, while mLoading counts unanswered sources across every request
     * of the placement. Example with two sources: the first fill calls onAdLoaded and the second
     * calls onAdMultipleLoaded with two infos. If both fail instead, the second failure finds left
     * at 0 and filled empty, and calls onAdLoadFail with that last error.
     */
    public void o(Context context, final com.torvolia.core.common.n.o listener, int loadType, final o0 eventListener,
                  final TUAdMultipleLoadedListener multipleLoadedListener, Map<String, Object> tkExtra, TUAdRequest request) {
        List<Map<String, Object>> sources = m0.o(mPlacementId);
        final List<TUAdInfo> filled = new ArrayList<>();
        final AtomicInteger left = new AtomicInteger(sources.size());
        // Built from the placement, the load type and the current time, and shared by the tracking
        // info of every source in this request.
        String requestId = nm.o(mPlacementId, String.valueOf(loadType), System.currentTimeMillis());
        Map<String, Object> localExtra = oo0_2.o().o(mPlacementId);
        // Added for all sources up front, so the status reads loading until each source has
        // answered, including a source whose adapter is missing.
        mLoading.addAndGet(sources.size());
        for (Map<String, Object> source : sources) {
            mm trackingInfo = new mm(mPlacementId, (String) source.get("id"), (Double) source.get("price"), loadType);
            trackingInfo.no(requestId);
            // Each tracking info gets its own shallow copies of tk extra and local extra, so later
            // changes to the caller's maps don't reach it.
            trackingInfo.m0 = copy(tkExtra);
            trackingInfo.m(copy(localExtra));
            final TUAdInfo adInfo = new TUAdInfo(trackingInfo);
            final TUBaseAdAdapter adapter = adapter((String) source.get("adapter"));
            TUBaseAdAdapter.LoadCallback callback = new TUBaseAdAdapter.LoadCallback() {
                @Override
                public void onAdLoaded(Object ad) {
                    // The ad is cached before any listener hears of it, so a listener that checks
                    // status or shows the ad at once finds it ready.
                    cache().add(new com.torvolia.core.common.on.o(ad, adapter));
                    mLoading.decrementAndGet();
                    eventListener.m(adInfo);
                    List<TUAdInfo> filledSoFar;
                    // Adding, counting down and copying under one lock gives two fills on
                    // different threads the sizes 1 and 2, never 1 twice, so a request calls
                    // onAdLoaded at most once.
                    synchronized (filled) {
                        filled.add(adInfo);
                        left.decrementAndGet();
                        filledSoFar = new ArrayList<>(filled);
                    }
                    // The listeners run outside the lock and get the copy, so later fills don't
                    // change the list a listener received.
                    if (filledSoFar.size() == 1) {
                        listener.onAdLoaded();
                    } else {
                        multipleLoadedListener.onAdMultipleLoaded(new TURequestingInfo(filledSoFar));
                    }
                }

                @Override
                public void onAdLoadError(AdError error) {
                    mLoading.decrementAndGet();
                    eventListener.o(adInfo, error);
                    synchronized (filled) {
                        if (left.decrementAndGet() == 0 && filled.isEmpty()) {
                            listener.onAdLoadFail(error);
                        }
                    }
                }
            };
            // The attempt is reported before the adapter check, so a missing adapter still shows
            // as an attempt followed by a failure.
            eventListener.o(adInfo);
            if (adapter == null) {
                // The missing adapter fails only this source, through the same callback, so the
                // counters and the all-failed check stay consistent while the other sources keep
                // loading.
                callback.onAdLoadError(new AdError("", "adapter not found: " + source.get("adapter")));
                continue;
            }
            // Set before the load because the cache entry, the relay and the show pick all read
            // the tracking info back through getTrackingInfo.
            adapter.o(trackingInfo, source);
            eventListener.onPrepareAdapterLoad(adapter);
            adapter.loadCustomAd(context, source, trackingInfo.mm(), request, callback);
        }
    }

    /** The best cached entry, left in the cache, with the show config and tk extra in its tracking info. */
    public com.torvolia.core.common.on.o o(TUShowConfig showConfig, Map<String, Object> tkExtra) {
        com.torvolia.core.common.on.o best = null;
        for (com.torvolia.core.common.on.o entry : cache()) {
            // A price wins only if it is strictly greater, so among equal prices the first cached
            // entry stays best; an empty cache gives null.
            if (best == null || entry.oo().getTrackingInfo().o > best.oo().getTrackingInfo().o) {
                best = entry;
            }
        }
        if (best != null) {
            // Written into the shared tracking info on every pick, so a later pick with no config
            // clears the scenario.
            best.oo().getTrackingInfo().on = showConfig != null ? showConfig.getScenarioId() : null;
            best.oo().getTrackingInfo().m0 = copy(tkExtra);
        }
        return best;
    }

    public TUAdStatusInfo o(Context context, Map<String, Object> tkExtra) {
        // Loading means any source of any request is still out; ready means the cache holds at
        // least one entry.
        return new TUAdStatusInfo(mLoading.get() > 0, !cache().isEmpty());
    }

    public List<TUAdInfo> o(Context context) {
        List<TUAdInfo> adInfos = new ArrayList<>();
        for (com.torvolia.core.common.on.o entry : cache()) {
            adInfos.add(new TUAdInfo(entry.oo().getTrackingInfo()));
        }
        return adInfos;
    }

    /** Whether to refill after a start: true when nothing is cached and nothing loads; null reads this placement's status. */
    public boolean o(TUAdStatusInfo statusInfo) {
        if (statusInfo == null) {
            statusInfo = o(mContext, (Map<String, Object>) null);
        }
        // Example: not loading and not ready gives true; a load in flight or a single cached ad
        // gives false.
        return !statusInfo.isLoading() && !statusInfo.isReady();
    }

    private List<com.torvolia.core.common.on.o> cache() {
        // Read from the shared cache store on every call rather than kept, so fills and shows are
        // seen at once.
        return oo0_2.o().o(mPlacementId, "50").o();
    }

    private static Map<String, Object> copy(Map<String, Object> map) {
        return map != null ? new HashMap<>(map) : null;
    }

    /**
     * Any failure to find, construct or cast the class gives null, which the load turns into an
     * error for that source.
     */
    private static TUBaseAdAdapter adapter(String className) {
        try {
            return (TUBaseAdAdapter) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
