package com.facebook.appevents;

/** An empty entry the map's milestone list builds fifty of and then drops. */
public final class l_2 {
}
