/*
 * Retrofit contract that posts a DetectFaceBody to the host-root path /detect-face and emits the
 * untyped JsonObject reply.
 */
package com.obviro.teacher.components.api

import com.google.gson.JsonObject
import com.obviro.teacher.components.data.facebody.DetectFaceBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface FaceBodyApiStore {
    @POST("/detect-face")
    fun detectFace(@Body body: DetectFaceBody): Observable<JsonObject>
}
