package com.ralberia.app.base

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preference store ("AstrologerLitePreference"), set up by the application with
 * initialize before any screen reads it. The older code reaches the same store as AppPreferences.
 */
object PreferencesHelper {

    private lateinit var sharedPreferences: SharedPreferences

    // Kotlin callers use both `preferences` and `getPreferences()`: the getter takes another JVM name.
    @get:JvmName("preferencesProperty")
    val preferences: SharedPreferences
        get() = sharedPreferences

    fun initialize(context: Context, name: String) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun getPreferences(): SharedPreferences = sharedPreferences

    fun preferences(): SharedPreferences = sharedPreferences

    fun sharedPreferences(): SharedPreferences = sharedPreferences

    /** The stored value of the default's type, or the default. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getPreferences(key: String, default: T): T = when (default) {
        is Boolean -> sharedPreferences.getBoolean(key, default)
        is Int -> sharedPreferences.getInt(key, default)
        is Long -> sharedPreferences.getLong(key, default)
        is Float -> sharedPreferences.getFloat(key, default)
        else -> sharedPreferences.getString(key, default as String?)
    } as T

    fun <T> get(key: String, default: T): T? = getPreferences(key, default)

    fun read(key: String, default: String): String? = sharedPreferences.getString(key, default)

    fun setPreferences(key: String, value: Any) = write(key, value)

    /** Stores a Boolean, Int, Long, Float or String under its type; null removes the key. */
    fun write(key: String, value: Any?) {
        val editor = sharedPreferences.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun removeAll() {
        sharedPreferences.edit().clear().apply()
    }

    fun clear() = removeAll()
}
