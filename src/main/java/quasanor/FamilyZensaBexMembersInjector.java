/*
 * Injects an IntentHelper and a QuasaNorPresenter into an existing FamilyZensaBexActivity, reading
 * each from its provider when injectMembers runs.
 */
package quasanor;

import com.pelrano.sensorsafe.ui.home.familychildalone.FamilyZensaBexActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.factory.context.IntentHelper;

@DaggerGenerated
@QualifierMetadata
public final class FamilyZensaBexMembersInjector implements MembersInjector<FamilyZensaBexActivity> {
    public void injectMembers(FamilyZensaBexActivity instance) {
        // The intent helper is set before the presenter. Each call reads both providers again, so
        // injecting the same activity twice replaces both fields with new provider values.
        FamilyZensaBexMembersInjector.injectIntentHelper(instance, this.intentHelperProvider.get());
        FamilyZensaBexMembersInjector.injectPresenter(instance, this.presenterProvider.get());
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.home.familychildalone.FamilyZensaBexActivity.intentHelper")
    public static void injectIntentHelper(FamilyZensaBexActivity instance, IntentHelper intentHelper) {
        // This is a cross-package assignment, so the activity's intentHelper and presenter fields
        // must be public.
        instance.intentHelper = intentHelper;
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.home.familychildalone.FamilyZensaBexActivity.presenter")
    public static void injectPresenter(FamilyZensaBexActivity instance, QuasaNorPresenter presenter) {
        instance.presenter = presenter;
    }

    public FamilyZensaBexMembersInjector(Provider<IntentHelper> intentHelperProvider, Provider<QuasaNorPresenter> presenterProvider) {
        this.intentHelperProvider = intentHelperProvider;
        this.presenterProvider = presenterProvider;
    }

    private final Provider<IntentHelper> intentHelperProvider;
    private final Provider<QuasaNorPresenter> presenterProvider;
}
