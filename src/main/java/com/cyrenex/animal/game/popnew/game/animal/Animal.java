/*
 * A fox sprite idles at a fixed spot and hops once when an item is collected, a shot is fired or
 * confetti is emitted, with a still shadow drawn below it. onChange starts a jump; onUpdate moves
 * the sprite while the state is JUMP or FALL; onCycleEnd, called after each animation cycle, moves
 * the state JUMP → FALL → IDLE. The state field is the only sequencer between these callbacks, and
 * activation places both sprites.
 */
package com.cyrenex.animal.game.popnew.game.animal;

import android.graphics.Bitmap;

import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.puzzle.lucky.match.R;

import app.game.context.GameContext;
import event.GameEvent;
import sprite.AnimatedSprite;
import sprite.Sprite;

public final class Animal extends AnimatedSprite {

    public enum AnimalState {IDLE, JUMP, FALL}

    public final float xStart, yStart;
    public final float speed;

    public final Bitmap logoImg = loadBitmap(R.mipmap.fox_logo);

    public final Bitmap[] idleFrames = {loadBitmap(R.mipmap.fox_logo), loadBitmap(R.mipmap.fox_logo), loadBitmap(R.mipmap.fox_logo)};
    public final Bitmap[] jumpFrames = {loadBitmap(R.mipmap.fox_logo), loadBitmap(R.mipmap.fox_logo), loadBitmap(R.mipmap.fox_logo)};
    public final Bitmap[] fallFrames = {loadBitmap(R.mipmap.fox_logo), loadBitmap(R.mipmap.fox_logo), loadBitmap(R.mipmap.fox_logo)};

    public AnimalState state;

    public boolean gameEnded = false;

    public final AnimalShadow shadow;

    public Animal(GameContext context) {
        super(context, R.mipmap.fox_logo);
        shadow = new AnimalShadow(context);
        Bitmap bg = loadBitmap(R.mipmap.bg_front);
        // Scale that stretches the front background to the full screen width, used so yStart
        // follows the scaled background height.
        float bgScale = context.width * 1.0f / bg.getWidth();
        // Centres the sprite horizontally at one fifth of the screen width.
        xStart = context.width / 5f - width / 2f;
        // Sets the sprite centre two thirds of the scaled background height above the screen
        // bottom, e.g. screen height 1920 with scaled background height 600 gives 1520 minus half
        // the sprite height.
        yStart = context.height - bgScale * bg.getHeight() * 2f / 3 - height / 2f;
        // This is 2.5 * baseScale per unit of deltaTime.
        speed = baseScale * 2500f / 1000f;
        layer = 1;
        frames = idleFrames;
        frameDuration = 80;
    }

    @Override
    public final void onChange(GameEvent msg) {
        // Any event that is not a MyGameEvent throws ClassCastException here; unlisted values are
        // ignored.
        switch ((MyGameEvent) msg) {
            case COLLECT_ITEM:
            case BUBBLE_SHOT:
            case BOOSTER_SHOT:
            case EMIT_CONFETTI:
                // only jump from the idle state
                if (state != AnimalState.IDLE)
                    return;

                state = AnimalState.JUMP;
                frames = jumpFrames;
                frameDuration = 25;
                frameIndex = 0;
                playing = true;
                break;
            case GAME_WIN:
            case GAME_OVER:
                // Only turns off the press handling in onUpdate; jumps can still start.
                gameEnded = true;
                break;
            case SHOW_WIN_DIALOG:
                playing = false;
                deactivate();
                break;
        }
    }

    @Override
    public final void onActivated() {
        x = xStart;
        y = yStart;
        scale = 3;
        state = AnimalState.IDLE;
        shadow.activate();
        playing = true;
        frameIndex = 0;
        elapsed = 0;
    }

    @Override
    public final void onUpdate(long deltaTime) {

        if (state == AnimalState.IDLE && !gameEnded) {
            // Checked only in IDLE, so a press never interrupts a jump or fall.
            if (InputState.getInstance().checkLongPressOrDrag) {
                if (playing) {
                    // stop animating while pressed and show the still image
                    playing = false;
                    image = logoImg;
                }
            } else if (!playing) {
                // resume animating once released
                playing = true;
            }
        }

        switch (state) {
            case IDLE:
                break;
            case JUMP:
                // Screen y grows downward, so subtracting moves the sprite up.
                y -= speed * deltaTime;
                break;
            case FALL:
                // The fall keeps the jump's frame duration, so it lasts as long as the rise and
                // cancels it.
                y += speed * deltaTime;
        }
    }

    @Override
    public final void onCycleEnd() {
        switch (state) {
            case IDLE:
                break;
            case JUMP:
                state = AnimalState.FALL;
                frames = fallFrames;
                break;
            case FALL:
                state = AnimalState.IDLE;
                frames = idleFrames;
                frameDuration = 80;
                // Snaps back to the ground so uneven deltaTime steps leave no drift between hops.
                y = yStart;
                break;
        }
    }

    @Override
    public final void onDeactivated() {
        shadow.deactivate();
    }

    public final class AnimalShadow extends Sprite {

        public AnimalShadow(GameContext gameContext) {
            super(gameContext, R.mipmap.player_shadow);
            // A lower layer puts the shadow beneath the fox.
            layer = Animal.this.layer - 1;
        }

        @Override
        public final void onActivated() {
            // Based on the start position, not the current y, so the shadow stays on the ground
            // during a hop.
            x = Animal.this.xStart + Animal.this.width / 2f - width * 0.6f;
            y = Animal.this.yStart + Animal.this.height * 2 - height * 0.8f;
        }

        @Override
        public final void onUpdate(long deltaTime) {
            // static
        }
    }
}
