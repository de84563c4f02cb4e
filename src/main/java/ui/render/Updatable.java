/*
 * Contract for loop items: advance by elapsed time, report whether active.
 */
package ui.render;

public interface Updatable {

    void update(long deltaTime);

    boolean isActive();

}
