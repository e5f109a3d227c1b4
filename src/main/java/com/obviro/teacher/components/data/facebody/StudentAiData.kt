package com.obviro.teacher.components.data.facebody

import com.obviro.library.api.type.StudentAiSearchLogCreatorTypeEnum

/**
 * A child's face-recognition summary: name, cover face, counts and whether recognition is on
 * (and who closed it).
 */
class StudentAiData(
    studentName: String?,
    studentCoverImage: String?,
    studentCoverId: String?,
    faceCount: Int?,
    imageCount: Int?,
    activityCount: Int,
    enableAiSearch: Boolean,
    closeSource: StudentAiSearchLogCreatorTypeEnum?
) {
    val name = studentName
    val avatarUrl = studentCoverImage
    val studentAiImageRpsId = studentCoverId
    val searchFaceRpCount = faceCount
    val feedCollectionCount = imageCount
    val totalCount = activityCount
    var openAiSearch = enableAiSearch
    val closedAiSearchLogCreatorType = closeSource
}
