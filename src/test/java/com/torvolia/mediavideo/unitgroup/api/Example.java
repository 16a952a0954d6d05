/*
 * Runs the public API from start to end under Robolectric and prints each callback and report line
 * instead of asserting, so the output is meant to be read rather than checked. It reuses
 * MediaVideoTest.Recorder, overriding add to echo each event as it is recorded.
 */
package com.torvolia.mediavideo.unitgroup.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.torvolia.core.api.TUSDK;
import com.torvolia.core.basead.adx.api.TUAdxBidFloorInfo;
import com.torvolia.mediavideo.api.MediaVideoAd;
import com.torvolia.mediavideo.api.TUMediaVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** What an app does with the library, printed: each callback heard and each report (log) line. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // Sends the Android log, including the report lines, to standard output.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        TUSDK.init(context, "app-id", "app-key");
        TUMediaVideo video = new MediaVideoTest.Recorder() {
            @Override
            public boolean add(String event) {
                System.out.println("callback: " + event);
                return super.add(event);
            }
        }.video(context, "placement", null);
        video.loadAd();
        System.out.println("isAdReady: " + video.isAdReady());
        System.out.println("checkAdStatus: " + video.checkAdStatus());
        System.out.println("checkValidAdCaches: " + video.checkValidAdCaches());
        MediaVideoAd ad = video.getMediaVideoAd();
        // This first start has no container yet, so the output shows the play-error path before
        // the normal start.
        ad.start();
        FrameLayout container = new FrameLayout(context);
        ad.setContainer(container);
        ad.start();
        container.getChildAt(0).performClick();
        ad.pause();
        ad.resume();
        ad.onDestroy();
        video.loadAd(new TUAdxBidFloorInfo(10));
        // The reports run in the background, and the pause gives their lines time to print before
        // the runner stops.
        Thread.sleep(500);
    }
}
