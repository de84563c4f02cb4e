package config;

import java.util.Arrays;
import java.util.List;

import asset.ImageSource;

/** The frames of an effect's animation, in the order they play. */
public final class EffectConfig {
    public final List<ImageSource> frames;

    public EffectConfig(ImageSource... frames) {
        this.frames = Arrays.asList(frames);
    }
}
