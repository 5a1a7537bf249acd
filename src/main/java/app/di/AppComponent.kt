/*
 * Declares the application-wide Dagger graph: twelve modules supply its bindings, and its methods
 * are the entry points the rest of the app calls into. There are two kinds of entry point. Methods
 * that take one module object and return a component hand back a child graph for one screen or
 * flow, built over every binding here plus that module's. Methods that take a target and return
 * nothing fill that object's injected members in place, for objects built outside the graph such
 * as the App, a messaging service, two receivers and several UI classes. Dagger checks every
 * binding at compile time, so a missing provider fails the build rather than the running app.
 */
package app.di

import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.injection.module.ApplicationModule
import com.pelrano.sensorsafe.injection.module.BluetoothModule
import com.pelrano.sensorsafe.injection.module.CareeModule
import com.pelrano.sensorsafe.injection.module.FirebaseModule
import com.pelrano.sensorsafe.injection.module.FlavorModule
import com.pelrano.sensorsafe.injection.module.LocationModule
import com.pelrano.sensorsafe.injection.module.NetworkModule
import com.pelrano.sensorsafe.injection.module.PermissionsModule
import com.pelrano.sensorsafe.injection.module.SS2ServiceModule
import com.pelrano.sensorsafe.injection.module.TrackingModule
import com.pelrano.sensorsafe.injection.module.download.DownloadModule
import com.pelrano.sensorsafe.receiver.AutoConnectReceiver
import com.pelrano.sensorsafe.receiver.BootReceiver
import com.pelrano.sensorsafe.service.MessagingService
import com.pelrano.sensorsafe.ss3.ui.components.ComponentsPreviewActivityComponent
import com.pelrano.sensorsafe.ss3.ui.components.ComponentsPreviewActivityComponent.ComponentsPreviewActivityModule
import com.pelrano.sensorsafe.ss3.ui.devicedetail.SS3DeviceDetailActivityComponent
import com.pelrano.sensorsafe.ss3.ui.devicedetail.SS3DeviceDetailActivityComponent.SS3DeviceDetailActivityModule
import com.pelrano.sensorsafe.ss3.ui.discoverdevice.DiscoverNewDeviceActivityComponent
import com.pelrano.sensorsafe.ss3.ui.discoverdevice.DiscoverNewDeviceActivityComponent.DiscoverNewDeviceActivityModule
import com.pelrano.sensorsafe.ss3.ui.discoverdevice.personalize.PersonalizeNewDeviceActivityComponent
import com.pelrano.sensorsafe.ss3.ui.discoverdevice.personalize.PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule
import com.pelrano.sensorsafe.ss3.ui.featured.FeaturedFragmentComponent
import com.pelrano.sensorsafe.ss3.ui.featured.FeaturedFragmentComponent.ChildSeatFragmentModule
import com.pelrano.sensorsafe.ss3.ui.logs.LogsActivityComponent
import com.pelrano.sensorsafe.ss3.ui.logs.LogsActivityComponent.LogsActivityModule
import com.pelrano.sensorsafe.ss3.ui.permissions.PermissionsActivityComponent
import com.pelrano.sensorsafe.ss3.ui.permissions.PermissionsActivityComponent.PermissionsActivityModule
import com.pelrano.sensorsafe.ss3.ui.productselection.SS3ProductSelectionActivityComponent
import com.pelrano.sensorsafe.ss3.ui.productselection.SS3ProductSelectionActivityComponent.SS3ProductSelectionActivityModule
import com.pelrano.sensorsafe.ss3.ui.settings.SettingsDevicesFragmentComponent
import com.pelrano.sensorsafe.ss3.ui.settings.SettingsDevicesFragmentComponent.SettingsDevicesFragmentModule
import com.pelrano.sensorsafe.ss3.ui.support.ContactSupportActivityComponent
import com.pelrano.sensorsafe.ss3.ui.support.ContactSupportActivityComponent.ContactSupportActivityModule
import com.pelrano.sensorsafe.tools.taste.injection.module.TasteModule
import com.pelrano.sensorsafe.ui.cartype.CarTypeFragmentComponent
import com.pelrano.sensorsafe.ui.cartype.CarTypeFragmentComponent.CarTypeModule
import com.pelrano.sensorsafe.ui.checklist.monthly.MonthlyCheckListComponent
import com.pelrano.sensorsafe.ui.checklist.monthly.MonthlyCheckListComponent.MonthlyCheckListModule
import com.pelrano.sensorsafe.ui.chestclipdetail.CalraZoDetailActivityComponent
import com.pelrano.sensorsafe.ui.chestclipdetail.CalraZoDetailActivityComponent.CalraZoDetailActivityModule
import com.pelrano.sensorsafe.ui.common.carinfo.CarThermometer
import com.pelrano.sensorsafe.ui.common.carinfo.HomeCarInfoLayout
import com.pelrano.sensorsafe.ui.common.carmanufacturers.CarManufacturersActivityComponent
import com.pelrano.sensorsafe.ui.common.carmanufacturers.CarManufacturersActivityComponent.CarManufacturersActivityModule
import com.pelrano.sensorsafe.ui.common.family.FamilyMembersFragmentComponent
import com.pelrano.sensorsafe.ui.common.family.FamilyMembersFragmentComponent.FamilyMembersFragmentModule
import com.pelrano.sensorsafe.ui.common.feedback.FeedbackDialogView
import com.pelrano.sensorsafe.ui.common.form.JoinFamilySubmitFormField
import com.pelrano.sensorsafe.ui.common.form.pairingcode.PairingCodeField
import com.pelrano.sensorsafe.ui.common.obd.HomeCarLayout
import com.pelrano.sensorsafe.ui.country.CountryActivityComponent
import com.pelrano.sensorsafe.ui.country.CountryActivityComponent.CountryActivityModule
import com.pelrano.sensorsafe.ui.devicedetail.DeviceDetailActivityComponent
import com.pelrano.sensorsafe.ui.devicedetail.DeviceDetailActivityComponent.DeviceDetailActivityModule
import com.pelrano.sensorsafe.ui.devicedetail.DeviceDetailCarTypeActivityComponent
import com.pelrano.sensorsafe.ui.devicedetail.DeviceDetailCarTypeActivityComponent.CarTypeActivityModule
import com.pelrano.sensorsafe.ui.facebook.IntroActivityComponent
import com.pelrano.sensorsafe.ui.facebook.IntroActivityComponent.IntroActivityModule
import com.pelrano.sensorsafe.ui.family.invite.InviteFamilyMemberComponent
import com.pelrano.sensorsafe.ui.family.invite.InviteFamilyMemberComponent.InviteFamilyMemberModule
import com.pelrano.sensorsafe.ui.firmwareupdate.FirmwareUpdateActivityComponent
import com.pelrano.sensorsafe.ui.firmwareupdate.FirmwareUpdateActivityComponent.FirmwareUpdateActivityModule
import com.pelrano.sensorsafe.ui.forgotpassword.ForgotPasswordActivityComponent
import com.pelrano.sensorsafe.ui.forgotpassword.ForgotPasswordActivityComponent.ForgotPasswordActivityModule
import com.pelrano.sensorsafe.ui.home.zensabex.HomeZensaBexComponent
import com.pelrano.sensorsafe.ui.home.zensabex.HomeZensaBexComponent.HomeZensaBexFragmentModule
import com.pelrano.sensorsafe.ui.home.disablechildalone.HomeDisableZensaBexComponent
import com.pelrano.sensorsafe.ui.home.disablechildalone.HomeDisableZensaBexComponent.HomeDisableZensaBexFragmentModule
import com.pelrano.sensorsafe.ui.home.emptydashboard.EmptyDashboardFragmentComponent
import com.pelrano.sensorsafe.ui.home.emptydashboard.EmptyDashboardFragmentComponent.EmptyDashboardFragmentModule
import com.pelrano.sensorsafe.ui.home.familychildalone.FamilyZensaBexComponent
import com.pelrano.sensorsafe.ui.home.familychildalone.FamilyZensaBexComponent.FamilyZensaBexActivityModule
import com.pelrano.sensorsafe.ui.home.home.HomeFragmentComponent
import com.pelrano.sensorsafe.ui.home.home.HomeFragmentComponent.HomeFragmentModule
import com.pelrano.sensorsafe.ui.home.otherphone.OtherPhoneConnectedFragmentComponent
import com.pelrano.sensorsafe.ui.home.otherphone.OtherPhoneConnectedFragmentComponent.OtherPhoneConnectedFragmentModule
import com.pelrano.sensorsafe.ui.joinfamily.JoinFamilyActivityComponent
import com.pelrano.sensorsafe.ui.joinfamily.JoinFamilyActivityComponent.JoinFamilyActivityModule
import com.pelrano.sensorsafe.ui.login.LoginActivityComponent
import com.pelrano.sensorsafe.ui.login.LoginActivityComponent.LoginActivityModule
import com.pelrano.sensorsafe.ui.main.MainActivityComponent
import com.pelrano.sensorsafe.ui.main.MainActivityComponent.MainActivityModule
import com.pelrano.sensorsafe.ui.manuals.detail.ManualDetailActivityComponent
import com.pelrano.sensorsafe.ui.manuals.detail.ManualDetailActivityComponent.ManualDetailActivityModule
import com.pelrano.sensorsafe.ui.manuals.detail.faq.FaqFragmentComponent
import com.pelrano.sensorsafe.ui.manuals.detail.faq.FaqFragmentComponent.FaqFragmentModule
import com.pelrano.sensorsafe.ui.manuals.detail.manual.ManualFragmentComponent
import com.pelrano.sensorsafe.ui.manuals.detail.manual.ManualFragmentComponent.ManualFragmentModule
import com.pelrano.sensorsafe.ui.manuals.detail.video.VideoFragmentComponent
import com.pelrano.sensorsafe.ui.manuals.detail.video.VideoFragmentComponent.VideoFragmentModule
import com.pelrano.sensorsafe.ui.manuals.manuals.ManualsFragmentComponent
import com.pelrano.sensorsafe.ui.manuals.manuals.ManualsFragmentComponent.ManualsFragmentModule
import com.pelrano.sensorsafe.ui.manuals.web.BrowserActivityComponent
import com.pelrano.sensorsafe.ui.manuals.web.BrowserActivityComponent.BrowserActivityModule
import com.pelrano.sensorsafe.ui.onboarding.complete.OnboardingCompleteActivityComponent
import com.pelrano.sensorsafe.ui.onboarding.complete.OnboardingCompleteActivityComponent.OnboardingCompleteActivityModule
import com.pelrano.sensorsafe.ui.onboarding.describecar.DescribeYourCarActivityComponent
import com.pelrano.sensorsafe.ui.onboarding.describecar.DescribeYourCarActivityComponent.DescribeYourCarActivityModule
import com.pelrano.sensorsafe.ui.onboarding.describecartype.DescribeCarTypeActivityComponent
import com.pelrano.sensorsafe.ui.onboarding.describecartype.DescribeCarTypeActivityComponent.DescribeCarTypeActivityModule
import com.pelrano.sensorsafe.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivityComponent
import com.pelrano.sensorsafe.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivityComponent.SetupNotificationSensitivityActivityModule
import com.pelrano.sensorsafe.ui.onboarding.obdinstalation.ObdInstallationActivityComponent
import com.pelrano.sensorsafe.ui.onboarding.obdinstalation.ObdInstallationActivityComponent.ObdInstallationActivityModule
import com.pelrano.sensorsafe.ui.onboarding.seatselection.scanresult.ScanResultActivityComponent
import com.pelrano.sensorsafe.ui.onboarding.seatselection.scanresult.ScanResultActivityComponent.ScanResultActivityModule
import com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor.VendorSelectionActivityComponent
import com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor.VendorSelectionActivityComponent.ManufacturerSelectionActivityModule
import com.pelrano.sensorsafe.ui.onboarding.selection.SS2ProductSelectionActivityComponent
import com.pelrano.sensorsafe.ui.onboarding.selection.SS2ProductSelectionActivityComponent.SS2ProductSelectionActivityModule
import com.pelrano.sensorsafe.ui.onboarding.spokennotifications.SetupSpokenNotificationsActivityComponent
import com.pelrano.sensorsafe.ui.onboarding.spokennotifications.SetupSpokenNotificationsActivityComponent.SetupSpokenNotificationsActivityModule
import com.pelrano.sensorsafe.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceComponent
import com.pelrano.sensorsafe.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceComponent.DiscoverNewSS2DeviceActivityModule
import com.pelrano.sensorsafe.ui.onboarding.tutorial.OnboardingTutorialActivityComponent
import com.pelrano.sensorsafe.ui.onboarding.tutorial.OnboardingTutorialActivityComponent.OnboardingTutorialActivityModule
import com.pelrano.sensorsafe.ui.onboarding.userrequiredadjustment.FirstUserRequiredAdjustmentActivityComponent
import com.pelrano.sensorsafe.ui.onboarding.userrequiredadjustment.FirstUserRequiredAdjustmentActivityComponent.FirstUserRequiredAdjustmentActivityModule
import com.pelrano.sensorsafe.ui.profile.edit.EditProfileActivityComponent
import com.pelrano.sensorsafe.ui.profile.edit.EditProfileActivityComponent.EditProfileActivityModule
import com.pelrano.sensorsafe.ui.profile.email.change.ChangeEmailActivityComponent
import com.pelrano.sensorsafe.ui.profile.email.change.ChangeEmailActivityComponent.ChangeEmailActivityModule
import com.pelrano.sensorsafe.ui.profile.email.confirm.ConfirmEmailChangeActivityComponent
import com.pelrano.sensorsafe.ui.profile.email.confirm.ConfirmEmailChangeActivityComponent.ConfirmEmailChangeActivityModule
import com.pelrano.sensorsafe.ui.profile.password.ChangePasswordActivityComponent
import com.pelrano.sensorsafe.ui.profile.password.ChangePasswordActivityComponent.ChangePasswordActivityModule
import com.pelrano.sensorsafe.ui.settings.settings.SettingsFragmentComponent
import com.pelrano.sensorsafe.ui.settings.settings.SettingsFragmentComponent.SettingsFragmentModule
import com.pelrano.sensorsafe.ui.signup.disclaimer.DisclaimerActivityComponent
import com.pelrano.sensorsafe.ui.signup.disclaimer.DisclaimerActivityComponent.DisclaimerActivityModule
import com.pelrano.sensorsafe.ui.signup.joinfamily.SignUpJoinFamilyActivityComponent
import com.pelrano.sensorsafe.ui.signup.joinfamily.SignUpJoinFamilyActivityComponent.SignUpJoinFamilyActivityModule
import com.pelrano.sensorsafe.ui.signup.step1.CreateAccountStep1ActivityComponent
import com.pelrano.sensorsafe.ui.signup.step1.CreateAccountStep1ActivityComponent.CreateAccountStep1ActivityModule
import com.pelrano.sensorsafe.ui.signup.step2.CreateAccountStep2ActivityComponent
import com.pelrano.sensorsafe.ui.signup.step2.CreateAccountStep2ActivityComponent.CreateAccountStep2ActivityModule
import com.pelrano.sensorsafe.ui.signup.yourprofile.SetYourProfileActivityComponent
import com.pelrano.sensorsafe.ui.signup.yourprofile.SetYourProfileActivityComponent.SetYourProfileActivityModule
import com.pelrano.sensorsafe.ui.splash.SplashActivityComponent
import com.pelrano.sensorsafe.ui.splash.SplashActivityComponent.SplashActivityModule
import com.pelrano.sensorsafe.ui.userrequiredadjustment.UserRequiredAdjustmentActivityComponent
import com.pelrano.sensorsafe.ui.userrequiredadjustment.UserRequiredAdjustmentActivityComponent.UserRequiredAdjustmentActivityModule
import com.pelrano.sensorsafe.ui.family.memberdetail.FamilyMemberDetailComponent
import com.pelrano.sensorsafe.ui.family.memberdetail.FamilyMemberDetailComponent.FamilyMemberDetailModule
import com.pelrano.sensorsafe.ui.onboarding.buckleclip.BuckleClipActivityComponent
import com.pelrano.sensorsafe.ui.onboarding.buckleclip.BuckleClipActivityComponent.BuckleClipActivityModule
import com.pelrano.sensorsafe.ui.onboarding.location.OnboardingLocationPermissionActivityComponent
import com.pelrano.sensorsafe.ui.onboarding.location.OnboardingLocationPermissionActivityComponent.OnboardingLocationPermissionActivityModule
import com.pelrano.sensorsafe.ui.onboarding.notifications.RequestNotificationPermissionActivityComponent
import com.pelrano.sensorsafe.ui.onboarding.notifications.RequestNotificationPermissionActivityComponent.RequestNotificationPermissionActivityModule
import com.pelrano.sensorsafe.ui.onboarding.obdconnectioncheck.ObdConnectionCheckComponent
import com.pelrano.sensorsafe.ui.onboarding.obdconnectioncheck.ObdConnectionCheckComponent.ObdConnectionCheckActivityModule
import com.pelrano.sensorsafe.ui.onboarding.seatselection.seatcustomization.SeatCustomizationActivityComponent
import com.pelrano.sensorsafe.ui.onboarding.seatselection.seatcustomization.SeatCustomizationActivityComponent.SeatCustomizationActivityModule
import com.pelrano.sensorsafe.ui.onboarding.seatselection.type.TypeSelectionActivityComponent
import com.pelrano.sensorsafe.ui.onboarding.seatselection.type.TypeSelectionActivityComponent.TypeSelectionActivityModule
import com.pelrano.sensorsafe.ui.permission.location.LocationPermissionFragmentComponent
import com.pelrano.sensorsafe.ui.permission.location.LocationPermissionFragmentComponent.LocationPermissionFragmentModule
import com.pelrano.sensorsafe.ui.permission.location.RequestLocationBackgroundPermissionFragmentComponent
import com.pelrano.sensorsafe.ui.permission.location.RequestLocationBackgroundPermissionFragmentComponent.RequestLocationBackgroundFragmentModule
import com.pelrano.sensorsafe.ui.permission.location.RequestLocationPermissionFragmentComponent
import com.pelrano.sensorsafe.ui.permission.location.RequestLocationPermissionFragmentComponent.RequestLocationPermissionFragmentModule
import com.pelrano.sensorsafe.ui.permission.location.RequestRecoverPermanentlyDeniedLocationPermissionFragmentComponent
import com.pelrano.sensorsafe.ui.permission.location.RequestRecoverPermanentlyDeniedLocationPermissionFragmentComponent.RequestRecoverPermanentlyDeniedLocationPermissionFragmentModule
import com.pelrano.sensorsafe.ui.settings.notificationsensitivity.SettingsNotificationSensitivityActivityComponent
import com.pelrano.sensorsafe.ui.settings.notificationsensitivity.SettingsNotificationSensitivityActivityComponent.SettingsNotificationSensitivityActivityModule
import com.pelrano.sensorsafe.ui.settings.permissions.SettingsPermissionsActivityComponent
import com.pelrano.sensorsafe.ui.settings.permissions.SettingsPermissionsActivityComponent.SettingsPermissionsActivityModule
import com.pelrano.sensorsafe.ui.settings.permissions.location.SettingsLocationPermissionActivityComponent
import com.pelrano.sensorsafe.ui.settings.permissions.location.SettingsLocationPermissionActivityComponent.SettingsLocationPermissionActivityModule
import com.pelrano.sensorsafe.ss3.ui.childseat.ChildSeatFragmentComponent
import com.pelrano.sensorsafe.ui.home.scan.HomeScanFragmentComponent
import com.pelrano.sensorsafe.ui.home.scan.HomeScanFragmentComponent.HomeScanFragmentModule
import com.pelrano.sensorsafe.ui.manuals.detail.placement.PlacementFragmentComponent
import com.pelrano.sensorsafe.ui.manuals.detail.placement.PlacementFragmentComponent.PlacementFragmentModule
import com.pelrano.sensorsafe.ui.manuals.detail.placement.brand.VehicleBrandActivityComponent
import com.pelrano.sensorsafe.ui.manuals.detail.placement.brand.VehicleBrandActivityComponent.BrandActivityModule
import com.pelrano.sensorsafe.ui.manuals.detail.placement.model.VehicleModelActivityComponent
import com.pelrano.sensorsafe.ui.manuals.detail.placement.model.VehicleModelActivityComponent.ModelActivityModule
import com.pelrano.sensorsafe.ui.manuals.detail.placement.year.VehicleYearActivityComponent
import com.pelrano.sensorsafe.ui.manuals.detail.placement.year.VehicleYearActivityComponent.ModelYearActivityModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = arrayOf(
        ApplicationModule::class,
        NetworkModule::class,
        TasteModule::class,
        DownloadModule::class,
        FlavorModule::class,
        BluetoothModule::class,
        LocationModule::class,
        PermissionsModule::class,
        CareeModule::class,
        TrackingModule::class,
        FirebaseModule::class,
        SS2ServiceModule::class
    )
)
/**
 * The order of modules in the list means nothing to Dagger, but a type bound by two of them is a
 * duplicate-binding error, so moving a provider between modules means removing it from its old
 * home. Modules with constructor arguments have to be handed to the generated builder before
 * build().
 */
