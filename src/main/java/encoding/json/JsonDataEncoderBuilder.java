/*
 * Collects the per-class encoders for a JSON encoder: one map of object encoders (written as JSON
 * objects), one map of value encoders (written as single values), a fallback for unmatched types,
 * and a flag for skipping null fields. The constructor registers value encoders for String,
 * Boolean and Date. Each register call puts the class in one map and removes it from the other, so
 * a class sits in at most one map and the latest registration wins.
 */
package encoding.json;

import androidx.annotation.NonNull;

import config.EncoderConfig;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;
import encoding.ObjectEncoder;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonDataEncoderBuilder implements EncoderConfig<JsonDataEncoderBuilder> {
    public static final IsoDateEncoder dateEncoder = new IsoDateEncoder();
    public final HashMap<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    public final HashMap<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
    public UnsupportedTypeEncoder fallbackEncoder = UnsupportedTypeEncoder.instance;
    public boolean ignoreNullValues = false;

    public static final class IsoDateEncoder implements ValueEncoder<Date> {
        public static final SimpleDateFormat isoFormat;

        static {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            isoFormat = simpleDateFormat;
            // The literal 'Z' in the pattern is only correct because the zone is UTC; for example,
            // the epoch Date 0 formats as "1970-01-01T00:00:00.000Z".
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(@NonNull Date date, @NonNull ValueEncoderContext valueEncoderContext) throws IOException {
            valueEncoderContext.addString(isoFormat.format(date));
        }
    }

    public JsonDataEncoderBuilder() {
        registerValueEncoder(String.class, StringEncoder.instance);
        registerValueEncoder(Boolean.class, BooleanEncoder.instance);
        registerValueEncoder(Date.class, dateEncoder);
    }

    @NonNull
    public EncoderConfig<JsonDataEncoderBuilder> registerObjectEncoder(@NonNull Class<?> cls, @NonNull ObjectEncoder<?> objectEncoder) {
        this.objectEncoders.put(cls, objectEncoder);
        // JsonObjectWriter checks object encoders before value encoders, so a stale entry left in
        // the other map would shadow this registration.
        this.valueEncoders.remove(cls);
        return this;
    }

    @NonNull
    public <T> JsonDataEncoderBuilder registerValueEncoder(@NonNull Class<T> cls, @NonNull ValueEncoder<? super T> valueEncoder) {
        this.valueEncoders.put(cls, valueEncoder);
        this.objectEncoders.remove(cls);
        return this;
    }
}
