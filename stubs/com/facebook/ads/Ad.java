package com.facebook.ads;

/** Ad stand-in (outside code, the ads SDK): an ad, as its listeners are told of it. */
public interface Ad {
}
