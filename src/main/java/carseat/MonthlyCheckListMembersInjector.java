/*
 * Fills the presenter field of an already constructed MonthlyCheckListActivity with a
 * CarSeatAdjustPresenter from presenterProvider when injectMembers is called.
 */
package carseat;

import com.pelrano.sensorsafe.ui.checklist.monthly.MonthlyCheckListActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MonthlyCheckListMembersInjector implements MembersInjector<MonthlyCheckListActivity> {
    public void injectMembers(MonthlyCheckListActivity instance) {
        MonthlyCheckListMembersInjector.injectPresenter(instance, this.presenterProvider.get());
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.checklist.monthly.MonthlyCheckListActivity.presenter")
    public static void injectPresenter(MonthlyCheckListActivity instance, CarSeatAdjustPresenter presenter) {
        // This is a plain field assignment from another package, so the activity's presenter field
        // must be public. A second injection simply replaces the earlier presenter.
        instance.presenter = presenter;
    }

    public MonthlyCheckListMembersInjector(Provider<CarSeatAdjustPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    private final Provider<CarSeatAdjustPresenter> presenterProvider;
}
