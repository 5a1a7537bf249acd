package com.pelrano.sensorsafe.ui.account

import android.app.Activity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import app.ble.CommandWrapper
import app.devicestate.Ss2DongleVehicleState
import app.family3.InternalBluetoothBinder
import app.family3.ObdBluetoothStore
import com.pelrano.sensorsafe.data.model.aildwrapper.DeviceTypeWrapper
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.squareup.picasso.Picasso
import androidx.appcompat.app.AppCompatActivity
import com.pelrano.sensorsafe.ui.settings.settings.SettingsFragment
import com.pelrano.sensorsafe.ui.profile.edit.EditProfileActivity
import com.pelrano.sensorsafe.ui.profile.email.change.ChangeEmailActivity
import com.pelrano.sensorsafe.ui.profile.email.confirm.ConfirmEmailChangeActivity
import android.content.Intent
import android.widget.CheckBox
import app.disclaimer.DisclaimerConfirmedState
import app.disclaimer2.DisclaimerStore
import com.pelrano.sensorsafe.ui.signup.disclaimer.DisclaimerActivity
import com.pelrano.sensorsafe.ui.signup.step2.CreateAccountStep2Activity
import com.pelrano.sensorsafe.ui.country.CountryActivity
import android.content.ComponentName
import com.pelrano.sensorsafe.service.InternalBluetoothService
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import account4.LoginKitLogoutUseCase
import app.account.AccountStore
import app.callbacks.FetchView
import app.database2.DatabaseProvider
import app.persistence.StorageCache
import com.pelrano.sensorsafe.data.parser.AccountParser
import preferences.PreferencesSource
import app.model2.Account
import app.model2.Agreements
import com.google.android.material.textfield.TextInputLayout
import com.pelrano.sensorsafe.ui.facebook.IntroActivity
import com.pelrano.sensorsafe.ui.login.LoginActivity
import com.pelrano.sensorsafe.ui.signup.step1.CreateAccountStep1Activity
import com.ralnetra.sensorsafe.R
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import standin.StandIns
import com.pelrano.sensorsafe.injection.module.FlavorModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AccountStack
import testsupport.LottieAssets
import testsupport.Screens
import testsupport.settle
import testsupport.tapControl
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import app.model2.Country
import com.pelrano.sensorsafe.ui.forgotpassword.ForgotPasswordActivity
import com.pelrano.sensorsafe.ui.onboarding.tutorial.OnboardingTutorialActivity
import com.pelrano.sensorsafe.ui.signup.yourprofile.SetYourProfileActivity
import org.junit.Assert.assertFalse
import org.robolectric.annotation.GraphicsMode

