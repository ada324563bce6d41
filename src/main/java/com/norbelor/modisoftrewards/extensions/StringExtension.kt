/*
 * Collects top-level helpers for strings: case and newline tweaks, SQL quote escaping, lenient
 * number parsing that falls back to zero, JSON conversion through Gson and org.json, span styling
 * for Android text, and address assembly. The one-argument encryptDecrypt passes a fixed built-in
 * key to the two-argument form, which does AES in CBC mode with PKCS5 padding and Base64 text.
 * createToken uses that path to encrypt a pipe-separated id string. The address builders all go
 * through combine, which drops empty parts before joining, so a separator never doubles up and
 * never sits at either end.
 */
package com.norbelor.modisoftrewards.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64

import androidx.core.content.res.ResourcesCompat

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norbelor.modisoftrewards.controls.font_span.CustomTypefaceSpan
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.app.App
import com.norbelor.modisoftrewards.module.app_type_configuration_manager.AppTypeConfigurationManager
import com.norbelor.modisoftrewards.module.msutility.fromJsonObjectOrJsonArray

import java.util.Locale
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.json.JSONArray
import org.json.JSONObject

/**
 * Case-insensitive prefix test: "ABCdef".hasPrefix("abc") is true.
 */
fun String.hasPrefix(prefix: String) = this.startsWith(prefix, ignoreCase = true)

/**
 * Locale.ENGLISH gives the same result on every device, whatever its locale (Turkish dotted i, for
 * instance). The WithLocale variants follow the device locale instead.
 */
fun String.uppercased() : String = this.uppercase(Locale.ENGLISH)

fun String.uppercasedWithLocale() : String = this.uppercase(Locale.getDefault())

fun String.lowercased() = this.lowercase(Locale.ENGLISH)

fun String.lowercasedWithLocale() : String = this.lowercase(Locale.getDefault())

/**
 * Prepends a dollar sign and does no number formatting: "5" becomes "$5".
 */
fun String.addCurrencySign(): String {
    return "\$$this"
}

fun String.append(str: String): String {
    return this.plus(str)
}

fun String.appendNewline(): String {
    return this.append("\n")
}

/**
 * Empty input becomes two spaces. Any other string, including one made only of whitespace, is
 * returned unchanged.
 */
fun String.makeNonEmpty(): String {
    return if (this.isEmpty()) {
        "  "
    } else {
        this
    }
}

infix fun String.equalIgnoreCase(str: String): Boolean {
    return this.equals(str , ignoreCase = true)
}

fun String.containsIgnoreCase(str: String): Boolean {
    return this.contains(str , ignoreCase = true)
}

/**
 * Strips only leading and trailing '\n' characters. Inner newlines, '\r' and spaces are kept.
 */
fun String.trimNewLine(): String {
    return this.trimStart('\n').trimEnd('\n')
}

fun String.stringAfterRemovingAllNewLineCharacter(): String {
    return this.replace("\n", "")
}

fun String.removeLastChar(): String {
    return if (this.isEmpty()) {
        ""
    } else {
        this.dropLast(1)
    }
}

/**
 * Doubles each single quote so the text can sit inside a SQL string literal: it's becomes it''s.
 */
fun String.escapeSqlQuotes(): String {
    return this.replace("'", "''", ignoreCase = true)
}

fun String.removeQuotes(): String {
    return this.replace("'", "", ignoreCase = true)
}

/**
 * Empty input returns "" without touching the cipher. Any other text is passed to the two-argument
 * overload with the fixed key, so null still comes back on a cipher or Base64 failure.
 */
fun String.encryptDecrypt(isEncrypt: Boolean): String? {
    return if (this.isEmpty()) {
        ""
    } else {
        this.encryptDecrypt("ENCRYPTION_KEY_PLACEHOLDER", isEncrypt)
    }
}

fun String.decodeUnicodeEscapes(): String {
    val p = Pattern.compile("\\\\u(\\p{XDigit}{4})")
    val m = p.matcher(this)
    val sb = StringBuffer(this.length)
    while (m.find()) {
        val ch = m.group(1).toInt(16).toChar().toString()
        m.appendReplacement(sb, Matcher.quoteReplacement(ch))
    }
    m.appendTail(sb)
    return sb.toString()
}

/**
 * Encrypting reads the text as US-ASCII and returns Base64 with flag 0 (DEFAULT, which ends in a
 * newline), trimmed. Decrypting reverses the steps and reads the plaintext as UTF-8. Any
 * exception, such as malformed Base64 or a padding error from the wrong key, is printed and yields
 * null.
 */
