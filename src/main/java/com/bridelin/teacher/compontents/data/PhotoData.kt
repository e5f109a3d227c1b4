/*
 * Response model listing updated photo ids, each with typename PhotoType by default.
 */
package com.bridelin.teacher.compontents.data

class PhotoData {
	
	var data: DataBean? = null
	
	class DataBean {
		var updatePhoto: List<UpdatePhotoBean>? = null
		
		class UpdatePhotoBean {
			var id: String? = null
			var __typename = "PhotoType"
		}
	}
}
