package app.di.singleton

import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UuidGenerator @Inject constructor() {
    /**
     * Each call returns a fresh random UUID, so two calls never share a value.
     */
    fun generate(): UUID = UUID.randomUUID()
}
