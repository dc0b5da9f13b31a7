/*
 * Loads the language list for a LanguageSelectionDialog in two hops that share state through the
 * dialog's fields. A worker pass fills reader, json and loadedLanguages, then posts a new instance
 * with mode 1 to the dialog's main-thread handler, which copies the result into the list its
 * adapter shows. The dialog passed in must be of the class the mode expects, since each case casts
 * it.
 */
package com.telvavia.phone.advice.dialoginterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.Type;

import crash.CrashReporter;

/**
 * One Runnable does three jobs, picked by mode. Mode 0 loads the languages off the main thread and
 * mode 1 applies them on the main thread. Any other mode expects an LoyaltyBonusDialog and
 * dismisses it.
 */
public final class LanguageDialogRunnable implements Runnable {
    public final AlertDialog dialog;
    public final int mode;

    public LanguageDialogRunnable(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Reads the language list from assets on the worker thread, then hands it to the main thread
                LanguageSelectionDialog languageDialog = (LanguageSelectionDialog) dialog;
                try {
                    // Lines are joined without newlines, which JSON does not need between tokens.
                    InputStream inputStream = languageDialog.context.getAssets().open("languagedialog.json");
                    languageDialog.reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder jsonBuilder = new StringBuilder();
                    String line;
                    while ((line = languageDialog.reader.readLine()) != null) {
                        jsonBuilder.append(line);
                    }
                    languageDialog.json = jsonBuilder.toString();
                } catch (IOException e) {
                    CrashReporter.getInstance().recordException(e);
                    e.printStackTrace();
                } finally {
                    // The reader is stored on the dialog, so it is closed here whether or not the
                    // read succeeded.
                    if (languageDialog.reader != null) {
                        try {
                            languageDialog.reader.close();
                        } catch (IOException e) {
                            com.instabug.bug.SharedHelpers.recordAndPrint(e);
                        }
                    }
                }

                if (!languageDialog.json.isEmpty()) {
                    Gson gson = new GsonBuilder().create();
                    JsonReader jsonReader = new JsonReader(new StringReader(languageDialog.json));
                    // Lenient mode lets Gson accept slightly malformed JSON instead of throwing.
                    jsonReader.setLenient(true);
                    LanguageListTypeToken typeToken = new LanguageListTypeToken();
                    Type type = typeToken.getType();
                    languageDialog.loadedLanguages = gson.fromJson(jsonReader, type);
                }
                // Mode 1 is posted even when nothing was parsed; it then finds loadedLanguages
                // null or empty and changes nothing.
                languageDialog.handler.post(new LanguageDialogRunnable(languageDialog, 1));
                break;
            case 1:
                LanguageSelectionDialog dialog2 = (LanguageSelectionDialog) dialog;
                if (dialog2.loadedLanguages != null && !dialog2.loadedLanguages.isEmpty()) {
                    try {
                        // The list is refilled in place because the adapter holds this same list
                        // object; assigning a new list would leave the adapter showing the old
                        // one.
                        dialog2.languages.clear();
                        dialog2.languages.addAll(dialog2.loadedLanguages);
                        dialog2.adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                ((LoyaltyBonusDialog) dialog).dismiss();
                break;
        }
    }
}
