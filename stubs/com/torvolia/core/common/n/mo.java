// Stand-in for the core SDK's constants: the labels of the API-call reports.
package com.torvolia.core.common.n;

public class mo {
    public static class o0o {
        public static final String ooo = "MediaVideo", omo = "loadAd", omn = "start", on0 = "isAdReady",
                ono = "checkAdStatus", nn = "";
    }
}
