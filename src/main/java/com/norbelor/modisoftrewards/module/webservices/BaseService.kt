package com.norbelor.modisoftrewards.module.webservices

import android.content.Context
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.controls.progressalertdialog.ProgressAlertDialog
import com.norbelor.modisoftrewards.extensions.deleteItem
import com.norbelor.modisoftrewards.extensions.parseJsonString
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

open class BaseService {

    /**
     *
     * @param str - inputted JSON data
     * @param isJSONArray - inputted true for JSONArray else JSONObject
     * @param classOfT - inputted data class type
     * @return T? - returns converted input data class type if successfully parsed input string else null
     */
    fun <T> parseJsonString(str: String?, isJSONArray: Boolean, classOfT: Class<T>): T? {
        // A null or empty string gives null without attempting a parse.
        return str?.takeIf { it.isNotEmpty() }?.parseJsonString(isJSONArray, true, classOfT)
    }

    /**
     * @return String - Returns generic error string
     */
    fun getGenericErrorString(): String = getString(R.string.generic_error_response_message)

    /**
     * @return String - Returns generic incorrect server response error string
     */
    fun getIncorrectServerResponseErrorString(): String = getString(R.string.incorrect_server_response_message)

    /**
     * @param t - inputted throwable object
     * @return String - returns the no internet error message, whatever the inputted throwable is
     */
    @Suppress("UNUSED_PARAMETER")
    fun getErrorString(t: Throwable): String {
        // The throwable is ignored, so the same message is returned whatever failed.
        return getString(R.string.no_internet_message)
    }


    fun getString(id: Int): String = MSResources.string(id)

    /**
     * @param file - inputted output file
     * @param body - inputted ResponseBody of Retrofit Response
     * @return Boolean - Returns true if data successfully stored to inputted file else false
     */
    fun writeFileResponseToDisk(body: ResponseBody?, file: File): Boolean {
        return if (body != null) {
            try {
                file.deleteItem()

                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null

                try {
                    val fileReader = ByteArray(4096)

                    inputStream = body.byteStream()
                    outputStream = FileOutputStream(file)

                    while (true) {
                        val read = inputStream.read(fileReader)
                        if (read == -1) {
                            break
                        }

                        // Write only the `read` bytes, since the last chunk may fill just part of
                        // the 4096-byte buffer.
                        outputStream.write(fileReader, 0, read)
                    }

                    outputStream.flush()

                    return true
                } catch (ignored: Exception) {
                    // The partly written file is removed, so a false result doesn't leave
                    // truncated data behind.
                    file.deleteItem()
                    return false
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }
            } catch (ignored: Exception) {
                file.deleteItem()
                false
            }
        } else {
            false
        }
    }

    /**
     * Runs the inputted call on the IO dispatcher and reports the parsed result, or an error message,
     * on the main thread. requiresLogin asks for the re-login check and isJsonArray tells
     * whether the reply is a JSON array; when isJsonArray is null the raw response string is
     * handed to success.
     */
    fun <T> callApi(context: Context?, showLoader: Boolean, requiresLogin: Boolean,
                    isJsonArray: Boolean?, classType: Class<T>, body: suspend () -> Response<ResponseBody>,
                    success: (T) -> Unit, failure: (String) -> Unit) {

        val progressAlertDialog = if (context != null) {
            // Returns before any dialog is shown or call is launched, so neither callback ever
            // runs in this case.
            if (requiresLogin && AppSession.handleReLogin(context)) return
            if (showLoader) {
                ProgressAlertDialog.Factory.create(context, null)
            } else {
                null
            }
        } else null
        progressAlertDialog?.show()

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val apiResponse = body()
                var errorString = getGenericErrorString()
                var parsedResult: Any? = null
                // Only status 200 counts as success, so other 2xx codes such as 204 go to failure
                // with the generic message.
                if (apiResponse.isSuccessful && apiResponse.code() == 200) {
                    apiResponse.body()?.let {
                        // string() reads the whole body into memory and the body can't be read
                        // again afterwards.
                        val string = it.string()
                        // With isJsonArray null the raw body string is passed through and cast
                        // unchecked to T, so callers should use String as T.
                        parsedResult = if (isJsonArray == null) {
                            string
                        } else {
                            parseJsonString(string, isJsonArray, classType).also { res ->
                                if (res == null) {
                                    errorString = getIncorrectServerResponseErrorString()
                                }
                            }
                        }
                    }
                }
                // Null here means a non-200 status, a missing body or a failed parse. errorString
                // is changed from the generic text only in the failed-parse case.
                if (parsedResult == null) {
                    withContext(Dispatchers.Main) {
                        progressAlertDialog?.hide()
                        failure.invoke(errorString)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        progressAlertDialog?.hide()
                        @Suppress("UNCHECKED_CAST")
                        success.invoke(parsedResult as T)
                    }
                }
            } catch (e: HttpException) {
                withContext(Dispatchers.Main) {
                    progressAlertDialog?.hide()
                    failure.invoke(e.message())
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    progressAlertDialog?.hide()
                    // Every non-HTTP failure, including errors thrown by body() itself, is
                    // reported as the no-internet message.
                    failure.invoke(getErrorString(e))
                }
            }
        }
    }

}