interface AppComponent {

    /**
     * Members injection: the messaging service is not built by this graph, so this call fills its
     * injected members after construction. Until it runs, Dagger has set none of them, and reading
     * one then fails or sees null, depending on how the member is declared.
     */
    fun injectMessagingService(target: MessagingService)

    /**
     * Injection targets one object, not the class, so every BootReceiver instance that reads
     * injected members needs its own call.
     */
    fun injectBootReceiver(target: BootReceiver)

    /**
     * Dagger generates members injection for the declared parameter type, so passing a subclass of
     * AutoConnectReceiver fills only the members known to AutoConnectReceiver, not those the
     * subclass adds.
     */
    fun injectAutoConnectReceiver(target: AutoConnectReceiver)

    /**
     * The caller builds MainActivityModule itself, so whatever it passes to that module's
     * constructor becomes available to this screen's graph. Each call returns a new component
     * object, and that object lives only as long as the caller keeps it.
     */
    fun createMainActivityComponent(mainActivityModule: MainActivityModule): MainActivityComponent

    /**
     * The child graphs made here are siblings. Bindings from ForgotPasswordActivityModule are
     * visible only inside the returned component, and never to other screens' components or to
     * this parent graph.
     */
    fun createForgotPasswordComponent(activityModule: ForgotPasswordActivityModule): ForgotPasswordActivityComponent

