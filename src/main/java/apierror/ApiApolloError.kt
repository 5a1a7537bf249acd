package apierror

import apollo.ApolloError

/**
 * Pairs an error type label with its ApolloError.
 */
data class ApiApolloError(val type: String, val error: ApolloError)
