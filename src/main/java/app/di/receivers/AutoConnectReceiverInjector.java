/*
 * Dagger members injector for AutoConnectReceiver, exposing a static method that sets the
 * receiver's UpdateReconnectTimeAction field.
 */
package app.di.receivers;

import com.pelrano.sensorsafe.receiver.AutoConnectReceiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.device2.UpdateReconnectTimeAction;

@QualifierMetadata
@DaggerGenerated
public final class AutoConnectReceiverInjector implements MembersInjector<AutoConnectReceiver> {
  @Override
  public void injectMembers(AutoConnectReceiver instance) {
    // Fields are set through the static inject methods.
  }

  /**
   * The signature string names the exact field assigned below. Because the assignment is direct,
   * the field must stay visible from this class, and renaming it means updating both the field and
   * the string.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.receiver.AutoConnectReceiver.updateReconnectionTimeCompletabler")
  public static void injectUpdateReconnectionTimeCompletabler(AutoConnectReceiver instance,
      UpdateReconnectTimeAction updateReconnectionTimeCompletabler) {
    instance.updateReconnectionTimeCompletabler = updateReconnectionTimeCompletabler;
  }
}
