package app.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Get an extra from a [Serializable]
 */
fun <T : Serializable> Bundle.requireBundleSerializable(
    key: String,
    clazz: Class<T>
): T = requireNotNull(
    value = getBundleSerializable(
        key, clazz
    ),
    lazyMessage = {
        "Parcelable value is null"
    }
)

/**
 * Get an extra from a [Parcelable]
 */
fun <T : Parcelable> Bundle.requireBundleParcelable(
    key: String,
    clazz: Class<T>
): T = requireNotNull(
    value = getBundleParcelable(
        key, clazz
    ),
    lazyMessage = {
        "Parcelable value is null"
    }
)

/**
 * Get an extra from a [Parcelable]
 */
fun <T : Parcelable> Bundle.getBundleParcelable(
    key: String,
    clazz: Class<T>
): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // From Android 13 the typed overload checks the stored class; older releases only offer the
    // untyped call, which returns whatever is stored under the key.
    getParcelable(
        key, clazz
    )
} else {
    // On older releases clazz is not used, so a value of another Parcelable type is not rejected
    // here.
    getParcelable(key)
}

/**
 * Get an extra [List] from a [Parcelable]
 */
fun <T : Parcelable> Intent.requireIntentParcelableList(
    key: String,
    clazz: Class<T>
): ArrayList<T> = requireNotNull(
    value = readNullableParcelableArrayList(
        key, clazz
    ),
    lazyMessage = {
        "Parcelable value is null"
    }
)

/**
 * Get an extra [List] from a [Parcelable]
 */
fun <T : Parcelable> Bundle.requireBundleParcelableList(
    key: String,
    clazz: Class<T>
): ArrayList<T> = requireNotNull(
    value = readNullableParcelableArrayList(
        key, clazz
    ),
    lazyMessage = {
        "Parcelable value is null"
    }
)

/**
 * Get a value [Parcelable] from [Intent.getExtras]. Throws an exception if
 * [Intent.getExtras] is null or if the value is not available.
 */
fun <T : Parcelable> Intent.parcelableExtra(
    key: String,
    clazz: Class<T>
): T {
    // A missing extras bundle becomes the NullPointerException below, while a missing key throws
    // IllegalArgumentException from requireNotNull inside, so callers can see either type.
    return extras?.requireBundleParcelable(
        key, clazz
    ) ?: throw NullPointerException("Intent extra for key: $key not available")
}

/**
 * [parcelableExtra] with the class taken from the type argument [T].
 */
inline fun <reified T : Parcelable> Intent.requireExtra(key: String): T =
    parcelableExtra(key, T::class.java)

/**
 * Get a value [Serializable] from [Intent.getExtras]. Throws an exception if
 * [Intent.getExtras] is null or if the value is not available.
 */
fun <T : Serializable> Intent.serializableExtra(
    key: String,
    clazz: Class<T>
): T {
    // As with parcelableExtra, the exception type depends on whether the bundle or the key is
    // missing.
    return extras?.requireBundleSerializable(
        key, clazz
    ) ?: throw NullPointerException("Intent extra for key: $key not available")
}

/**
 * Get an extra [List] from a [Parcelable]
 */
fun <T : Parcelable> Intent.readNullableParcelableArrayList(
    key: String,
    clazz: Class<T>
): ArrayList<T>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // The typed overload exists only from Android 13; earlier releases fall back to the untyped
    // list read, which does not check element types.
    getParcelableArrayListExtra(
        key,
        clazz
    )
} else {
    getParcelableArrayListExtra(key)
}

/**
 * Get an extra [List] from a [Parcelable]
 */
fun <T : Parcelable> Bundle.readNullableParcelableArrayList(
    key: String,
    clazz: Class<T>
): ArrayList<T>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // The class check is done only on Android 13 and above; older releases trust the stored list.
    getParcelableArrayList(
        key,
        clazz
    )
} else {
    getParcelableArrayList(key)
}

/**
 * Get an extra from a [Parcelable]
 */
