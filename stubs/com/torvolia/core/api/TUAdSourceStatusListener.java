// Stand-in for the core SDK's ad-source status listener: each source's attempt, fill and failure.
package com.torvolia.core.api;

public interface TUAdSourceStatusListener {
    void onAdSourceAttempt(TUAdInfo adInfo);

    void onAdSourceLoadFilled(TUAdInfo adInfo);

    void onAdSourceLoadFail(TUAdInfo adInfo, AdError error);
}
