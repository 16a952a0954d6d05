// Stand-in for the core SDK's impression reporter: an impression goes to the ad server, here one
// log line.
package com.torvolia.core.common.oo0;

import android.content.Context;
import android.util.Log;

import com.torvolia.core.common.on.mm;

public class m0m {
    public static void o(Context context, mm trackingInfo) {
        Log.i("TUReport", "impression " + trackingInfo);
    }
}