fun String.encryptDecrypt (key: String, isEncrypt: Boolean): String? {

    val mode = if(isEncrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE

    try {
        val input = if(isEncrypt) {
            this.toByteArray(charset = Charsets.US_ASCII)
        } else {
            Base64.decode(this, 0)
        }

        // The key is truncated or zero-padded to 16 bytes; the IV is all zeros
        val keyBytes = key.toByteArray(charset = Charsets.UTF_8)
        val keyLength = 16
        val keyBytesTemp = ByteArray(keyLength)

        // Copies at most 16 bytes. A 10-byte key fills the first 10 bytes and leaves 6 zero bytes;
        // a 20-byte key loses its last 4.
        System.arraycopy(keyBytes, 0, keyBytesTemp, 0, keyLength.coerceAtMost(keyBytes.size))

        val ivBytes = ByteArray(keyLength)
        val ivSpec = IvParameterSpec(ivBytes)
        val keySpec = SecretKeySpec(keyBytesTemp, "AES")

        // A new Cipher is built on each call, and init must run before doFinal.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(mode, keySpec, ivSpec)

        if (isEncrypt) {
            return Base64.encodeToString(cipher.doFinal(input), 0).trim()
        } else {
            return String(cipher.doFinal(input), charset = Charsets.UTF_8)
        }

    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Bolds only the first occurrence, matched case-sensitively. If textToBold is empty or absent, the
 * builder holds the plain text with no spans. For example, "Pay now" with "now" bolds indices 4 to
 * 7.
 */
fun String.makeSectionOfTextBold(textToBold: String):  SpannableStringBuilder {

    val builder = SpannableStringBuilder(this)

    if (textToBold.isNotEmpty()) {

        val startIndexOfLink = this.indexOf(textToBold)
        val endIndexOfLink = startIndexOfLink + textToBold.length

        if (startIndexOfLink >= 0) {
            builder.setSpan(StyleSpan(Typeface.BOLD), startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    return builder
}



/**
 * Each model styles only the first case-insensitive match of its string, and models whose string
 * is empty or not found are skipped. Every non-null attribute adds its own span over the same
 * range, so two models naming the same text both stay attached. colorId and bgColorId go to the
 * spans as colour values, not as resource ids.
 */
fun String.getSpannableString(models: List<SpannableStringModel>): Spannable {

    val spannableString = SpannableString(this)

    models.forEach {

        val stringToStyle = it.string
        val startIndexOfLink = this.indexOf(stringToStyle, 0, true)

        if (stringToStyle.isNotEmpty() && startIndexOfLink >= 0) {

            it.colorId?.let { color ->
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    startIndexOfLink,
                    startIndexOfLink + stringToStyle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            it.bgColorId?.let { color ->
                spannableString.setSpan(
                    BackgroundColorSpan(color),
                    startIndexOfLink,
                    startIndexOfLink + stringToStyle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            it.font?.isBold?.let { isBold ->
                spannableString.setSpan(
                    if(isBold) StyleSpan(Typeface.BOLD) else StyleSpan(Typeface.NORMAL),
                    startIndexOfLink,
                    startIndexOfLink + stringToStyle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The one-argument AbsoluteSizeSpan reads the size as pixels, and toInt truncates a
            // fractional size: 14.7 becomes 14.
            it.font?.size?.let { size ->
                spannableString.setSpan(
                    AbsoluteSizeSpan(size.toInt()),
                    startIndexOfLink,
                    startIndexOfLink + stringToStyle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }

            // The font is loaded through the application context. If getFont returns null, no
            // typeface span is added.
            it.font?.fontRes?.let { fontRes ->

                ResourcesCompat.getFont(App.applicationContext(), fontRes)?.let { font ->

                    spannableString.setSpan(
                        CustomTypefaceSpan(font),
                        startIndexOfLink,
                        startIndexOfLink + stringToStyle.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                }

            }
        }

    }
    return spannableString
}

/**
 * Returns the first length characters, or the whole string when length is larger:
 * "abcdef".substringTo(3) gives "abc".
 */
fun String.substringTo(length: Int): String {
    return if (this.length <= 0) {
        ""
    } else {
        val textLength = this.length
        this.substring(0, if (length > textLength) textLength else length)
    }
}

/**
 * Accepts only one or more ASCII digits 0-9, with no sign, point or spaces. "007" passes; "-1" and
 * "1.5" fail.
 */
fun String.isValidNumber(): Boolean {
    if(this.isNotEmpty()) {
        val regex = Regex("^\\d+\$")

        if (regex.matches(this)) return true
    }
    return false
}

fun String.isValidDouble(): Boolean {
    return try {
        this.toDouble()
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Returns 0 for unparsable or out-of-range input, so "2147483648" also gives 0 and a failure looks
 * the same as a real "0".
 */
fun String.toMyInt(): Int {
    return try {
        this.toInt()
    } catch (e: Exception) {
        0
    }
}

fun String.toMyLong() : Long {
    return try {
        this.toLong()
    } catch (e: Exception) {
        0
    }
}

fun String.toMyDouble() : Double {
    return try {
        this.toDouble()
    } catch (e: Exception) {
        0.0
    }
}

fun getTimeStamp(): String {
    return currentTimestamp(true).toString()
}

fun getUUIDString(): String {
    return UUID.randomUUID().toString()
}

/**
 * Always shows twelve masked digits, then the last four characters. Shorter input keeps what it
 * has: "12" gives "**** **** **** 12".
 */
fun String.maskedCardNo(): String {
    return "**** **** **** " + this.takeLast(4)
}

fun Any.objectToJsonString(): String {
    val gson = Gson()
    return gson.toJson(this)
}

/**
 * Malformed JSON makes Gson throw; nothing is caught here.
 */
fun <T> String.jsonStringToObject(cls: Class<T>): T {
    val gson = Gson()
    return gson.fromJson(this, cls)
}

/**
 * Wraps the text in a JSONArray or JSONObject, as isJSONArray says, and hands it to
 * fromJsonObjectOrJsonArray. A parse or conversion exception is printed and null is returned.
 */
fun <T> String.parseJsonString(isJSONArray: Boolean, removeNullFields: Boolean, classOfT: Class<T>): T? {
    try {
        if(isJSONArray) {
            return fromJsonObjectOrJsonArray(JSONArray(this), removeNullFields, classOfT)
        } else {
            return fromJsonObjectOrJsonArray(JSONObject(this), removeNullFields, classOfT)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Customer 12, client 3, store 45 and app type 2 give "12|3|45|2|" followed by the stored device
 * id. That string is encrypted with the fixed key, and a failed encryption yields "" rather than
 * null.
 */
fun createToken(customerId: Long, clientCode: Long, storeId: Long): String {

    val deviceId = App.appPreferences().appUniqueId

    val token = "%d|%d|%d|%d|%s".format(customerId, clientCode, storeId, AppTypeConfigurationManager.appType, deviceId)
        .encryptDecrypt(true)
    return token ?: ""
}

/**
 * Not encrypted: client 3 and store 45 give "3|45".
 */
fun createNorbelorId(clientCode: Long, storeId: Long): String {
    return "%d|%d".format(clientCode, storeId)
}

/**
 * Returns "" only when both inputs are empty. Otherwise the type and masked number are joined by a
 * space: "Debit" and "1234" give "Debit **** **** **** 1234".
 */
fun formatCardDetail(cardType: String, cardLast4Digit: String): String {
    return if(cardLast4Digit.isEmpty() && cardType.isEmpty()) {
        ""
    } else {
        "%s %s".format(cardType, cardLast4Digit.maskedCardNo())
    }
}

fun Any.objectToPrettyJsonString(): String {
    val gson = GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create()
    return gson.toJson(this)
}

/**
 * Empty parts vanish at every level. Street A with no second line, city B, state S, zip Z and no
 * country give "A, B, S Z".
 */
fun createAddress(
    address1: String,
    address2: String,
    city: String,
    state: String,
    zip: String,
    country: String
): String {
    return combine(
        listOf(
            createStreetName(address1, address2),
            city,
            combine(
                listOf(
                    state, zip
                ),
                " "
            ),
            country
        ),
        ", "
    )
}

/**
 * A newline separates the street line from the rest. If both street fields are empty, only the
 * city line remains, with no leading newline.
 */
fun createAddressSecond(
    address1: String,
    address2: String,
    city: String,
    state: String,
    zip: String,
    country: String
): String {
    val firstPart = createStreetName(address1, address2)
    val secondPart = createAddress("", "", city, state, zip, country)
    return combine(listOf(firstPart,  secondPart), "\n")
}

/**
 * Splits the address the same way as createAddressSecond but returns the two lines as a pair
 * instead of joining them; either half may be "".
 */
fun createAddressThird(
    address1: String,
    address2: String,
    city: String,
    state: String,
    zip: String,
    country: String
): Pair<String, String> {
    val firstPart = createStreetName(address1, address2)
    val secondPart = createAddress("", "", city, state, zip, country)
    return firstPart to secondPart
}

fun createStreetName(add1: String, add2: String): String {
    return combine(listOf(add1, add2), ", ")
}

/**
 * The JvmName is needed because this extension would otherwise compile to the same static
 * signature as the top-level combine(List, String).
 */
@JvmName("combineStrings")
fun List<String>.combine(separator: String): String = combine(this, separator)

/**
 * Empty strings are dropped before joining, but whitespace-only strings are kept. An all-empty
 * list gives "".
 */
fun combine(strings: List<String>, separator: String): String {
    return strings.filter { it.isNotEmpty() }.joinToString(
        separator = separator,
        prefix = "",
        postfix = "",
    )
}
