// Stand-in for Matisse's CaptureStrategy (the app's Matisse fork, not served): where a photo taken
// from the picker is kept: shared Pictures (isPublic) or the app's own, shared through the
// FileProvider of [authority].
package com.zhihu.matisse.internal.entity

class CaptureStrategy(val isPublic: Boolean, val authority: String)
