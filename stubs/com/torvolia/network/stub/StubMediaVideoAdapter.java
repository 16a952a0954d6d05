// Stand-in for an ad network: fills unless the request's bid floor is above the source's price;
// its ad plays by adding a plain View to the container (a click on it is the ad's click) and
// raising start, progress and end.
package com.torvolia.network.stub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdRequest;
import com.torvolia.mediavideo.api.videoadplayer.TUVideoAdPlayer;
import com.torvolia.mediavideo.unitgroup.api.CustomMediaVideoAdapter;
import com.torvolia.mediavideo.unitgroup.o;

import java.util.HashMap;
import java.util.Map;

public class StubMediaVideoAdapter extends CustomMediaVideoAdapter {
    private Map<String, Object> mServerExtra, mLocalExtra;
    private View mView;

    @Override
    public void loadCustomAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                             TUAdRequest request, LoadCallback callback) {
        mServerExtra = serverExtra;
        mLocalExtra = localExtra;
        if (request != null && request.getTUAdxBidFloorInfo() != null
                && request.getTUAdxBidFloorInfo().getBidFloor() > (Double) serverExtra.get("price")) {
            callback.onAdLoadError(new AdError("4001", "bid floor above the price"));
        } else {
            callback.onAdLoaded(new Ad());
        }
    }

    @Override
    public void destory() {
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    class Ad extends o {
        @Override
        public void refreshTUVideoAdPlayer(TUVideoAdPlayer videoAdPlayer) {
            mVideoAdPlayer = videoAdPlayer;
        }

        @Override
        public boolean isVMAPOffer() {
            return (Boolean) mServerExtra.get("vmap");
        }

        @Override
        public void mediaVideoStart(ViewGroup container) {
            mView = new View(container.getContext());
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mImpressionListener != null) {
                        mImpressionListener.onMediaVideoAdClick();
                    }
                }
            });
            container.addView(mView);
            if (mImpressionListener != null) {
                mImpressionListener.onMediaVideoAdStart();
                mImpressionListener.onMediaVideoAdProgress(1f, 15);
                mImpressionListener.onMediaVideoAdEnd();
            }
        }

        @Override
        public void mediaVideoPause() {
            if (mImpressionListener != null) {
                mImpressionListener.onMediaVideoAdPause();
            }
        }

        @Override
        public void mediaVideoResume() {
            if (mImpressionListener != null) {
                mImpressionListener.onMediaVideoAdResume();
            }
        }

        @Override
        public Object getNetworkObj() {
            return StubMediaVideoAdapter.this;
        }

        @Override
        public Map<String, Object> getNetworkInfoMap() {
            Map<String, Object> info = new HashMap<>(mServerExtra);
            if (mLocalExtra != null) {
                info.putAll(mLocalExtra);
            }
            return info;
        }
    }
}
