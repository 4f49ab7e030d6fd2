/*
 * Checks a purchase record's signature. The base64 public key string is parsed into an X.509
 * public key, and the record's original JSON is verified with the developer payload used as a
 * base64 signature. verifyPurchase rejects records with empty fields, builds the key, then hands
 * off to verifySignature, which returns false instead of throwing.
 */
package app.verify

import android.text.TextUtils
import android.util.Base64
import app.billing.pay.StringDecoder as Strings
import app.lifecycle.LoggerProvider
import billing.PurchaseRecord
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

internal class SignatureVerifier(private val publicKeyString: String) : PurchaseVerifier {

    /**
     * Both algorithm names come from the decoder when the object is built, and feed the
     * getInstance calls below.
     */
    private val keyAlgorithm = Strings.decode(byteArrayOf(), byteArrayOf())
    private val signAlgorithm = Strings.decode(byteArrayOf(), byteArrayOf())

    private fun verifySignature(publicKey: PublicKey?, data: String?, signature: String?): Boolean {
        // A null key means key parsing failed in verifyPurchase, so the check fails here.
        if (publicKey == null || data == null) {
            return false
        }
        // Exceptions from decoding, algorithm lookup or verification are caught and become false.
        return try {
            val signatureBytes = Base64.decode(signature, Base64.DEFAULT)
            val verifier = Signature.getInstance(signAlgorithm).apply {
                initVerify(publicKey)
                // The signature must cover exactly these UTF-8 bytes of the JSON.
                update(data.toByteArray(Charsets.UTF_8))
            }
            verifier.verify(signatureBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun verifyPurchase(purchase: PurchaseRecord): Boolean = with(purchase) {
        val key = publicKeyString
        // If the signed data or the payload is empty, this logs and returns false without parsing
        // the key.
        if (TextUtils.isEmpty(originalJson) || TextUtils.isEmpty(developerPayload)) {
            LoggerProvider.getLogger().i(Strings.decoder.decode(byteArrayOf(), byteArrayOf()))
            false
        } else {
            // Stays null if either caught exception is thrown, which makes verifySignature return
            // false.
            var publicKey: PublicKey? = null
            try {
                val keyBytes = Base64.decode(key, Base64.DEFAULT)
                val keyFactory = KeyFactory.getInstance(keyAlgorithm)
                publicKey = keyFactory.generatePublic(X509EncodedKeySpec(keyBytes))
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: InvalidKeySpecException) {
                e.printStackTrace()
            }
            // The developer payload serves as the signature over originalJson.
            verifySignature(publicKey, originalJson, developerPayload)
        }
    }
}
