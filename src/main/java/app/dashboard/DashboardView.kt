/*
 * Dashboard view contract that adds nothing to MvpView.
 */
package app.dashboard

import app.di.holder.MvpView

interface DashboardView : MvpView {
}
