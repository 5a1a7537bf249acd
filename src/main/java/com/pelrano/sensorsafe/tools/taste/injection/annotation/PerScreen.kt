package com.pelrano.sensorsafe.tools.taste.injection.annotation

import javax.inject.Scope

/**
 * Dagger scope: one instance per screen subcomponent (the generated factories name it in their
 * scope metadata).
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PerScreen
