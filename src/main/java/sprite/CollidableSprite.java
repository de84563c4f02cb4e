/*
 * Pairs a sprite with a hitBox shape for the collision system. It reports an ACTIVE collision type
 * by default and exposes hitBox as its shape. In onFinish it recentres the hit box's bounds on the
 * sprite's current centre.
 */
package sprite;

import android.graphics.Canvas;
import android.graphics.Rect;

import app.collision2.Collider;
import com.cyrenex.animal.game.popnew.nattery.collision.CollisionType;
import app.game.context.GameContext;
import game.shape.BitmapSprite;

public abstract class CollidableSprite extends Sprite implements Collider {
	
	public CollisionType collisionType = CollisionType.ACTIVE;
	public BitmapSprite hitBox;
    public CollidableSprite(GameContext context, int layer) {
        super(context,layer);
    }
    
    @Override
    public final void onFinish() {
    	// Centre the hit box on the sprite
    	int centerX = (int) x + width / 2;
    	int centerY = (int) y + height / 2;
    	Rect bounds = hitBox.bounds;
    	int halfWidth = hitBox.width / 2;
    	int halfHeight = hitBox.height / 2;
    	bounds.set(centerX - halfWidth, centerY - halfHeight, halfWidth + centerX, halfHeight + centerY);
	}

	@Override
	public final CollisionType getCollisionType() {
		return collisionType;
	}

	@Override
	public void attach(Collider collider) { }
	
	@Override
	public final BitmapSprite getShape() {
		return hitBox;
	}

	@Override
	public final void draw(Canvas canvas) {
		super.draw(canvas);
	}
}
