// Stand-in for the core SDK's ad error: a code and a description.
package com.torvolia.core.api;

public class AdError {
    private final String mCode, mDesc;

    public AdError(String code, String desc) {
        mCode = code;
        mDesc = desc;
    }

    public String getCode() {
        return mCode;
    }

    public String getDesc() {
        return mDesc;
    }
}
