package com.torvolia.mediavideo.api;

import java.util.Map;

/**
 * What the app gives a TUMediaVideo: local extras for each load and URL tag params for the
 * tracking info.
 */
public class TUMediaVideoConfig {
    private final Map<String, Object> mTempLocalExtraMap;
    private final Map<String, String> mUrlTagParams;

    /**
     * Keeps the caller's maps themselves, not copies, so changes the caller makes to them after
     * construction are seen here.
     */
    public TUMediaVideoConfig(Map<String, Object> tempLocalExtraMap, Map<String, String> urlTagParams) {
        mTempLocalExtraMap = tempLocalExtraMap;
        mUrlTagParams = urlTagParams;
    }

    public Map<String, Object> getTempLocalExtraMap() {
        return mTempLocalExtraMap;
    }

    public Map<String, String> getUrlTagParams() {
        return mUrlTagParams;
    }
}
