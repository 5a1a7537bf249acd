/*
 * Dagger singleton graph built from the context, REST API and user-manager modules; its single
 * exposed object is the CareeUserManager.
 */
package com.ralnetra.accountsdk.injection

import dagger.Component
import javax.inject.Singleton
import user.CareeUserManager

/**
 * The account SDK's own graph: its REST/GraphQL clients, token store and tasks live here, apart
 * from the app's graph (which has its own OkHttp, Gson and Apollo clients). The app gets the one
 * [CareeUserManager] from it through CareeModule.
 */
@Singleton
@Component(modules = [ContextModule::class, CareeRestApiModule::class, CareeUserManagerModule::class])
interface CareeSdkComponent {
    fun careeUserManager(): CareeUserManager
}
