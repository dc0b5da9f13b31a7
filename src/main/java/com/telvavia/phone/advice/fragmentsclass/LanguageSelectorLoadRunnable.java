/*
 * Loads languages for a LanguageSelectorFragment in two steps chosen by mode, passing data through
 * the fragment's fields. Mode 0 runs on the fragment's executor: it reads the language.json asset,
 * parses it with Gson into languages and posts mode 1 to the main-thread handler. Mode 1 copies
 * the first 15 parsed entries into the adapter's languageList, flags the one whose id matches the
 * saved prime language, and refreshes the grid. With nothing parsed, it queues mode 0 again.
 */
package com.telvavia.phone.advice.fragmentsclass;

import app.preferences.AppPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import language.Language2;

import crash.CrashReporter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

public final class LanguageSelectorLoadRunnable implements Runnable {
    public final int mode;
    public final LanguageSelectorFragment fragment;

    @Override
    public final void run() {
        switch (mode){
            case 0:
                LanguageSelectorFragment languageSelectorFragment = this.fragment;
                try {
                    // readLine drops line terminators, so lines are concatenated directly. The
                    // reader lives on the fragment so the finally block can close it.
                    languageSelectorFragment.reader = new BufferedReader(new InputStreamReader(languageSelectorFragment.context.getAssets().open("language.json")));
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String readLine = languageSelectorFragment.reader.readLine();
                        if (readLine != null) {
                            sb.append(readLine);
                        } else {
                            languageSelectorFragment.languageJson = sb.toString();
                            break;
                        }
                    }
                } catch (IOException e) {
                    // After a read failure, languageJson keeps its previous value, and the steps
                    // below still run.
                    CrashReporter.getInstance().recordException(e);
                    e.printStackTrace();
                } finally {
                    BufferedReader bufferedReader = languageSelectorFragment.reader;
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException closeException) {
                            com.instabug.bug.SharedHelpers.recordAndPrint(closeException);
                        }
                    }
                }
                // Parsing is not wrapped in a try here, so a parse exception leaves run before
                // mode 1 is posted.
                if (!languageSelectorFragment.languageJson.isEmpty()) {
                    Gson gson = new GsonBuilder().create();
                    JsonReader jsonReader = new JsonReader(new StringReader(languageSelectorFragment.languageJson));
                    jsonReader.setLenient(true);
                    languageSelectorFragment.languages = (ArrayList) gson.fromJson(jsonReader, new LanguageSelectorTypeToken().getType());
                }
                // The view update runs on the main thread, so it goes through the handler.
                languageSelectorFragment.handler.post(new LanguageSelectorLoadRunnable(languageSelectorFragment,1));
                break;
            default:
                LanguageSelectorFragment languageSelectorFragment2 = this.fragment;
                ArrayList arrayList = new ArrayList();
                if (languageSelectorFragment2.languages != null && !languageSelectorFragment2.languages.isEmpty()) {
                    try {
                        // Exactly 15 entries are visited. languageList is rewritten only after the
                        // loop, so if any step throws, the catch prints it and the grid keeps its
                        // old contents.
                        for (int i = 0; i < 15; i++) {
                            // The saved id is matched case-insensitively. Each match is flagged
                            // selected, and selectedPosition ends on the last one.
                            if (AppPreferences.getPrimeLanguage(languageSelectorFragment2.getActivity()) != null && AppPreferences.getPrimeLanguage(languageSelectorFragment2.getActivity()).equalsIgnoreCase(((Language2) languageSelectorFragment2.languages.get(i)).getLanguageId())) {
                                ((Language2) languageSelectorFragment2.languages.get(i)).selected = true;
                                languageSelectorFragment2.adapter.selectedPosition = i;
                            }
                            ((Language2) languageSelectorFragment2.languages.get(i)).localeCode = ((Language2) languageSelectorFragment2.languages.get(i)).getName().substring(0, 1);
                            arrayList.add((Language2) languageSelectorFragment2.languages.get(i));
                        }
                        if (!arrayList.isEmpty()) {
                            // The list is filled in place because the adapter holds this same list
                            // object.
                            languageSelectorFragment2.languageList.clear();
                            languageSelectorFragment2.languageList.addAll(arrayList);
                            languageSelectorFragment2.adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // No parsed languages yet, so loading is queued again. This repeats on every
                    // pass until the parse yields entries, or until the fragment is destroyed.
                    if (!languageSelectorFragment2.executor.isShutdown())
                        languageSelectorFragment2.executor.execute(new LanguageSelectorLoadRunnable(languageSelectorFragment2,0));
                }
                // Every other mode value also lands here and runs the main-thread step.
                break;
        }


    }

    public LanguageSelectorLoadRunnable(final LanguageSelectorFragment languageSelectorFragment,int mode){
        this.mode=mode;
        this.fragment=languageSelectorFragment;
    }
}
