// Stand-in for the core SDK's API-call reporter: a call goes to the ad server, here one log line.
package com.torvolia.core.common.oo0;

import android.util.Log;

public class omm {
    public static void m(String placementId, String format, String api, String result, String extra) {
        Log.i("TUReport", "api[" + api + "] placement[" + placementId + "] format[" + format + "] result[" + result
                + "] extra[" + extra + "]");
    }

    public static void o(String placementId, String format, String api, String result, String extra, boolean flag) {
        m(placementId, format, api, result, extra + " flag[" + flag + "]");
    }
}
