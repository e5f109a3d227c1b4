package com.gu.toolargetool

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Measures each entry as the parcel size lost when it is removed; bundle is emptied while
 * measuring and refilled afterwards.
 */
fun sizeTreeFromBundle(bundle: Bundle): SizeTree {
    val size = bundle.size()

    val subTreeList = ArrayList<SizeTree>(size)

    // Create another bundle so that we do not destroy the original one.
    val originalCopy = Bundle(bundle)
    try {
        // Measure and destroy keys from bundle one key at a time:
        var currentSize = sizeAsParcel(bundle)
        // Iterate the copy, since keys are removed from bundle. E.g. 500 bytes before a removal
        // and 420 after gives that key 80.
        for (key in originalCopy.keySet()) {

            bundle.remove(key)
            val newSize = sizeAsParcel(bundle)

            subTreeList.add(SizeTree(
                    label = key,
                    size = currentSize - newSize,
                    children = emptyList<SizeTree>()
            ))

            // Shift measurement down by size difference:
            currentSize = newSize
        }
    } finally {
        // restore original bundle:
        bundle.putAll(originalCopy)
    }

    return SizeTree(
            label = "Bundle${System.identityHashCode(bundle)}",
            size = sizeAsParcel(bundle),
            children = subTreeList
    )
}

/**
 * Returns the equivalent parcelled size in bytes for any Bundle
 */
fun sizeAsParcel(bundle: Bundle): Int {
    // Recycled in finally, so the pooled parcel returns even when writing throws.
    val parcel = Parcel.obtain()
    return try {
        parcel.writeBundle(bundle)
        parcel.dataSize()
    } finally {
        parcel.recycle()
    }
}
/**
 * Returns the equivalent parcelled size in bytes for a Parcelable
 */
fun sizeAsParcel(parcelable: Parcelable): Int {
    val parcel = Parcel.obtain()
    return try {
        parcel.writeParcelable(parcelable, 0)
        parcel.dataSize()
    } finally {
        parcel.recycle()
    }
}
