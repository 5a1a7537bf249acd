package com.pelrano.sensorsafe.ss3.notification.module

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.notifications.NotificationRequestDispatcher
import app.notifications.NotificationRequestHandler

@Module(includes = [NotificationModule::class])
class NotificationProcessorModule {
    /**
     * Exposes the dispatcher through the handler interface as a singleton, so all requests go
     * through one instance.
     */
    @Provides
    @Singleton
    fun provideNotificationProcessor(notificationRequestProcessor: NotificationRequestDispatcher):
            NotificationRequestHandler = notificationRequestProcessor
}
