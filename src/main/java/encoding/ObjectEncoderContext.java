package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/** Context to which an object's fields are added. */
@SuppressWarnings("unused")
public interface ObjectEncoderContext {
    /** Adds a {@code value} as the given {@link FieldDescriptor}. */
    @NonNull
    ObjectEncoderContext addInt(@NonNull FieldDescriptor field, int value) throws IOException;

    /** Adds a {@code value} as the given {@link FieldDescriptor}. */
    @NonNull
    ObjectEncoderContext addBoolean(@NonNull FieldDescriptor field, boolean value) throws IOException;

    /** Adds a {@code value} as the given {@link FieldDescriptor}. */
    @NonNull
    ObjectEncoderContext addObject(@NonNull FieldDescriptor field, @Nullable Object value) throws IOException;

    /** Adds a {@code value} as the given {@link FieldDescriptor}. */
    @NonNull
    ObjectEncoderContext addLong(@NonNull FieldDescriptor fieldDescriptor, long value) throws IOException;
}
