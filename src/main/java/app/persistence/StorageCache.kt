/*
 * Wraps the Hawk key-value store in an injectable singleton. Constructing it initialises Hawk, so
 * the other methods rely on the graph having built this object first.
 */
package app.persistence

import android.content.Context
import com.orhanobut.hawk.Hawk as CacheStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StorageCache @Inject constructor(context: Context){

    init {
        CacheStore.init(context).build()
    }

    fun isStorageReady(): Boolean = CacheStore.isBuilt()

    fun contains(key: String): Boolean = CacheStore.contains(key)

    fun remove(key: String): Boolean = CacheStore.delete(key)

    /**
     * This is an unchecked generic read; the caller's expected type fixes T.
     */
    operator fun <T> get(key: String): T = CacheStore.get(key)

    fun <T> put(key: String, any: T): T = CacheStore.get(key, any)

    fun <T> save(key: String, any: T): Boolean = CacheStore.put(key, any)

    fun clear(): Boolean = CacheStore.deleteAll()
}
