/*
 * Diffs lists of any items by equals, through AnyDiffCallback.
 */
package com.obviro.teacher.components.diffCallbacks

class EvaluationDiffCallback(old: List<*>, new: List<*>) : AnyDiffCallback<Any?, Any?>(old, new)
