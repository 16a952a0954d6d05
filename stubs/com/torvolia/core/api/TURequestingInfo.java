// Stand-in for the core SDK's requesting info: the ads one load request has filled so far.
package com.torvolia.core.api;

import java.util.List;

public class TURequestingInfo {
    private final List<TUAdInfo> mFilled;

    public TURequestingInfo(List<TUAdInfo> filled) {
        mFilled = filled;
    }

    public List<TUAdInfo> getFilledAdInfoList() {
        return mFilled;
    }
}
