/*
 * Exposes the hashing, HMAC, DES, 3DES, AES, RSA and RC4 helpers of the imported utility library's
 * EncryptUtils through a Kotlin object with the same simple name, and each function passes its
 * arguments unchanged to one library method. Most families come in three shapes: a raw ByteArray
 * result, the same result as a hex String or Base64 bytes, and a matching decrypt that first
 * decodes hex or Base64. The object keeps no state, so calls can come in any order. Parameters and
 * returns are non-null Kotlin types, so null arguments are rejected at the call, and a null coming
 * back from the library makes Kotlin throw here instead of passing it on.
 */
package com.draneria.utils

import com.blankj.utilcode.util.EncryptUtils
import java.io.File

object EncryptUtils {

    /**
     * Hashes with MD2, which yields 16 bytes, so the hex result is always 32 characters. This name
     * forwards to the library's encryptMD2ToString.
     */
    fun enctyptMD2ToString(data: String): String {
        return EncryptUtils.encryptMD2ToString(data)
    }

    fun encryptMD2ToString(data: ByteArray): String {
        return EncryptUtils.encryptMD2ToString(data)
    }

    /**
     * Returns the raw 16-byte MD2 digest rather than its hex form.
     */
    fun encryptMD2(data: ByteArray): ByteArray {
        return EncryptUtils.encryptMD2(data)
    }

    /**
     * An MD5 digest is 16 bytes, and hex uses two characters per byte, so the result is 32
     * characters for any input length, empty input included.
     */
    fun encryptMD5ToString(data: String): String {
        return EncryptUtils.encryptMD5ToString(data)
    }


    /**
     * The library feeds the salt into the digest along with the data, so the same data with
     * different salts gives different hashes. The output is still 32 hex characters.
     */
    fun encryptMD5ToString(data: String, salt: String): String {
        return EncryptUtils.encryptMD5ToString(data, salt)
    }


    fun encryptMD5ToString(data: ByteArray): String {
        return EncryptUtils.encryptMD5ToString(data)
    }


    fun encryptMD5ToString(data: ByteArray, salt: ByteArray): String {
        return EncryptUtils.encryptMD5ToString(data, salt)
    }


    fun encryptMD5(data: ByteArray): ByteArray {
        return EncryptUtils.encryptMD5(data)
    }


    /**
     * Hashes the bytes read from the file at this path rather than the path text.
     */
    fun encryptMD5File(filePath: String): ByteArray {
        return EncryptUtils.encryptMD5File(filePath)
    }


    fun encryptMD5File2String(file: File): String {
        return EncryptUtils.encryptMD5File2String(file)
    }


    fun encryptMD5File(file: File): ByteArray {
        return EncryptUtils.encryptMD5File(file)
    }


    /**
     * SHA-1 gives 20 bytes, which is 40 hex characters.
     */
    fun encryptSHA1ToString(data: String): String {
        return EncryptUtils.encryptSHA1ToString(data)
    }


    fun encryptSHA1ToString(data: ByteArray): String {
        return EncryptUtils.encryptSHA1ToString(data)
    }


    fun encryptSHA1(data: ByteArray): ByteArray {
        return EncryptUtils.encryptSHA1(data)
    }

    /**
     * SHA-224 gives 28 bytes, which is 56 hex characters.
     */
    fun encryptSHA224ToString(data: String): String {
        return EncryptUtils.encryptSHA224ToString(data)
    }


    fun encryptSHA224ToString(data: ByteArray): String {
        return EncryptUtils.encryptSHA224ToString(data)
    }


    fun encryptSHA224(data: ByteArray): ByteArray {
        return EncryptUtils.encryptSHA224(data)
    }

    /**
     * SHA-256 gives 32 bytes, which is 64 hex characters.
     */
    fun encryptSHA256ToString(data: String): String {
        return EncryptUtils.encryptSHA256ToString(data)
    }

    fun encryptSHA256ToString(data: ByteArray): String {
        return EncryptUtils.encryptSHA256ToString(data)
    }

    fun encryptSHA256(data: ByteArray): ByteArray {
        return EncryptUtils.encryptSHA256(data)
    }

    /**
     * SHA-384 gives 48 bytes, which is 96 hex characters.
     */
    fun encryptSHA384ToString(data: String): String {
        return EncryptUtils.encryptSHA384ToString(data)
    }

    fun encryptSHA384ToString(data: ByteArray): String {
        return EncryptUtils.encryptSHA384ToString(data)
    }

    fun encryptSHA384(data: ByteArray): ByteArray {
        return EncryptUtils.encryptSHA384(data)
    }


    /**
     * SHA-512 gives 64 bytes, which is 128 hex characters.
     */
    fun encryptSHA512ToString(data: String): String {
        return EncryptUtils.encryptSHA512ToString(data)
    }


    fun encryptSHA512ToString(data: ByteArray): String {
        return EncryptUtils.encryptSHA512ToString(data)
    }


