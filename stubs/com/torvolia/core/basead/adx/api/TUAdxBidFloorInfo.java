// Stand-in for the core SDK's bid floor: the lowest price a load may fill at.
package com.torvolia.core.basead.adx.api;

public class TUAdxBidFloorInfo {
    private final double mBidFloor;

    public TUAdxBidFloorInfo(double bidFloor) {
        mBidFloor = bidFloor;
    }

    public double getBidFloor() {
        return mBidFloor;
    }
}
