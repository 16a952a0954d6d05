/*
 * Playback events a network raises with no ad info; m adds the ad's TUAdInfo to each and turns a
 * play error's code and message into an AdError.
 */
package com.torvolia.mediavideo.unitgroup.api;

/**
 * The events a network raises while its ad plays.
 */
public interface CustomMediaVideoEventListener {
    void onMediaVideoAdStart();

    void onMediaVideoAdEnd();

    void onMediaVideoAdProgress(float progress, double totalDuration);

    void onMediaVideoAdClick();

    void onMediaVideoAdPause();

    void onMediaVideoAdResume();

    void onMediaVideoAdSkiped();

    void onMediaVideoAdTapped();

    void onMediaVideoAdPlayError(String code, String msg);
}
