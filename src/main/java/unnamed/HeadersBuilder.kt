package unnamed

class HeadersBuilder {
    /**
     * Flat list of pairs: names sit at even indexes, and each value directly follows its name.
     */
    internal val namesAndValues = ArrayList<String>(20)

    /** Add a header with the specified name and value. */
    fun add(name: String, value: String) {
        checkName(name)
        checkValue(value, name)
        addLenient(name, value)
    }

    /** Adds a header without validation; the value is trimmed. */
    fun addLenient(name: String, value: String) {
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
    }

    fun build(): HttpHeaders {
        return HttpHeaders(namesAndValues.toTypedArray())
    }

    /** Removes all headers named [name] on this builder. */
    fun removeAll(name: String) {
        var index = 0
        while (index < namesAndValues.size) {
            if (name.equals(namesAndValues[index], ignoreCase = true)) {
                namesAndValues.removeAt(index) // name
                namesAndValues.removeAt(index) // value
                // Removal shifts the next pair into this slot, and stepping back 2 rechecks it.
                // For example, removing "A" from [a, 1, b, 2] leaves b at index 0.
                index -= 2
            }
            index += 2
        }
    }
}
