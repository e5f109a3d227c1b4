/*
 * Request body pairing a query string with a list of photo entries.
 */
package com.bridelin.teacher.compontents.data

class UpdatePhoto {
	
	var query: String? = null
	var variables: VariablesBean? = null
	
	class VariablesBean {
		var photos: List<PhotoInput>? = null
		
	}
}
