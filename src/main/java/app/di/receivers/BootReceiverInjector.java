/*
 * Dagger members injector for BootReceiver with two static methods: one sets the
 * AccountLoginChecker field and the other sets the AutoConnectAlarmScheduler field. Each writes
 * directly to the receiver, and neither depends on the other having run first.
 */
package app.di.receivers;

import com.pelrano.sensorsafe.receiver.BootReceiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import account4.AccountLoginChecker;

import sensor.autoconnect.AutoConnectAlarmScheduler;

@QualifierMetadata
@DaggerGenerated
public final class BootReceiverInjector implements MembersInjector<BootReceiver> {
  @Override
  public void injectMembers(BootReceiver instance) {
    // Fields are set through the static inject methods.
  }

  /**
   * Assigns directly to the field named in the signature string, so that field must remain visible
   * to this class.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.receiver.BootReceiver.isAccountLoggedSingler")
  public static void injectIsAccountLoggedSingler(BootReceiver instance,
      AccountLoginChecker isAccountLoggedSingler) {
    instance.isAccountLoggedSingler = isAccountLoggedSingler;
  }

  /**
   * Follows the same direct-assignment rule; calling it again overwrites any scheduler set
   * earlier.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.receiver.BootReceiver.resolveAlarmsAfterRebootCompletabler")
  public static void injectResolveAlarmsAfterRebootCompletabler(BootReceiver instance,
      AutoConnectAlarmScheduler resolveAlarmsAfterRebootCompletabler) {
    instance.resolveAlarmsAfterRebootCompletabler = resolveAlarmsAfterRebootCompletabler;
  }
}
