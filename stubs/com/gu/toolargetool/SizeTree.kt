// Stand-in for the toolargetool library's SizeTree (the project's TooLargeTool.kt builds it as
// SizeTree(label, size, children)): the parcelled size of a bundle and of each of its entries.
package com.gu.toolargetool

data class SizeTree(val label: String, val size: Int, val children: List<SizeTree>)
