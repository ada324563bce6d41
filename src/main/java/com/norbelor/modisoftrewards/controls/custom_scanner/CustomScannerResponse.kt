/*
 * Extra keys for the scanner's returned barcode text and format name.
 */
package com.norbelor.modisoftrewards.controls.custom_scanner

object CustomScannerResponse {
    const val ScanResult = "ScanResult"
    const val ScanFormat = "ScanFormat"
}
