package com.norbelor.modisoftrewards.module.msconstants

/**
 * The vendor sent as VendorForRequest with a delivery estimate; 0 means no vendor.
 */
enum class EnumDeliveryVendors(var value: Int) {
    DoorDash(1)
}
