package com.obviro.teacher.components.data

/**
 * The customer-service contact.
 */
data class Support(val phone: String? = null)
