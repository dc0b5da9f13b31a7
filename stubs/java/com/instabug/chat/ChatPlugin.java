// Stand-in for the bug-report SDK's chats plugin (not served): loaded by class name like the
// other plugins; getAppContext is the context the plugins manager gave it (null before init).
package com.instabug.chat;

import android.content.Context;

import com.instabug.library.core.plugin.a;

public class ChatPlugin extends a {
    public ChatPlugin() {
    }

    public Context getAppContext() {
        return appContext;
    }
}
