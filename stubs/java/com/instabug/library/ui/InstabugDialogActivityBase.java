// Stand-in for Instabug's com.instabug.library.ui.InstabugDialogActivityBase (base of the SDK's dialog activities; not served).
package com.instabug.library.ui;

import androidx.appcompat.app.AppCompatActivity;

public abstract class InstabugDialogActivityBase extends AppCompatActivity {
}
