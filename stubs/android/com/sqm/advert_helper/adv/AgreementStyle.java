package com.sqm.advert_helper.adv;

/**
 * Stand-in for advert_helper's AgreementStyle (the maker's private ad SDK, not served on Maven
 * Central): the look of the agreement dialog; this stand-in has one.
 */
public enum AgreementStyle {
    STYLE_01
}
