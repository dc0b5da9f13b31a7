// Stand-in for the bug-report SDK's reply-push step (not served), asked of a push's data: as a
// check, whether the push is one of the SDK's replies (its data carries the "instabug" key); as a
// task, showing that reply (the stand-in shows nothing).
package com.instabug.chat;

import java.util.Map;
import java.util.concurrent.Callable;

import app.functional.FunctionalTask;

public final class b_2 implements Callable<Boolean>, FunctionalTask {
    private final Map<String, String> data;

    public b_2(Map<String, String> data) {
        this.data = data;
    }

    @Override
    public Boolean call() {
        return data != null && data.containsKey("instabug");
    }

    @Override
    public void run() {
    }
}
