/*
 * Maps each entry point type to its texture; ARROW is the only type.
 */
package com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.entrypoint;

import com.facebook.appevents.l_2;

import asset.ImageSource;

public enum EntryPointTypeEnum {
    ARROW;

    public ImageSource getTexture() {
        switch (this) {
            case ARROW:
                return l_2.X1;
        }
        // Reached only if a constant lacks a case above.
        throw new IllegalArgumentException("EntryPoint Texture not found!");
    }

}
