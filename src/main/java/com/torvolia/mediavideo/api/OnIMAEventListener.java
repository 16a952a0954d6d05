package com.torvolia.mediavideo.api;

/**
 * The app's listener of the IMA events of a network; it is handed to the network that loads the ad.
 */
public interface OnIMAEventListener {
}
