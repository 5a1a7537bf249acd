/*
 * Lists the screens and messages the family members presenter can drive. Each method matches one
 * load result, tap outcome or resend outcome.
 */
package app.family.members

import com.pelrano.sensorsafe.data.model.ui.Invitation
import com.pelrano.sensorsafe.data.model.ui.Member
import app.di.holder.MvpView

interface FamilyMembersView : MvpView {

    fun showCreateFamily()

    /**
     * The showInviteButton flag receives the presenter's canAddMember result for the current
     * country and family.
     */
    fun showFamilyMembers(members: List<Member>, invitations: List<Invitation>, showInviteButton: Boolean)

    fun showFamily(familyId: String)

    fun showMemberDetails(member: Member)

    fun showMandatoryContacts(showInviteButton: Boolean)

    fun showEmptyState()

    fun showEmptyFamily()

    fun showLoading()

    fun showLoadError()

    fun showResendSuccess()

    fun showResendError()

    fun showAddFamilyMember()

    fun showInvitationDetails(familyId: String, invitation: Invitation)

    fun showResending()

    fun showNoFamily()
}
