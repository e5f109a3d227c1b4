package com.obviro.teacher.components.base

/**
 * The page CommonFragmentActivity shows for FRAGMENT_FEEDBACK.
 */
class FeedbackFragment : BaseFragment()
