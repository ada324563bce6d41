/*
 * Holds the data for one delivery request: the store's pickup details, the customer, the dropoff
 * address, timing, money, items and vendor. It can format the two addresses, check that the fields
 * needed to schedule are present, and turn the same fields into pretty JSON request bodies for
 * estimate, validate, schedule, cancel and update calls. Every builder reads the current values of
 * the shared mutable fields, so callers set them before building. Builders leave out the key of
 * any null nullable field, but non-null fields are always written, even when they are 0 or empty.
 */
package com.norbelor.modisoftrewards.model

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.objectToPrettyJsonString
import com.norbelor.modisoftrewards.module.msresources.MSResources

/**
 * Mutable holder with no constructor arguments; every field starts as 0, an empty string, null or
 * an empty list until the caller assigns it.
 */
class ScheduleDeliveryRequest {
    /**
     * Sent under the key "InternalOrderID" by the schedule, cancel and update builders, next to
     * orderId as "OrderId".
     */
    var posTransactionId: Long = 0
    var orderId: Long = 0

    var storeId: Long = 0
    var storeName: String = ""

    /**
     * When a pickup field is null, its key is left out of every payload; an empty string is still
     * sent, but validation rejects it.
     */
    var pickup_city: String? = null
    var pickup_state: String? = null
    var pickup_street: String? = null
    var pickup_zip_code: String? = null
    var pickup_phone_number: String? = null

    var customer_phone_number: String? = null
    var customer_first_name: String? = null
    var customer_last_name: String? = null
    var customer_email: String? = null

    var dropoff_unit: String? = null
    var dropoff_street: String? = null
    var dropoff_city: String? = null
    var dropoff_state: String? = null
    var dropoff_zip_code: String? = null

    var delivery_time: String? = null

    var order_subtotal: Double = 0.0
    var tip: Double = 0.0
    /**
     * Tri-state flag: null leaves "Contains_Alcohol" out of the schedule payload, so false is sent
     * only when it is explicitly set.
     */
    var contains_alcohol: Boolean? = null
    /**
     * Non-null, so "Dropoff_Instructions" is always present in the schedule and update payloads,
     * even as an empty string.
     */
    var dropoff_instructions: String = ""

    var allow_unattended_delivery: Boolean? = null
    var is_contactless_delivery: Boolean? = null

    /**
     * Read only by the schedule builder, which sends each item's name and qty; an empty list
     * becomes an empty "items" array.
     */
    var items = mutableListOf<ItemRequest>()

    /**
     * Identifies an existing delivery in the cancel and update payloads; when null, the
     * "InternalDeliveryID" key is left out.
     */
    var internalDeliveryId: String? = null
    var cancellation_instructions: String? = null

    /**
     * Written as "VendorForRequest" by all five builders, including its default of 0.
     */
    var deliveryVendorId: Int = 0

    /**
     * Built from the customer name fields: first name, then a space and the last name when it is
     * non-empty; for example, "Ana" with "Lee" gives "Ana Lee", and "Ana" with a null last name
     * gives "Ana".
     */
    val pickupCompleteName : String
        get() {
            var name = customer_first_name ?: ""
            if (!customer_last_name.isNullOrEmpty()) {
                name += " $customer_last_name"
            }
            return name
        }

    /**
     * Starts from the street, or "" when it is null, and appends ", city", ", state" and ", zip"
     * only for non-empty parts; for example, street "1 Main", city "Austin", null state and zip
     * "78701" give "1 Main, Austin, 78701".
     */
    fun pickupAddress() : String {
        var address = pickup_street ?: ""
        if (!pickup_city.isNullOrEmpty()) {
            address += ", $pickup_city"
        }
        if (!pickup_state.isNullOrEmpty()) {
            address += ", $pickup_state"
        }
        if (!pickup_zip_code.isNullOrEmpty()) {
            address += ", $pickup_zip_code"
        }
        return address
    }

    /**
     * Same joining rule as pickupAddress, applied to the dropoff fields; dropoff_unit is not part
     * of the result.
     */
    fun dropoffAddress() : String {
        var address = dropoff_street ?: ""
        if (!dropoff_city.isNullOrEmpty()) {
            address += ", $dropoff_city"
        }
        if (!dropoff_state.isNullOrEmpty()) {
            address += ", $dropoff_state"
        }
        if (!dropoff_zip_code.isNullOrEmpty()) {
            address += ", $dropoff_zip_code"
        }
        return address
    }


