/*
 * Content of one segment: a title or an image, each with an optional selected variant.
 */
package com.norbelor.modisoftrewards.controls.segmentcontrol

import android.net.Uri

data class SegmentControlItem(val normalTitle: String?, val selectedTitle: String?, val normalImage: Uri?, val selectedImage: Uri?)
