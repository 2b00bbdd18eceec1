/*
 * Holds a read-only map from Kotlin classes to adapter objects, covering String, the primitive and
 * unsigned types and their array types, Unit, Void and Shape. It also has a helper that
 * title-cases the first character of a string and leaves the rest untouched.
 */
package unnamed

import java.util.Locale

internal object TypeAdapterRegistry {

    @JvmField
    val adapters = mapOf(
        String::class to StringAdapterV1,
        Char::class to CharAdapterV1,
        CharArray::class to CharArrayAdapterV1,

        Double::class to DoubleAdapterV1,
        DoubleArray::class to DoubleArrayAdapterV1,

        Float::class to FloatAdapterV1,
        FloatArray::class to FloatArrayAdapterV1,

        Long::class to LongAdapterV1,
        LongArray::class to LongArrayAdapterV1,

        ULong::class to ULongAdapterV1,
        ULongArray::class to ULongArrayAdapterV1,

        Int::class to IntAdapterV1,
        IntArray::class to IntArrayAdapterV1,

        UInt::class to UIntAdapterV1,
        UIntArray::class to UIntArrayAdapterV1,

        Short::class to ShortAdapterV1,
        ShortArray::class to ShortArrayAdapterV1,

        UShort::class to UShortAdapterV1,
        UShortArray::class to UShortArrayAdapterV1,

        Byte::class to ByteAdapterV1,
        ByteArray::class to ByteArrayAdapterV1,

        UByte::class to UByteAdapterV1,
        UByteArray::class to UByteArrayAdapterV1,

        Boolean::class to BooleanAdapterV1,
        BooleanArray::class to BooleanArrayAdapterV1,

        Unit::class to UnitAdapterV1,
        Void::class to VoidAdapterV1,
        Shape::class to ShapeAdapterV1,
    )

    // Title-cases the first character using the root locale
    @JvmStatic
    fun capitalize(str: String): String {
        if (str.isNotEmpty()) {
            val builder = StringBuilder()
            val ch = str[0]
            val first: String

            // Only a lowercase first character changes; "1abc" or "Abc" come back as given.
            if (ch.isLowerCase()) {
                var upper = ch.toString().uppercase(Locale.ROOT)

                // A multi-character uppercase form is cut to its first letter plus a lowercased
                // rest: 'ß' upper-cases to "SS", which becomes "Ss", so "ßa" yields "Ssa".
                if (upper.length > 1) {
                    // U+0149 keeps its full upper-case expansion
                    if (ch != '\u0149') {
                        upper = upper[0] + upper.substring(1).lowercase(Locale.ROOT)
                    }
                } else {
                    // Single-character cases use the titlecase form, so 'ǆ' becomes 'ǅ' rather
                    // than 'Ǆ'.
                    upper = ch.titlecaseChar().toString()
                }

                first = upper
            } else {
                first = ch.toString()
            }

            return builder.append(first).append(str.substring(1)).toString()
        }

        // Empty input is returned unchanged.
        return str
    }
}
