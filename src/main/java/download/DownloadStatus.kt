package download

/** How a notification image download ended. */
enum class DownloadStatus {
    SUCCESSFUL,
    NO_IMAGE,
    NO_NETWORK,
    DOWNLOAD_FAILED,
    SIZE_LIMIT_EXCEEDED,
    INIT_ERROR,
}
