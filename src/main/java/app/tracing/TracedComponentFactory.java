/*
 * Wraps a Firebase component's own factory so that each instance creation is timed as an Android
 * trace section named by the given tag.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedComponentFactory implements ComponentFactory {

    public final Component component;
    public final String tag;

    public TracedComponentFactory(String tag, Component component) {
        this.tag = tag;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        String str = tag;
        try {
            Trace.beginSection(str);
            Object instance = component.getFactory().create(componentContainer);
            return instance;
        }
        finally {
            // This runs in finally, so the section is closed even when the wrapped factory throws,
            // which keeps begin and end calls paired.
            Trace.endSection();
        }
    }
}
