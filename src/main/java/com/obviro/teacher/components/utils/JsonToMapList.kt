/*
 * Turns JSON text into HashMaps keyed by top-level field names. getMap handles one object, and
 * getList parses each element of an array again through getMap. Values stay as the org.json
 * objects that get returns, so nested objects and arrays are not converted.
 */
package com.obviro.teacher.components.utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonToMapList {
    fun getMap(jsonString: String): HashMap<String, Any>? {

        var valueMap: HashMap<String, Any> =  HashMap<String, Any>();

        return try {
            var jsonObject = JSONObject(jsonString)
            var keyIter: Iterator<*> = jsonObject.keys()
            while (keyIter.hasNext()) {
                var key: String = keyIter.next() as String
                var value: Any = jsonObject.get(key)
                valueMap.put(key, value);
            }
            valueMap
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    fun getList(jsonString: String): List<HashMap<String, Any>>? {
        var list:MutableList<HashMap<String, Any>>? = null
        return try {
            var jarray: JSONArray = JSONArray(jsonString)
            list = ArrayList();
            val length = jarray.length()
            for (i in 0 until length) {
                val jsonObject: JSONObject = jarray.getJSONObject(i)
                val s: String = jsonObject.toString()
                // Each element is written back to a string and parsed a second time by getMap.
                var map = JsonToMapList.getMap(s)
                if (map != null)
                    list.add(map)
            }
            list
        } catch (e: Exception) {
            e.printStackTrace()
            list
        }
    }
}
