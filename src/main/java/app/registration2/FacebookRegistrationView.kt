/*
 * Screen contract the Facebook registration presenter drives: showing the account, country,
 * loading and errors, toggling continue, and navigating or closing.
 */
package app.registration2

import app.di.holder.MvpView
import app.model2.Country
import com.pelrano.sensorsafe.data.model.response.Account

interface FacebookRegistrationView : MvpView {

	fun showErrorMessage(message: String?)

	fun enableContinue()

	fun showAccount(account: Account)

	fun navigateToNextScreen()

	fun showCountry(country: Country)

	fun clearErrors()

	fun close()

	fun showLoading()

	fun hideLoading()

	fun disableContinue()
}
