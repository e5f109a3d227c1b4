package com.obviro.teacher.components.diffCallbacks

class EventDiffCallback(old: List<*>, new: List<*>) : AnyDiffCallback(old, new)
