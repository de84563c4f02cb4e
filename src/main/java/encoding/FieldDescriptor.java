/*
 * Identifies a field for the encoder contexts by value. Two descriptors are equal when both name
 * and properties match, and of() gives a descriptor with no properties, so of("id") equals any
 * other of("id").
 */
package encoding;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

/** Describes a field by a name and property map. */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /** Creates a {@link FieldDescriptor} from a String name. */
    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(final Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof FieldDescriptor)) {
            return false;
        }
        final FieldDescriptor that = (FieldDescriptor) o;

        return this.name.equals(that.name) &&
                this.properties.equals(that.properties);
    }

    @Override
    public final int hashCode() {
        int hash = this.name.hashCode();
        hash *= 31;
        // The result is 31 * name.hashCode() + properties.hashCode(), which agrees with equals.
        // For name "a" and an empty map that is 31 * 97 + 0 = 3007.
        return properties.hashCode() + hash;
    }

    @NonNull
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("FieldDescriptor{");
        sb.append("name=").append(name);
        // Only the property values are printed, not their class keys.
        sb.append(", properties=").append(properties.values());
        sb.append("}");

        return sb.toString();
    }
}
