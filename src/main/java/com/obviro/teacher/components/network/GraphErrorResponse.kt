package com.obviro.teacher.components.network

/**
 * Gson target for a GraphQL response body with errors; each error may carry extensions.code.
 */
class GraphErrorResponse(val errors: List<ErrorItem>?)
