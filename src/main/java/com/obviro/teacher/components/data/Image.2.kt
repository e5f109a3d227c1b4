package com.obviro.teacher.components.data

import com.github.ielse.imagewatcher.MImage

fun Image.toMImage(): MImage {
    // An empty url falls back to the local path; a non-empty url is used instead.
    val url =
            when (url.isEmpty()) {
                true -> path
                false -> url
            }
    return MImage(id, url, width, height, rotation.toInt())
}

fun Image.fromCloud(): Boolean {
    return path.startsWith("http://static.cdn.example/")
            || path.startsWith("https://static.cdn.example/")
}
