package uploadcallbacks;

import app.support.TaskHolder;

import logging.SdkLogger;

import requests.RequestCallbacks;

/** Kind 9: the outcome of one SDK-log upload, logged (a failed upload is left for the next run). */
public final class LogUploadCallbacks implements RequestCallbacks<Object, Throwable> {
    public final int kind;
    public final TaskHolder holder;
    public final Object request;

    public LogUploadCallbacks(int kind, TaskHolder holder, Object request) {
        this.kind = kind;
        this.holder = holder;
        this.request = request;
    }

    @Override
    public void onSucceeded(Object result) {
        SdkLogger.debug("IBG-Core", "SDK logs uploaded");
    }

    @Override
    public void onFailed(Throwable error) {
        SdkLogger.logErrorWithCause("IBG-Core", "SDK logs upload failed", error);
    }
}
