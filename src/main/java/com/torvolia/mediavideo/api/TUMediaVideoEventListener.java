/*
 * Callbacks an app implements for one placement's loads and its ads' playback. Each playback
 * callback except progress receives the ad's TUAdInfo, and both failure callbacks receive an
 * AdError carrying a code.
 */
package com.torvolia.mediavideo.api;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;

/**
 * The app's listener of one placement's loads and of its ads' playback.
 */
public interface TUMediaVideoEventListener {
    void onMediaVideoAdLoaded();

    void onMediaVideoAdLoadFailed(AdError error);

    void onMediaVideoAdStart(TUAdInfo adInfo);

    void onMediaVideoAdEnd(TUAdInfo adInfo);

    /**
     * Carries no ad info: m passes the network's progress and total duration through unchanged.
     */
    void onMediaVideoAdProgress(float progress, double totalDuration);

    void onMediaVideoAdClick(TUAdInfo adInfo);

    void onMediaVideoAdPause(TUAdInfo adInfo);

    void onMediaVideoAdResume(TUAdInfo adInfo);

    void onMediaVideoAdSkiped(TUAdInfo adInfo);

    void onMediaVideoAdTapped(TUAdInfo adInfo);

    void onMediaVideoAdPlayError(AdError error, TUAdInfo adInfo);
}
