/*
 * Maps an animation progress value to an eased output value.
 */
package app.easing;

public interface Easing {
    float ease(float f);
}
