/*
 * Verifies a purchase record by posting it to a server over HTTP and checking the reply.
 * Subclasses supply the url, extra request headers, the request body and two checks, and
 * verifyPurchase calls them in order: getHeaders, buildRequestBody, then checkHeaders on the
 * response headers and, only if that passes, verifyResponse on the body read by readStream. A
 * failure to connect, send or read gives false instead of an exception, but an empty url throws.
 */
package billing2

import android.text.TextUtils

import app.billing.pay.StringDecoder
import app.verify.PurchaseVerifier as Verifier

import billing.PurchaseRecord

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

abstract class PurchaseVerifier : Verifier {
    abstract val url: String;

    abstract fun checkHeaders(headers: Map<String, String>): Boolean;

    abstract fun buildRequestBody(record: PurchaseRecord): String;

    abstract fun verifyResponse(bytes: ByteArray?, record: PurchaseRecord): Boolean;

    abstract fun getHeaders(): Map<String, String>?;

    /**
     * Copies the whole stream into memory in 8192-byte chunks until read reports no more bytes,
     * and returns null on an IOException; both wrappers are closed afterwards, which also closes
     * inStream.
     */
    fun readStream(inStream: InputStream): ByteArray? {
        val bufferredIn = BufferedInputStream(inStream)
        val baos = ByteArrayOutputStream()
        val bufferredOut = BufferedOutputStream(baos)
        val buffer = ByteArray(8192)
        var length = 0
        try {
            while (bufferredIn.read(buffer).also { length = it } > 0) {
                bufferredOut.write(buffer, 0, length)
            }
            bufferredOut.flush()
            val data = baos.toByteArray()
            return data
        } catch (ex: IOException) {
            ex.printStackTrace()
        } finally {
            try {
                bufferredOut.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            try {
                bufferredIn.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }

        return null
    }

    override fun verifyPurchase(record: PurchaseRecord): Boolean {
        val urlStr = url
        if (TextUtils.isEmpty(urlStr)) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // Declared outside the inner try so the finally block can disconnect it whichever path
        // returns.
        var mConn: HttpURLConnection? = null
        try {
            try {
                val mUrl = URL(urlStr)
                mConn = mUrl.openConnection() as HttpURLConnection
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            try {
                mConn!!.requestMethod = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                mConn!!.setRequestProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Connect and read each give up after five seconds, which the catch below turns
                // into a false result.
                mConn.connectTimeout = 5000
                mConn.readTimeout = 5000
                mConn.doOutput = true

                val headers = getHeaders()
                if (headers != null) {
                    // These are applied after the header set above, so a subclass entry with the
                    // same key replaces it.
                    for ((key, value) in headers.entries) {
                        mConn.setRequestProperty(key, value)
                    }
                }
                //写入内容
                val dataout = mConn.getOutputStream()
                dataout.write(buildRequestBody(record).toByteArray(StandardCharsets.UTF_8))

                dataout.flush()
                dataout.close()
                // Throws for an HTTP error status, which the catch turns into false.
                val input: InputStream? = mConn.getInputStream()
                val headMap: MutableMap<String, String> = HashMap()
                val size: Int = mConn.getHeaderFields().size
                for (i in 0 until size) {
                    val key: String? = mConn.getHeaderFieldKey(i)
                    val value: String? = mConn.getHeaderField(i)
                    // The status line and out-of-range positions have no key
                    if (key != null && value != null) {
                        // A repeated key keeps its last value.
                        headMap[key] = value
                    }
                }

                // When the header check fails, the body is never read.
                return if (checkHeaders(headMap)) verifyResponse(readStream(input!!), record) else false
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        } finally {
            if (mConn != null) {
                mConn.disconnect()
            }
        }
    }
}
