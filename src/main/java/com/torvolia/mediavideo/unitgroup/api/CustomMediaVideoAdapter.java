/*
 * Base for a network's adapter that carries what the app hands in beyond the base load. The video
 * player, config and IMA listener are set together before the load, and the IMA listener can be
 * swapped later. It also holds a content progress provider and the event listener the network
 * reports playback to. The fields are protected so subclasses can read them, and
 * clearImpressionListener detaches the adapter from the relay.
 */
package com.torvolia.mediavideo.unitgroup.api;

import com.torvolia.core.api.TUBaseAdAdapter;
import com.torvolia.mediavideo.api.OnIMAEventListener;
import com.torvolia.mediavideo.api.TUMediaVideoConfig;
import com.torvolia.mediavideo.api.videoadplayer.TUVideoAdPlayer;

/**
 * Base of a network's media-video adapter: keeps what the app hands in for the network, and the
 * listener the network raises its events on.
 */
public abstract class CustomMediaVideoAdapter extends TUBaseAdAdapter {
    /**
     * Gets every playback event, not only impressions; the test reaches m through this field to
     * raise skip, tap and play error.
     */
    protected CustomMediaVideoEventListener mImpressionListener;
    protected TUVideoAdPlayer mVideoAdPlayer;
    protected TUMediaVideoConfig mMediaVideoConfig;
    protected OnIMAEventListener mOnIMAEventListener;
    protected Object mContentProgressProvider;

    public void setMediaVideoEventListener(CustomMediaVideoEventListener listener) {
        mImpressionListener = listener;
    }

    public void clearImpressionListener() {
        mImpressionListener = null;
    }

    public void prepareAdapterLoad(TUVideoAdPlayer videoAdPlayer, TUMediaVideoConfig mediaVideoConfig,
                                   OnIMAEventListener onIMAEventListener) {
        mVideoAdPlayer = videoAdPlayer;
        mMediaVideoConfig = mediaVideoConfig;
        mOnIMAEventListener = onIMAEventListener;
    }

    /**
     * Replaces only the IMA listener and keeps the player and config; the test sees a listener set
     * on a cached ad land in this field.
     */
    public void resetOnIMAEventListenerByCache(OnIMAEventListener onIMAEventListener) {
        mOnIMAEventListener = onIMAEventListener;
    }

    public void setContentProgressProvider(Object contentProgressProvider) {
        mContentProgressProvider = contentProgressProvider;
    }
}
