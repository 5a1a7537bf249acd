/*
 * Declares what the invite presenter asks of its screen: loading and progress states, error
 * messages, form locking, relationship selection, and showing an invite code, an invitation or a
 * member. The presenter calls these in place of touching any widgets directly.
 */
package solsanex

import app.di.holder.MvpView
import app.model2.Relationship
import com.pelrano.sensorsafe.data.model.ui.Invitation
import com.pelrano.sensorsafe.data.model.ui.Member

interface SolsaNexView : MvpView {
    fun showInviteCode(inviteCode: String)

    fun close()

    fun clearRelationshipError()

    /**
     * The presenter always passes two opposite values, for example (true, false) when inviting is
     * not allowed.
     */
    fun setSendingState(isSending: Boolean, isEnabled: Boolean)

    fun showInvalidInput()

    fun enableSend()

    fun showError()

    fun showProgress()

    fun showErrorMessage(message: String)

    fun showLoading()

    fun hideContent()

    fun disableForm()

    fun enableForm()

    fun showNoFamily()

    fun showEmptyFamily()

    fun showFamilyList(relationships: List<Relationship>)

    fun showNetworkError()

    fun showRelationshipPicker()

    fun showInvitation(invitation: Invitation)

    fun showMemberDetails()

    fun showMember(member: Member)

    fun showInviteDetails()

    fun showMissingRelationship()

    fun showFormInvalid()

    fun clearEmailError()

    fun hideInviteForm()
}
