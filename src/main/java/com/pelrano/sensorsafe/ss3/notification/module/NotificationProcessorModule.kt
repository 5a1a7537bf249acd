/*
 * Wires the notification dispatcher into the graph as the handler interface that callers request.
 * It also brings in the modules that expose each notifier under its handler type, so any of those
 * types can be injected by interface. Some bindings are scoped here and others are not.
 */
package com.pelrano.sensorsafe.ss3.notification.module

import app.factory.sync.FeedbackRideFinishHandler
import app.factory.sync.RequestHandler
import app.notification.BatteryWarningHandler
import app.notification.BatteryWarningNotifier
import app.notification.ClipBuckledHandler
import app.notification.ClipBuckledNotifier
import app.notification.ClipUnbuckledHandler
import app.notification.ClipUnbuckledNotifier
import app.notification.CriticalTemperatureHandler
import app.notification.CriticalTemperatureNotifier
import app.notification.PermanentNotificationHandler
import app.notification.PermanentNotifier
import app.notification.TakeBreakHandler
import app.notification.TakeBreakNotifier
import app.zensabex.FamilyFailureHandler
import app.zensabex.FamilyFailureNotifier
import app.zensabex.ZensaBexHandler
import app.zensabex.ZensaBexNotifier
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.notifications.NotificationRequestDispatcher
import app.notifications.NotificationRequestHandler

/**
 * Because of these includes, a component that installs this module also gets the handler bindings
 * without listing them.
 */
@Module(includes = [NotificationModule::class, NotificationHandlerModule::class])
class NotificationProcessorModule {
    /**
     * Marked Singleton here, so every request for the handler interface gets the same dispatcher
     * even if its class has no scope of its own.
     */
    @Provides
    @Singleton
    fun provideNotificationProcessor(notificationRequestProcessor: NotificationRequestDispatcher):
            NotificationRequestHandler = notificationRequestProcessor
}

/**
 * Binds each notifier under the handler type the notification dispatcher takes. Notifiers that are
 * not singletons themselves are scoped here, so the dispatcher holds one of each.
 */
@Module
abstract class NotificationHandlerModule {
    /**
     * An unscoped bind adds no caching: the handler takes whatever scope the notifier class
     * declares, and otherwise a new notifier is made for each injection.
     */
    @Binds
    abstract fun bindPermanentNotificationHandler(notifier: PermanentNotifier): PermanentNotificationHandler

    @Binds
    abstract fun bindBatteryWarningHandler(notifier: BatteryWarningNotifier): BatteryWarningHandler

    @Binds
    @Singleton
    abstract fun bindTakeBreakHandler(notifier: TakeBreakNotifier): TakeBreakHandler

    @Binds
    @Singleton
    abstract fun bindClipBuckledHandler(notifier: ClipBuckledNotifier): ClipBuckledHandler

    @Binds
    @Singleton
    abstract fun bindCriticalTemperatureHandler(notifier: CriticalTemperatureNotifier): CriticalTemperatureHandler

    @Binds
    abstract fun bindZensaBexHandler(notifier: ZensaBexNotifier): ZensaBexHandler

    @Binds
    abstract fun bindFamilyFailureHandler(notifier: FamilyFailureNotifier): FamilyFailureHandler

    @Binds
    @Singleton
    abstract fun bindClipUnbuckledHandler(notifier: ClipUnbuckledNotifier): ClipUnbuckledHandler

    /**
     * Binds a ride-finish handler to the general request-handler type, so that handler is the one
     * supplied wherever this graph is asked for a RequestHandler.
     */
    @Binds
    @Singleton
    abstract fun bindRideFinishedHandler(handler: FeedbackRideFinishHandler): RequestHandler
}
