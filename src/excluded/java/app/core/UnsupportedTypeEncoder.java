/*
 * A fallback ObjectEncoder that refuses every object. encode always throws EncodingException,
 * naming the object's canonical class name, so any type routed here fails encoding.
 */
package app.core;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UnsupportedTypeEncoder implements ObjectEncoder<Object> {

    public static final ObjectEncoder<Object> INSTANCE = new UnsupportedTypeEncoder();

    @Override
    public void encode(final Object obj, final ObjectEncoderContext objectEncoderContext) {
        final ObjectEncoder<Object> objectEncoder = EncoderDefaults.encoder;
        // getCanonicalName returns null for anonymous and local classes, and String.valueOf turns
        // that into "null" so the message still builds.
        final String canonicalName = String.valueOf(obj.getClass().getCanonicalName());
        throw new EncodingException(canonicalName.length() != 0 ? "Couldn't find encoder for type ".concat(canonicalName) : new String("Couldn't find encoder for type "));
    }
}
