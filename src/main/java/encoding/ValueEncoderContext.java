package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/** Value encoder context. */
@SuppressWarnings("unused")
public interface ValueEncoderContext {
    /** Add boolean value to the encoder. */
    @NonNull
    ValueEncoderContext addBoolean(boolean value) throws IOException;

    /** Add string value to the encoder. */
    @NonNull
    ValueEncoderContext addString(@Nullable String value) throws IOException;
}
