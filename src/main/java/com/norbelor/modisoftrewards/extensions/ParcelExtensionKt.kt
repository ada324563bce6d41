/*
 * Builds a Parcelable.Creator from a single lambda: createFromParcel passes the Parcel to it, and
 * newArray returns a null-filled array of the requested size. T is reified so that arrayOfNulls
 * can create the typed array at runtime.
 */
package com.norbelor.modisoftrewards.extensions

import android.os.Parcel
import android.os.Parcelable

inline fun <reified T> parcelableCreator(crossinline create: (Parcel) -> T) =
    object : Parcelable.Creator<T> {

        override fun createFromParcel(source: Parcel): T {
            return create(source)
        }

        override fun newArray(size: Int): Array<T?> {
            return arrayOfNulls(size)
        }
    }
