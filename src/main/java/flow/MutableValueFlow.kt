package flow

interface MutableValueFlow<T> : ValueFlow<T> {

    /**
     * Writes a single value; the read type is T.
     */
    fun setValue(value: T)
}
