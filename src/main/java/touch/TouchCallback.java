/*
 * Callback that receives one pointer event as an action code and an x and y position.
 */
package touch;

public interface TouchCallback {

    void onPointerEvent(int type, float x, float y);
}
