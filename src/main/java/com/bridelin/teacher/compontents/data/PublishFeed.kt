/*
 * Request body pairing a query string with variables for a feed post: activity, photos, title,
 * teacher, class, time, send type, subject, children and content.
 */
package com.bridelin.teacher.compontents.data

class PublishFeed {
	
	var query: String? = null
	var variables: VariablesBean? = null
	
	class VariablesBean {
		var activity_id: String? = null
		var photos: List<PhotoInput>? = null
		var title: String? = null
		var teacher_id: String? = null
		var clazz_id: String? = null
		var happened_at: String? = null
		var sent_type: String? = null
		var subject_id: String? = null
		var child_ids: List<String>? = null
		var content: String? = null
	}
}