    fun encryptSHA512(data: ByteArray): ByteArray {
        return EncryptUtils.encryptSHA512(data)
    }

    /**
     * HMAC mixes the key into the hash, so the same data under two keys gives two different
     * results. The output has the size of the underlying hash: 16 bytes, or 32 hex characters, for
     * MD5.
     */
    fun encryptHmacMD5ToString(data: String, key: String): String {
        return EncryptUtils.encryptHmacMD5ToString(data, key)
    }


    fun encryptHmacMD5ToString(data: ByteArray, key: ByteArray): String {
        return EncryptUtils.encryptHmacMD5ToString(data, key)
    }


    fun encryptHmacMD5(data: ByteArray, key: ByteArray): ByteArray {
        return EncryptUtils.encryptHmacMD5(data, key)
    }


    /**
     * HMAC-SHA1 output is 20 bytes, or 40 hex characters, whatever the key length.
     */
    fun encryptHmacSHA1ToString(data: String, key: String): String {
        return EncryptUtils.encryptHmacSHA1ToString(data, key)
    }


    fun encryptHmacSHA1ToString(data: ByteArray, key: ByteArray): String {
        return EncryptUtils.encryptHmacSHA1ToString(data, key)
    }


    fun encryptHmacSHA1(data: ByteArray, key: ByteArray): ByteArray {
        return EncryptUtils.encryptHmacSHA1(data, key)
    }


    fun encryptHmacSHA224ToString(data: String, key: String): String {
        return EncryptUtils.encryptHmacSHA224ToString(data, key)
    }


    fun encryptHmacSHA224ToString(data: ByteArray, key: ByteArray): String {
        return EncryptUtils.encryptHmacSHA224ToString(data, key)
    }


    fun encryptHmacSHA224(data: ByteArray, key: ByteArray): ByteArray {
        return EncryptUtils.encryptHmacSHA224(data, key)
    }


    /**
     * HMAC-SHA256 output is 32 bytes, or 64 hex characters.
     */
    fun encryptHmacSHA256ToString(data: String, key: String): String {
        return EncryptUtils.encryptHmacSHA256ToString(data, key)
    }


    fun encryptHmacSHA256ToString(data: ByteArray, key: ByteArray): String {
        return EncryptUtils.encryptHmacSHA256ToString(data, key)
    }


    fun encryptHmacSHA256(data: ByteArray, key: ByteArray): ByteArray {
        return EncryptUtils.encryptHmacSHA256(data, key)
    }


    fun encryptHmacSHA384ToString(data: String, key: String): String {
        return EncryptUtils.encryptHmacSHA384ToString(data, key)
    }


    fun encryptHmacSHA384ToString(data: ByteArray, key: ByteArray): String {
        return EncryptUtils.encryptHmacSHA384ToString(data, key)
    }


    fun encryptHmacSHA384(data: ByteArray, key: ByteArray): ByteArray {
        return EncryptUtils.encryptHmacSHA384(data, key)
    }


    fun encryptHmacSHA512ToString(data: String, key: String): String {
        return EncryptUtils.encryptHmacSHA512ToString(data, key)
    }


    fun encryptHmacSHA512ToString(data: ByteArray, key: ByteArray): String {
        return EncryptUtils.encryptHmacSHA512ToString(data, key)
    }


    fun encryptHmacSHA512(data: ByteArray, key: ByteArray): ByteArray {
        return EncryptUtils.encryptHmacSHA512(data, key)
    }


    /**
     * The transformation is a JCE cipher string such as "DES/CBC/PKCS5Padding". A DES key is 8
     * bytes, and CBC needs an 8-byte iv. The ciphertext comes back Base64-encoded as bytes, and
     * decryptBase64DES reverses it when given the same key, transformation and iv.
     */
    fun encryptDES2Base64(
        data: ByteArray,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): ByteArray {
        return EncryptUtils.encryptDES2Base64(data, key, transformation, iv)
    }


    fun encryptDES2HexString(
        data: ByteArray,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): String {
        return EncryptUtils.encryptDES2HexString(data, key, transformation, iv)
    }


    fun encryptDES(
        data: ByteArray,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): ByteArray {
        return EncryptUtils.encryptDES(data, key, transformation, iv)
    }


    /**
     * Decrypting needs the same key, transformation and iv used to encrypt. Any mismatch gives
     * wrong bytes or a padding failure.
     */
    fun decryptBase64DES(
        data: ByteArray,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): ByteArray {
        return EncryptUtils.decryptBase64DES(data, key, transformation, iv)
    }


    /**
     * The input is hex text with two characters per ciphertext byte, so 16 ciphertext bytes arrive
     * as 32 characters.
     */
    fun decryptHexStringDES(
        data: String,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): ByteArray {
        return EncryptUtils.decryptHexStringDES(data, key, transformation, iv)
    }


    fun decryptDES(
        data: ByteArray,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): ByteArray {
        return EncryptUtils.decryptDES(data, key, transformation, iv)
    }


