package androidx.media;

import asset.ImageSource;

/**
 * Not a media class: R8 merged the match-3 engine's shared look into this name. n is the glow
 * under a highlighted tile (loaded with the other textures, l_2.p), t the tint laid over it, v the
 * colour of the tutorial's lit cells and of the booster overlay, w the tutorial's dark overlay.
 */
public final class a_2 {
    public static ImageSource n;
    public static final int t = 0x66FFFFFF;
    public static final int v = 0x40FFFFFF;
    public static final int w = 0xA0000000;
}
