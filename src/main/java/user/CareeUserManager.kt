/*
 * Every method follows one pattern: fetch a task from its Provider at call time, give it the
 * request data, attach the callback and execute, returning the task's Closeable. No request state
 * is held in this class, so calls of any kind never share fields here; the only state read
 * directly is the AccountStore behind getCurrentUser. Calls without input pass Unit so the chain
 * keeps the same shape. Each task reports through its own callback interface, so a caller must
 * implement the one named in the signature, for example ToggleView for the email check and
 * ListView for countries.
 */
package user

import account2.ApolloMutationTask
import account2.ApolloMutationTask2
import account2.ChangeEmailTask
import account2.ChangePasswordTask
import account2.ChangeUserInfoTask
import account2.CountriesTask
import account2.DeleteAccountTask
import account2.EmailExistsTask
import account2.EmailLoginTask
import account2.EmailRegistrationTask
import account2.FacebookLoginTask
import account2.FacebookRegistrationTask
import account2.GetSessionTask
import account2.LogoutTask
import account2.PasswordResetTask
import app.callbacks.ActionCompleteView
import app.callbacks.ContentView
import app.callbacks.DetailLoadView
import app.callbacks.DeviceListListener
import app.callbacks.EmptyView
import app.callbacks.FetchView
import app.callbacks.ItemLoadView
import app.callbacks.ListView
import app.callbacks.LoginView
import app.callbacks.LoadingView
import app.callbacks.RefreshView
import app.callbacks.SettingsView
import app.callbacks.ToggleView
import app.callbacks.UpdateView
import app.callbacks.VendorListListener
import app.model2.Account
import app.model2.Agreements
import app.store.AccountStore
import app.userdata.AuthEmailUserData
import app.userdata.ChangeEmailUserData
import app.userdata.ChangePasswordUserData
import app.userdata.ChangeUserInfoName
import app.userdata.ChangeUserInfoUserData
import app.userdata.EmailExistsUserData
import app.userdata.RegisterEmailUserData
import app.userdata.RegisterFacebookUserData
import com.facebook.AccessToken
import java.io.Closeable
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The account SDK's entry point for the app: each call runs one account server request (REST or
 * GraphQL) as a background task and hands the result or error to the callback on the main thread.
 * The returned Closeable stops the delivery; the request itself is not cancelled on the server.
 */
