/*
 * Holds shared top-level constants: input lengths, display symbols, timeout values, gateway names
 * and keys, and a limit on modifier quantity.
 */
package com.norbelor.modisoftrewards.module.msconstants

/**
 * This is the same ten-digit count that PhoneValidationType.One requires.
 */
const val kValidPhoneNoLength = 10
const val kValidZipCodeLength = 5

const val kDollarSign = "$"
const val kCrossSign = "X"
const val kPlusSign = "+"
const val kMinusSign = "-"
const val kAsteriskSign = "*"
const val kDotSign = "•"
const val kPercentSign = "%"

const val kSupportEmail = ""
const val kSupportPhone = ""
const val kSupportTime = ""
const val kWebsite = ""

const val kUnAssignedSortOrder = 999999L
const val kRecentViewSubCategoryId = -1L

/**
 * The display text states one minute, but it is a separate literal, so changing the number does
 * not update the text.
 */
const val kRedeemAmountTimeOut = 1L
const val kRedeemAmountTimeOutDisplay = "1 minute"

const val KeyViewModel = "KeyViewModel"

const val EncryptionKey = "YOUR_ENCRYPTION_KEY"

/**
 * Returned by EnumPaymentProcessor.googlePayGateWay for Stripe; the gateway constant below is
 * returned for CardConnect.
 */
const val kStripeGateway = "stripe"

const val kCardConnectGateway = "cardconnect"

const val kGatewayMerchantId = "YOUR_GATEWAY_MERCHANT_ID"

const val kCountryCode = "US"
const val googleGeoCodeApiKey = "YOUR_GOOGLE_GEOCODE_API_KEY"

const val kMaxModifierQty = 3L
