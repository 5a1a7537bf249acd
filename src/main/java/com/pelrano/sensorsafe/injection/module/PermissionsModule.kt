package com.pelrano.sensorsafe.injection.module

import dagger.Module

/**
 * The permission screens' application-wide bindings. Every permission class they inject today is
 * built by its own @Inject constructor (PermissionStore, PermissionPresenter) or comes from the
 * screen's own module (the entry point of PermissionsActivityModule), so this module declares no
 * binding of its own; it stays in AppComponent's module list, which names it.
 */
@Module
class PermissionsModule
