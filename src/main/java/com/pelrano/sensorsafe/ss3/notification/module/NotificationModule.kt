/*
 * Declares an empty Dagger module, so including it adds no bindings.
 */
package com.pelrano.sensorsafe.ss3.notification.module

import dagger.Module

@Module
abstract class NotificationModule {
}