fun <T : Parcelable> Intent.getIntentParcelableExtra(
    name: String,
    clazz: Class<T>
): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // Returns null both when the key is absent and, on Android 13 and above, when the stored value
    // has a different class.
    getParcelableExtra(
        name, clazz
    )
} else {
    getParcelableExtra(name)
}

/**
 * Get an extra from a [Serializable]
 */
fun <T : Serializable> Bundle.getBundleSerializable(
    key: String,
    clazz: Class<T>
): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // On older releases the cast to T is unchecked, so a wrong type surfaces later as a
    // ClassCastException where the value is used, not here.
    getSerializable(
        key, clazz
    )
} else {
    getSerializable(key) as T?
}

/**
 * Get an extra from a [Serializable]
 */
fun <T : Serializable> Intent.getIntentSerializableExtra(
    name: String,
    clazz: Class<T>
): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // The typed overload needs Android 13; below it the result is cast without any check.
    getSerializableExtra(name, clazz)
} else {
    (getSerializableExtra(name) as T?)
}

/**
 * Get the value of an extra [Serializable] [T]. Throws an exception if [Intent.getExtras] is null
 * or if the value is not available.
 */
fun <T : Serializable> Intent.requireIntentSerializableExtra(
    name: String,
    clazz: Class<T>
): T = requireNotNull(
    value = getIntentSerializableExtra(
        name, clazz
    ),
    lazyMessage = {
        "Serialized value is null"
    }
)

/**
 * Retrieve the value of a [Serializable] contained in a [Parcel]
 */
fun <T : Serializable> Parcel.readSerializableFromParcel(
    clazz: Class<T>
): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // The class loader of clazz is used so the value's class can be resolved when it is read back.
    readSerializable(clazz.classLoader, clazz)
} else {
    (readSerializable() as T?)
}

/**
 * Get the value of an extra [Parcel], [T]. Throws an exception if the value is not
 * available.
 */
fun <T : Serializable> Parcel.requireParcelSerializable(clazz: Class<T>): T {
    // Reading moves the parcel's position, so a null value is still consumed before this throws.
    return requireNotNull(
        readSerializableFromParcel(clazz)
    ) { "Serialized value is null" }
}

/**
 * Get an extra from a [Parcelable]
 */
fun <T : Parcelable> Parcel.readParcelableFromParcel(
    clazz: Class<T>
): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // The class loader of clazz is needed to rebuild the object's class; before Android 13 the
    // cast to T is unchecked.
    readParcelable(clazz.classLoader, clazz)
} else {
    (readParcelable(clazz.classLoader) as T?)
}

/**
 * Get an extra from a [Parcelable]
 */
fun <T : Parcelable> Parcel.requireParcelableFromParcel(
    clazz: Class<T>
): T = requireNotNull(
    value = readParcelableFromParcel(clazz),
    lazyMessage = {
        "Parcelable value is null"
    }
)

/**
 * [readParcelableFromParcel] with the class taken from the type argument [T].
 */
inline fun <reified T : Parcelable> Parcel.readNullable(): T? =
    readParcelableFromParcel(T::class.java)

/**
 * [requireParcelableFromParcel] with the class taken from the type argument [T].
 */
inline fun <reified T : Parcelable> Parcel.requireParcelable(): T =
    requireParcelableFromParcel(T::class.java)

/**
 * Throws IllegalArgumentException, unlike the string helpers below, which throw
 * NullPointerException.
 */
fun Intent.requireExtras(): Bundle {
    return this.extras
        ?: throw IllegalArgumentException(
            "Intent extras are null"
        )
}

/**
 * Shortcut for fetching a string extra.
 * @throws NullPointerException if the extras or the keyed value are null
 */
fun Intent.requireIntentString(
    key: String,
    defaultValue: String? = null
): String = extras?.getString(key, defaultValue)
    ?: throw NullPointerException("Intent extra for key: $key not available")

/**
 * Shortcut for fetching a string list extra.
 * @throws NullPointerException if the extras or the keyed value are null
 */
fun Intent.requireIntentStringList(
    key: String
): List<String> = extras?.getStringArrayList(key)
    ?: throw NullPointerException("Intent extra for key: $key not available")
