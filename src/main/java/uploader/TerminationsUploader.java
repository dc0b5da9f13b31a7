package uploader;

import kotlin.Lazy;

import terminations.Termination;

/** Uploads recorded terminations under its rate limiter, and is told each one that went up. */
public interface TerminationsUploader {
    Lazy<?> getRateLimiter();

    void onTerminationUploaded(Termination termination);
}
