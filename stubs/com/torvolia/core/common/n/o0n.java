// Stand-in for the core SDK's runtime: what SDK init set, the main-thread runner and the scenario
// report (a report goes to the ad server, here one log line).
package com.torvolia.core.common.n;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public class o0n {
    private static final o0n sInstance = new o0n();
    private Context mContext;
    private String mAppId, mAppKey;

    public static o0n m() {
        return sInstance;
    }

    public void o(Context context, String appId, String appKey) {
        mContext = context;
        mAppId = appId;
        mAppKey = appKey;
    }

    public Context on() {
        return mContext;
    }

    public String o00() {
        return mAppId;
    }

    public String o0o() {
        return mAppKey;
    }

    public void m(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public void o(String placementId, String scenario, String format, Map<String, Object> extra) {
        Log.i("TUReport", "scenario entry placement[" + placementId + "] scenario[" + scenario + "] format["
                + format + "] extra" + extra);
    }
}
