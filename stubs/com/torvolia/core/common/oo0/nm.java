// Stand-in for the core SDK's request id maker: the last '_' part is the request time.
package com.torvolia.core.common.oo0;

public class nm {
    public static String o(String placementId, String tag, long time) {
        return placementId + "_" + tag + "_" + time;
    }
}
