/*
 * Holds an age span in months. toString shows whole years, so 18 to 47 months reads as 1 and 3.
 */
package com.obviro.teacher.home.inspiration.domain.model

import com.obviro.teacher.App
import com.obviro.teacher.R

class AgeRange (val startMonth :Int, val endMonth :Int){

    override fun toString(): String {
       return App.instance.getString(R.string.age_range,startMonth/12,endMonth/12)
    }
}
