/*
 * Sets the presenter and errorMaterialDialog fields of a ForgotPasswordActivity from two providers
 * captured at construction. injectMembers pulls one value from each provider and passes it to the
 * matching static setter, presenter first and error dialog helper second. The static setters can
 * also be called on their own with ready-made values.
 */
package app.forgotpassword;

import app.dialog.ErrorDialogHelper;

import com.pelrano.sensorsafe.ui.forgotpassword.ForgotPasswordActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ForgotPasswordActivityMembersInjector implements MembersInjector<ForgotPasswordActivity> {
    @Override
    public void injectMembers(ForgotPasswordActivity forgotPasswordActivity) {
        // Each call asks the providers again, so whether two activities share one presenter
        // depends on how the provider was bound, not on this class.
        injectPresenter(forgotPasswordActivity, this.presenterProvider.get());
        injectErrorMaterialDialog(forgotPasswordActivity, this.errorMaterialDialogProvider.get());
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.forgotpassword.ForgotPasswordActivity.errorMaterialDialog")
    public static void injectErrorMaterialDialog(ForgotPasswordActivity forgotPasswordActivity, ErrorDialogHelper errorDialogHelper) {
        forgotPasswordActivity.errorMaterialDialog = errorDialogHelper;
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.forgotpassword.ForgotPasswordActivity.presenter")
    public static void injectPresenter(ForgotPasswordActivity forgotPasswordActivity, ForgotPasswordPresenter forgotPasswordPresenter) {
        forgotPasswordActivity.presenter = forgotPasswordPresenter;
    }

    private final Provider<ForgotPasswordPresenter> presenterProvider;

    private final Provider<ErrorDialogHelper> errorMaterialDialogProvider;

    /**
     * The first argument feeds presenter and the second feeds errorMaterialDialog; their generic
     * types differ, so swapping them would not compile.
     */
    public ForgotPasswordActivityMembersInjector(Provider<ForgotPasswordPresenter> provider, Provider<ErrorDialogHelper> provider2) {
        this.presenterProvider = provider;
        this.errorMaterialDialogProvider = provider2;
    }
}
