package com.torvolia.mediavideo.unitgroup;

import android.view.ViewGroup;

import com.torvolia.mediavideo.api.videoadplayer.TUVideoAdPlayer;

import java.util.Map;

/**
 * The ad a network hands back from its load; the cache entry holds it until it is shown.
 */
public abstract class o {
    public abstract void refreshTUVideoAdPlayer(TUVideoAdPlayer videoAdPlayer);

    public abstract boolean isVMAPOffer();

    public abstract void mediaVideoStart(ViewGroup container);

    public abstract void mediaVideoPause();

    public abstract void mediaVideoResume();

    public abstract Object getNetworkObj();

    public abstract Map<String, Object> getNetworkInfoMap();
}
