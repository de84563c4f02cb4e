/*
 * Stateless singleton value encoder that writes a String as a JSON string through the context's
 * add(String).
 */
package encoding.json;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

import java.io.IOException;

public final class StringEncoder implements ValueEncoder<String> {
    public static final StringEncoder instance = new StringEncoder();

    @Override
    public void encode(String str, ValueEncoderContext valueEncoderContext) throws IOException {
        // Triggers JsonDataEncoderBuilder class initialization
        JsonDataEncoderBuilder.IsoDateEncoder isoDateEncoder = JsonDataEncoderBuilder.dateEncoder;
        // In JsonObjectWriter, a null str passed here reaches JsonWriter.value(String), which
        // writes a JSON null.
        valueEncoderContext.add(str);
    }
}
