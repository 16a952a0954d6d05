// Stand-in for the strategy server: every placement gets the same two ad sources of the stand-in
// network, each given as its server extras (adapter class, ad source id, price, VMAP offer).
package com.torvolia.core.common.n;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class m0 {
    public static List<Map<String, Object>> o(String placementId) {
        return Arrays.asList(o("1", 2.0, false), o("2", 1.0, true));
    }

    private static Map<String, Object> o(String id, double price, boolean vmap) {
        Map<String, Object> source = new HashMap<>();
        source.put("adapter", "com.torvolia.network.stub.StubMediaVideoAdapter");
        source.put("id", id);
        source.put("price", price);
        source.put("vmap", vmap);
        return source;
    }
}