    /**
     * Checks fields in a fixed order (pickup city, state, street, zip and phone, then dropoff
     * city, state, street and zip, then customer phone, first name, last name and email) and
     * returns the localized message for the first null or empty one. It returns null only when all
     * of them are filled. Unit, delivery time, flags and items are not checked.
     */
    fun validateForScheduleDelivery() : String? {
        if (pickup_city.isNullOrEmpty())
            return MSResources.string(R.string.store_city_missing_in_address_message)

        if (pickup_state.isNullOrEmpty())
            return MSResources.string(R.string.store_state_missing_in_address_message)

        if (pickup_street.isNullOrEmpty())
            return MSResources.string(R.string.store_street_missing_in_address_message)

        if (pickup_zip_code.isNullOrEmpty())
            return MSResources.string(R.string.store_zip_missing_in_address_message)

        if (pickup_phone_number.isNullOrEmpty())
            return MSResources.string(R.string.store_phone_number_missing_message)


        if (dropoff_city.isNullOrEmpty())
            return MSResources.string(R.string.customer_city_missing_in_address_message)

        if (dropoff_state.isNullOrEmpty())
            return MSResources.string(R.string.customer_state_missing_in_address_message)

        if (dropoff_street.isNullOrEmpty())
            return MSResources.string(R.string.customer_street_missing_in_address_message)

        if (dropoff_zip_code.isNullOrEmpty())
            return MSResources.string(R.string.customer_zip_missing_in_address_message)


        if (customer_phone_number.isNullOrEmpty())
            return MSResources.string(R.string.customer_phone_number_missing_message)

        if (customer_first_name.isNullOrEmpty())
            return MSResources.string(R.string.customer_first_name_missing_message)


        if (customer_last_name.isNullOrEmpty())
            return MSResources.string(R.string.customer_last_name_missing_message)


        if (customer_email.isNullOrEmpty())
            return MSResources.string(R.string.customer_email_missing_message)

        return null
    }

    /**
     * Estimate body: store name, pickup address and phone, dropoff unit and address, delivery
     * time, subtotal and vendor; it holds no customer details, tip or items.
     */
    fun createRequestDataToEstimateDelivery() : String {

        // The map's value type is non-null Any, so each nullable field goes through let and is
        // added only when it is set.
        val requestMap = mutableMapOf<String, Any>()

        requestMap["StoreName"] = storeName

        pickup_city?.let { value ->
            requestMap["Pickup_City"] = value
        }
        pickup_state?.let { value ->
            requestMap["Pickup_State"] = value
        }
        pickup_street?.let { value ->
            requestMap["Pickup_Street"] = value
        }
        pickup_zip_code?.let { value ->
            requestMap["Pickup_Zip_Code"] = value
        }
        pickup_phone_number?.let { value ->
            requestMap["Pickup_Phone_Number"] = value
        }

        dropoff_unit?.let { value ->
            requestMap["DropOff_Unit"] = value
        }
        dropoff_street?.let { value ->
            requestMap["DropOff_Street"] = value
        }
        dropoff_city?.let { value ->
            requestMap["DropOff_City"] = value
        }
        dropoff_state?.let { value ->
            requestMap["DropOff_State"] = value
        }
        dropoff_zip_code?.let { value ->
            requestMap["DropOff_Zip_Code"] = value
        }

        delivery_time?.let { value ->
            requestMap["Delivery_Time"] = value
        }

        requestMap["Order_SubTotal"] = order_subtotal

        requestMap["VendorForRequest"] = deliveryVendorId

        return requestMap.objectToPrettyJsonString()
    }

    /**
     * Validation body: the estimate's pickup fields plus customer phone, names and email, dropoff
     * unit, city, state and zip, delivery time, subtotal, vendor and tip.
     */
    fun createRequestDataToValidateDelivery() : String {

        val requestMap = mutableMapOf<String, Any>()

        requestMap["StoreName"] = storeName

        pickup_city?.let { value ->
            requestMap["Pickup_City"] = value
        }
        pickup_state?.let { value ->
            requestMap["Pickup_State"] = value
        }
        pickup_street?.let { value ->
            requestMap["Pickup_Street"] = value
        }
        pickup_zip_code?.let { value ->
            requestMap["Pickup_Zip_Code"] = value
        }
        pickup_phone_number?.let { value ->
            requestMap["Pickup_Phone_Number"] = value
        }
        customer_phone_number?.let { value ->
            requestMap["Customer_Phone_Number"] = value
        }

        customer_first_name?.let { value ->
            requestMap["Customer_First_Name"] = value
        }
        customer_last_name?.let { value ->
            requestMap["Customer_Last_Name"] = value
        }
        customer_email?.let { value ->
            requestMap["Customer_Email"] = value
        }

        dropoff_unit?.let { value ->
            requestMap["DropOff_Unit"] = value
        }

        dropoff_city?.let { value ->
            requestMap["DropOff_City"] = value
        }
        dropoff_state?.let { value ->
            requestMap["DropOff_State"] = value
        }
        dropoff_zip_code?.let { value ->
            requestMap["DropOff_Zip_Code"] = value
        }

        delivery_time?.let { value ->
            requestMap["Delivery_Time"] = value
        }

        requestMap["Order_SubTotal"] = order_subtotal

        requestMap["VendorForRequest"] = deliveryVendorId

        requestMap["Tip"] = tip

        return requestMap.objectToPrettyJsonString()
    }

