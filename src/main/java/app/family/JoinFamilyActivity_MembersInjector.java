/*
 * Sets the presenter and resource-provider fields of a JoinFamilyActivity. Each field has its own
 * static method, so a caller assigns each dependency directly on an instance that already exists.
 */
package app.family;

import com.pelrano.sensorsafe.ui.joinfamily.JoinFamilyActivity;

import resources.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JoinFamilyActivity_MembersInjector implements MembersInjector<JoinFamilyActivity> {
  @Override
  public void injectMembers(JoinFamilyActivity instance) {
    // Members are set only through the static inject methods below.
    throw new UnsupportedOperationException();
  }

  // Writes the presenter straight into the activity's field, so that field must stay reachable
  // from this package for the code to compile. A null instance raises NullPointerException.
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.joinfamily.JoinFamilyActivity.presenter")
  public static void injectPresenter(JoinFamilyActivity instance, JoinFamilyPresenter presenter) {
    instance.presenter = presenter;
  }

  // Same direct write for the resource provider. Calling it again overwrites the value stored
  // before.
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.joinfamily.JoinFamilyActivity.res")
  public static void injectRes(JoinFamilyActivity instance, ResourceProvider res) {
    instance.res = res;
  }
}