/**
 * The account screens as the app's graph builds them, against the stand-in account server; the
 * welcome, login, forgot-password, sign-up, profile and disclaimer screens are used by touch
 * (screenshots in target/screens).
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    companion object {
        private lateinit var servers: StandIns
        @BeforeClass @JvmStatic fun startServers() { servers = StandIns(0, 0).pointAppHere() }
        @AfterClass @JvmStatic fun stopServers() {
            servers.close()
            System.clearProperty(FlavorModule.ACCOUNT_API_URL)
            System.clearProperty(FlavorModule.FRONT_API_URL)
        }
    }

    private val stack = AccountStack(servers).also { LottieAssets.preload() }

    @After fun stop() {
        stack.close()
        // Picasso's singleton is static: leave none behind for the next test class.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    private fun <T : android.view.View> Activity.view(id: Int): T = findViewById<T>(id)!!
    private fun <T : android.view.View> android.view.View.view(id: Int): T = findViewById<T>(id)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nextScreen(activity: Activity): String? {
        idle()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    /** Waits (up to 5 s) for work on other threads, such as GraphQL calls, to lead to the next screen. */
    private fun awaitScreen(activity: Activity): String? {
        repeat(250) { nextScreen(activity)?.let { return it }; Thread.sleep(20) }
        return null
    }

    private fun signUp(email: String) = stack.userManager.registerUser(email, "secret123", "Ann", "Lee", "CZ", Agreements(true),
        object : FetchView {
            override fun onLoaded(loaded: Account) {}
            override fun onError(throwable: Throwable) = throw throwable
        })

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theWelcomeScreenOffersLoginAndSignUp() {
        val intro = open(IntroActivity::class.java)
        Screens.settle()
        Screens.shot(intro, "welcome")
        // "Log in" stands out in the theme's success colour.
        val login = intro.view<TextView>(R.id.intro_login)
        val span = (login.text as Spanned).getSpans(0, login.text.length, ForegroundColorSpan::class.java).single()
        assertEquals(intro.getColor(R.color.confirm_green), span.foregroundColor)
        assertEquals("Log in", login.text.subSequence((login.text as Spanned).getSpanStart(span), login.text.length).toString())
        // This build has no Facebook app id, so the screen does not offer Facebook.
        assertFalse(intro.view<View>(R.id.intro_continue_with_facebook).isShown)

        Screens.tap(intro, login)
        assertEquals(LoginActivity::class.java.name, nextScreen(intro))
        Screens.tap(intro, intro.view(R.id.intro_register))
        assertEquals(CreateAccountStep1Activity::class.java.name, nextScreen(intro))
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun forgotPasswordMailsTheLinkAndDoneCloses() {
        signUp("gus@example.com")
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java,
            ForgotPasswordActivity.createIntent(stack.app, "gus@example.com")).setup().get()
        val success = forgot.view<View>(R.id.forgot_password_success)
        assertFalse(success.isShown)
        Screens.settle()
        Screens.shot(forgot, "forgot_password")

        Screens.tap(forgot, forgot.view<View>(R.id.forgot_password_continue).view(R.id.active_button))
        idle()
        assertTrue(success.isShown)
        assertEquals(listOf("gus@example.com"), servers.account.outbox().map { it.to })
        Screens.settle()
        Screens.shot(forgot, "forgot_password_sent")

        Screens.tap(forgot, forgot.view<View>(R.id.forgot_password_continue).view(R.id.success_button))
        assertEquals(Activity.RESULT_OK, shadowOf(forgot).resultCode)
        assertTrue(forgot.isFinishing)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun emailLoginRefusesAWrongPasswordAndSignsInWithTheRightOne() {
        // Bob signed up and logged out on this phone before.
        signUp("bob@example.com")
        val app = stack.app
        LoginKitLogoutUseCase(stack.userManager, AccountStore(AccountParser(), stack.userManager, StorageCache(app),
            DatabaseProvider(app), PreferencesSource(app))).execute().blockingAwait()
        // No Bluetooth service under Robolectric: the screen signs in and then waits for it.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, InternalBluetoothService::class.java))
        val login = open(LoginActivity::class.java)
        val email = login.view<EditText>(R.id.login_email)
        val password = login.view<android.view.View>(R.id.login_password).view<EditText>(R.id.text_input_edit_text)
        val submit = login.view<android.view.View>(R.id.login_continue).view<android.view.View>(R.id.active_button)
        Screens.settle()
        Screens.shot(login, "login")
        Screens.tap(login, login.view(R.id.login_forgot_password))
        assertEquals(ForgotPasswordActivity::class.java.name, nextScreen(login))

        email.setText("bob@example.com")
        password.setText("wrong-password")
        Screens.tap(login, submit)
        assertEquals(login.getString(R.string.invalid_credentials_error_message),
            login.view<TextInputLayout>(R.id.login_email_layout).error)
        assertNull(stack.userManager.getCurrentUser())

        password.setText("secret123")
        Screens.tap(login, submit)
        assertEquals("bob@example.com", stack.userManager.getCurrentUser()?.email)
    }

    private fun latestDialogText(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signUpStep1ChecksTheEmailAndGoesOnToStep2() {
        val step1 = open(CreateAccountStep1Activity::class.java)
        step1.view<EditText>(R.id.create_account_email).setText("hal@example.com")
        step1.view<View>(R.id.create_account_password).view<EditText>(R.id.text_input_edit_text).setText("secret123")
        Screens.settle()
        Screens.shot(step1, "create_account_step1")
        Screens.tap(step1, step1.view<View>(R.id.create_account_continue).view(R.id.active_button))
        val step2 = shadowOf(step1).nextStartedActivity
        assertEquals(CreateAccountStep2Activity::class.java.name, step2.component!!.className)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signUpStep2NeedsNamesACountryFromThePickerAndTheTermsAndShowsTheServersRefusal() {
        signUp("ann@example.com")
        val step2 = Robolectric.buildActivity(CreateAccountStep2Activity::class.java,
            CreateAccountStep2Activity.createIntent(stack.app, "ann@example.com", "secret123")).setup().get()
        val continueButton = step2.view<android.view.View>(R.id.create_account_step_2_continue)
        val active = continueButton.view<android.view.View>(R.id.active_button)
        step2.view<EditText>(R.id.create_account_step_2_first_name).setText("Ann")
        step2.view<EditText>(R.id.create_account_step_2_last_name).setText("Lee")
        Screens.tapControl(step2, step2.view(R.id.create_account_step_2_country))
        val pickerIntent = shadowOf(step2).nextStartedActivity
        assertEquals(CountryActivity::class.java.name, pickerIntent.component!!.className)
        assertFalse(active.isShown)
        assertTrue(continueButton.view<View>(R.id.disabled_button).isShown)

        // The picker: search, then tap the country's row. Its location lookup goes through Play
        // services' client, which wants the version entry that play-services-basement's manifest
        // adds to a packaged app (the test manifest is not merged with the libraries').
        listOf(stack.app.applicationInfo, shadowOf(stack.app.packageManager).getInternalMutablePackageInfo(stack.app.packageName).applicationInfo)
            .forEach { (it.metaData ?: android.os.Bundle().also { b -> it.metaData = b }).putInt("com.google.android.gms.version", 12451000) }
        val picker = Robolectric.buildActivity(CountryActivity::class.java, pickerIntent).setup().get()
        picker.view<EditText>(R.id.country_search).setText("Czechia")
        idle()
        val row = picker.view<androidx.recyclerview.widget.RecyclerView>(R.id.country_recycler).getChildAt(0)
        assertEquals("Czechia", row.view<TextView>(R.id.list_item_country_name).text.toString())
        Screens.settle()
        Screens.shot(picker, "country_picker")
        Screens.tap(picker, row)
        assertTrue(picker.isFinishing)
        assertEquals(Country("CZ", "Czechia").name, shadowOf(picker).resultIntent.getStringExtra("country_name"))

        shadowOf(step2).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("Czechia", step2.view<TextView>(R.id.create_account_step_2_country).text.toString())
        assertFalse(active.isShown)
        Screens.tapControl(step2, step2.view(R.id.create_account_step2_terms_check))
        assertTrue(step2.view<CheckBox>(R.id.create_account_step2_terms_check).isChecked)
        assertTrue(active.isShown)
        Screens.settle()
        Screens.shot(step2, "create_account_step2")

        // The email was taken meanwhile: the server refuses, the form stays open with the error.
        Screens.tap(step2, active)
        assertEquals(step2.getString(R.string.unknown_error), latestDialogText())
        assertTrue(step2.view<EditText>(R.id.create_account_step_2_first_name).isEnabled)
        assertNull(nextScreen(step2))
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun setYourProfileAfterFacebookSignUpRegistersAndOpensTheTutorial() {
        val account = com.pelrano.sensorsafe.data.model.response.Account("fb.user@example.com", "Fiona", null, "Book", "CZ", false,
            com.pelrano.sensorsafe.data.model.response.Agreements(true))
        val profile = Robolectric.buildActivity(SetYourProfileActivity::class.java,
            SetYourProfileActivity.createIntent(stack.app, account, "standin-facebook-token")).setup().get()
        idle()
        assertEquals("Fiona", profile.view<EditText>(R.id.set_your_profile_first_name).text.toString())
        assertEquals("Czechia", profile.view<TextView>(R.id.set_your_profile_country).text.toString())
        Screens.tapControl(profile, profile.view(R.id.set_your_profile_terms_check))
        Screens.settle()
        Screens.shot(profile, "set_your_profile")
        Screens.tap(profile, profile.view<View>(R.id.set_your_profile_continue).view(R.id.active_button))
        assertEquals(OnboardingTutorialActivity::class.java.name, awaitScreen(profile))
        assertEquals("fb.user@example.com", stack.userManager.getCurrentUser()?.email)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDisclaimerIsConfirmedOnceAndCloses() {
        val confirmed = DisclaimerConfirmedState(DisclaimerStore(StorageCache(stack.app)))
        assertEquals(false, confirmed.execute().blockingGet())
        val disclaimer = open(DisclaimerActivity::class.java)
        assertEquals(disclaimer.getString(R.string.disclaimer_text), disclaimer.view<TextView>(R.id.disclaimer_text).text.toString())
        Screens.settle()
        Screens.shot(disclaimer, "disclaimer")
        Screens.tap(disclaimer, disclaimer.view<android.view.View>(R.id.navigation_button).view<android.view.View>(R.id.active_button))
        assertTrue(disclaimer.isFinishing)
        assertEquals(true, confirmed.execute().blockingGet())
    }

    private fun Activity.input(id: Int): EditText = view<android.view.View>(id).view(R.id.text_input_edit_text)

    @Test fun editProfileSavesTheNewNameAndCloses() {
        signUp("cid@example.com")
        val edit = open(EditProfileActivity::class.java)
        idle()
        assertEquals("Lee", edit.input(R.id.edit_profile_last_name).text.toString())
        edit.input(R.id.edit_profile_last_name).setText("Novak")
        edit.view<android.view.View>(R.id.edit_profile_confirm).performClick()
        idle()
        assertEquals("Novak", stack.userManager.getCurrentUser()!!.familyName)
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertTrue(edit.isFinishing)
    }

    @Test fun changeEmailRequestsTheChangeAndTheConfirmScreenShowsTheNewAddress() {
        signUp("dan@example.com")
        val change = open(ChangeEmailActivity::class.java)
        change.input(R.id.change_email_new_email).setText("dan.new@example.com")
        change.view<android.view.View>(R.id.change_email_submit).performClick()
        idle()
        val confirmIntent = shadowOf(change).nextStartedActivity
        assertEquals(ConfirmEmailChangeActivity::class.java.name, confirmIntent.component!!.className)
        assertEquals("dan.new@example.com", shadowOf(change).resultIntent.getStringExtra("new_email"))
        assertTrue(change.isFinishing)

        val confirm = Robolectric.buildActivity(ConfirmEmailChangeActivity::class.java, confirmIntent).setup().get()
        assertTrue(confirm.view<TextView>(R.id.confirm_email_change_email).text.contains("dan.new@example.com"))
        confirm.view<android.view.View>(R.id.confirm_email_change_return).performClick()
        assertTrue(confirm.isFinishing)
    }

    /** The Bluetooth service's binder, keeping the commands the screens send it. */
    private val sentCommands = mutableListOf<CommandWrapper>()
    private val bluetoothService = object : InternalBluetoothBinder.Stub() {
        override fun sendConfig(command: CommandWrapper) { sentCommands += command }
        override fun clearPairing(address: String?) {}
        override fun connectAddress(address: String?) {}
        override fun checkDeviceStatus(device: SensorDevice?, time: Long) = false
        override fun connectDevice(device: SensorDevice?) {}
        override fun disconnectAddress(address: String?) {}
        override fun disconnectDevice(device: SensorDevice?) {}
        override fun removeDevice(device: SensorDevice?) {}
        override fun registerCallback(callback: Ss2DongleVehicleState?) {}
        override fun registerCar(a: String?, b: String?, type: CarType?) {}
        override fun registerListener(listener: ObdBluetoothStore?) {}
        override fun setDeviceMode(address: String?, mode: Int) {}
        override fun setDeviceTimestamp(device: SensorDevice?, time: Long) {}
        override fun setLastSeen(address: String?, time: Long) {}
        override fun setScanEnabled(enabled: Boolean) {}
        override fun startScan() {}
        override fun unregisterCallback(callback: Ss2DongleVehicleState?) {}
        override fun updateDeviceType(device: SensorDevice?, type: DeviceTypeWrapper?) {}
    }

    /**
     * The settings tab as MainActivity shows it, bound to the Bluetooth service above.
     * Picasso is normally set up by its library's content provider, which the unmerged test manifest lacks.
     */
    private fun openSettings(): Activity {
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(stack.app).build()) }
        shadowOf(stack.app).setComponentNameAndServiceForBindService(
            ComponentName(stack.app, InternalBluetoothService::class.java), bluetoothService)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment()).commitNow()
        idle()
        return host
    }

    @Test fun logoutFromSettingsSignsOutAndReturnsToTheWelcomeScreen() {
        signUp("eve@example.com")
        val host = openSettings()
        host.view<TextView>(R.id.settings_logout).performClick()
        assertEquals(IntroActivity::class.java.name, awaitScreen(host))
        assertNull(stack.userManager.getCurrentUser())
        assertEquals(1, sentCommands.size)
    }

    @Test fun deletingTheAccountFromSettingsRemovesItOnTheServerAndReturnsToTheWelcomeScreen() {
        signUp("fay@example.com")
        val host = openSettings()
        host.view<TextView>(R.id.settings_delete_account).performClick()
        idle()
        // The local wipe reads the database, which Room refuses on the main thread: real io and main threads here.
        RxJavaPlugins.setIoSchedulerHandler(null)
        RxAndroidPlugins.setMainThreadSchedulerHandler(null)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(IntroActivity::class.java.name, awaitScreen(host))
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        assertNull(stack.userManager.getCurrentUser())
        assertEquals(1, sentCommands.size)
        // The address is free again on the server.
        signUp("fay@example.com")
        assertEquals("fay@example.com", stack.userManager.getCurrentUser()?.email)
    }
}
