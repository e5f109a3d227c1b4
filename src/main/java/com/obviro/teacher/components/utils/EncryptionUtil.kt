package com.obviro.teacher.components.utils

import android.util.Base64
import com.obviro.library.api.Config
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Encrypts a password for the login_rsa / pwd_rsa endpoints with the server's RSA public key.
 */
object EncryptionUtil {
    fun encryptData(data: String): String {
        val keyBytes = Base64.decode(Config.RSA_PUBLIC_KEY, Base64.DEFAULT)
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        return Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    }
}
