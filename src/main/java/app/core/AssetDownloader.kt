/*
 * Downloads a URL through DownloadUrlService and writes the response body to a file path on the IO
 * dispatcher, returning true on success. downloadAsset fetches the response and passes its body to
 * saveToFile, which copies the stream in 4096-byte chunks.
 */
package app.core

import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class AssetDownloader(private val commonService: DownloadUrlService) {
    suspend fun downloadAsset(url: String, path: String): Boolean {
        return withContext(Dispatchers.IO) {
            // Exceptions thrown by downloadFile are not caught here and reach the caller.
            val response = commonService.downloadFile(url)
            // A response without a body returns false, and no file is created.
            val body = response.body() ?: return@withContext false
            body.saveToFile(path)
        }
    }

    private suspend fun ResponseBody.saveToFile(path: String): Boolean {
        return withContext(Dispatchers.IO) {

            var inputStream: InputStream? = null

            try {
                inputStream = this@saveToFile.byteStream()

                FileOutputStream(path).use {
                    val fileReader = ByteArray(4096)

                    while (true) {
                        val read = inputStream.read(fileReader)

                        if (read == -1) {
                            break
                        }

                        it.write(fileReader, 0, read)
                    }
                    it.flush()

                }
                return@withContext true

            } catch (e: Exception) {
                return@withContext false
            } finally {
                inputStream?.close()
            }
        }
    }
}
