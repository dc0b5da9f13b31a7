/*
 * Loads the language list for a UserPrimeLanguageSelecterList in two steps chosen by mode. Mode 0
 * runs on the selector's executor: it reads the language.json asset into languageJson, parses it
 * with Gson into languageList and posts a mode 1 instance to the main-thread handler. Mode 1 hides
 * the progress bar, flags the saved prime language as selected, fills each entry's localeCode and
 * refreshes the adapter. If nothing was parsed, it shows the progress bar and queues mode 0 again.
 * The steps share data only through the selector's fields, so mode 1 relies on mode 0 having run.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.view.View;
import android.widget.ProgressBar;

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

public final class LanguageLoadRunnable implements Runnable {
    /**
     * 0 runs the asset read and parse; any other value runs the main-thread update.
     */
    public final int mode;
    public final UserPrimeLanguageSelecterList selectorList;

    @Override
    public final void run() {
        switch (mode){
            case 0:
                UserPrimeLanguageSelecterList userPrimeLanguageSelecterList = this.selectorList;
                try {
                    // readLine drops line terminators, so lines are joined with no separator. The
                    // reader is kept on the selector so the finally block can close it.
                    userPrimeLanguageSelecterList.reader = new BufferedReader(new InputStreamReader(userPrimeLanguageSelecterList.context.getAssets().open("language.json")));
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String readLine = userPrimeLanguageSelecterList.reader.readLine();
                        if (readLine != null) {
                            sb.append(readLine);
                        } else {
                            userPrimeLanguageSelecterList.languageJson = sb.toString();
                            break;
                        }
                    }
                } catch (IOException e) {
                    // After a read failure, languageJson keeps whatever value it had before, and
                    // the parse and post below still run.
                    CrashReporter.getInstance().recordException(e);
                    e.printStackTrace();
                } finally {
                    BufferedReader bufferedReader = userPrimeLanguageSelecterList.reader;
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException closeException) {
                            com.instabug.bug.SharedHelpers.recordAndPrint(closeException);
                        }
                    }
                }
                // An empty string skips parsing and leaves languageList as it was. Lenient mode
                // lets the reader accept some non-standard JSON. Any parse exception is swallowed,
                // which also leaves languageList unchanged.
                if (!userPrimeLanguageSelecterList.languageJson.isEmpty()) {
                    try {
                        Gson gson = new GsonBuilder().create();
                        JsonReader jsonReader = new JsonReader(new StringReader(userPrimeLanguageSelecterList.languageJson));
                        jsonReader.setLenient(true);
                        userPrimeLanguageSelecterList.languageList = (ArrayList) gson.fromJson(jsonReader, new LanguageListTypeToken().getType());
                    } catch (Exception ignored) {
                    }
                }
                // Posting to the handler moves the view updates onto the main thread.
                userPrimeLanguageSelecterList.handler.post(new LanguageLoadRunnable(userPrimeLanguageSelecterList,1));
                break;
            default:
                UserPrimeLanguageSelecterList userPrimeLanguageSelecterList2 = this.selectorList;
                ArrayList arrayList = new ArrayList();
                ((ProgressBar) userPrimeLanguageSelecterList2.binding.secondary).setVisibility(View.GONE);
                // Only a non-empty parsed list is processed; null or empty goes to the reload
                // branch.
                if (userPrimeLanguageSelecterList2.languageList != null && !userPrimeLanguageSelecterList2.languageList.isEmpty()) {
                    try {
                        // Exactly the first 15 entries are visited. languageList is rewritten only
                        // after the loop, so if any step throws, the catch prints it and the list
                        // keeps its old contents.
                        for (int i = 0; i < 15; i++) {
                            // The saved language id is matched case-insensitively. Every match is
                            // flagged selected, and selectedPosition ends on the last matching
                            // index.
                            if (AppPreferences.getPrimeLanguage(userPrimeLanguageSelecterList2.getActivity()) != null && AppPreferences.getPrimeLanguage(userPrimeLanguageSelecterList2.getActivity()).equalsIgnoreCase(((Language2) userPrimeLanguageSelecterList2.languageList.get(i)).getLanguageId())) {
                                ((Language2) userPrimeLanguageSelecterList2.languageList.get(i)).selected = true;
                                userPrimeLanguageSelecterList2.adapter.selectedPosition = i;
                            }
                            ((Language2) userPrimeLanguageSelecterList2.languageList.get(i)).localeCode = ((Language2) userPrimeLanguageSelecterList2.languageList.get(i)).getName().substring(0, 1);
                            arrayList.add((Language2) userPrimeLanguageSelecterList2.languageList.get(i));
                        }
                        if (!arrayList.isEmpty()) {
                            // The list is trimmed in place to the entries just copied; 40 parsed
                            // entries become 15.
                            userPrimeLanguageSelecterList2.languageList.clear();
                            userPrimeLanguageSelecterList2.languageList.addAll(arrayList);
                            userPrimeLanguageSelecterList2.adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ((ProgressBar) userPrimeLanguageSelecterList2.binding.secondary).setVisibility(View.GONE);
                    ((ProgressBar) userPrimeLanguageSelecterList2.binding.secondary).setVisibility(View.VISIBLE);
                    // Mode 0 is queued again on the executor, and the cycle repeats while parsing
                    // yields nothing.
                    userPrimeLanguageSelecterList2.executor.execute(new LanguageLoadRunnable(userPrimeLanguageSelecterList2,0));
                }
                break;
        }

    }

    public LanguageLoadRunnable(final UserPrimeLanguageSelecterList userPrimeLanguageSelecterList,int mode){
        this.mode=mode;
        this.selectorList=userPrimeLanguageSelecterList;
    }
}
