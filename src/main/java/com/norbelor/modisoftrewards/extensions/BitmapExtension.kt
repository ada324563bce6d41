/*
 * Decodes an image file and resizes it to a width and height given in dp, converted to pixels with
 * dpToPx. It can also wrap the result as a BitmapDrawable.
 */
package com.norbelor.modisoftrewards.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import java.io.File

fun createScaledBitmap(file: File, context: Context, wdp: Int, hdp: Int): Bitmap {
    // toInt truncates, so a fractional pixel result is rounded down.
    val wPx = context.dpToPx(wdp.toDouble()).toInt()
    val hPx = context.dpToPx(hdp.toDouble()).toInt()

    val imageBitmap = BitmapFactory.decodeFile(file.path)
    // filter=true smooths while scaling. The aspect ratio is not preserved, since each dimension
    // is set independently.
    return Bitmap.createScaledBitmap(imageBitmap, wPx, hPx, true)
}

fun createScaledBitmapDrawable(
    file: File,
    context: Context,
    wdp: Int,
    hdp: Int
): BitmapDrawable {
    val bitmap = createScaledBitmap(file, context, wdp, hdp)
    return BitmapDrawable(context.resources, bitmap)
}
