/*
 * Handles the two buttons of OpenSettingDialog, chosen by the index given at construction. Index 0
 * only dismisses. Any other index shows a short toast, opens the system app-details settings
 * screen from the dialog's context, and then dismisses.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class OpenSettingClickListener implements View.OnClickListener {
    public final int index;
    public final OpenSettingDialog dialog;

    public OpenSettingClickListener(OpenSettingDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        OpenSettingDialog dialog = this.dialog;
        switch (index) {
            case 0:
                dialog.dismiss();
                break;

            default:
                Context context = dialog.context;
                Toast.makeText(context,
                        context.getResources().getString(2132018986),
                        Toast.LENGTH_SHORT).show();

                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package: URI carrying the context's own package name selects this app's
                // details page.
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
                dialog.dismiss();
                break;
        }
    }
}
