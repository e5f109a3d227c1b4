/*
 * Stores simple key-value pairs in one private SharedPreferences file, which is opened when Prefs
 * is first accessed. Because opening reads LibApplication.instance, the first use must come after
 * the application's onCreate. put chooses the storage type from the runtime type of the value.
 * Most getters come in pairs: the one-argument form returns null when the key is absent, and the
 * other falls back to a default. put and remove write with apply, which is asynchronous, while
 * clearAll commits synchronously.
 */
package com.obviro.library

import android.content.Context
import android.content.SharedPreferences
import java.util.ArrayList
import java.util.HashSet

/**
 * 作用:简单存取返回键值
 * 注意:不同类型的name和key逻辑隔离,不要同名
 */
object Prefs {

    private const val file_name = "share_data"
    /**
     * Evaluated when Prefs is first accessed; before LibApplication.onCreate this throws because
     * instance is still unset.
     */
    private val prefs: SharedPreferences = LibApplication.instance
            .applicationContext
            .getSharedPreferences(file_name, Context.MODE_PRIVATE)

    /**
     * Null removes the key. Lists and sets become string sets of each element's toString(), losing
     * order and duplicates, e.g. [1, 1, 2] reads back as {"1", "2"}. Other types are stored as
     * their toString().
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun put(key: String, value: Any?) {
        // Each call builds and applies its own editor, and @Synchronized serialises concurrent put
        // calls on the Prefs object.
        val editor: SharedPreferences.Editor = prefs.edit()
        when (value) {
            null ->
                editor.remove(key)
            is String ->
                editor.putString(key, value)
            is Int ->
                editor.putInt(key, value)
            is Boolean ->
                editor.putBoolean(key, value)
            is Float ->
                editor.putFloat(key, value)
            is Long ->
                editor.putLong(key, value)

            is ArrayList<*> ->
                editor.putStringSet(key, (value as ArrayList<Any>).mapTo(HashSet<String>()) { it.toString() })
            is Set<*> ->
                editor.putStringSet(key, value.mapTo(HashSet<String>()) { it.toString() })
            else ->
                editor.putString(key, value.toString())
        }
        // apply updates the in-memory map at once and writes to disk in the background.
        editor.apply()
    }

    fun getStringSet(key: String): Set<String>? {
        // Callers should not modify the returned set, as SharedPreferences may hand back its
        // internal instance.
        return if (contains(key)) prefs.getStringSet(key, null) else null
    }

    fun getStringSet(key: String, default: Set<String>): Set<String> {
        return getStringSet(key) ?: default
    }

    fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

    fun getString(key: String, default: String): String {
        // The elvis operator covers the platform-typed result, so the return value is never null.
        return prefs.getString(key, default) ?: default
    }

    fun getInt(key: String): Int? {
        // The -1 only satisfies the API and is never returned, because the key is known to exist;
        // a key stored with a non-int type throws ClassCastException.
        return if (contains(key)) getInt(key, -1) else null
    }

    fun getInt(key: String, default: Int): Int {
        return prefs.getInt(key, default)
    }

    fun getFloat(key: String): Float? {
        return if (contains(key)) prefs.getFloat(key, -1.0f) else null
    }

    fun getFloat(key: String, default: Float): Float {
        return prefs.getFloat(key, default)
    }

    fun getBoolean(key: String): Boolean? {
        // Separates a stored false from an absent key, which would also read as false.
        return if (contains(key)) getBoolean(key, false) else null
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return prefs.getBoolean(key, default)
    }

    fun getLong(key: String): Long? {
        return if (contains(key)) getLong(key, -1) else null
    }

    fun getLong(key: String, default: Long): Long {
        return prefs.getLong(key, default)
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /**
     * 查询某个key是否存在
     */
    operator fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    /**
     * 清除所有数据
     */
    fun clearAll() {
        val edit = prefs.edit()
        edit.clear()
        // Unlike the other writes, commit blocks until the cleared file has been written.
        edit.commit()
    }
}
