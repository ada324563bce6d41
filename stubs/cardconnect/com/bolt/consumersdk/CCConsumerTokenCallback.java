// Stand-in for the Bolt consumer SDK's CCConsumerTokenCallback (CardConnect, not served here).
package com.bolt.consumersdk;

import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerError;

public interface CCConsumerTokenCallback {
    void onCCConsumerTokenResponse(CCConsumerAccount consumerAccount);

    void onCCConsumerTokenResponseError(CCConsumerError error);
}
