/*
 * Defines order types by numeric id, with InStore set apart at 999, and a set of checks that take
 * a raw Long id rather than a constant. Each check is true for a fixed list of ids and false for
 * the rest, including ids that match no constant. Several checks are built on
 * isScanAndGoCheckoutType, so changing that one also changes the pay-at-store, QR code and
 * repeat-order results.
 */
package com.norbelor.modisoftrewards.module.msconstants

enum class EnumOrderTypeId(var value: Long) {
    DriveThru(1), Curbside(2), Delivery(3),DineIn(4), Tab(5), Catering(6), PumpSide(7), ScanAndGo(8),UberEats(9),DoorDash(10),
    InStore(999)
    ;
    companion object{
        /**
         * True only for Curbside (2) and PumpSide (7).
         */
        fun isVehicleInfoRequiredForOrderTypeId(orderTypeId: Long):Boolean{
            return when (orderTypeId) {
                Curbside.value, //Pick Up
                PumpSide.value, // Pump Side
                    -> {
                    true
                }
                else -> false
            }
        }

        /**
         * Uses the same ids as the vehicle check plus InStore (999), so get(999) would give true
         * here but false there.
         */
        fun isPickInfoRequiredForOrderTypeId(orderTypeId: Long):Boolean{
            return when (orderTypeId) {
                Curbside.value, //Pick Up
                PumpSide.value, // Pump Side
                InStore.value,
                    -> {
                    true
                }
                else -> false
            }
        }

        /**
         * Currently covers the same ids as isVehicleInfoRequiredForOrderTypeId, though the two
         * lists are kept separately.
         */
        fun isShowAtStoreViewForOrderTypeId(orderTypeId: Long):Boolean{
            return when (orderTypeId) {
                Curbside.value, //Pick Up
                PumpSide.value, // Pump Side
                    -> {
                    true
                }
                else -> false
            }
        }

        /**
         * True only for Delivery (3); the third-party types UberEats and DoorDash give false.
         */
        fun isDeliveryInfoRequiredForOrderTypeId(orderTypeId: Long):Boolean{
            return when (orderTypeId) {
                Delivery.value, //Delivery
                    -> {
                    true
                }
                else -> false
            }
        }

        /**
         * The when has only an else branch, so the result is just the negation of the ScanAndGo
         * check: false for 8 and true for every other id, including unknown ones.
         */
        fun isPayAtStoreOptionValidForOrderTypeId(orderTypeId: Long):Boolean{
            return when (orderTypeId) {
                else -> !isScanAndGoCheckoutType(orderTypeId)
            }
        }

        /**
         * True only for Delivery, the same single id as isDeliveryInfoRequiredForOrderTypeId.
         */
        fun isDistanceRestrictionForOrderTypeId(orderTypeId: Long):Boolean{
            return when (orderTypeId) {
                Delivery.value, // Delivery
                    -> {
                    true
                }
                else -> false
            }
        }

        /**
         * Matches only ScanAndGo (8), the same id as isScanAndGoCheckoutType, but the list is kept
         * on its own.
         */
        fun isScanAllowedForOrderTypeId(orderTypeId: Long):Boolean{
            return when (orderTypeId) {
                ScanAndGo.value, // Scan and Go
                    -> {
                    true
                }
                else -> false
            }
        }

        fun isScanAndGoCheckoutType(orderTypeId: Long):Boolean{
            return when (orderTypeId) {
                ScanAndGo.value, // Scan and Go
                    -> {
                    true
                }
                else -> false
            }
        }

        /**
         * Follows the ScanAndGo check directly: a QR code is shown only for id 8.
         */
        fun isShowQRCodeForOrderTypeId(orderTypeId: Long):Boolean{
            return isScanAndGoCheckoutType(orderTypeId)
        }

        /**
         * Is the opposite of the ScanAndGo check, so repeating is refused only for id 8.
         */
        fun isRepeatOrderAllowedForOrderTypeId(orderTypeId: Long):Boolean{
            return !isScanAndGoCheckoutType(orderTypeId)
        }

        fun isTipRequiredForOrderTypeId(orderTypeId: Long):Boolean{
            return when (orderTypeId) {
                DineIn.value, // DineIn
                    -> {
                    true
                }
                else -> true
            }
        }

    }
}