    /**
     * Triple DES uses the same 8-byte block and iv as DES but a longer key, normally 24 bytes.
     */
    fun encrypt3DES2Base64(
        data: ByteArray,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): ByteArray {
        return EncryptUtils.encrypt3DES2Base64(data, key, transformation, iv)
    }


    fun encrypt3DES2HexString(
        data: ByteArray,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): String {
        return EncryptUtils.encrypt3DES2HexString(data, key, transformation, iv)
    }


    fun encrypt3DES(
        data: ByteArray,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): ByteArray {
        return EncryptUtils.encrypt3DES(data, key, transformation, iv)
    }

    fun decryptBase64_3DES(
        data: ByteArray,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): ByteArray {
        return EncryptUtils.decryptBase64_3DES(data, key, transformation, iv)
    }


    /**
     * Takes hex text from encrypt3DES2HexString and needs the same key, transformation and iv.
     */
    fun decryptHexString3DES(
        data: String,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): ByteArray {
        return EncryptUtils.decryptHexString3DES(data, key, transformation, iv)
    }


    fun decrypt3DES(
        data: ByteArray,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): ByteArray {
        return EncryptUtils.decrypt3DES(data, key, transformation, iv)
    }


    /**
     * AES keys are 16, 24 or 32 bytes. With PKCS5Padding the ciphertext rounds up to the next
     * 16-byte block, so 20 plaintext bytes become 32 ciphertext bytes, which Base64 turns into 44
     * bytes.
     */
    fun encryptAES2Base64(
        data: ByteArray,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): ByteArray {
        return EncryptUtils.encryptAES2Base64(data, key, transformation, iv)
    }


    fun encryptAES2HexString(
        data: ByteArray,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): String {
        return EncryptUtils.encryptAES2HexString(data, key, transformation, iv)
    }


    /**
     * Returns raw AES ciphertext. In CBC mode the iv must be 16 bytes, the AES block size.
     */
    fun encryptAES(
        data: ByteArray,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): ByteArray {
        return EncryptUtils.encryptAES(data, key, transformation, iv)
    }


    fun decryptBase64AES(
        data: ByteArray,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): ByteArray {
        return EncryptUtils.decryptBase64AES(data, key, transformation, iv)
    }


    /**
     * The hex input is decoded back to bytes before AES decryption, so an odd number of characters
     * cannot form whole bytes.
     */
    fun decryptHexStringAES(
        data: String,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): ByteArray {
        return EncryptUtils.decryptHexStringAES(data, key, transformation, iv)
    }


    fun decryptAES(
        data: ByteArray,
        key: ByteArray,
        transformation: String,
        iv: ByteArray
    ): ByteArray {
        return EncryptUtils.decryptAES(data, key, transformation, iv)
    }


    /**
     * Encrypts with the public key, and keySize is the modulus length in bits. With 1024 bits each
     * RSA block is 128 bytes, and PKCS#1 v1.5 padding leaves room for at most 117 plaintext bytes
     * per block.
     */
    fun encryptRSA2Base64(
        data: ByteArray,
        publicKey: ByteArray,
        keySize: Int,
        transformation: String
    ): ByteArray {
        return EncryptUtils.encryptRSA2Base64(data, publicKey, keySize, transformation)
    }

    fun encryptRSA2HexString(
        data: ByteArray,
        publicKey: ByteArray,
        keySize: Int,
        transformation: String
    ): String {
        return EncryptUtils.encryptRSA2HexString(data, publicKey, keySize, transformation)
    }

    fun encryptRSA(
        data: ByteArray,
        publicKey: ByteArray,
        keySize: Int,
        transformation: String
    ): ByteArray {
        return EncryptUtils.encryptRSA(data, publicKey, keySize, transformation)
    }

    /**
     * Decrypts with the private key that pairs with the public key used to encrypt, using the same
     * keySize and transformation.
     */
    fun decryptBase64RSA(
        data: ByteArray,
        privateKey: ByteArray,
        keySize: Int,
        transformation: String
    ): ByteArray {
        return EncryptUtils.decryptBase64RSA(data, privateKey, keySize, transformation)
    }

    fun decryptHexStringRSA(
        data: String,
        privateKey: ByteArray,
        keySize: Int,
        transformation: String
    ): ByteArray {
        return EncryptUtils.decryptHexStringRSA(data, privateKey, keySize, transformation)
    }


    /**
     * Takes raw ciphertext bytes, with no Base64 or hex decoding first.
     */
    fun decryptRSA(
        data: ByteArray,
        privateKey: ByteArray,
        keySize: Int,
        transformation: String
    ): ByteArray {
        return EncryptUtils.decryptRSA(data, privateKey, keySize, transformation);
    }

    /**
     * RC4 is a stream cipher, so calling this again with the same key on its output gives back the
     * input. The output length always equals the input length.
     */
    fun rc4(data: ByteArray, key: ByteArray): ByteArray {
        return EncryptUtils.rc4(data, key)
    }
}
