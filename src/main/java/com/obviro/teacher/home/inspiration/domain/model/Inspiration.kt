/*
 * Holds a single inspiration item together with its styling, media, usage counts and selection
 * state.
 */
package com.obviro.teacher.home.inspiration.domain.model

import com.obviro.library.api.fragment.InspirationFragment
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.teacher.components.data.Image

/**
 * hadRead is the only mutable field, so the read state can change on an existing instance.
 * fragment, type, specialStyle, currentClassSelection, video, source and kindergartenLibrary may
 * be null.
 */
class Inspiration(val id: String,
                  val fragment : InspirationFragment.Metadata.Fragments?,
                  val type: InspirationTypeEnum?,
                  val specialStyle : InspirationFragment.AlbumPageStyle?,
                  val commonStyle : String,
                  val selectedTimes :Int,
                  var hadRead :Boolean,
                  val hasSelected :Boolean,
                  val ageRange :AgeRange,
                  val recommendTopic:List<String>,
                  val relatedCount:Int,
                  val currentClassSelection : String?,
                  val images: List<Image>,
                  val video:Image?,
                  val source:String?,
                  val kindergartenLibrary:InspirationFragment.KindergartenLibrary?,
                  val kindergartenSelect :Boolean
)
