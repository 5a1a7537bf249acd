/*
 * Screen that shows the child-seat device state in a list and lets the user start or stop a scan,
 * open the logs, open sensitivity setup and share journal files. initComponent fills the injected
 * presenter, database and adapter fields, and onViewCreated then uses them. The presenter calls
 * back through the ChildSeatView methods, which write into the binding. The presenter is detached
 * in onDestroyView.
 */
package com.pelrano.sensorsafe.ss3.ui.childseat

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrano.sensorsafe.App
import app.devicestate.StateView as ChildSeatState
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.databinding.FragmentChildSeatSs3Binding
import app.database.DatabaseManager
import com.pelrano.sensorsafe.ss3.ui.logs.LogsActivity
import app.fragmentbinding.viewBinding as fragmentViewBinding
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.pelrano.sensorsafe.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivity
import com.ralnetra.sensorsafe.R
import java.io.File
import javax.inject.Inject

class ChildSeatFragment : BaseFragment(R.layout.fragment_child_seat_ss3), ChildSeatView {

  @Inject
  internal lateinit var presenter: ChildSeatPresenter

  @Inject
  internal lateinit var database: DatabaseManager

  @Inject
  internal lateinit var adapter: ChildSeatsAdapter

  private val binding by fragmentViewBinding(FragmentChildSeatSs3Binding::bind)

  override fun initComponent() {
    App
      .applicationComponent
      .plus(ChildSeatFragmentComponent.ChildSeatFragmentModule(this))
      .inject(this)
  }

  private fun setupClickListeners() {
    binding.scanButton.setOnClickListener {
      presenter.startScan()
    }
    binding.logsButton.setOnClickListener {
      startActivity(LogsActivity.createIntent(requireActivity()))
    }
    binding.stopScanButton.setOnClickListener {
      presenter.stopScan()
    }
    binding.sensitivityButton.setOnClickListener {
      startActivity(
        SetupNotificationSensitivityActivity.createIntent(
          requireContext(),
          EllaRaFlow(addObd = false, addClip = false)
        )
      )
    }
  }

  override fun showScanOff() {
    binding.scanStatus.text = "scan is off \uD83D\uDD34"
    binding.scanButton.visibility = View.VISIBLE
  }

  override fun showError(text: String) {
    binding.errorText.text = text
  }

  override fun showScanRunning() {
    binding.scanStatus.text = "scan is running.. \u2705"
    binding.scanButton.visibility = View.GONE
  }

  override fun showState(stateView: ChildSeatState) {
    adapter.updateFromState(stateView)
  }

  override fun shareJournal(journal: List<File>) {
    val applicationContext = requireActivity()

    // The authority is the package name plus a suffix, and it must match a FileProvider declared
    // for the app for getUriForFile to succeed.
    val journalLocation = applicationContext.packageName + ".journal.provider"

    val journalUris = journal.map {
      FileProvider.getUriForFile(
        applicationContext,
        journalLocation,
        it
      )
    }
    // Copies the URIs into an ArrayList because putParcelableArrayListExtra needs an ArrayList
    // rather than a List.
    val arrayList = ArrayList(journalUris)

    // An empty list shows an error instead of sharing nothing, a single file uses ACTION_SEND, and
    // two or more use ACTION_SEND_MULTIPLE.
    val action: String = when (journalUris.size) {
      0 -> {
        showError("Journal DB not found")
        return
      }
      1 -> android.content.Intent.ACTION_SEND
      else -> android.content.Intent.ACTION_SEND_MULTIPLE
    }

    val shareIntent = Intent(action)
    shareIntent.putExtra(Intent.EXTRA_TEXT, "Sharing Journal")
    // Lets the receiving app read the content URIs so that it can open the files.
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    shareIntent.type = "*/*"

    // A single URI goes in as one parcelable; otherwise the whole list goes in, so three files
    // give a three-element list. A size of zero never reaches this point because of the return
    // above.
    when (journalUris.size) {
      1 -> shareIntent.putExtra(Intent.EXTRA_STREAM, arrayList[0])
      else -> shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList)
    }
    startActivity(shareIntent)
  }

  override fun onDestroyView() {
    // Detaches the presenter first, so it lets go of this view before the binding is torn down.
    presenter.detach()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.devicesRecycler.layoutManager = LinearLayoutManager(requireContext())
    binding.devicesRecycler.adapter = adapter

    // Attaches the presenter only after the adapter is set, so any state pushed through showState
    // lands in a recycler that is already wired.
    presenter.attach(this)

    setupClickListeners()

  }

  companion object {
    fun create(): ChildSeatFragment = ChildSeatFragment()
  }

}