    /**
     * This device-detail graph and the one from createDeviceDetailCarTypeComponent are separate,
     * and they share nothing beyond this parent's bindings.
     */
    fun createDeviceDetailActivityComponent(module: DeviceDetailActivityModule): DeviceDetailActivityComponent

    /**
     * Parameter names on these factories mean nothing to Dagger; only the parameter type decides
     * which module the child receives. Renaming a parameter leaves the generated code unchanged,
     * while changing its type changes the child's module.
     */
    fun createOnboardingTutorialComponent(onboardingTutorialActivityModule: OnboardingTutorialActivityModule): OnboardingTutorialActivityComponent

    /**
     * Fragment graphs are also created directly from this application graph rather than from an
     * activity graph. A fragment's child therefore cannot see bindings that only its host
     * activity's module provides.
     */
    fun createManualsFragmentComponent(manualsFragmentModule: ManualsFragmentModule): ManualsFragmentComponent

    fun createCreateAccountStep1Component(accountStep1ActivityModule: CreateAccountStep1ActivityModule): CreateAccountStep1ActivityComponent

    /**
     * As with the other factories here, the module type is nested inside the component the method
     * returns; each import pair above brings in a component and its own module.
     */
    fun createComponentsPreviewComponent(activityModule: ComponentsPreviewActivityModule): ComponentsPreviewActivityComponent

