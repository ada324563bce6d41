/*
 * Holds a card that may be null and a token model that can be reassigned, with no methods of its
 * own.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.payments.add_edit_card

import com.norbelor.modisoftrewards.model.MSCard
import com.norbelor.modisoftrewards.model.TokenModel

class AddEditCardViewModel(val msCard: MSCard?, var tokenModel: TokenModel) {


}
