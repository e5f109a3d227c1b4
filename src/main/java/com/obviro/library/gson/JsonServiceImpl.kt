/*
 * Adapts Gson to ARouter's SerializationService, so every routed object converts to JSON text and
 * back through one shared Gson field.
 */
package com.obviro.library.gson

import android.content.Context
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

class JsonServiceImpl : SerializationService {

    private var mGson: Gson = Gson()

    /**
     * Swaps in a fresh default Gson; calls made before init still work on the instance built at
     * construction.
     */
    override fun init(context: Context) {
        mGson = Gson()
    }

    override fun <T : Any?> json2Object(text: String, clazz: Class<T>): T {
        return mGson.fromJson(text, clazz)
    }

    override fun object2Json(instance: Any): String {
        return mGson.toJson(instance)
    }

    /**
     * Takes a reflect Type rather than a Class, so generic shapes such as parameterized lists can
     * be read.
     */
    override fun <T : Any?> parseObject(input: String, clazz: Type): T {
        return mGson.fromJson(input, clazz)
    }
}
