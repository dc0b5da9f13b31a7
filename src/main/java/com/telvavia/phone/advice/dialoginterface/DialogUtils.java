package com.telvavia.phone.advice.dialoginterface;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.telvavia.phone.advice.R;

/**
 * Helpers of the wallet screens' launcher shortcut.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** The wallet shortcut's icon: the app's launcher icon. */
    @TargetApi(Build.VERSION_CODES.M)
    public static Icon createShortcutIcon(Context context) {
        return Icon.createWithResource(context, R.mipmap.ic_launcher);
    }
}
