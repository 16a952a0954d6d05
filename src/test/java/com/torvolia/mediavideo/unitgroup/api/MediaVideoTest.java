/*
 * Tests TUMediaVideo from start to end under Robolectric. One recorder acts as every listener and
 * writes each event as a string into one list, so the tests check the order of events as well as
 * their content. Each test uses its own placement id, because o keeps a manager per id in a static
 * map and reads the cache per placement. Report lines are read from the TUReport log tag once the
 * background reporter has had its turn.
 */
package com.torvolia.mediavideo.unitgroup.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdMultipleLoadedListener;
import com.torvolia.core.api.TUAdRequest;
import com.torvolia.core.api.TUAdRevenueListener;
import com.torvolia.core.api.TUAdSourceStatusListener;
import com.torvolia.core.api.TURequestingInfo;
import com.torvolia.core.api.TUSDK;
import com.torvolia.core.api.TUShowConfig;
import com.torvolia.core.basead.adx.api.TUAdxBidFloorInfo;
import com.torvolia.mediavideo.api.MediaVideoAd;
import com.torvolia.mediavideo.api.OnIMAEventListener;
import com.torvolia.mediavideo.api.TUMediaVideo;
import com.torvolia.mediavideo.api.TUMediaVideoConfig;
import com.torvolia.mediavideo.api.TUMediaVideoEventListener;
import com.torvolia.mediavideo.api.videoadplayer.TUVideoAdPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MediaVideoTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time.
     */
    private final Recorder events = new Recorder();

    @Before
    public void init() {
        // Runs before each test with a non-empty app id and key; the status test inits again with
        // empty values and then restores them.
        TUSDK.init(context, "app", "key");
    }

    /** What the listeners of a TUMediaVideo hear, one line an event. */
    static class Recorder extends ArrayList<String> implements TUMediaVideoEventListener, TUAdSourceStatusListener,
            TUAdRevenueListener, TUAdMultipleLoadedListener {
        /**
         * Registers this one recorder as every listener, so load, source-status, revenue and
         * playback events all land in one ordered list.
         */
        TUMediaVideo video(Context context, String placementId, TUMediaVideoConfig config) {
            TUMediaVideo video = new TUMediaVideo(context, placementId, new TUVideoAdPlayer() { }, config);
            video.setAdListener(this);
            video.setAdRevenueListener(this);
            video.setAdMultipleLoadedListener(this);
            video.setAdSourceStatusListener(this);
            return video;
        }

        public void onMediaVideoAdLoaded() { add("loaded"); }
        public void onMediaVideoAdLoadFailed(AdError e) { add("loadFailed:" + e.getCode()); }
        public void onMediaVideoAdStart(TUAdInfo i) { add("start:" + i.getAdsourceId()); }
        public void onMediaVideoAdEnd(TUAdInfo i) { add("end:" + i.getAdsourceId()); }
        public void onMediaVideoAdProgress(float p, double d) { add("progress"); }
        public void onMediaVideoAdClick(TUAdInfo i) { add("click:" + i.getAdsourceId()); }
        public void onMediaVideoAdPause(TUAdInfo i) { add("pause:" + i.getAdsourceId()); }
        public void onMediaVideoAdResume(TUAdInfo i) { add("resume:" + i.getAdsourceId()); }
        public void onMediaVideoAdSkiped(TUAdInfo i) { add("skiped:" + i.getAdsourceId()); }
        public void onMediaVideoAdTapped(TUAdInfo i) { add("tapped:" + i.getAdsourceId()); }
        public void onMediaVideoAdPlayError(AdError e, TUAdInfo i) { add("error:" + e.getCode() + ":" + e.getDesc()); }
        public void onAdRevenuePaid(TUAdInfo i) { add("revenue:" + i.getAdsourceId()); }
        public void onAdMultipleLoaded(TURequestingInfo r) { add("multiple:" + r.getFilledAdInfoList().size()); }
        public void onAdSourceAttempt(TUAdInfo i) { add("attempt:" + i.getAdsourceId()); }
        public void onAdSourceLoadFilled(TUAdInfo i) { add("filled:" + i.getAdsourceId()); }
        public void onAdSourceLoadFail(TUAdInfo i, AdError e) { add("failed:" + i.getAdsourceId()); }
    }

    private TUMediaVideo video(String placementId, TUMediaVideoConfig config) {
        return events.video(context, placementId, config);
    }

    /** The report lines, once the background reports have run. */
    private String reports() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Posts a countdown through the runner the reports use and waits up to five seconds for
        // it; the await's result is ignored, so a timeout does not fail the test.
        com.torvolia.core.common.oo0.m.m.o().o(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        StringBuilder lines = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TUReport")) {
            lines.append(item.msg).append('\n');
        }
        return lines.toString();
    }

    @Test
    public void loadTellsLoadedThenMultipleLoadedAndEachSourceStatus() {
        video("load", null).loadAd();
        // Both sources fill: the first fill gives "loaded", the second gives "multiple:2" carrying
        // both infos, and each attempt comes before its fill.
        assertEquals(Arrays.asList("attempt:1", "filled:1", "loaded", "attempt:2", "filled:2", "multiple:2"), events);
    }

    @Test
    public void loadFailsOnlyWhenEverySourceFails() {
        TUMediaVideo video = video("floor", null);
        video.loadAd(new TUAdRequest.Builder().setTUAdxBidFloorInfo(new TUAdxBidFloorInfo(1.5)).build());
        // Floor 1.5: one source fills and the other fails, and no loadFailed follows because a
        // fill has already come.
        assertEquals(Arrays.asList("attempt:1", "filled:1", "loaded", "attempt:2", "failed:2"), events);
        events.clear();
        video("floor2", null).loadAd(new TUAdxBidFloorInfo(3.0));
        // Floor 3.0: both sources fail, so loadFailed comes once, after the second failure, with
        // code 4001.
        assertEquals(Arrays.asList("attempt:1", "failed:1", "attempt:2", "failed:2", "loadFailed:4001"), events);
    }

    @Test
    public void localExtrasConfigAndUrlTagParamsReachTheLoad() {
        // The config's temp extras and the local extras both reach the ad's extra info, and the
        // URL tag params show in the tracking info text.
        TUMediaVideo video = video("extras", new TUMediaVideoConfig(Collections.singletonMap("temp", 2),
                Collections.singletonMap("tag", "t")));
        video.setLocalExtra(Collections.singletonMap("local", 1));
        video.loadAd();
        MediaVideoAd ad = video.getMediaVideoAd();
        assertEquals(1, ad.getExtraInfoMap().get("local"));
        assertEquals(2, ad.getExtraInfoMap().get("temp"));
        assertTrue(((CustomMediaVideoAdapter) ad.getNetworkObj()).getTrackingInfo().toString().contains("urlTagParams{tag=t}"));
    }

    @Test
    public void statusIsUnknownBeforeInitAndReadyAfterALoad() {
        // With an empty app id and key the status reads give not ready and null. The later asserts
        // show the load still filled the cache, so only the status reads depended on init.
        TUSDK.init(context, "", "");
        TUMediaVideo video = video("status", null);
        video.loadAd();
        assertFalse(video.isAdReady());
        assertNull(video.checkAdStatus());
        TUSDK.init(context, "app", "key");
        assertTrue(video.isAdReady());
        assertTrue(video.checkAdStatus().isReady());
        assertEquals(2, video.checkValidAdCaches().size());
    }

    @Test
    public void startPlaysInTheContainerAndRelaysEveryEvent() {
        TUMediaVideo video = video("show", null);
        // There is no ad to get before a load.
        assertNull(video.getMediaVideoAd());
        video.loadAd();
        events.clear();
        MediaVideoAd ad = video.getMediaVideoAd();
        FrameLayout container = new FrameLayout(context);
        ad.setContainer(container);
        ad.start();
        // The start and the click on the view the network put in the container together give
        // start, revenue, progress, end and click. The remaining events come from pause, resume
        // and the three events raised below.
        container.getChildAt(0).performClick();
        ad.pause();
        ad.resume();
        // Raises skip, tap and play error on m directly, as a network would.
        CustomMediaVideoEventListener network = ((CustomMediaVideoAdapter) ad.getNetworkObj()).mImpressionListener;
        network.onMediaVideoAdSkiped();
        network.onMediaVideoAdTapped();
        network.onMediaVideoAdPlayError("500", "decode");
        assertEquals(Arrays.asList("start:1", "revenue:1", "progress", "end:1", "click:1", "pause:1", "resume:1",
                "skiped:1", "tapped:1", "error:500:decode"), events);
    }

    @Test
    public void startWithoutContainerIsAPlayErrorAndTheShowIsRecordedOnce() throws InterruptedException {
        TUMediaVideo video = video("once", null);
        video.loadAd();
        events.clear();
        MediaVideoAd ad = video.getMediaVideoAd();
        // Both starts without a container give a play error with an empty code and no start or
        // revenue, yet the cache drops from two entries to one.
        ad.start();
        ad.start();
        assertEquals(Arrays.asList("error::start with empty container.", "error::start with empty container."), events);
        assertEquals(1, video.checkValidAdCaches().size());
        String reports = reports();
        assertTrue(reports.contains("show placement[once]"));
        // The first and last index are equal only if the show line appears exactly once.
        assertEquals(reports.indexOf("show placement[once]"), reports.lastIndexOf("show placement[once]"));
    }

    @Test
    public void aStartThatEmptiesTheCacheRefillsIt() {
        TUMediaVideo video = video("refill", null);
        video.loadAd();
        // The best ad leaves the cache even though it fails to start; starting the last one with a
        // container empties the cache, which makes o report that a refill is needed.
        video.getMediaVideoAd().start();
        events.clear();
        MediaVideoAd last = video.getMediaVideoAd();
        last.setContainer(new FrameLayout(context));
        last.start();
        // The refill has already happened when start returns, since "loaded" is recorded and two
        // entries are cached again.
        assertTrue(events.contains("loaded"));
        assertEquals(2, video.checkValidAdCaches().size());
        assertEquals(6, ((CustomMediaVideoAdapter) video.getMediaVideoAd().getNetworkObj()).getTrackingInfo().n);
    }

    @Test
    public void scenarioAndTkExtraShowInTheReports() throws InterruptedException {
        // Entering s1 logs a scenario-entry report. Showing with TUShowConfig s1 then carries s1
        // and the tk extra into the show report, because o's pick writes both into the tracking
        // info.
        TUMediaVideo.entryAdScenario("scenario", "s1");
        TUMediaVideo video = video("scenario", null);
        video.setTKExtra(Collections.singletonMap("tk", "v"));
        video.loadAd();
        MediaVideoAd ad = video.getMediaVideoAd(new TUShowConfig("s1"));
        ad.setContainer(new FrameLayout(context));
        ad.start();
        String reports = reports();
        assertTrue(reports.contains("scenario entry placement[scenario] scenario[s1]"));
        assertTrue(reports.contains("scenario[s1] tkExtra{tk=v}"));
    }

    @Test
    public void adDetailsComeFromTheNetworkThatLoadedTheAd() {
        TUMediaVideo video = video("details", null);
        OnIMAEventListener loadIma = new OnIMAEventListener() { };
        video.setIMAEventListener(loadIma);
        video.loadAd();
        MediaVideoAd best = video.getMediaVideoAd();
        CustomMediaVideoAdapter network = (CustomMediaVideoAdapter) best.getNetworkObj();
        assertFalse(best.isVMAPOffer());
        // A price of 2.0 shows the higher-priced source was picked as best.
        assertEquals(2.0, best.getExtraInfoMap().get("price"));
        // The IMA listener given before the load reaches the adapter, and setting one on the ad
        // later replaces it in the same field.
        assertSame(loadIma, network.mOnIMAEventListener);
        OnIMAEventListener ima = new OnIMAEventListener() { };
        best.setOnIMAEventListener(ima);
        assertSame(ima, network.mOnIMAEventListener);
        Object provider = new Object();
        best.setContentProgressProvider(provider);
        assertSame(provider, network.mContentProgressProvider);
        best.start();
        // isVMAPOffer comes from the network's ad: false for the first best ad, true for the one
        // that is best after it starts.
        assertTrue(video.getMediaVideoAd().isVMAPOffer());
    }

    @Test
    public void destroyDetachesTheAdFromItsNetwork() {
        TUMediaVideo video = video("destroy", null);
        video.loadAd();
        MediaVideoAd ad = video.getMediaVideoAd();
        FrameLayout container = new FrameLayout(context);
        ad.setContainer(container);
        ad.start();
        ad.setContentProgressProvider(new Object());
        View view = container.getChildAt(0);
        // Destroy removes the network's view from the container and clears the provider and the
        // event listener, so a click on the detached view records nothing.
        ad.onDestroy();
        events.clear();
        view.performClick();
        CustomMediaVideoAdapter network = (CustomMediaVideoAdapter) ad.getNetworkObj();
        assertEquals(0, container.getChildCount());
        assertNull(network.mContentProgressProvider);
        assertNull(network.mImpressionListener);
        assertTrue(events.isEmpty());
    }
}
