package flow

interface MutableValueFlow<T> : ValueFlow<Nothing> {

    /**
     * Writes a single value; the read type is fixed to Nothing rather than T.
     */
    fun setValue(value: T)
}
