/*
 * Builds the list with the Context's current locale when the Single is subscribed. values() gives
 * declaration order, and nameOf picks the string resource for each type.
 */
package app.di.providers

import javax.inject.Inject
import android.content.Context
import app.model.RelationshipType
import app.model2.Relationship
import app.rx.BaseSingleUseCase
import com.ralnetra.sensorsafe.R
import io.reactivex.Single

/**
 * Lists the relationships to the child a family member can be invited with: every server
 * RelationshipType except the client-side $UNKNOWN fallback, in declaration order, each with its
 * localized name.
 */
class RelationshipTypeLoader @Inject constructor(private val context: Context) : BaseSingleUseCase<List<Relationship>>() {

    override fun buildSingle(): Single<List<Relationship>> = Single.fromCallable {
        // Example: FATHER becomes a Relationship holding FATHER and the text of
        // relationship_father.
        RelationshipType.values()
            .filter { it != RelationshipType.`$UNKNOWN` }
            .map { Relationship(it, context.getString(nameOf(it))) }
    }

    /**
     * Types without their own string, including any added to the enum later, fall to
     * relationship_other; $UNKNOWN is filtered out before this is reached.
     */
    private fun nameOf(type: RelationshipType): Int = when (type) {
        RelationshipType.FATHER -> R.string.relationship_father
        RelationshipType.MOTHER -> R.string.relationship_mother
        RelationshipType.GRANDFATHER -> R.string.relationship_grandfather
        RelationshipType.GRANDMOTHER -> R.string.relationship_grandmother
        RelationshipType.UNCLE -> R.string.relationship_uncle
        RelationshipType.AUNT -> R.string.relationship_aunt
        RelationshipType.BABYSITTER -> R.string.relationship_babysitter
        else -> R.string.relationship_other
    }
}
