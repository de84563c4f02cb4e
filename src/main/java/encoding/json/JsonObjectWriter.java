/*
 * Writes Java values as JSON through android.util.JsonWriter, acting both as the context for
 * object encoders (named fields) and as the context for value encoders (bare values). encode
 * dispatches by runtime type: null, Number, arrays (byte[] as Base64), Collections, String-keyed
 * Maps, then exact-class lookups in the object-encoder and value-encoder maps, enums by name, and
 * finally the fallback encoder. Object and value encoders receive this writer back and call its
 * add methods, which recurse into encode through addNamedValue. Most add paths first call
 * ensureContextActive, which throws once valid is false; this class only ever sets valid to true.
 */
package encoding.json;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class JsonObjectWriter implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * When true, addNamedValue drops a null field completely, name included, instead of writing
     * name: null.
     */
    public final boolean ignoreNullValues;

    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;

    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    /**
     * Starts true; while false, every path through ensureContextActive throws
     * IllegalStateException.
     */
    public boolean valid = true;
    public final JsonWriter writer;

    public JsonObjectWriter(@NonNull Writer writer, @NonNull Map<Class<?>, ObjectEncoder<?>> objectEncoders, @NonNull Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public void ensureContextActive() throws IOException {
        if (this.valid) {
            return;
        }
        throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }

    @Override
    @NonNull
    public ValueEncoderContext add(boolean value) throws IOException {
        ensureContextActive();
        this.writer.value(value);
        return this;
    }

    public final ObjectEncoder<Object> fallbackEncoder;

    @Override
    @NonNull
    public ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, @Nullable Object obj) throws IOException {
        // Object-valued fields go through addNamedValue so that they get null handling and full
        // type dispatch.
        return addNamedValue(fieldDescriptor.name, obj);
    }

    @Override
    @NonNull
    public ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        String str = fieldDescriptor.name;
        ensureContextActive();
        // Inside a JSON object JsonWriter needs a name before each value, so name is always
        // written first.
        this.writer.name(str);
        ensureContextActive();
        this.writer.value(value);
        return this;
    }

    @Override
    @NonNull
    public ValueEncoderContext add(@Nullable String str) throws IOException {
        ensureContextActive();
        this.writer.value(str);
        return this;
    }

    @Override
    @NonNull
    public ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, int value) throws IOException {
        String str = fieldDescriptor.name;
        ensureContextActive();
        this.writer.name(str);
        ensureContextActive();
        this.writer.value(value);
        return this;
    }

    @Override
    @NonNull
    public ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, long value) throws IOException {
        String str = fieldDescriptor.name;
        ensureContextActive();
        this.writer.name(str);
        ensureContextActive();
        this.writer.value(value);
        return this;
    }

    /**
     * Lookups use obj.getClass(), so only the exact registered class matches; a subclass of a
     * registered type falls through to the enum check or the fallback. A Number such as Integer 5
     * is written directly as 5.
     */
    @NonNull
    public JsonObjectWriter encode(@Nullable Object obj) throws IOException {
        if (obj == null) {
            this.writer.nullValue();
            return this;
        } else if (obj instanceof Number) {
            this.writer.value((Number) obj);
            return this;
        } else if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                ensureContextActive();
                // Flag 2 is Base64.NO_WRAP, so the string has no line breaks; for example, bytes
                // {1, 2, 3} become "AQID".
                this.writer.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            // Any other array becomes a JSON array; primitive int, long, double and boolean
            // elements are written directly, without going through encode.
            this.writer.beginArray();
            if (obj instanceof int[]) {
                for (int value : (int[]) obj) {
                    this.writer.value(value);
                }
            } else if (obj instanceof long[]) {
                for (long value : (long[]) obj) {
                    ensureContextActive();
                    this.writer.value(value);
                }
            } else if (obj instanceof double[]) {
                for (double d : (double[]) obj) {
                    this.writer.value(d);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean value : (boolean[]) obj) {
                    this.writer.value(value);
                }
            } else if (obj instanceof Number[]) {
                // Number[] elements go through encode so that null elements are written as null.
                for (Number number : (Number[]) obj) {
                    encode(number);
                }
            } else {
                // Remaining arrays are cast to Object[], and each element is dispatched by encode
                // again, so nested arrays and objects work.
                for (Object element : (Object[]) obj) {
                    encode(element);
                }
            }
            this.writer.endArray();
            return this;
        } else if (obj instanceof Collection) {
            this.writer.beginArray();
            for (Object item : (Collection) obj) {
                encode(item);
            }
            this.writer.endArray();
            return this;
        } else if (obj instanceof Map) {
            this.writer.beginObject();
            // Keys must be Strings; a key of any other type is reported as an EncodingException
            // that names the key and its class.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    addNamedValue((String) key, entry.getValue());
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            this.writer.endObject();
            return this;
        } else {
            // A registered object encoder writes fields between the braces that this writer opens
            // and closes around it.
            ObjectEncoder objectEncoder = this.objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                this.writer.beginObject();
                objectEncoder.encode(obj, this);
                this.writer.endObject();
                return this;
            }
            ValueEncoder valueEncoder = this.valueEncoders.get(obj.getClass());
            // A value encoder writes exactly one bare value with no braces, for example a String
            // via StringEncoder.
            if (valueEncoder != null) {
                valueEncoder.encode(obj, this);
                return this;
            } else if (obj instanceof Enum) {
                String name = ((Enum) obj).name();
                ensureContextActive();
                this.writer.value(name);
                return this;
            } else {
                // With the builder's default fallback this throws an EncodingException naming the
                // class, after beginObject has already been written.
                ObjectEncoder<Object> fallback = this.fallbackEncoder;
                this.writer.beginObject();
                fallback.encode(obj, this);
                this.writer.endObject();
                return this;
            }
        }
    }

    @NonNull
    public JsonObjectWriter addNamedValue(@NonNull String str, @Nullable Object obj) throws IOException {
        // With the flag set, {"a": null} comes out as {} because neither the name nor the value is
        // written.
        if (this.ignoreNullValues) {
            if (obj == null) {
                return this;
            }
            ensureContextActive();
            this.writer.name(str);
            return encode(obj);
        }
        ensureContextActive();
        this.writer.name(str);
        // The name has already been written, so a null still needs a value to keep the JSON
        // well-formed.
        if (obj == null) {
            this.writer.nullValue();
            return this;
        }
        return encode(obj);
    }
}
