/*
 * Reads a whole local file into memory; a missing or unreadable path throws from readBytes.
 */
package app.core

import java.io.File

/**
 * The bytes of a local file, to be uploaded.
 */
class FileContentConverterUseCase {
    fun convert(path: String): ByteArray = File(path).readBytes()
}
