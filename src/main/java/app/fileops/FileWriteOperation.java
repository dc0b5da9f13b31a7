package app.fileops;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes text to a file. Kind 1 replaces the file's content, any other kind appends. execute gives
 * the file's Uri, or null when there was nothing to write or the write failed.
 */
public final class FileWriteOperation {
    public final int kind;
    public final File file;
    public final String text;

    public FileWriteOperation(int kind, File file, String text) {
        this.kind = kind;
        this.file = file;
        this.text = text;
    }

    public Object execute(Context context) {
        if (file == null || text == null) {
            return null;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file, kind != 1)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
