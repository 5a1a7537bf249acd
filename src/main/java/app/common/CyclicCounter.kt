package app.common

/*
Returns offset, offset + 1, ..., offset + period - 1 and then starts over,
for example CyclicCounter(3, 3) returns 3, 4, 5, 3, 4, 5, ...
 */
class CyclicCounter(private val offset: Int, private val period: Int) {
    /**
     * Starts at -1 so the first call returns offset. Period must be positive.
     */
    private var step: Int = -1
    fun next(): Int {
        step = (step + 1) % period
        return offset + step
    }
}
