/*
 * Iterates a GeneratorSequence. The first value comes from invoking sequence.c, and each later
 * value comes from passing the previous value to sequence.b. Iteration ends at the first null.
 */
package unnamed

class GeneratorSequenceIterator(sequence: GeneratorSequence) : Iterator<Any?> {
    val sequence: GeneratorSequence = sequence
    var value: Any? = null
    /**
     * State codes: -2 means not started, -1 means the last value was consumed, 0 means exhausted,
     * and 1 means a value is ready.
     */
    var state: Int = -2

    fun computeNext() {
        val nextValue: Any?
        if (this.state == -2) {
            nextValue = (sequence.c as () -> Any?).invoke()
        } else {
            val nextFunction = sequence.b
            // Reached only after a non-null value, because state 0 stops any further computing.
            nextValue = nextFunction.invoke(value!!)
        }

        this.value = nextValue
        this.state = if (nextValue == null) 0 else 1
    }

    override fun next(): Any? {
        if (this.state < 0) {
            computeNext()
        }
        if (this.state == 0) {
            throw NoSuchElementException()
        }
        val result = value
        this.state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (this.state < 0) {
            computeNext()
        }
        return this.state == 1
    }
}
