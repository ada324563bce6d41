package com.norbelor.modisoftrewards.model

/**
 * Update cart item request object model.
 *
 * ```
 * {
 *  "Id": "1321",
 * 	"Quantity": 2
 * }
 * ```
 *
 * To Delete the item from cart:
 *
 * ```
 * {
 * 	"Id": "1321",
 * 	"IsDelete": "1"
 * }
 * ```
 *
 */
class UpdateCartItemRequest(
    /** cart item ID */
    val itemId: Int,

    /** quantity */
    val quantity: Int,

    /** true to delete item from cart, false to update quantity */
    val isDelete: Boolean
) {
    /**
     * Create the request data to send to the Norbelor API.
     *
     * @return Map
     */
    fun createRequestData(): Map<String, Any> {
        // using LinkedHashMap so that order is maintained
        val result = LinkedHashMap<String, Any>()
        // Id is sent as a string while Quantity stays numeric, matching the documented request
        // body.
        result["Id"] = itemId.toString()
        // Delete and quantity update are exclusive; when deleting, quantity is ignored and never
        // sent.
        if (isDelete) {
            result["IsDelete"] = "1"
        } else {
            result["Quantity"] = quantity
        }

        return result
    }
}