    /**
     * To add a screen, declare a method whose only parameter is its module and whose return type
     * is its component. Dagger then fails the build if that component needs a binding that neither
     * the module nor this graph provides.
     */
    fun createCarManufacturersComponent(carManufacturersActivityModule: CarManufacturersActivityModule): CarManufacturersActivityComponent

    /**
     * If SetYourProfileActivityModule binds a type this parent already binds, Dagger reports a
     * duplicate binding rather than letting the child's version take precedence.
     */
    fun createSetYourProfileComponent(setYourProfileActivityModule: SetYourProfileActivityModule): SetYourProfileActivityComponent

    /**
     * CarTypeModule belongs to this fragment graph. The similarly named CarTypeActivityModule
     * belongs to the device-detail car-type component, and passing one where the other is expected
     * is a type error.
     */
    fun createCarTypeFragmentComponent(carTypeModule: CarTypeModule): CarTypeFragmentComponent

    /**
     * This is one of the fragment graphs under manual detail, alongside the FAQ, video and
     * placement ones. Like them, it hangs off this parent, not off ManualDetailActivityComponent.
     */
    fun createManualFragmentComponent(manualFragmentModule: ManualFragmentModule): ManualFragmentComponent

    fun createFaqFragmentComponent(faqFragmentModule: FaqFragmentModule): FaqFragmentComponent

