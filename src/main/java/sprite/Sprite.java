/*
 * Base for bitmap sprites drawn on a Canvas. The constructor loads a drawable resource and stores
 * its size multiplied by density. draw builds a matrix from x, y, scale, rotation and alpha.
 * activate and deactivate tie visibility to the timed element's active state. width and height are
 * in screen pixels, and draw scales the bitmap by the same density, so position and size share one
 * unit.
 */
package sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cyrenex.animal.game.MyApplication;
import app.game.context.GameContext;
import ui.render.Renderable;
import ui.render.TimedElement;

public abstract class Sprite extends TimedElement implements Renderable {

    public float x, y;
    
    public int width, height;
    
    public float rotation;
    public float scale = 1.0f; 
    public Bitmap image;
    public boolean visible = true;
    public final float density;
    public final Matrix matrix = new Matrix();
    public float alpha = 255f;
    public final Paint paint = new Paint();
    
    public int layer;
    /** The level's speed unit (GameContext.unitScale), read by moving sprites. */
    public final float baseScale;
    
    public Sprite(GameContext context, int resourceId) {
        super(context);
        this.density = context.getDensity();
        this.baseScale = context.unitScale;
        setImage(resourceId);
    }

    @Override
    public final int getPriority() {
        return layer;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }
    
    @Override
    public void draw(Canvas canvas) {
    	// Skip sprites lying entirely outside the canvas
    	if(x > canvas.getWidth() || y > canvas.getHeight()) return;
    	// The left and top checks use the density-scaled size, so a sprite is culled only when its
    	// whole width or height is off-screen. Scale and rotation are not taken into account.
    	if(x < -width || y < -height) return;
        final float newScale = density * scale;
        // dx offsets the position so scaling stays centred. At scale 0.5, dx is 0.25, which shifts
        // a 100-pixel-wide sprite 25 pixels right so it fills the middle half.
        final float dx = (1F - scale) / 2F ;
        matrix.reset();
        matrix.postScale(newScale,newScale);
        matrix.postTranslate(x + width * dx,y + height * dx);
        // Rotation is applied last, about the sprite's unscaled centre, which is also the centre
        // of the scaled image.
        matrix.postRotate(rotation, x + width / 2F, y + height / 2F);
        // alpha is kept as a float and truncated to an int for Paint, which uses the range 0 to
        // 255.
        paint.setAlpha((int)alpha);
        canvas.drawBitmap(image,matrix,paint);
    }

    @Override
    public final void activate() {
        visible = true;
        super.activate();
    }

    @Override
    public final void deactivate() {
        visible = false;
        super.deactivate();
    }
    
    public final Bitmap loadBitmap(int resourceId) {
    	// The cast requires the resource to be a BitmapDrawable. Other drawable types throw
    	// ClassCastException.
    	Drawable drawable = MyApplication.instance.getResources().getDrawable(resourceId);
    	return ((BitmapDrawable)drawable).getBitmap();
    }
    
    public final void setImage(int resourceId) {
        image = loadBitmap(resourceId);
        // Sizes are stored already multiplied by density. For example, a 40-pixel bitmap at
        // density 2 gives width 80.
        width = (int)(image.getWidth() * density);
        height = (int)(image.getHeight() * density);
    }
}
