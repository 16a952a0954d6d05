package com.torvolia.mediavideo.api.videoadplayer;

/**
 * The app's video player; it is handed to the network that loads and plays the ad.
 */
public interface TUVideoAdPlayer {
}
