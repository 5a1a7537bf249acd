/*
 * Runs the account screens under Robolectric against account and GraphQL servers that start once
 * per class. Each test gets a fresh AccountStack, whose userManager can sign up or log out
 * directly to set the scene. Tests open activities, type into fields, tap through the Screens
 * helpers and build each following screen from the intent its predecessor started. The wait
 * helpers idle the main looper and sleep while work on other threads finishes. Sign-in paths check
 * the current user and the commands a recording or local Bluetooth binder receives. The settings
 * tests host SettingsFragment in a bare activity bound to the local binder.
 */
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
import app.callbacks.EmptyView
import app.callbacks.FetchView
import app.callbacks.SettingsView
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
import testsupport.ManifestProviders
import com.facebook.FacebookSdk
import com.pelrano.sensorsafe.service.MessagingService
import com.pelrano.sensorsafe.ui.onboarding.tutorial.OnboardingTutorialActivity
import com.pelrano.sensorsafe.ui.signup.joinfamily.SignUpJoinFamilyActivity
import com.pelrano.sensorsafe.ui.signup.yourprofile.SetYourProfileActivity
import org.robolectric.annotation.GraphicsMode
import testsupport.RecordingBluetoothService
import testsupport.Screens
import testsupport.settle
import testsupport.tapControl
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.pelrano.sensorsafe.ui.forgotpassword.ForgotPasswordActivity
import org.junit.Assert.assertFalse
import testsupport.tapInSight

