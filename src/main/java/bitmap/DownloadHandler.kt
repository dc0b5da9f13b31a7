package bitmap

import download.DownloadResult

/** Downloads the image a request names. */
interface DownloadHandler {
    fun handleRequest(request: DownloadRequest): DownloadResult
}
