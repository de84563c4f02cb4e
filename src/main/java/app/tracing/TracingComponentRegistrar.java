/*
 * Rewrites the component list of a Firebase ComponentRegistrar so that each named component builds
 * its instances through TracedComponentFactory. Unnamed components pass through unchanged, and the
 * list's order and size are kept.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        List<Component<?>> components = componentRegistrar.getComponents();
        for (Component<?> component : components) {
            String str = component.name;
            // Named components get their factory wrapped so creation shows up as a trace section
            if (str != null) {
                TracedComponentFactory tracedFactory = new TracedComponentFactory(str, component);
                // The replacement copies every other constructor argument from the original. The
                // original stays referenced by the wrapper, whose create calls the original
                // factory.
                component =
                        new Component<>(
                                str,
                                component.b,
                                component.c,
                                component.d,
                                component.e,
                                tracedFactory,
                                component.g
                        );
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
