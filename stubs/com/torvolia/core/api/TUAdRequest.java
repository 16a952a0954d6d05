// Stand-in for the core SDK's load request: carries an optional bid floor.
package com.torvolia.core.api;

import com.torvolia.core.basead.adx.api.TUAdxBidFloorInfo;

public class TUAdRequest {
    private TUAdxBidFloorInfo mBidFloorInfo;

    public TUAdxBidFloorInfo getTUAdxBidFloorInfo() {
        return mBidFloorInfo;
    }

    public static class Builder {
        private final TUAdRequest mRequest = new TUAdRequest();

        public Builder setTUAdxBidFloorInfo(TUAdxBidFloorInfo bidFloorInfo) {
            mRequest.mBidFloorInfo = bidFloorInfo;
            return this;
        }

        public TUAdRequest build() {
            return mRequest;
        }
    }
}
