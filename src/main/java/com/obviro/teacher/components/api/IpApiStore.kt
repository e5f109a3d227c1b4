/*
 * Retrofit contract that fetches the public IP; its absolute @GET URL overrides any configured
 * base URL.
 */
package com.obviro.teacher.components.api

import com.obviro.teacher.components.data.IpResponse

import io.reactivex.Observable

import retrofit2.http.GET

interface IpApiStore {

    @GET("https://api.ipify.org?format=json")
    fun getPublicIpAddress(): Observable<IpResponse>

}
