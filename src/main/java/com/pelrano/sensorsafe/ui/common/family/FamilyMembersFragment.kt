/*
 * Shows the user's family in one of four exclusive sections (loading, load error, member list,
 * invite prompt), as FamilyMembersPresenter calls the view methods. onViewCreated wires every
 * button to a presenter call or a JoinFamilyActivity start, and only then attaches the presenter;
 * onDestroyView detaches it. The presenter picks the section and which join or invite buttons
 * appear. The navigation methods start InviteFamilyMemberActivity with whatever family, member or
 * invitation the presenter passes.
 */
package com.pelrano.sensorsafe.ui.common.family

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.family.members.FamilyMembersAdapter
import app.family.members.FamilyMembersPresenter
import app.family.members.FamilyMembersView
import app.fragmentbinding.viewBinding
import app.ui.binding.FamilyMembersBinding
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.ui.Invitation
import com.pelrano.sensorsafe.data.model.ui.Member
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.pelrano.sensorsafe.ui.family.invite.InviteFamilyMemberActivity
import com.pelrano.sensorsafe.ui.joinfamily.JoinFamilyActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

/**
 * The family part of the settings tab: the members and pending invitations of the user's family,
 * or the options to start a family or join one. All decisions come from [FamilyMembersPresenter].
 */
class FamilyMembersFragment : BaseFragment(R.layout.fragment_family_members), FamilyMembersView {

    private val binding by viewBinding(FamilyMembersBinding::bind)

    @Inject
    lateinit var presenter: FamilyMembersPresenter

    /** Built here so that its clicks reach the same presenter instance as the screen's. */
    private lateinit var adapter: FamilyMembersAdapter

    /**
     * The module receives this fragment, so the injected presenter belongs to this screen's graph.
     */
    override fun initComponent() {
        App.applicationComponent
            .createFamilyMembersFragmentComponent(FamilyMembersFragmentComponent.FamilyMembersFragmentModule(this))
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built before attachView below, because the presenter may call
        // showFamilyMembers on attach and the lateinit adapter would throw if it were not yet set.
        adapter = FamilyMembersAdapter(presenter)
        binding.familyMembersList.layoutManager = LinearLayoutManager(requireContext())
        binding.familyMembersList.adapter = adapter
        binding.familyMembersInviteMember.setOnClickListener { presenter.onAddMemberClicked() }
        binding.familyMembersListInviteMember.setOnClickListener { presenter.onAddMemberClicked() }
        binding.familyMembersInviteLayout.setOnClickListener { presenter.onFamilyClicked() }
        // Joining is started straight from the fragment without the presenter; the state constant
        // tells JoinFamilyActivity whether it is a first family or a switch.
        binding.familyMembersJoinFamily.setOnClickListener {
            startActivity(JoinFamilyActivity.createIntent(requireContext(), JoinFamilyActivity.STATE_JOIN_FAMILY))
        }
        binding.familyMembersJoinAnotherFamily.setOnClickListener {
            startActivity(JoinFamilyActivity.createIntent(requireContext(), JoinFamilyActivity.STATE_JOIN_ANOTHER_FAMILY))
        }
        // Try-again on the error section and reload on the list section reach different presenter
        // calls.
        binding.familyMembersTryAgain.setOnClickListener { presenter.onRetry() }
        binding.familyMembersReloadMembers.setOnClickListener { presenter.onRefresh() }
        // Attached last, so every listener and the adapter exist before the presenter's first
        // call.
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        // Detached before the super call, so the presenter lets go of this view before the
        // fragment's view is destroyed.
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Exactly one of the four sections ends up visible; for example, showLoading shows the loading
     * section and hides the error, list and invite sections.
     */
    private fun showOnly(section: View) {
        listOf(
            binding.familyMembersLoadingLayout,
            binding.familyMembersUnableToLoad,
            binding.familyMembersListLayout,
            binding.familyMembersInviteLayout
        ).forEach { it.isVisible = it == section }
    }

    override fun showLoading() = showOnly(binding.familyMembersLoadingLayout)

    override fun showLoadError() = showOnly(binding.familyMembersUnableToLoad)

    override fun showFamilyMembers(members: List<Member>, invitations: List<Invitation>, showInviteButton: Boolean) {
        showOnly(binding.familyMembersListLayout)
        // The section is made visible before the adapter gets the new members and invitations.
        adapter.updateItems(members, invitations)
        binding.familyMembersListInviteBanner.isVisible = showInviteButton
    }

    override fun showMandatoryContacts(showInviteButton: Boolean) {
        showOnly(binding.familyMembersInviteLayout)
        // showEmptyState shows the same section without touching this button, so there it keeps
        // whatever visibility it had before.
        binding.familyMembersInviteMember.isVisible = showInviteButton
    }

    /** No family at all: the user can start one or join one. */
    override fun showNoFamily() {
        // Neither join method changes which section shows; they only choose which join button the
        // current layout offers.
        binding.familyMembersJoinFamily.isVisible = true
        binding.familyMembersJoinAnotherFamily.isVisible = false
    }

    /** A family without other people: the user can still switch to another family. */
    override fun showEmptyFamily() {
        binding.familyMembersJoinFamily.isVisible = false
        binding.familyMembersJoinAnotherFamily.isVisible = true
    }

    override fun showEmptyState() = showOnly(binding.familyMembersInviteLayout)

    /** The invite screen needs the family, so the presenter decides between a new and the known one. */
    override fun showAddFamilyMember() = presenter.onFamilyClicked()

    override fun showCreateFamily() {
        // No family id is passed here, unlike showFamily.
        startActivity(InviteFamilyMemberActivity.createIntent(requireContext()))
    }

    override fun showFamily(familyId: String) {
        startActivity(InviteFamilyMemberActivity.createIntent(requireContext(), familyId))
    }

    override fun showMemberDetails(member: Member) {
        // Only the member is passed, by name, so the family id and invitation keep their
        // createIntent defaults.
        startActivity(InviteFamilyMemberActivity.createIntent(requireContext(), member = member))
    }

    override fun showInvitationDetails(familyId: String, invitation: Invitation) {
        startActivity(InviteFamilyMemberActivity.createIntent(requireContext(), familyId, invitation))
    }

    override fun showResending() {
        // The spinner stays until showResendSuccess or showResendError hides it again.
        binding.familyMembersReloadMembersLoading.isVisible = true
    }

    override fun showResendSuccess() {
        binding.familyMembersReloadMembersLoading.isVisible = false
        Toast.makeText(requireContext(), R.string.family_members_invitation_resent, Toast.LENGTH_SHORT).show()
    }

    override fun showResendError() {
        binding.familyMembersReloadMembersLoading.isVisible = false
        Toast.makeText(requireContext(), R.string.family_members_invitation_resend_failed, Toast.LENGTH_SHORT).show()
    }
}
