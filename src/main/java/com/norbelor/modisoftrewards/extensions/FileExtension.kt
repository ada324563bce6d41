/*
 * File-system helpers that delete trees, create directories, locate the app's private content
 * folder and read bundled asset files as text.
 */
package com.norbelor.modisoftrewards.extensions

import android.content.Context
import com.norbelor.modisoftrewards.module.app.App
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream

fun File.deleteItem() {
    // Children are deleted first because File.delete cannot remove a non-empty directory, and a
    // null listing is treated as having no children.
    if (this.isDirectory) {
        for (child in this.listFiles() ?: arrayOf()) {
            child.deleteItem()
        }
    }
    if (this.exists()) {
        this.delete()
    }
}

fun File.createDirectory() {
    if (!exists()) {
        mkdirs()
    }
}

fun createDBResourceFile(dbName: String): File {
    // The path itself is created as a directory under storageFolderPath, along with any missing
    // parents.
    val file = File(storageFolderPath() + File.separator + dbName)
    file.createDirectory()
    return file
}

fun storageFolderPath(): String {
    val dir: File = App.applicationContext().getDir("contentdata", Context.MODE_PRIVATE)
    return dir.absolutePath
}

@Throws(IOException::class)
fun getAssetsFolderFileContent(name: String): String {
    val istr: InputStream = App.applicationContext().assets.open(name)
    return istr.bufferedReader().use(BufferedReader::readText)
}
