/*
 * Empty class that declares no fields or members.
 */
package com.bridelin.teacher.compontents.data

class UserInfo
