/*
 * Keeps a reference to the application object as a ConfigCallback implementation and adds no
 * methods of its own.
 */
package app.click;

import com.cyrenex.animal.game.MyApplication;

import app.analytics.ConfigCallback;

public final class ApplicationHolder implements ConfigCallback {
    public final MyApplication application;


    public ApplicationHolder(MyApplication application) {
        this.application = application;
    }


}
