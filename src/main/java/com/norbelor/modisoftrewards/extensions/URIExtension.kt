/*
 * Helpers that act on a Uri. One hands a Uri with a recognised prefix to an activity that views
 * it. The other builds an android.resource Uri from a resource id.
 */
package com.norbelor.modisoftrewards.extensions

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.AnyRes

fun Uri.resolveUri(context: Context): Boolean {
     // Matching is a plain prefix test on the whole string, so the geo entry matches only URIs
     // that begin with exactly 0,0?q=.
     val schemes = arrayOf("tel:","mailto:","geo:0,0?q=","sms:","smsto:","mms:","mmsto:")
    var scheme:String? = null

    schemes.forEach {
        if (this.toString().startsWith(it)){
            scheme = it
            return@forEach
        }
    }

    if (scheme == null){
        return false
    }
    else{
        val intent = Intent(Intent.ACTION_VIEW,this )
        // NEW_TASK lets the start succeed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            context.startActivity(intent)
        } catch (notFoundEx: ActivityNotFoundException) {
            return true;
        }

        return true
    }
}

fun getUriFromResourceId(context: Context, @AnyRes resId: Int): Uri? {

    return try {
        // The resource lookups throw for an unknown id, and that case returns null.
        Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + context.resources.getResourcePackageName(resId) + '/'
                + context.resources.getResourceTypeName(resId) + '/'
                + context.resources.getResourceEntryName(resId) )
    } catch (e: Exception) {
        null
    }
}
