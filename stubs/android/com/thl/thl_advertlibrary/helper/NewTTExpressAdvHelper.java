package com.thl.thl_advertlibrary.helper;

/**
 * Stand-in for thl_advertlibrary's NewTTExpressAdvHelper (the maker's private ad SDK, not served
 * on Maven Central): only its listener type is used; no express advert is ever shown.
 */
public class NewTTExpressAdvHelper {

    /** Told how an express advert ended. */
    public interface TTExpressAdvListener {
        void onNetworkError();

        void onSkip();
    }
}
