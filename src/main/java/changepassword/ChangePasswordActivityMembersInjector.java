/*
 * Sets the presenter, error dialog helper and resource provider fields of ChangePasswordActivity
 * through three static methods, one per field. Each method writes the given value straight into
 * the instance. The methods do not depend on each other and may be called in any order; the
 * annotation on each names the field it targets.
 */
package changepassword;

import com.pelrano.sensorsafe.ui.profile.password.ChangePasswordActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.dialog.ErrorDialogHelper;
import resources.ResourceProvider;

@DaggerGenerated
@QualifierMetadata
public final class ChangePasswordActivityMembersInjector implements MembersInjector<ChangePasswordActivity> {
    @Override
    public void injectMembers(ChangePasswordActivity instance) {
        // Fields are set through the static inject methods.
        throw new UnsupportedOperationException();
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.profile.password.ChangePasswordActivity.presenter")
    public static void injectPresenter(ChangePasswordActivity instance, ChangePasswordPresenter presenter) {
        // Plain assignment with no null check, so any earlier value is overwritten.
        instance.presenter = presenter;
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.profile.password.ChangePasswordActivity.errorMaterialDialog")
    public static void injectErrorMaterialDialog(ChangePasswordActivity instance,
            ErrorDialogHelper errorMaterialDialog) {
        instance.errorMaterialDialog = errorMaterialDialog;
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.profile.password.ChangePasswordActivity.res")
    public static void injectRes(ChangePasswordActivity instance, ResourceProvider res) {
        instance.res = res;
    }
}
