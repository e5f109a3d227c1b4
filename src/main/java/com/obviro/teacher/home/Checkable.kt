/*
 * Wraps a fixed value together with a checked flag that can change.
 */
package com.obviro.teacher.home

class Checkable<T>(val data:T,var checked:Boolean)
