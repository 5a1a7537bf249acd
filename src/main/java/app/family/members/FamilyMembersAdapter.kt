/*
 * Shows a family's members followed by its pending invitations in one RecyclerView list, and sends
 * row taps and reinvite taps to FamilyMembersPresenter. The two backing lists are always read as
 * one index space: members first, then invitations. updateItems replaces both lists and redraws
 * everything. Each row's binding decides whether the reinvite button is visible.
 */
package app.family.members

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.hideView
import app.extensions.showView
import app.ui.binding.FamilyMemberItemBinding
import com.pelrano.sensorsafe.data.model.ui.Invitation
import com.pelrano.sensorsafe.data.model.ui.Member
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class FamilyMembersAdapter @Inject constructor(private val familyMembersPresenter: FamilyMembersPresenter)
    : RecyclerView.Adapter<FamilyMembersAdapter.MemberViewHolder>() {

    /**
     * Member rows come before invitation rows, so an adapter position below members.size is a
     * member and any higher position is an invitation.
     */
    private val members = mutableListOf<Member>()
    private val invitations = mutableListOf<Invitation>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
         val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_family_member, parent, false)
        val holder = MemberViewHolder(view)
        // Listeners are attached once per holder, and they read bindingAdapterPosition when the
        // click happens, so a recycled holder reports the row it currently shows.
        holder.itemView.setOnClickListener { onItemClicked(holder.bindingAdapterPosition) }
        holder.binding.familyMemberReinvite.setOnClickListener { reinviteAt(holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        if (position < members.size) {
            bindMember(holder, members[position])
        } else {
            // With 2 members and 3 invitations, position 3 maps to invitations[1] and position 4
            // to invitations[2].
            bindInvitation(holder, invitations[position - members.size])
        }
    }

    override fun getItemCount(): Int = members.size + invitations.size

    fun updateItems(members: List<Member>, invitations: List<Invitation>) {
        this.members.clear()
        this.invitations.clear()
        this.members.addAll(members)
        this.invitations.addAll(invitations)
        // Both lists may change length, so the whole list is redrawn and no per-item animations
        // run.
        notifyDataSetChanged()
    }

    private fun onItemClicked(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        if (position < members.size) {
            familyMembersPresenter.onMemberSelected(members[position])
        } else {
            familyMembersPresenter.onInvitationSelected(invitations[position - members.size])
        }
    }

    /**
     * A click arriving while the position is NO_POSITION (-1) is ignored; the
     * visible button assumes an invitation row.
     */
    private fun reinviteAt(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        familyMembersPresenter.resendInvitation(invitations[position - members.size])
    }

    private fun bindMember(holder: MemberViewHolder, member: Member) {
        holder.binding.familyMemberInitials.text = member.initials
        holder.binding.familyMemberName.text = member.fullName
        // Holders are recycled, so the button must be hidden here explicitly; otherwise it could
        // stay visible from an earlier invitation row.
        holder.binding.familyMemberReinvite.hideView()
    }

    private fun bindInvitation(holder: MemberViewHolder, invitation: Invitation) {
        holder.binding.familyMemberInitials.text = invitation.initials
        holder.binding.familyMemberName.text = invitation.fullName
        holder.binding.familyMemberReinvite.showView()
    }

    class MemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The binding is created on first access from the main thread only, so no lazy
         * synchronization is used.
         */
        val binding by lazy(LazyThreadSafetyMode.NONE) { FamilyMemberItemBinding.bind(itemView) }
    }
}
