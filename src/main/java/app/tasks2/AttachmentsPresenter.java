package app.tasks2;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Reads the flag a feature is configured with, and the stored traces of web views that reports
 * attach.
 */
public interface AttachmentsPresenter {
    Object getFlagValue();

    ArrayList<?> readTraces(Cursor cursor);
}
