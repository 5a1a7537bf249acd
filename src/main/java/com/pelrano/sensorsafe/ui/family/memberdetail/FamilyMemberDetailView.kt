/*
 * The calls the member detail presenter makes on its screen: showing the member, asking to confirm
 * a removal, reporting the outcome and closing.
 */
package com.pelrano.sensorsafe.ui.family.memberdetail

import app.di.holder.MvpView
import com.pelrano.sensorsafe.data.model.ui.Member

/** The family member detail screen as FamilyMemberDetailPresenter drives it. */
interface FamilyMemberDetailView : MvpView {
    fun showMember(familyMember: Member)
    fun showFieldError()
    fun showDefaultFieldState()
    fun showRemoveConfirmation(fullName: String)
    fun onMemberRemoved()
    fun showRemovalError(reason: String)
    fun showUnknownError()
    fun showNetworkError()
    fun close()
}
