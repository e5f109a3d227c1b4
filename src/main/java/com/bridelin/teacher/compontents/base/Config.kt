/*
 * Chooses the server base URL, the GraphQL endpoint and a log level once, in the object's
 * initializer, based on the build type. Build types that have no branch of their own fall back to
 * the test server and debug logging.
 */
package com.bridelin.teacher.compontents.base

import android.os.Build
import android.util.Log

import com.bridelin.teacher.BuildConfig

object Config {
    val GRAPHQL_HOST: String
    val AUTH_HOST: String
    val SMS_HOST: String
    val STS_HOST: String
    val IMG_HOST: String
    private val TEST_API: String
    private val RC_API: String
    private val PROD_API_SSL: String
    private val PROD_API: String

    val IN_DEV_MODE: Boolean
    private val DEV_MODE_RC = 1
    private val DEV_MODE_TEST = 2
    private val DEV_MODE_RELEASE = 3

    private val dev_level: Int

    val BASE_URL: String
    val GRAPHQL_API: String
    val LOGLEVEL: Int


    init {
        IN_DEV_MODE = false
        GRAPHQL_HOST = "teacher-api.school.example"
        AUTH_HOST = "auth-api.school.example"
        SMS_HOST = "sms-api.school.example"
        STS_HOST = "aliyun-sts-api.school.example"
        IMG_HOST = "http://img.school.example/"

        // 数据服务地址
        TEST_API = "http://gw-dev.school.example/"
        RC_API = "https://tapi-dev.school.example/"
        PROD_API_SSL = "https://gw.school.example/"
        PROD_API = "http://gw.school.example/"

        dev_level = DEV_MODE_TEST
        // For example, "daily" has no branch here, so it falls to else and gets TEST_API, yet it
        // still gets Log.INFO from LOGLEVEL below.
        BASE_URL = when (BuildConfig.BUILD_TYPE) {
            "ts" -> {
                TEST_API
            }
            "rc" -> {
                RC_API
            }
            "release" -> {
                if (Build.VERSION.SDK_INT < 21) {
                    PROD_API
                } else {
                    PROD_API_SSL
                }
            }
            "debug" -> {
                TEST_API
            }
            else -> {
                TEST_API
            }
        }

        // Depends on every base URL ending in a slash: for "ts" this gives TEST_API directly
        // followed by graphql, with a single separator between them.
        GRAPHQL_API = BASE_URL + "graphql"
        LOGLEVEL = when (BuildConfig.BUILD_TYPE) {
            "ts" -> {
                Log.DEBUG
            }
            "rc" -> {
                Log.DEBUG
            }
            "daily" -> {
                Log.INFO
            }
            "release" -> {
                // Release builds get Log.ASSERT, the highest Android log priority.
                Log.ASSERT
            }
            "debug" -> {
                Log.DEBUG
            }
            else -> {
                Log.DEBUG
            }
        }
    }
}
