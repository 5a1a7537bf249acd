/*
 * Runtime exception that carries only a message; overriding message makes it a non-null String
 * rather than Throwable's nullable one.
 */
package com.pelrano.sensorsafe.ss3.es.projection.projector

class InitializationException(override val message: String) : RuntimeException(message)
