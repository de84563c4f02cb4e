package com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.shelllayout;

import com.facebook.appevents.l_2;

import asset.ImageSource;

/** A shell piece over a cell; its effect plays when the shell breaks. */
public enum ShellLayoutType {
    CENTER;

    public ImageSource getTexture() {
        return l_2.shell;
    }
}
