package com.instabug.chat.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the bug-report SDK's chat screen (not served): it opens empty; the chat_process,
 * chat_number and attachment extras stay on its intent.
 */
public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
