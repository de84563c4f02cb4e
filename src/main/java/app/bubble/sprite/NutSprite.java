/*
 * Sprite that launchToward places at a point and sends in a straight line toward a fixed target at
 * the top edge, near the right of the screen. onUpdate grows it for 200 time units and holds it
 * still until 400. After that it moves the sprite, eases its scale back toward 1 and deactivates
 * it once it passes the target.
 */
package app.bubble.sprite;

import com.puzzle.lucky.match.R;

import app.game.context.GameContext;
import sprite.Sprite;

public final class NutSprite extends Sprite {

    public final float targetX, targetY, speed, shrinkRate ;

    public float velocityX, velocityY;
    public long elapsed;

    public NutSprite(GameContext host) {
        super(host, R.mipmap.nut);
        targetX = host.screenWidth * 0.84f - width / 2f;
        targetY = -height / 2f;
        speed = baseScale * 3000 / 1000;
        shrinkRate = 0.002f;
        layer = 3;
    }

    @Override public final void onUpdate(long dt) {
        elapsed += dt;
        if (elapsed < 200) {
            // Grows by 0.004 per unit of dt, so the first 200 units add roughly 0.8 to the scale.
            scale += shrinkRate * 2 * dt;
        } else if (elapsed >= 400) {
            x += velocityX * dt;
            y += velocityY * dt;

            if (scale > 1) {
                scale -= shrinkRate * dt;
            }

            if (x >= targetX - width / 2f && y <= targetY - height / 2f) {
                deactivate();
                elapsed = 0;
            }
        }
    }

    public final void launchToward(float tx, float ty) {
        x = tx - width / 2f;
        y = ty - height / 2f;

        // atan2 gives the heading from (tx, ty) to the target, and cos and sin split the fixed
        // speed into x and y components per unit of dt.
        double angle = Math.atan2(targetY - ty, targetX - tx);
        velocityX = (float) (Math.cos(angle) * speed);
        velocityY = (float) (Math.sin(angle) * speed);

        activate();
        elapsed = 0;
    }
}
