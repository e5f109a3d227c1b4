/*
 * Empty marker interface that declares no members for implementers.
 */
package com.bridelin.teacher.compontents.api

interface GraphqlApiStore
