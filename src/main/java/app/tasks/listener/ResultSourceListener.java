package app.tasks.listener;

import app.tasks.ResultSource;

/**
 * Holds the source of a pending result and can give up waiting for it.
 */
public interface ResultSourceListener {

    ResultSource getResultSource();

    void cancelPendingTask();

    void setResultSource(ResultSource resultSource);
}
