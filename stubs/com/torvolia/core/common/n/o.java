// Stand-in for the core SDK's load listener.
package com.torvolia.core.common.n;

import com.torvolia.core.api.AdError;

public interface o {
    void onAdLoaded();

    void onAdLoadFail(AdError error);
}
