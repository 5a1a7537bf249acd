/*
 * Dagger members injector for EditProfileActivity. injectMembers fetches a presenter, an
 * error-dialog helper and a resource provider from three providers. It writes each one into the
 * matching activity field through its own static setter, and each setter can also be called on its
 * own.
 */
package app.profile;

import com.pelrano.sensorsafe.ui.profile.edit.EditProfileActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.dialog.ErrorDialogHelper;

import resources.ResourceProvider;

@QualifierMetadata
    @DaggerGenerated
    @SuppressWarnings({
            "unchecked",
            "rawtypes",
            "KotlinInternal",
            "KotlinInternalInJava"
    })
    public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
        // Each provider is read once per injectMembers call; whether it hands back a shared or a
        // new object is up to the provider.
        private final Provider<EditProfilePresenter> presenterProvider;

        private final Provider<ErrorDialogHelper> errorMaterialDialogProvider;

        private final Provider<ResourceProvider> resProvider;

        public EditProfileActivity_MembersInjector(Provider<EditProfilePresenter> presenterProvider,
                                                   Provider<ErrorDialogHelper> errorMaterialDialogProvider,
                                                   Provider<ResourceProvider> resProvider) {
            this.presenterProvider = presenterProvider;
            this.errorMaterialDialogProvider = errorMaterialDialogProvider;
            this.resProvider = resProvider;
        }

        @Override
        public void injectMembers(EditProfileActivity instance) {
            // Sets the fields in order: presenter, then dialog helper, then resources. If a
            // provider throws, every field after it stays unset.
            injectPresenter(instance, presenterProvider.get());
            injectErrorMaterialDialog(instance, errorMaterialDialogProvider.get());
            injectRes(instance, resProvider.get());
        }

        @InjectedFieldSignature("com.pelrano.sensorsafe.ui.profile.edit.EditProfileActivity.errorMaterialDialog")
        public static void injectErrorMaterialDialog(
                EditProfileActivity instance, ErrorDialogHelper errorMaterialDialog) {
            // Plain field write; the activity field must be visible from this package for this to
            // compile.
            instance.errorMaterialDialog = errorMaterialDialog;
        }

        @InjectedFieldSignature("com.pelrano.sensorsafe.ui.profile.edit.EditProfileActivity.presenter")
        public static void injectPresenter(EditProfileActivity instance,
                                           EditProfilePresenter presenter) {
            instance.presenter = presenter;
        }

        @InjectedFieldSignature("com.pelrano.sensorsafe.ui.profile.edit.EditProfileActivity.res")
        public static void injectRes(EditProfileActivity instance, ResourceProvider res) {
            // Overwrites any earlier value without checking it.
            instance.res = res;
        }
    }
