/*
 * Four nullable credential strings, null by default, made Serializable so Java serialization can
 * store or pass them.
 */
package com.obviro.teacher.components.data

import java.io.Serializable

public class StsToken (
        var StatusCode:String? = null,
        var AccessKeyId:String? = null,
        var AccessKeySecret:String? = null,
        var SecurityToken:String? = null
): Serializable
