/*
 * A one-shot mutation task: setFamilyMemberId stores the id and returns the task, and buildSingle
 * sends the mutation through Apollo's Rx2 bridge.
 */
package app.di.providers

import app.family3.RemoveFamilyMemberMutation
import app.rx.BaseSingleUseCase
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Single
import javax.inject.Inject

/**
 * Removes one member from the user's family (GraphQL RemoveFamilyMember) and emits the answer's
 * data. An answer with errors or without data fails.
 */
class FamilyMemberRemover @Inject constructor(
    private val apolloClient: ApolloClient
) : BaseSingleUseCase<RemoveFamilyMemberMutation.Data>() {

    /** Must be set through setFamilyMemberId before the task runs. */
    private lateinit var familyMemberId: String

    /**
     * The lateinit id is read when the single is built, so building before setFamilyMemberId
     * throws.
     */
    override fun buildSingle(): Single<RemoveFamilyMemberMutation.Data> =
        Rx2Apollo.from(apolloClient.mutate(RemoveFamilyMemberMutation(familyMemberId)))
            .firstOrError()
            .map { response ->
                if (response.hasErrors()) {
                    // Messages are joined with ", ": errors "a" and "b" give "RemoveFamilyMember
                    // failed: a, b". Errors are checked before data, so a response carrying both
                    // still fails.
                    throw IllegalStateException("RemoveFamilyMember failed: " + response.errors!!.joinToString { it.message })
                }
                response.data ?: throw IllegalStateException("RemoveFamilyMember returned no data")
            }

    fun setFamilyMemberId(familyMemberId: String): FamilyMemberRemover {
        this.familyMemberId = familyMemberId
        return this
    }
}
