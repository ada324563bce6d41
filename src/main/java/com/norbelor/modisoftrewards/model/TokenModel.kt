/*
 * Identifies a store by client code and store id, deriving its token and id strings afresh on each
 * read.
 */
package com.norbelor.modisoftrewards.model

import com.norbelor.modisoftrewards.extensions.createNorbelorId
import com.norbelor.modisoftrewards.extensions.createToken
import com.norbelor.modisoftrewards.extensions.equalIgnoreCase
import com.norbelor.modisoftrewards.module.session.AppSession

class TokenModel (
    val clientCode: Long = 0,
    val storeId: Long = 0
) {
    /**
     * Reads AppSession.customerId on every access, so it follows the current session.
     */
    val token: String get() { return createToken(AppSession.customerId, clientCode, storeId) }
    val norbelorId: String get() { return createNorbelorId(clientCode, storeId) }
    fun isSameNorbelorId(norbelorId: String): Boolean { return this.norbelorId.equalIgnoreCase(norbelorId) }
}