    fun createContactSupportComponent(contactSupportActivityModule: ContactSupportActivityModule): ContactSupportActivityComponent

    fun createChangePasswordActivityComponent(changePassActivityModule: ChangePasswordActivityModule): ChangePasswordActivityComponent

    /**
     * SS3 and SS2 flows use separate factories, for example the SS3 and SS2 product selection
     * graphs. The parent's SS2ServiceModule bindings are visible to all of them alike, as every
     * child sees all parent bindings.
     */
    fun createSS3DeviceDetailComponent(ss3deviceDetailActivityModule: SS3DeviceDetailActivityModule): SS3DeviceDetailActivityComponent

    fun createSS3ProductSelectionComponent(ss3ProductSelectionActivityModule: SS3ProductSelectionActivityModule): SS3ProductSelectionActivityComponent

    fun createLogsActivityComponent(activityModule: LogsActivityModule): LogsActivityComponent

    fun createSetupSpokenNotificationsComponent(activityModule: SetupSpokenNotificationsActivityModule): SetupSpokenNotificationsActivityComponent

    /**
     * The video fragment's graph is a sibling of the manual and FAQ ones, so state held in one of
     * their modules does not reach the others.
     */
    fun createVideoFragmentComponent(videoFragmentModule: VideoFragmentModule): VideoFragmentComponent

