/*
 * Response model for a published feed, with its id and each stored photo's id and url.
 */
package com.bridelin.teacher.compontents.data

class PublishResponse {
	
	var data: DataBean? = null
	
	class DataBean {
		var publishFeed: PublishFeedBean? = null
		
		class PublishFeedBean {
			var photos: List<PhotosBean>? = null
			var __typename: String? = null
			var id: String? = null
			
			class PhotosBean {
				var __typename: String? = null
				var id: String? = null
				var url: String? = null
			}
		}
	}
}