@Singleton
class CareeUserManager @Inject constructor(
    private val accountStore: AccountStore,
    private val emailExistsTask: Provider<EmailExistsTask>,
    private val emailRegistrationTask: Provider<EmailRegistrationTask>,
    private val emailLoginTask: Provider<EmailLoginTask>,
    private val passwordResetTask: Provider<PasswordResetTask>,
    private val facebookLoginTask: Provider<FacebookLoginTask>,
    private val facebookRegistrationTask: Provider<FacebookRegistrationTask>,
    private val getSessionTask: Provider<GetSessionTask>,
    private val changeUserInfoTask: Provider<ChangeUserInfoTask>,
    private val changeEmailTask: Provider<ChangeEmailTask>,
    private val changePasswordTask: Provider<ChangePasswordTask>,
    private val countriesTask: Provider<CountriesTask>,
    private val cancelInvitationTask: Provider<ApolloMutationTask>,
    private val resendInvitationTask: Provider<ApolloMutationTask2>,
    private val logoutTask: Provider<LogoutTask>,
    private val deleteAccountTask: Provider<DeleteAccountTask>
) {

    /**
     * The account stored at the last login, read without a server call; null when signed out.
     */
    fun getCurrentUser(): Account? = accountStore.getCurrentAccount()

    /**
     * Fetches the signed-in account from the server once.
     */
    fun subscribe(callback: ContentView): Closeable =
        getSessionTask.get().setData(Unit).setCallback(callback).execute()

    /**
     * The callback gets true when an account with this email already exists.
     */
    fun checkEmailAvailability(email: String, callback: ToggleView): Closeable =
        emailExistsTask.get().setData(EmailExistsUserData(email)).setCallback(callback).execute()

    /**
     * Signs in with email and password, storing the account as the current account.
     */
    fun login(email: String, password: String, callback: UpdateView): Closeable =
        emailLoginTask.get().setData(AuthEmailUserData(email, password)).setCallback(callback).execute()

    /**
     * Asks the server to email a password reset link; the callback's onStarted means it was accepted.
     */
    fun requestPasswordReset(email: String, callback: LoadingView): Closeable =
        passwordResetTask.get().setData(email).setCallback(callback).execute()

    /**
     * Creates the account and signs it in, storing it as the current account.
     */
    fun registerUser(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        countryCode: String,
        agreements: Agreements,
        callback: FetchView
    ): Closeable =
        emailRegistrationTask.get()
            .setData(RegisterEmailUserData(email, password, firstName, lastName, countryCode, agreements))
            .setCallback(callback)
            .execute()

    /**
     * Signs in with a Facebook access token; for a user who still has to register, the callback
     * gets the Facebook profile instead of the account.
     */
    fun loginWithFacebook(facebookAccessToken: AccessToken, callback: LoginView): Closeable =
        facebookLoginTask.get().setData(facebookAccessToken).setCallback(callback).execute()

    /**
     * Creates the account from a Facebook access token and signs it in.
     */
    fun registerWithFacebook(
        facebookAuthToken: String,
        firstName: String,
        lastName: String,
        countryCode: String,
        agreements: Agreements,
        callback: SettingsView
    ): Closeable =
        facebookRegistrationTask.get()
            .setData(RegisterFacebookUserData(facebookAuthToken, firstName, lastName, countryCode, agreements))
            .setCallback(callback)
            .execute()

    /**
     * Changes name and country on the server, then in the stored account.
     */
    fun updateAccount(firstName: String, lastName: String, countryCode: String, callback: DetailLoadView): Closeable =
        changeUserInfoTask.get()
            .setData(ChangeUserInfoUserData(ChangeUserInfoName(firstName, lastName), countryCode))
            .setCallback(callback)
            .execute()

    /**
     * The address is sent as given, with no format check here; an empty or malformed one still
     * reaches the server, and any rejection comes back through the ItemLoadView callback. This
     * class does not touch the stored account, so getCurrentUser keeps returning what AccountStore
     * holds.
     */
    fun changeEmail(newEmail: String, callback: ItemLoadView): Closeable =
        changeEmailTask.get().setData(ChangeEmailUserData(newEmail)).setCallback(callback).execute()

    /**
     * Both arguments are Strings, so swapping them still compiles; the order must stay old then
     * new to match ChangePasswordUserData. Nothing here checks that they differ, and this class
     * neither keeps nor logs either password.
     */
    fun changePassword(oldPassword: String, newPassword: String, callback: ActionCompleteView): Closeable =
        changePasswordTask.get()
            .setData(ChangePasswordUserData(oldPassword, newPassword))
            .setCallback(callback)
            .execute()

    /**
     * Unit fills the data slot, as for subscribe, logout and deleteAccount, because the request
     * carries no input; the countries arrive on the ListView callback.
     */
    fun loadCountries(callback: ListView): Closeable =
        countriesTask.get().setData(Unit).setCallback(callback).execute()

    /**
     * ApolloMutationTaskTest pins down this task's behaviour: when no account is stored, onError
     * gets UserNotLoggedInException and no request is sent; a GraphQL error carrying a type
     * arrives as ApiApolloException wrapping an ApiApolloError with that type; a successful reply
     * delivers CancelInvitationMutation.CancelInvitationData to onSuccess.
     */
    fun cancelInvitation(invitationId: String, callback: VendorListListener): Closeable =
        cancelInvitationTask.get().setData(invitationId).setCallback(callback).execute()

    /**
     * Takes the same invitation id as cancelInvitation but runs ApolloMutationTask2, so its
     * results arrive on a DeviceListListener rather than the VendorListListener used for
     * cancelling, and its sign-in and error handling are that task's own.
     */
    fun resendInvitation(invitationId: String, callback: DeviceListListener): Closeable =
        resendInvitationTask.get().setData(invitationId).setCallback(callback).execute()

    /**
     * Forgets the stored account; the callback is told once that is done.
     */
    fun logout(callback: EmptyView): Closeable =
        logoutTask.get().setData(Unit).setCallback(callback).execute()

    /**
     * Deletes the account on the server, then forgets the stored account.
     */
    fun deleteAccount(callback: RefreshView): Closeable =
        deleteAccountTask.get().setData(Unit).setCallback(callback).execute()
}
