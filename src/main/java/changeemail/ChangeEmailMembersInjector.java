/*
 * Injects three fields into a ChangeEmailActivity: an ErrorDialogHelper, a ResourceProvider and a
 * ChangeEmailPresenter, each pulled from its own provider when injectMembers runs. The static
 * inject methods each assign a single field and need no injector instance.
 */
package changeemail;

import com.pelrano.sensorsafe.ui.profile.email.change.ChangeEmailActivity;

import app.dialog.ErrorDialogHelper;
import resources.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ChangeEmailMembersInjector implements MembersInjector<ChangeEmailActivity> {
    public void injectMembers(ChangeEmailActivity instance) {
        // Fields are set in a fixed order: dialog helper, then resources, then presenter. Each
        // provider is read once per call, and if a provider throws, the fields set before it stay
        // assigned.
        ChangeEmailMembersInjector.injectErrorMaterialDialog(instance, this.errorMaterialDialogProvider.get());
        ChangeEmailMembersInjector.injectRes(instance, this.resProvider.get());
        ChangeEmailMembersInjector.injectPresenter(instance, this.presenterProvider.get());
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.profile.email.change.ChangeEmailActivity.errorMaterialDialog")
    public static void injectErrorMaterialDialog(ChangeEmailActivity instance, ErrorDialogHelper errorMaterialDialog) {
        // These assignments reach the activity from another package, so the errorMaterialDialog,
        // res and presenter fields must all be public.
        instance.errorMaterialDialog = errorMaterialDialog;
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.profile.email.change.ChangeEmailActivity.res")
    public static void injectRes(ChangeEmailActivity instance, ResourceProvider res) {
        instance.res = res;
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.profile.email.change.ChangeEmailActivity.presenter")
    public static void injectPresenter(ChangeEmailActivity instance, ChangeEmailPresenter presenter) {
        instance.presenter = presenter;
    }

    public ChangeEmailMembersInjector(Provider<ErrorDialogHelper> errorMaterialDialogProvider, Provider<ResourceProvider> resProvider, Provider<ChangeEmailPresenter> presenterProvider) {
        this.errorMaterialDialogProvider = errorMaterialDialogProvider;
        this.resProvider = resProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * The fields are declared in a different order from the constructor parameters; only the
     * constructor decides which provider goes where.
     */
    private final Provider<ErrorDialogHelper> errorMaterialDialogProvider;
    private final Provider<ChangeEmailPresenter> presenterProvider;
    private final Provider<ResourceProvider> resProvider;
}
