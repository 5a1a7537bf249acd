/*
 * Holds an error code and its user-facing description text.
 */
package apierror

data class ApiError(val error: String, val errorDescription: String)
