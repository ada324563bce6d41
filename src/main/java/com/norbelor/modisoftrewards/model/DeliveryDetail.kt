/*
 * Gson-mapped delivery details for a vendor: a reference, a tracking URL, a delivery time and a
 * drop-off instruction. The delivery time is nullable. The no-argument constructor sets it to
 * null, the id to zero and the text fields to empty.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import java.util.Date

class DeliveryDetail(@SerializedName("VendorID")
                     val vendorId: Int,
                     @SerializedName("VendorReference")
                     val vendorReference: String,
                     @SerializedName("TrackingURL")
                     val trackingURL: String,
                     @SerializedName("DeliveryDateTime")
                     val deliveryDateTime: Date?,
                     @SerializedName("DropOffInstruction")
                     val dropOffInstruction: String) {
    constructor() : this(0, "", "", null, "")
}
