/*
 * Stores and reads typed values in one private SharedPreferences file, opened once from the
 * application context when the object first initializes. put chooses an editor method by the
 * runtime type of the value, while each typed getter passes a default to the private get, whose
 * type picks the matching read call. Missing keys give -1, -1f, -1L, false, an empty string or an
 * empty set.
 */
package com.bridelin.teacher.compontents.utils

import android.content.Context
import android.content.SharedPreferences
import com.bridelin.teacher.App

object Prefs {
    private var file_name = "share_data"
    private val prefs: SharedPreferences = App.instance.applicationContext
        .getSharedPreferences(file_name, Context.MODE_PRIVATE)

    @Synchronized
    fun put(
        key: String,
        value: Any
    ) {
        val editor = prefs.edit()
        if (value is String) {
            editor.putString(key, value)
        } else if (value is Int) {
            editor.putInt(key, value)
        } else if (value is Boolean) {
            editor.putBoolean(key, value)
        } else if (value is Float) {
            editor.putFloat(key, value)
        } else if (value is Long) {
            editor.putLong(key, value)
        } else if (value is ArrayList<*>) {
            val dataSet = HashSet<String>()
            for (obj in value) {
                dataSet.add(obj.toString())
            }
            editor.putStringSet(key, dataSet)
        } else
            editor.putString(key, value.toString())
        // apply writes to disk asynchronously, but later reads in this process already see the new
        // value.
        editor.apply()
    }

    private fun get(key: String, obj: Any? = ""): Any {
        return if (obj is String) prefs.getString(key, obj)
        else if (obj is Boolean) prefs.getBoolean(key, obj)
        else if (obj is Int) prefs.getInt(key, obj)
        else if (obj is Float) prefs.getFloat(key, obj)
        else if (obj is Long) prefs.getLong(key, obj)
        else if (obj is Set<*>) prefs.getStringSet(key, obj as MutableSet<String>)
        else prefs.getString(key, obj as String)
    }

    fun getStringSet(key: String): Any {
        return get(key, HashSet<String>())
    }

    fun getString(key: String): String {
        return get(key, "").toString()
    }

    /**
     * A stored -1 can't be told apart from a missing key; use contains to tell them apart. Reading
     * a key saved under another type throws ClassCastException.
     */
    fun getInt(key: String): Int {
        return get(key, -1) as Int
    }

    fun getFloat(key: String): Float {
        return get(key, -1f) as Float
    }

    fun getBoolean(key: String): Boolean {
        return get(key, false) as Boolean
    }

    fun getLong(key: String): Long {
        return get(key, -1L) as Long
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun contains(key: String) = prefs.contains(key)
}