/**
 * The account screens as the app's graph builds them, against the stand-in account server; the
 * welcome, login, forgot-password, sign-up, profile and disclaimer screens are used by touch
 * (screenshots in target/screens).
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * All tests in the class share the servers: they start before the first test and close after
     * the last.
     */
    companion object {
        private lateinit var servers: StandIns
        @BeforeClass @JvmStatic fun startServers() { servers = StandIns(0, 0).pointAppHere() }
        @AfterClass @JvmStatic fun stopServers() {
            servers.close()
            // Clearing the URL properties keeps later test classes from addressing the closed
            // servers.
            System.clearProperty(FlavorModule.ACCOUNT_API_URL)
            System.clearProperty(FlavorModule.FRONT_API_URL)
        }
    }

    /**
     * A new stack per test over the shared servers; stop closes it.
     */
    private val stack = AccountStack(servers).also { LottieAssets.preload() }

    @After fun stop() {
        stack.close()
        // Picasso's singleton is static: leave none behind for the next test class.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Builds with the activity's default intent, for screens that need no extras.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    private fun <T : android.view.View> Activity.view(id: Int): T = findViewById<T>(id)!!
    private fun <T : android.view.View> android.view.View.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Runs only tasks already queued on the main looper; work on other threads needs the polling
     * helpers below.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reading the started intent removes it, so a second call returns null unless another screen
     * was started meanwhile.
     */
    private fun nextScreen(activity: Activity): String? {
        idle()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    /** Waits (up to 5 s) for work on other threads, such as GraphQL calls, to lead to the next screen. */
    private fun awaitScreen(activity: Activity): String? {
        // 250 rounds of 20 ms is about 5 s. It returns null rather than failing, so callers can
        // assert on it.
        repeat(250) { nextScreen(activity)?.let { return it }; Thread.sleep(20) }
        return null
    }

    /**
     * Registers directly through the user manager with password "secret123", which the login tests
     * type, the names Ann Lee, country CZ and accepted agreements. onError rethrows, so a failed
     * registration fails the test.
     */
    private fun signUp(email: String) = stack.userManager.registerUser(email, "secret123", "Ann", "Lee", "CZ", Agreements(true),
        object : FetchView {
            override fun onLoaded(loaded: Account) {}
            override fun onError(throwable: Throwable) = throw throwable
        })

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theWelcomeScreenOffersLoginSignUpAndFacebook() {
        val intro = open(IntroActivity::class.java)
        Screens.settle()
        Screens.shot(intro, "welcome")
        // "Log in" stands out in the theme's success colour.
        val login = intro.view<TextView>(R.id.intro_login)
        // single requires exactly one coloured span in the text.
        val span = (login.text as Spanned).getSpans(0, login.text.length, ForegroundColorSpan::class.java).single()
        assertEquals(intro.getColor(R.color.confirm_green), span.foregroundColor)
        // The span runs from its start to the end of the text, so "Log in" must be the text's
        // tail.
        assertEquals("Log in", login.text.subSequence((login.text as Spanned).getSpanStart(span), login.text.length).toString())
        assertTrue(intro.view<View>(R.id.intro_continue_with_facebook).isShown)

        Screens.tap(intro, login)
        assertEquals(LoginActivity::class.java.name, nextScreen(intro))
        Screens.tap(intro, intro.view(R.id.intro_register))
        assertEquals(CreateAccountStep1Activity::class.java.name, nextScreen(intro))
    }

    /** Waits (up to 5 s) for the next screen the activity starts. */
    private fun awaitStarted(activity: Activity): Intent {
        // Unlike awaitScreen, it returns the whole intent so the next screen can be built from it,
        // and it fails after about 5 s.
        repeat(250) { idle(); shadowOf(activity).nextStartedActivity?.let { return it }; Thread.sleep(20) }
        throw AssertionError("no screen was started")
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * A navigation button group holds an active_button and a disabled_button; this picks the
     * tappable one.
     */
    private fun activeButton(screen: Activity, id: Int) = screen.view<android.view.View>(id).view<android.view.View>(R.id.active_button)

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theWelcomeScreensCreateAccountPathEndsInASignedInAccount() {
        // As on a phone: an activity that is not declared in the manifest can't be started.
        shadowOf(stack.app).checkActivities(true)
        // The recording binder counts the commands sent on sign-in, checked at the end.
        val service = RecordingBluetoothService().bindFor(stack.app)
        val intro = open(IntroActivity::class.java)
        Screens.tap(intro, intro.view(R.id.intro_register))

        // Each step is built from the intent its predecessor started, so the email and password
        // extras pass through.
        val step1 = open(CreateAccountStep1Activity::class.java, awaitStarted(intro))
        step1.view<EditText>(R.id.create_account_email).setText("gil@example.com")
        step1.view<android.view.View>(R.id.create_account_password).view<EditText>(R.id.text_input_edit_text).setText("secret123")
        Screens.settle()
        Screens.shot(step1, "create-account-step1")
        Screens.tap(step1, activeButton(step1, R.id.create_account_continue))

        val step2 = open(CreateAccountStep2Activity::class.java, awaitStarted(step1))
        step2.view<EditText>(R.id.create_account_step_2_first_name).setText("Gil")
        step2.view<EditText>(R.id.create_account_step_2_last_name).setText("Rowe")
        Screens.tapControl(step2, step2.view(R.id.create_account_step_2_country))
        // The country picker is answered as CountryActivity would, with country_code and
        // country_name extras.
        shadowOf(step2).receiveResult(awaitStarted(step2), Activity.RESULT_OK,
            Intent().putExtra("country_code", "CZ").putExtra("country_name", "Czechia"))
        Screens.tapControl(step2, step2.view(R.id.create_account_step2_terms_check))
        Screens.settle()
        Screens.shot(step2, "create-account-step2")
        Screens.tap(step2, activeButton(step2, R.id.create_account_step_2_continue))

        assertEquals(OnboardingTutorialActivity::class.java.name, awaitStarted(step2).component!!.className)
        assertEquals("gil@example.com", stack.userManager.getCurrentUser()?.email)
        // The Bluetooth service is told who signed in.
        assertEquals(1, service.commands.size)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun forgotPasswordMailsTheLinkAndDoneCloses() {
        signUp("gus@example.com")
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java,
            ForgotPasswordActivity.createIntent(stack.app, "gus@example.com")).setup().get()
        val success = forgot.view<View>(R.id.forgot_password_success)
        // The success view is hidden until the request has been sent.
        assertFalse(success.isShown)
        Screens.settle()
        Screens.shot(forgot, "forgot_password")

        Screens.tap(forgot, forgot.view<View>(R.id.forgot_password_continue).view(R.id.active_button))
        idle()
        assertTrue(success.isShown)
        // The server's outbox shows exactly one mail, addressed to the user.
        assertEquals(listOf("gus@example.com"), servers.account.outbox().map { it.to })
        Screens.settle()
        Screens.shot(forgot, "forgot_password_sent")

        // After sending, the group's success_button replaces the active button; it closes with
        // RESULT_OK.
        Screens.tap(forgot, forgot.view<View>(R.id.forgot_password_continue).view(R.id.success_button))
        assertEquals(Activity.RESULT_OK, shadowOf(forgot).resultCode)
        assertTrue(forgot.isFinishing)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun emailLoginRefusesAWrongPasswordAndSignsInWithTheRightOne() {
        // Bob signed up and logged out on this phone before.
        signUp("bob@example.com")
        val app = stack.app
        // blockingAwait makes the logout complete before the login screen opens.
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
        // The forgot-password link is checked first; nextScreen removes that intent so it cannot
        // be mistaken for a later one.
        Screens.tap(login, login.view(R.id.login_forgot_password))
        assertEquals(ForgotPasswordActivity::class.java.name, nextScreen(login))

        email.setText("bob@example.com")
        password.setText("wrong-password")
        Screens.tap(login, submit)
        // A wrong password puts the error on the email field's layout and leaves no user signed
        // in.
        assertEquals(login.getString(R.string.invalid_credentials_error_message),
            login.view<TextInputLayout>(R.id.login_email_layout).error)
        assertNull(stack.userManager.getCurrentUser())

        password.setText("secret123")
        Screens.tap(login, submit)
        assertEquals("bob@example.com", stack.userManager.getCurrentUser()?.email)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSignInOnANewInstallRegistersThisPhonesPushToken() {
        // Hal's account was made elsewhere; this install has signed no one in yet.
        signUp("hal@example.com")
        // Logged out through the user manager, so the sign-in below is a fresh one on this
        // install.
        stack.userManager.logout(object : EmptyView { override fun onEmpty() {} })
        val service = RecordingBluetoothService().bindFor(stack.app)
        val login = open(LoginActivity::class.java)
        login.view<EditText>(R.id.login_email).setText("hal@example.com")
        login.view<android.view.View>(R.id.login_password).view<EditText>(R.id.text_input_edit_text).setText("secret123")
        Screens.tap(login, activeButton(login, R.id.login_continue))
        // Waits up to about 5 s for the first command to reach the service, which shows the
        // sign-in has finished.
        repeat(250) { if (service.commands.isEmpty()) { idle(); Thread.sleep(20) } }
        assertEquals("hal@example.com", stack.userManager.getCurrentUser()?.email)

        // The install's new push token: the messaging client hands it to the app's messaging
        // service (started here, as the system would start it), which registers this device.
        val newToken = generateSequence { shadowOf(stack.app).nextStartedService }
            .first { it.component?.className == MessagingService::class.java.name }
        // Started with flags 0 and start id 1.
        Robolectric.buildService(MessagingService::class.java, newToken).create().startCommand(0, 1)
        val token = newToken.getStringExtra("token")!!
        // Waits until the GraphQL server has recorded the token.
        repeat(250) { if (servers.graphql.devices()[token] == null) { idle(); Thread.sleep(20) } }
        // The server's device map links the token to an account, which the account server resolves
        // to Hal's email.
        assertEquals("hal@example.com", servers.account.account(servers.graphql.devices()[token])?.email)
    }

    /**
     * Null when no AlertDialog has shown or it has no message view.
     */
    private fun latestDialogText(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signUpStep2NeedsNamesACountryAndTheTermsAndShowsTheServersRefusal() {
        // Registering the address up front makes step 2's own registration a duplicate that the
        // server refuses.
        signUp("ann@example.com")
        val step2 = Robolectric.buildActivity(CreateAccountStep2Activity::class.java,
            CreateAccountStep2Activity.createIntent(stack.app, "ann@example.com", "secret123")).setup().get()
        val continueButton = step2.view<android.view.View>(R.id.create_account_step_2_continue)
        val active = continueButton.view<android.view.View>(R.id.active_button)
        step2.view<EditText>(R.id.create_account_step_2_first_name).setText("Ann")
        step2.view<EditText>(R.id.create_account_step_2_last_name).setText("Lee")
        Screens.tapControl(step2, step2.view(R.id.create_account_step_2_country))
        // The country row starts CountryActivity; the intent is kept so its result can be
        // answered.
        val pickerIntent = shadowOf(step2).nextStartedActivity
        assertEquals(CountryActivity::class.java.name, pickerIntent.component!!.className)
        // Continue stays disabled until names, a country and the terms are all set: the
        // disabled_button shows and the active one is hidden.
        assertFalse(active.isShown)
        assertTrue(continueButton.view<View>(R.id.disabled_button).isShown)

        shadowOf(step2).receiveResult(pickerIntent, Activity.RESULT_OK,
            Intent().putExtra("country_code", "CZ").putExtra("country_name", "Czechia"))
        assertEquals("Czechia", step2.view<TextView>(R.id.create_account_step_2_country).text.toString())
        assertFalse(active.isShown)
        Screens.tapControl(step2, step2.view(R.id.create_account_step2_terms_check))
        assertTrue(step2.view<CheckBox>(R.id.create_account_step2_terms_check).isChecked)
        assertTrue(active.isShown)
        Screens.settle()
        Screens.shot(step2, "create_account_step2")

        // The email was taken meanwhile: the server refuses, the form stays open with the error.
        Screens.tap(step2, active)
        // The refusal surfaces as the generic unknown_error dialog.
        assertEquals(step2.getString(R.string.unknown_error), latestDialogText())
        assertTrue(step2.view<EditText>(R.id.create_account_step_2_first_name).isEnabled)
        assertNull(nextScreen(step2))
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDisclaimerIsConfirmedOnceAndCloses() {
        // Reads the flag through the same StorageCache storage that the screen writes to.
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

    /**
     * Returns the edit text inside a text-input component.
     */
    private fun Activity.input(id: Int): EditText = view<android.view.View>(id).view(R.id.text_input_edit_text)

    @Test fun editProfileSavesTheNewNameAndCloses() {
        signUp("cid@example.com")
        val edit = open(EditProfileActivity::class.java)
        idle()
        // The form is pre-filled with the signed-up last name, "Lee".
        assertEquals("Lee", edit.input(R.id.edit_profile_last_name).text.toString())
        edit.input(R.id.edit_profile_last_name).setText("Novak")
        Screens.tap(edit, edit.view(R.id.edit_profile_confirm))
        idle()
        // After one idle, the new family name is already on the current user.
        assertEquals("Novak", stack.userManager.getCurrentUser()!!.familyName)
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertTrue(edit.isFinishing)
    }

    @Test fun changeEmailRequestsTheChangeAndTheConfirmScreenShowsTheNewAddress() {
        signUp("dan@example.com")
        val change = open(ChangeEmailActivity::class.java)
        change.input(R.id.change_email_new_email).setText("dan.new@example.com")
        Screens.tap(change, change.view(R.id.change_email_submit))
        idle()
        // The change screen starts the confirmation, returns the new address in the "new_email"
        // result extra and finishes.
        val confirmIntent = shadowOf(change).nextStartedActivity
        assertEquals(ConfirmEmailChangeActivity::class.java.name, confirmIntent.component!!.className)
        assertEquals("dan.new@example.com", shadowOf(change).resultIntent.getStringExtra("new_email"))
        assertTrue(change.isFinishing)

        // Built from the captured intent, so the confirmation shows the new address.
        val confirm = Robolectric.buildActivity(ConfirmEmailChangeActivity::class.java, confirmIntent).setup().get()
        assertTrue(confirm.view<TextView>(R.id.confirm_email_change_email).text.contains("dan.new@example.com"))
        Screens.tap(confirm, confirm.view(R.id.confirm_email_change_return))
        assertTrue(confirm.isFinishing)
    }

    /** The Bluetooth service's binder, keeping the commands the screens send it. */
    private val sentCommands = mutableListOf<CommandWrapper>()
    /**
     * A local binder: only sendConfig records anything, the other calls do nothing, and
     * checkDeviceStatus always returns false.
     */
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

    /** The settings tab as MainActivity shows it, bound to the Bluetooth service above. */
    private fun openSettings(): Activity {
        ManifestProviders.install()
        // The screen's answers reach it on the main thread, as in the app (the family list's comes
        // from the GraphQL stand-in on one of OkHttp's threads).
        RxAndroidPlugins.setMainThreadSchedulerHandler(null)
        // Registered before the fragment is added so its bind reaches this binder.
        shadowOf(stack.app).setComponentNameAndServiceForBindService(
            ComponentName(stack.app, InternalBluetoothService::class.java), bluetoothService)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously; idle then runs the work it posted.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment()).commitNow()
        idle()
        return host
    }

    @Test fun logoutFromSettingsSignsOutAndReturnsToTheWelcomeScreen() {
        signUp("eve@example.com")
        val host = openSettings()
        Screens.tapInSight(host, host.view(R.id.settings_logout))
        assertEquals(IntroActivity::class.java.name, awaitScreen(host))
        assertNull(stack.userManager.getCurrentUser())
        // Logging out sends exactly one command to the binder.
        assertEquals(1, sentCommands.size)
    }

    @Test fun deletingTheAccountFromSettingsRemovesItOnTheServerAndReturnsToTheWelcomeScreen() {
        signUp("fay@example.com")
        val host = openSettings()
        Screens.tapInSight(host, host.view(R.id.settings_delete_account))
        // idle lets the confirmation dialog show before it is read.
        idle()
        // The local wipe reads the database, which Room refuses on the main thread: real io threads here.
        RxJavaPlugins.setIoSchedulerHandler(null)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        Screens.tap(dialog.window!!.decorView, dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        assertEquals(IntroActivity::class.java.name, awaitScreen(host))
        // Restores inline io scheduling once the wait is over, for the rest of the test.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        assertNull(stack.userManager.getCurrentUser())
        assertEquals(1, sentCommands.size)
        // The address is free again on the server.
        signUp("fay@example.com")
        assertEquals("fay@example.com", stack.userManager.getCurrentUser()?.email)
    }

    /** The stand-in account server's Facebook user, as the Facebook sign-in stand-in hands it out. */
    private fun continueWithFacebook(): IntroActivity {
        val intro = open(IntroActivity::class.java)
        Screens.shot(intro, "welcome-facebook")
        Screens.tap(intro, intro.view(R.id.intro_continue_with_facebook))
        return intro
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewFacebookUserSetsUpTheProfileFacebookGivesAndSignsUp() {
        RecordingBluetoothService().bindFor(stack.app)
        val intro = continueWithFacebook()

        val profile = open(SetYourProfileActivity::class.java, awaitStarted(intro))
        // The profile arrives filled in with Fiona, Book and Czechia, so only the terms need
        // ticking.
        assertEquals("Fiona", profile.view<EditText>(R.id.set_your_profile_first_name).text.toString())
        assertEquals("Book", profile.view<EditText>(R.id.set_your_profile_last_name).text.toString())
        assertEquals("Czechia", profile.view<TextView>(R.id.set_your_profile_country).text.toString())
        Screens.tapControl(profile, profile.view(R.id.set_your_profile_terms_check))
        Screens.settle()
        Screens.shot(profile, "set-your-profile")
        Screens.tap(profile, activeButton(profile, R.id.set_your_profile_continue))

        assertEquals(OnboardingTutorialActivity::class.java.name, awaitStarted(profile).component!!.className)
        assertEquals("fb.user@example.com", stack.userManager.getCurrentUser()?.email)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aKnownFacebookUserSignsInAndTheBluetoothServiceIsTold() {
        // Registers the Facebook account and then logs out, so the tap below signs in a known
        // user.
        stack.userManager.registerWithFacebook("standin-facebook-token", "Fiona", "Book", "CZ", Agreements(true), object : SettingsView {
            override fun onLoaded(loaded: Account) {}
            override fun onError(throwable: Throwable) = throw throwable
        })
        stack.userManager.logout(object : EmptyView { override fun onEmpty() {} })
        val service = RecordingBluetoothService().bindFor(stack.app)
        val intro = continueWithFacebook()

        // Signed in; with no family yet the next screen offers to join one.
        assertEquals(SignUpJoinFamilyActivity::class.java.name, awaitStarted(intro).component!!.className)
        assertEquals("fb.user@example.com", stack.userManager.getCurrentUser()?.email)
        // The bound service receives exactly one command for the sign-in.
        assertEquals(1, service.commands.size)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFacebookTokenTheAccountServerRefusesEndsInItsError() {
        // The property changes the token handed out; finally clears it so other tests get the
        // default.
        System.setProperty(FacebookSdk.TOKEN_PROPERTY, "revoked-facebook-token")
        try {
            val intro = continueWithFacebook()
            // Waits up to about 5 s for the error dialog to appear.
            repeat(250) { if (latestDialogText() == null) { idle(); Thread.sleep(20) } }
            // The dialog wraps the invalid-token message in the Facebook auth error format, and no
            // screen starts.
            assertEquals(intro.getString(R.string.facebook_auth_error, intro.getString(R.string.error_invalid_facebook_access_token)),
                latestDialogText())
            assertNull(nextScreen(intro))
            assertNull(stack.userManager.getCurrentUser())
        } finally {
            System.clearProperty(FacebookSdk.TOKEN_PROPERTY)
        }
    }
}