    fun createObdInstallationComponent(obdInstallationActivityModule: ObdInstallationActivityModule): ObdInstallationActivityComponent

    fun createDeviceDetailCarTypeComponent(carTypeActivityModule: CarTypeActivityModule): DeviceDetailCarTypeActivityComponent

    /**
     * The SS3 discover-device graph is separate from createDiscoverNewSS2DeviceComponent; each
     * takes its own module type.
     */
    fun createDiscoverNewDeviceComponent(activityModule: DiscoverNewDeviceActivityModule): DiscoverNewDeviceActivityComponent

    fun createSS2ProductSelectionComponent(ss2ProductSelectionActivityModule: SS2ProductSelectionActivityModule): SS2ProductSelectionActivityComponent

    fun createCalraZoDetailComponent(calraZoDetailActivityModule: CalraZoDetailActivityModule): CalraZoDetailActivityComponent

    /**
     * First-time and later user-required-adjustment screens get distinct graphs: this one and
     * createUserRequiredAdjustmentComponent. Bindings in one module are invisible to the other.
     */
    fun createFirstUserRequiredAdjustmentComponent(firstUserRequiredAdjustmentActivityModule: FirstUserRequiredAdjustmentActivityModule): FirstUserRequiredAdjustmentActivityComponent

    fun createFirmwareUpdateActivityComponent(firmwareUpdateActivityModule: FirmwareUpdateActivityModule): FirmwareUpdateActivityComponent

    fun createUserRequiredAdjustmentComponent(userRequiredAdjustmentActivityModule: UserRequiredAdjustmentActivityModule): UserRequiredAdjustmentActivityComponent

    /**
     * Notification sensitivity has two graphs, this onboarding one and
     * settingsNotificationSensitivityComponent for settings, each built from a different module
     * type.
     */
    fun createSetupNotificationSensitivityComponent(setupNotificationSensitivityActivityModule: SetupNotificationSensitivityActivityModule): SetupNotificationSensitivityActivityComponent

    fun createCountryActivityComponent(countryActivityModule: CountryActivityModule): CountryActivityComponent

    /**
     * Joining a family has two graphs, this one and createSignUpJoinFamilyComponent for the
     * sign-up path, and they share only this parent's bindings.
     */
    fun createJoinFamilyActivityComponent(joinFamilyActivityModule: JoinFamilyActivityModule): JoinFamilyActivityComponent

    fun createEmptyDashboardFragmentComponent(emptyDashboardFragmentModule: EmptyDashboardFragmentModule): EmptyDashboardFragmentComponent

    /**
     * This is members injection for the pairing-code field, not a factory. It returns nothing and
     * fills the object's injected members from this graph alone, so that object can see this
     * graph's bindings but none of a screen module's.
     */
    fun injectPairingCodeField(pairingCodeField: PairingCodeField)

    fun createSignUpJoinFamilyComponent(activityModule: SignUpJoinFamilyActivityModule): SignUpJoinFamilyActivityComponent

    fun createDescribeYourCarComponent(describeYourCarActivityModule: DescribeYourCarActivityModule): DescribeYourCarActivityComponent

    /**
     * Three home graphs carry the ZensaBex name: this one, createHomeDisableZensaBexComponent and
     * createFamilyZensaBexComponent, each with its own module type.
     */
    fun createHomeZensaBexComponent(fragmentModule: HomeZensaBexFragmentModule): HomeZensaBexComponent

    fun createCreateAccountStep2Component(accountStep2ActivityModule: CreateAccountStep2ActivityModule): CreateAccountStep2ActivityComponent

