/*
 * A Parcelable whose describeContents always returns 0.
 */
package com.norbelor.modisoftrewards.extensions

import android.os.Parcelable

interface MParcelable : Parcelable{
    override fun describeContents(): Int = 0
}
