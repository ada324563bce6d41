/*
 * Moves file bytes to and from Base64 text with Android's DEFAULT flags. A missing file encodes to
 * an empty string instead of throwing.
 */
package com.norbelor.modisoftrewards.extensions

import android.util.Base64
import java.io.File

fun FileToBase64(filePath: String): String {
    return if (File(filePath).exists()) {
        // trim removes the line breaks DEFAULT encoding adds at the ends.
        Base64.encodeToString(File(filePath).readBytes(), Base64.DEFAULT).trim()
    } else {
        ""
    }
}

fun Base64ToFile(base64Str: String, pathFile: String) {
    File(pathFile).writeBytes(Base64.decode(base64Str, Base64.DEFAULT))
}
