package app.core

import app.core.ResponseBody
import app.core.GET
import app.core.Streaming
import retrofit2.http.Url

interface DownloadUrlService {

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ApiResponse<ResponseBody>
}
