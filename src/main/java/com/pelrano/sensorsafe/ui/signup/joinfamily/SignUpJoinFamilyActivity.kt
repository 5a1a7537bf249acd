/*
 * Shows two choices and opens the matching screen without finishing itself, so the user returns
 * here after backing out of either. It injects nothing, and initViews is left empty.
 */
package com.pelrano.sensorsafe.ui.signup.joinfamily

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.ui.binding.SignUpJoinFamilyBinding
import com.pelrano.sensorsafe.ui.family.invite.InviteFamilyMemberActivity
import com.pelrano.sensorsafe.ui.joinfamily.JoinFamilyActivity

/**
 * Last sign-up step: join a family with an invitation code, or start an own family by inviting
 * its first member.
 */
class SignUpJoinFamilyActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, SignUpJoinFamilyActivity::class.java)
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { SignUpJoinFamilyBinding.inflate(layoutInflater) }

    /**
     * No field is injected, so no graph needs to be built here.
     */
    override fun initViews() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The last sign-up step has no way back, so its toolbar has no back arrow.
        binding.branded_toolbar.clearNavigation()
        // Each button only starts a screen; this one stays below it on the back stack.
        binding.sign_up_join_family_join.setOnClickListener {
            startActivity(JoinFamilyActivity.createIntent(this, JoinFamilyActivity.STATE_SIGN_UP_JOIN_FAMILY))
        }
        binding.sign_up_join_family_create_new.setOnClickListener {
            startActivity(InviteFamilyMemberActivity.createIntent(this, initialOnboarding = true))
        }
    }
}
