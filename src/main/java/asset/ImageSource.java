/*
 * Contract for an image holder: its bitmap, the bitmap's width and height, and a release hook.
 */
package asset;

import android.graphics.Bitmap;

public interface ImageSource {

    /** 
     * 描述: 获取Bitmap
     */
    Bitmap getBitmap();

    /** 描述:获取Bitmap的宽度 */
    int getWidth();

    /** 描述:获取Bitmap的高度 */
    int getHeight();

    /** 描述:释放资源*/
    void release();
}
