// Stand-in for the core SDK's listener of each fill after the first in one load request.
package com.torvolia.core.api;

public interface TUAdMultipleLoadedListener {
    void onAdMultipleLoaded(TURequestingInfo requestingInfo);
}
