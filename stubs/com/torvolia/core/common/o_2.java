// Stand-in for the core SDK's show recorder: a show goes to the ad server, here one log line.
package com.torvolia.core.common;

import android.content.Context;
import android.util.Log;

import com.torvolia.core.common.on.o;

public class o_2 {
    private static final o_2 sInstance = new o_2();

    public static o_2 o() {
        return sInstance;
    }

    public void o(Context context, o entry) {
        Log.i("TUReport", "show " + entry.oo().getTrackingInfo());
    }
}
