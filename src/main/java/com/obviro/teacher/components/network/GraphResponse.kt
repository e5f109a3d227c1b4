/*
 * Gson target for a GraphQL body: untyped data plus error maps.
 */
package com.obviro.teacher.components.network

class GraphResponse {
    var data: Any? = null
    var errors: ArrayList<Map<String, Any?>>? = null
}
