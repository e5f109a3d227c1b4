// Stand-in for the ImageWatcher fork's MImage (not served): one picture to show, its id, address,
// size and rotation in degrees. Its text form is its address.
package com.github.ielse.imagewatcher

class MImage(val id: String, val url: String, val width: Int, val height: Int, rotation: Int) {
    val rotation: Float = rotation.toFloat()

    override fun toString(): String = url

    companion object {
        /** A picture known only by its address. */
        @JvmStatic
        fun parse(url: String): MImage = MImage("", url, 0, 0, 0)
    }
}
