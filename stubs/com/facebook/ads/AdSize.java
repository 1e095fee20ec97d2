package com.facebook.ads;

/** Ad stand-in (outside code, the ads SDK): a banner's size. */
public enum AdSize {
    BANNER_HEIGHT_50
}
