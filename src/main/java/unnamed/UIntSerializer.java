/*
 * Serializer for kotlin.UInt values held in nf4. serialize writes the wrapped int a through
 * encoder.j(descriptor).k, and deserialize reads it back with decoder.y(descriptor).s() and wraps
 * it again.
 */
package unnamed;

public final class UIntSerializer implements e42 {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final sw1 descriptor = ee.a("kotlin.UInt", ly1.a);

    @Override
    public final xp3 getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(cp0 decoder) {
        jy0.k(decoder, "decoder");
        return new nf4(decoder.y(descriptor).s());
    }

    @Override
    public final void serialize(o01 encoder, Object obj) {
        // The cast and unwrap happen before the encoder null check, so a non-nf4 value fails
        // first.
        int i = ((nf4) obj).a;
        jy0.k(encoder, "encoder");
        encoder.j(descriptor).k(i);
    }
}
