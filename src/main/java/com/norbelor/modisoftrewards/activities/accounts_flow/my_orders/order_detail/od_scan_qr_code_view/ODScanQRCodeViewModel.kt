/*
 * Carries the nullable text that ODScanQRCodeView hands to its QR code view.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.od_scan_qr_code_view

class ODScanQRCodeViewModel(val qrCodeText: String?)
