package obraria

/**
 * Listener interface for parsed account details.
 */
interface AccountDetailsListener {
    /**
     * Name parts may be null when the payload omits them.
     */
    fun onAccountDetails(
        parentId: String,
        email: String,
        firstName: String?,
        middleInitial: String?,
        surname: String?
    )
}
