package com.facebook.ads;

/** Ad stand-in (outside code, the ads SDK): why an ad did not load. */
public class AdError {
    public static final AdError NO_FILL = new AdError();
}
