// Stand-in for the core SDK's event reporter: an event goes to the ad server, here one log line.
package com.torvolia.core.common.o0n;

import android.content.Context;
import android.util.Log;

import com.torvolia.core.common.on.mm;

import java.util.Map;

public class n {
    private static final n sInstance = new n();

    public static n o(Context context) {
        return sInstance;
    }

    public void o(int eventType, mm trackingInfo, Map<String, Object> unitGroupInfo, long time) {
        Log.i("TUReport", "event[" + eventType + "] " + trackingInfo + " unitGroup" + unitGroupInfo + " time[" + time + "]");
    }
}
