package com.thl.thl_advertlibrary.utils;

/**
 * Stand-in for thl_advertlibrary's AdvertUtils (the maker's private ad SDK, not served on Maven
 * Central): no advert is ever configured.
 */
public class AdvertUtils {

    /** The first advert configured for the location; always null here. */
    public static Object searchFirstAdvertByLocation(String location) {
        return null;
    }
}
