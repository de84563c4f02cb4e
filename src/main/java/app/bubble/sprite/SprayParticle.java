/*
 * Particle on layer 3 that moves by its velocity on each update, with downward gravity added
 * afterward. It is hidden and deactivated once it falls below the bottom of the screen. Its
 * initial velocities are not set here.
 */
package app.bubble.sprite;

import app.game.context.GameContext;
import sprite.Sprite;

public final class SprayParticle extends Sprite {
    public final float startVelocityLeft, startVelocityRight, launchMinY, launchMaxY, gravity;
    public float velocityX, velocityY;

    public SprayParticle(GameContext host, int resId) {
        super(host, resId);
        startVelocityLeft = -baseScale * 1000 / 1000;
        startVelocityRight = baseScale * 1000 / 1000;
        launchMinY = -baseScale * 4000 / 1000;
        launchMaxY = -baseScale * 7000 / 1000;
        gravity = baseScale * 20 / 1000;
        layer = 3;
    }

    @Override public final void onActivated() {
        visible = false;
        active = false;
    }

    @Override public final void onUpdate(long dt) {
        x += velocityX * dt;
        y += velocityY * dt;
        // Position moves with the old velocity before gravity updates it, which makes one explicit
        // Euler step per update.
        velocityY += gravity * dt;
        if (y > host.screenHeight) {
            visible = false;
            active = false;
        }
    }
}
