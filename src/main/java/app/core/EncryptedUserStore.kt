/*
 * Keeps one User record in a Preferences DataStore as an encrypted string. saveUser turns the user
 * into JSON with Gson, and encrypt seals it with AES/CBC under a key that deriveKey builds by
 * PBKDF2 from the class's fixed secret and salt; getUser runs the chain in reverse. encrypt and
 * decrypt share one payload layout, so they must change together. The Async and InBackground
 * wrappers run the suspend calls on GlobalScope for callers outside coroutines.
 */
package app.core

import android.content.Context
import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.miririx.common.models.User
import com.miririx.common.utils.HexUtil
import java.io.ByteArrayOutputStream
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import java.util.concurrent.CompletableFuture
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.future.future
import kotlinx.coroutines.launch

class EncryptedUserStore(private val context: Context) {

    /**
     * The single encrypted user string is stored under this key, which removeUser, getUser and
     * saveUser all use.
     */
    private val userKey = stringPreferencesKey(HexUtil.hex2str("757365725F73746F7265"))

    private val secretKey: String =
        HexUtil.hex2str("62346c6a647346743470392b446e5038346f475467667833396132356575342f5138345352746a63356b773d")

    private val salt: String =
        HexUtil.hex2str("53686F756C644D6967726132356575342F5138345352746A63356B773D")

    private val shouldMigrateKey = booleanPreferencesKey(HexUtil.hex2str("53686F756C644D696772617465"))

    /**
     * Every read and write goes through this delegate, which is backed by the "settings"
     * preferences file.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

    companion object {
        // getOrCreate checks this once outside the lock and again inside it, so a thread that
        // loses the race reuses the stored instance.
        private var INSTANCE: EncryptedUserStore? = null

        // Only the first caller's context is kept, and later calls get the cached store whatever
        // context they pass.
        fun getOrCreate(context: Context): EncryptedUserStore {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: EncryptedUserStore(context).also { INSTANCE = it }
            }
        }
    }

    suspend fun removeUser() {
        context.dataStore.edit {
            it.remove(userKey)
        }
    }

    /**
     * Returns before the key is removed, and any failure stays inside the launched coroutine.
     */
    fun removeUserInBackground() {
        GlobalScope.launch {
            removeUser()
        }
    }

    // Payload layout: 16-byte IV followed by the AES/CBC ciphertext, Base64-encoded.
    fun decrypt(encryptedBase64: String): String {
        val decoded = Base64.decode(encryptedBase64, Base64.DEFAULT)
        // The first 16 bytes are the IV written by encrypt, and a payload shorter than that makes
        // copyOfRange throw.
        val iv = decoded.copyOfRange(0, 16)
        val encryptedData = decoded.copyOfRange(16, decoded.size)
        // Each call derives the key again with 65536 PBKDF2 rounds.
        val key = deriveKey(secretKey, salt)
        val ivSpec = IvParameterSpec(iv)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)
        // Strips PKCS5 padding and throws if the padding check fails on corrupted or foreign data.
        val decrypted = cipher.doFinal(encryptedData)
        return String(decrypted, Charsets.UTF_8)
    }

    fun encrypt(jsonObject: String): String {
        val key = deriveKey(secretKey, salt)
        val iv = ByteArray(16)
        // A fresh IV makes the same JSON encrypt differently each time, and it is written first so
        // decrypt can read it back.
        SecureRandom().nextBytes(iv)
        val ivSpec = IvParameterSpec(iv)
        val outputStream = ByteArrayOutputStream()
        outputStream.write(iv)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)
        // For example, 20 bytes of JSON pad to 32, giving a 48-byte payload before Base64.
        val encryptedData = cipher.doFinal(jsonObject.toByteArray(Charsets.UTF_8))
        outputStream.write(encryptedData)
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun deriveKey(secret: String, salt: String): SecretKey {
        val factory = getKeyFactory()
        // The same secret and salt always give the same 256-bit key, which lets decrypt open what
        // encrypt wrote.
        val spec = PBEKeySpec(secret.toCharArray(), salt.toByteArray(Charsets.UTF_8), 65536, 256)
        val tmp = factory.generateSecret(spec)
        return SecretKeySpec(tmp.encoded, "AES")
    }

    @Throws(NoSuchAlgorithmException::class)
    fun getKeyFactory(): SecretKeyFactory {
        return try {
            // If this algorithm is missing, the SHA1 variant is used instead, and it derives a
            // different key, so data from one cannot be read under the other.
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        } catch (e: NoSuchAlgorithmException) {
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        }
    }

    suspend fun getUser(): User? {
        // Returns null if the key is absent or the decrypted text is empty, while decrypt and JSON
        // errors propagate to the caller.
        context.dataStore.data.first()[userKey]?.let { encryptedUser ->
            val decrypted = decrypt(encryptedUser)
            return if (decrypted.isNotEmpty()) {
                Gson().fromJson(decrypted, User::class.java)
            } else {
                null
            }
        } ?: return null
    }

    fun getUserAsync(): CompletableFuture<User?> {
        // If getUser throws, the future completes exceptionally.
        return GlobalScope.future {
            getUser()
        }
    }

    suspend fun saveUser(user: User) {
        // Encrypting inside edit means that if it throws, the write fails and the stored value
        // stays unchanged.
        context.dataStore.edit {
            val userJson = Gson().toJson(user)
            val encrypted = encrypt(userJson)
            it[userKey] = encrypted
        }
    }

    fun saveUserAsync(user: User): CompletableFuture<Unit> {
        return GlobalScope.future {
            saveUser(user)
        }
    }
}
