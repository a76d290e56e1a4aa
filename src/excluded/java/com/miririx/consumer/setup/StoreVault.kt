package com.miririx.consumer.setup

import java.nio.ByteBuffer
import app.SecretType
import o.ul0

object StoreVault {

    private val BUFFER_SIZE_MAX = 128

    init {
        // This forces the loading of a file called libnative-lib.so
        // (as lib___.so is an essential Linux convention)
        System.loadLibrary("native-lib")
    }

    fun readSecret(type: SecretType): ByteArray {
        val byteBuffer = ByteBuffer.allocateDirect(BUFFER_SIZE_MAX)
        val bytesCopied = fillSecretBuffer(byteBuffer, type.ordinal)
        // Zero also counts as failure, so an empty secret is never returned.
        if (bytesCopied <= 0) throw Exception("Failed")
        val returnVal = ByteArray(bytesCopied)
        // Position is still 0, so this copies the first bytesCopied bytes; a count above 128
        // throws BufferUnderflowException.
        byteBuffer.get(returnVal)
        // wipe the memory...
        for (x in 0 until byteBuffer.capacity()) {
            byteBuffer.put(x, 0x00)
        }
        return returnVal
    }

    fun readSecretString(type: SecretType): String {
        return readSecret(type).toString(ul0.b)
    }

    private external fun fillSecretBuffer(buffer: ByteBuffer, id: Int): Int
}