    fun createEditProfileActivityComponent(activityModule: EditProfileActivityModule): EditProfileActivityComponent

    fun createHomeDisableZensaBexComponent(fragmentModule: HomeDisableZensaBexFragmentModule): HomeDisableZensaBexComponent

    /**
     * The home fragment's graph is a child of this parent, not of the main activity graph, so
     * HomeFragmentModule cannot read what MainActivityModule binds.
     */
    fun createHomeFragmentComponent(moduleModule: HomeFragmentModule): HomeFragmentComponent

    fun createFamilyMembersFragmentComponent(familyMembersFragmentModule: FamilyMembersFragmentModule): FamilyMembersFragmentComponent

    fun createScanResultActivityComponent(activityModule: ScanResultActivityModule): ScanResultActivityComponent

    fun createConfirmEmailChangeComponent(activityModule: ConfirmEmailChangeActivityModule): ConfirmEmailChangeActivityComponent

    fun createInviteFamilyMemberComponent(inviteFamilyMemberModule: InviteFamilyMemberModule): InviteFamilyMemberComponent

    /**
     * Factories can be called in any order, and none depends on another having run, since each
     * needs only this graph and its own module. The splash graph gets no special standing from the
     * order of declarations.
     */
    fun createSplashActivityComponent(splashActivityModule: SplashActivityModule): SplashActivityComponent

    fun createChangeEmailActivityComponent(module: ChangeEmailActivityModule): ChangeEmailActivityComponent

    fun createIntroActivityComponent(module: IntroActivityModule): IntroActivityComponent

    /**
     * The module here is FeaturedFragmentComponent.ChildSeatFragmentModule, reached through the
     * plain import name ChildSeatFragmentModule. The ChildSeatFragmentComponent factory further
     * down takes a module with the same simple name, which is why it is written fully qualified.
     */
    fun createFeaturedFragmentComponent(childSeatFragmentModule: ChildSeatFragmentModule): FeaturedFragmentComponent

    fun createFamilyZensaBexComponent(module: FamilyZensaBexActivityModule): FamilyZensaBexComponent

    /**
     * HomeCarInfoLayout, HomeCarLayout and CarThermometer are built outside the graph. Each
     * instance must make its own call before reading injected members.
     */
    fun injectHomeCarInfoLayout(target: HomeCarInfoLayout)

    fun injectHomeCarLayout(target: HomeCarLayout)

    fun injectCarThermometer(target: CarThermometer)

    fun createPersonalizeNewDeviceComponent(activityModule: PersonalizeNewDeviceActivityModule): PersonalizeNewDeviceActivityComponent

    fun createMonthlyCheckListComponent(monthlyCheckListModule: MonthlyCheckListModule): MonthlyCheckListComponent

    /**
     * The feedback dialog view gets only this graph's bindings; no module object is involved, so
     * screen-specific values have to reach it another way.
     */
    fun injectFeedbackDialog(feedbackDialogView: FeedbackDialogView)

    fun createDisclaimerActivityComponent(activityModule: DisclaimerActivityModule): DisclaimerActivityComponent

    /**
     * The App object is not built by this graph, so this call fills its members after
     * construction. Any injected member it reads before the call has not been set.
     */
    fun injectApp(app: App)

    /**
     * The module's name differs from its component's name: ManufacturerSelectionActivityModule is
     * nested in VendorSelectionActivityComponent, as the import shows.
     */
    fun createVendorSelectionComponent(vendorSelectionActivityModule: ManufacturerSelectionActivityModule): VendorSelectionActivityComponent

    /**
     * Settings is split across several graphs: the devices fragment, the settings fragment, and
     * the permissions and sensitivity screens declared below. None can see another's module
     * bindings.
     */
    fun createSettingsDevicesFragmentComponent(module: SettingsDevicesFragmentModule): SettingsDevicesFragmentComponent

    fun createOnboardingCompleteComponent(activityModule: OnboardingCompleteActivityModule): OnboardingCompleteActivityComponent

    fun createBrowserActivityComponent(browserActivityModule: BrowserActivityModule): BrowserActivityComponent

    fun createLoginActivityComponent(loginActivityModule: LoginActivityModule): LoginActivityComponent

    fun createSettingsFragmentComponent(fragmentModule: SettingsFragmentModule): SettingsFragmentComponent

    /**
     * SS2 discovery has its own graph, separate from the SS3 discovery one; both read the parent's
     * Bluetooth and SS2 service bindings.
     */
    fun createDiscoverNewSS2DeviceComponent(moduleModule: DiscoverNewSS2DeviceActivityModule): DiscoverNewSS2DeviceComponent

    fun createOtherPhoneConnectedFragmentComponent(module: OtherPhoneConnectedFragmentModule): OtherPhoneConnectedFragmentComponent

    /**
     * This returns the manual detail activity's graph. The fragment graphs for its manual, FAQ,
     * video and placement content are created from this parent, not from the component returned
     * here.
     */
    fun createManualDetailActivityComponent(manualDetailActivityModule: ManualDetailActivityModule): ManualDetailActivityComponent

