/*
 * Fallback object encoder that rejects every value it receives by throwing an EncodingException
 * that names the value's class; it is the builder's default fallback.
 */
package encoding.json;

import com.google.firebase.encoders.EncodingException;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class UnsupportedTypeEncoder implements ObjectEncoder<Object> {
    public static final UnsupportedTypeEncoder instance = new UnsupportedTypeEncoder();

    @Override
    public void encode(Object obj, ObjectEncoderContext objectEncoderContext) {
        // Triggers JsonDataEncoderBuilder class initialization
        JsonDataEncoderBuilder.IsoDateEncoder isoDateEncoder = JsonDataEncoderBuilder.dateEncoder;
        StringBuilder message = android.support.v4.media.e_2.i("Couldn't find encoder for type ");
        // The message ends with the canonical class name, for example "Couldn't find encoder for
        // type java.net.URI".
        message.append(obj.getClass().getCanonicalName());
        throw new EncodingException(message.toString());
    }
}
