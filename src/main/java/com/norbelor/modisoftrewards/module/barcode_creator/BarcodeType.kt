/*
 * Barcode symbologies the app can render; BarcodeCreator maps each one to ZXing.
 */
package com.norbelor.modisoftrewards.module.barcode_creator

enum class BarcodeType {
    CODABAR,
    CODE_128,
    CODE_39,
    CODE_93,
    EAN_13,
    EAN_8,
    ITF,
    UPC_A,
    UPC_E,
    QR_CODE
}
