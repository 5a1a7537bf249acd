/*
 * Pairs an Apollo GraphQL error with a type label string.
 */
package apierror

import com.apollographql.apollo.api.Error as ApolloError

data class ApiApolloError(val type: String, val error: ApolloError)