    fun createDescribeCarTypeComponent(describeCarTypeActivityModule: DescribeCarTypeActivityModule): DescribeCarTypeActivityComponent

    /**
     * This graph for the SS3 permissions screen is separate from the settings permissions and
     * location-permission graphs declared below.
     */
    fun createPermissionsActivityComponent(activityModule: PermissionsActivityModule): PermissionsActivityComponent

    // Screens whose callers name their subcomponent so; registered here in the callers' form.
    fun settingsPermissionsComponent(module: SettingsPermissionsActivityModule): SettingsPermissionsActivityComponent
    /**
     * Several factories share the name plus, and Kotlin and Dagger tell them apart only by
     * parameter type. The argument's type alone picks the overload, so two plus methods taking the
     * same module type would clash.
     */
    fun plus(module: SettingsLocationPermissionActivityModule): SettingsLocationPermissionActivityComponent
    /**
     * This is the settings counterpart of createSetupNotificationSensitivityComponent, with a
     * module type of its own.
     */
    fun settingsNotificationSensitivityComponent(module: SettingsNotificationSensitivityActivityModule): SettingsNotificationSensitivityActivityComponent
    /**
     * The notification-permission request screen of onboarding gets its own graph here.
     */
    fun requestNotificationPermissionComponent(module: RequestNotificationPermissionActivityModule): RequestNotificationPermissionActivityComponent
    /**
     * Onboarding's location-permission screen is reached through a plus overload, chosen by the
     * OnboardingLocationPermissionActivityModule argument.
     */
    fun plus(module: OnboardingLocationPermissionActivityModule): OnboardingLocationPermissionActivityComponent
    /**
     * There are four location-permission fragment graphs: plain, request, background request, and
     * recovery after permanent denial. Each takes its own module type, so each fragment reaches
     * its factory by the module it builds.
     */
    fun createLocationPermissionFragmentComponent(module: LocationPermissionFragmentModule): LocationPermissionFragmentComponent
    fun createRequestLocationPermissionFragmentComponent(module: RequestLocationPermissionFragmentModule): RequestLocationPermissionFragmentComponent
    /**
     * The method name drops the word Permission that its return type contains; the module type,
     * RequestLocationBackgroundFragmentModule, is what ties the two together.
     */
    fun createRequestLocationBackgroundFragmentComponent(module: RequestLocationBackgroundFragmentModule): RequestLocationBackgroundPermissionFragmentComponent
    fun createRequestRecoverPermanentlyDeniedLocationPermissionFragmentComponent(module: RequestRecoverPermanentlyDeniedLocationPermissionFragmentModule): RequestRecoverPermanentlyDeniedLocationPermissionFragmentComponent
    /**
     * The family member detail graph is a sibling of the family members list and invite graphs, so
     * it shares no module state with them.
     */
    fun familyMemberDetailComponent(module: FamilyMemberDetailModule): FamilyMemberDetailComponent
    /**
     * The buckle clip onboarding screen is reached through a plus overload, keyed on
     * BuckleClipActivityModule.
     */
    fun plus(module: BuckleClipActivityModule): BuckleClipActivityComponent
    /**
     * The OBD connection check's graph is separate from the OBD installation one.
     */
    fun obdConnectionCheckComponent(module: ObdConnectionCheckActivityModule): ObdConnectionCheckComponent
    /**
     * Seat customization and type selection, together with vendor selection and scan result above,
     * are the seat-selection onboarding graphs. Each stands alone under this parent.
     */
    fun plus(module: SeatCustomizationActivityModule): SeatCustomizationActivityComponent
    fun plus(module: TypeSelectionActivityModule): TypeSelectionActivityComponent
    /**
     * The generic name inject works like the injectX methods. Dagger keys it on the parameter
     * type, so another inject overload for a different type is allowed, but a second one for
     * JoinFamilySubmitFormField is not.
     */
    fun inject(target: JoinFamilySubmitFormField)
    /**
     * The home scan fragment's graph sits under this parent like the other home fragments, with no
     * link to the main activity graph.
     */
    fun homeScanFragmentComponent(module: HomeScanFragmentModule): HomeScanFragmentComponent
    /**
     * The fully qualified module type keeps this overload apart from the FeaturedFragmentComponent
     * module imported under the same simple name.
     */
    fun plus(module: ChildSeatFragmentComponent.ChildSeatFragmentModule): ChildSeatFragmentComponent
    /**
     * The placement fragment graph joins the other manual-detail fragment graphs as a direct child
     * of this parent.
     */
    fun placementFragmentComponent(module: PlacementFragmentModule): PlacementFragmentComponent
    /**
     * Year, brand and model pickers each get a graph. The names pair ModelYearActivityModule with
     * VehicleYearActivityComponent and ModelActivityModule with VehicleModelActivityComponent, so
     * find a module by its component rather than by its own name.
     */
    fun vehicleYearComponent(module: ModelYearActivityModule): VehicleYearActivityComponent
    fun vehicleBrandActivityComponent(module: BrandActivityModule): VehicleBrandActivityComponent
    fun vehicleModelComponent(module: ModelActivityModule): VehicleModelActivityComponent
}
