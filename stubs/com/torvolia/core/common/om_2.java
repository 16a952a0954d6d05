// Stand-in for the core SDK's placement cache: the entries loaded and not yet shown.
package com.torvolia.core.common;

import com.torvolia.core.common.on.o;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class om_2 {
    private final List<o> mEntries = new CopyOnWriteArrayList<>();

    public List<o> o() {
        return mEntries;
    }

    public void o(o entry) {
        mEntries.remove(entry);
    }
}