    /**
     * Scheduling body: the fullest payload, which adds order and store identifiers, the customer
     * and dropoff fields, delivery options, tip, instructions and the item list to the address
     * data.
     */
    fun createRequestDataForScheduleDelivery() : String {

        val requestMap = mutableMapOf<String, Any>()

        requestMap["OrderId"] = orderId

        requestMap["InternalOrderID"] = posTransactionId

        requestMap["StoreName"] = storeName

        requestMap["StoreId"] = storeId

        pickup_city?.let { value ->
            requestMap["Pickup_City"] = value
        }
        pickup_state?.let { value ->
            requestMap["Pickup_State"] = value
        }
        pickup_street?.let { value ->
            requestMap["Pickup_Street"] = value
        }
        pickup_zip_code?.let { value ->
            requestMap["Pickup_Zip_Code"] = value
        }
        pickup_phone_number?.let { value ->
            requestMap["Pickup_Phone_Number"] = value
        }
        customer_phone_number?.let { value ->
            requestMap["Customer_Phone_Number"] = value
        }

        customer_first_name?.let { value ->
            requestMap["Customer_First_Name"] = value
        }
        customer_last_name?.let { value ->
            requestMap["Customer_Last_Name"] = value
        }
        customer_email?.let { value ->
            requestMap["Customer_Email"] = value
        }
        dropoff_city?.let { value ->
            requestMap["DropOff_City"] = value
        }
        dropoff_state?.let { value ->
            requestMap["DropOff_State"] = value
        }
        dropoff_street?.let { value ->
            requestMap["DropOff_Street"] = value
        }
        dropoff_zip_code?.let { value ->
            requestMap["DropOff_Zip_Code"] = value
        }

        delivery_time?.let { value ->
            requestMap["Delivery_Time"] = value
        }

        // Each of the three Boolean? options is written only when it is non-null, so an unset
        // option sends no key.
        contains_alcohol?.let { value ->
            requestMap["Contains_Alcohol"] = value
        }


        allow_unattended_delivery?.let { value ->
            requestMap["Allow_Unattended_Delivery"] = value
        }

        is_contactless_delivery?.let { value ->
            requestMap["Is_Contactless_Delivery"] = value
        }

        requestMap["Order_SubTotal"] = order_subtotal

        requestMap["Tip"] = tip

        requestMap["Dropoff_Instructions"] = dropoff_instructions

        // Each ItemRequest becomes its own map holding only "Name" and "Quantity"; the list is
        // rebuilt on every call, so later changes to items show up in the next build.
        val itemList = mutableListOf<Any>()
        items.forEach { item ->
            val itemMap = mutableMapOf<String, Any>()

            itemMap["Name"] = item.name
            itemMap["Quantity"] = item.qty

            itemList.add(itemMap)

        }
        requestMap["items"] = itemList

        requestMap["VendorForRequest"] = deliveryVendorId

        return requestMap.objectToPrettyJsonString()
    }

    /**
     * Cancellation body: names the delivery by internalDeliveryId and the order by orderId and
     * posTransactionId; the cancellation instructions are added only when they are set.
     */
    fun createRequestDataForCancelDelivery() : String {

        val requestMap = mutableMapOf<String, Any>()

        internalDeliveryId?.let { value ->
            requestMap["InternalDeliveryID"] = value
        }

        requestMap["VendorForRequest"] = deliveryVendorId

        cancellation_instructions?.let { value ->
            requestMap["CancellationInstructions"] = value
        }

        requestMap["OrderId"] = orderId

        requestMap["InternalOrderID"] = posTransactionId

        return requestMap.objectToPrettyJsonString()
    }

    /**
     * Update body: carries the new delivery time, when set, and the dropoff instructions, with the
     * same delivery, vendor and order identifiers as the cancel body.
     */
    fun createRequestDataForUpdateDelivery() : String {

        val requestMap = mutableMapOf<String, Any>()
        delivery_time?.let {
            requestMap["Delivery_Time"] = it
        }

        internalDeliveryId?.let {
            requestMap["InternalDeliveryID"] = it
        }

        requestMap["VendorForRequest"] = deliveryVendorId
        requestMap["OrderId"] = orderId
        requestMap["InternalOrderID"] = posTransactionId

        requestMap["Dropoff_Instructions"] = dropoff_instructions

        return requestMap.objectToPrettyJsonString()
    }
}
