// Stand-in for the Bolt consumer SDK's CCConsumerExpirationDateSeparator (CardConnect, not served
// here): the separator between month and year of an expiration date.
package com.bolt.consumersdk.enums

enum class CCConsumerExpirationDateSeparator(val format: String) {
    SLASH("/")
}
