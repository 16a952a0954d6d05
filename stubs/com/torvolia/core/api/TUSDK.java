// Stand-in for the core SDK's entry point: init keeps the context, app id and app key.
package com.torvolia.core.api;

import android.content.Context;

import com.torvolia.core.common.n.o0n;

public class TUSDK {
    public static void init(Context context, String appId, String appKey) {
        o0n.m().o(context.getApplicationContext(), appId, appKey);
    }
}
