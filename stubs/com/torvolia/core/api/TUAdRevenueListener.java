// Stand-in for the core SDK's revenue listener.
package com.torvolia.core.api;

public interface TUAdRevenueListener {
    void onAdRevenuePaid(TUAdInfo adInfo);
}
