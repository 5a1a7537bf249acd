package app.di.singleton

import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UuidGenerator @Inject constructor() {
    /**
     * Each read returns a fresh random UUID, so two reads never share a value.
     */
    val uuid: UUID
        get() = UUID.randomUUID()
}
