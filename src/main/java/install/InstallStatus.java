package install;

/**
 * One in-app update's install state as Play reports it: the status code, the error code, the
 * bytes downloaded of the total, and the package it is for.
 */
public final class InstallStatus {
    public final int installStatus;
    public final int installErrorCode;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final String packageName;

    public InstallStatus(int installStatus, int installErrorCode, long bytesDownloaded, long totalBytesToDownload, String packageName) {
        this.installStatus = installStatus;
        this.installErrorCode = installErrorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "InstallState{installStatus=" + installStatus + ", bytesDownloaded=" + bytesDownloaded
                + ", totalBytesToDownload=" + totalBytesToDownload + ", installErrorCode=" + installErrorCode
                + ", packageName=" + packageName + "}";
    }
}
