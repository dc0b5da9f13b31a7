/*
 * Runs one chat-screen control per click, picked by the action code fixed at construction, by
 * reading and replacing dialogs, bindings and flags stored on the activity. Actions 0, 1, 3 and 5
 * do their work only while the static AdviceUtils.isConnected flag is true, and otherwise show the
 * secure_toast snackbar on the root layout; action 6 shows a toast instead. Action 1 builds the
 * attachment bottom sheet once and wires its three buttons to a second listener with action 5.
 * Action 5 dismisses that stored sheet on every click, so it depends on action 1 having run first.
 */
package app.ui.callbacks;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.databinding.ChatDialogBottomsheetBinding;
import com.telvavia.phone.advice.dialoginterface.ChatEarlyDisconnectDialog;
import com.telvavia.phone.advice.dialoginterface.ChatEndDialog;
import com.telvavia.phone.advice.dialoginterface.ChatMsgTemplateDialog;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.utils.AppUtils;
import com.telvavia.phone.advice.utils.UiHelper;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.compat.PlatformCompat;

import java.util.ArrayList;

/**
 * OnClickListener for the controls of {@link ChatScreenActivity}.
 * The {@code action} field selects which control this instance serves.
 */
public final class ChatScreenClickListener implements View.OnClickListener {
    /**
     * Screen whose dialogs, bindings, launchers and flags each action reads or replaces.
     */
    public final ChatScreenActivity activity;
    /**
     * Codes 0 to 6 pick a case in onClick; any other value takes the default end-chat path.
     */
    public final int action;

    public ChatScreenClickListener(ChatScreenActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ChatScreenActivity a = this.activity;
        switch (this.action) {
            case 0:
                if (AdviceUtils.isConnected) {
                    ArrayList arrayList = a.templateList;
                    // The template dialog only opens when the list has at least one entry; a null
                    // or empty list makes the click do nothing.
                    if (arrayList != null && arrayList.size() > 0) {
                        Dialog dialog = a.templateDialog;
                        // A new ChatMsgTemplateDialog is built when none is stored or the stored
                        // one is showing; a stored, hidden one is shown again as it was.
                        if (dialog == null || dialog.isShowing()) {
                            a.templateDialog = new ChatMsgTemplateDialog(a, a, a.templateList);
                            a.templateDialog.setCanceledOnTouchOutside(false);
                            a.templateDialog.show();
                        } else {
                            a.templateDialog.show();
                        }
                    }
                } else {
                    Snackbar.make((ConstraintLayout) a.binding.root, a.getString(R.string.secure_toast), Snackbar.LENGTH_LONG).show();
                }
                return;
            case 1:
                if (AdviceUtils.isConnected) {
                    Dialog bottomSheetDialog2 = a.bottomSheetDialog;
                    // The sheet is built only on the first click; later clicks toggle the stored
                    // instance, dismissing it if it is showing and showing it otherwise.
                    if (bottomSheetDialog2 == null) {
                        // One listener with action 5 serves the camera, gallery and document
                        // buttons and tells them apart by view id.
                        ChatScreenClickListener chatScreenClickListener = new ChatScreenClickListener(a, 5);
                        BottomSheetDialog sheetDialog = new BottomSheetDialog(a, R.style.CustomBottomSheetDialog);
                        ChatDialogBottomsheetBinding inflate = ChatDialogBottomsheetBinding.inflate(LayoutInflater.from(a));
                        sheetDialog.setContentView(inflate.getRoot());
                        sheetDialog.setCanceledOnTouchOutside(true);
                        Snackbar snackbar = UiHelper.snackbar;
                        // densityDpi / 160 converts dp to pixels: at 480 dpi the factor is 3.0,
                        // giving 30 px side margins and a 165 px bottom margin; the int cast drops
                        // any fraction.
                        AppUtils.setMargins(inflate.cvImages, (int) (a.getResources().getDisplayMetrics().densityDpi / 160.0f * 10.0f), 0, (int) (a.getResources().getDisplayMetrics().densityDpi / 160.0f * 10.0f), (int) (a.getResources().getDisplayMetrics().densityDpi / 160.0f * 55.0f));
                        inflate.chatCam.setOnClickListener(chatScreenClickListener);
                        inflate.chatGallery.setOnClickListener(chatScreenClickListener);
                        inflate.chatDocview.setOnClickListener(chatScreenClickListener);

                        Window window = sheetDialog.getWindow();
                        if (window != null) {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        }

                        // Stored before show, so action 5 can dismiss the sheet from any of its
                        // buttons.
                        a.bottomSheetDialog = sheetDialog;
                        sheetDialog.show();
                    } else if (bottomSheetDialog2.isShowing()) {
                        a.bottomSheetDialog.dismiss();
                    } else {
                        a.bottomSheetDialog.show();
                    }
                } else {
                    Snackbar.make((ConstraintLayout) a.binding.root, a.getString(R.string.secure_toast), Snackbar.LENGTH_LONG).show();
                }
                return;
            case 2:
                // A chat that has just started gets the early-disconnect dialog rather than the
                // end dialog; one still showing is dismissed first unless the activity is
                // finishing, and a fresh one replaces it.
                if (a.isChatJustStarted()) {
                    Dialog dialog2 = a.earlyDisconnectDialog;
                    if (dialog2 != null && dialog2.isShowing() && !a.isFinishing()) {
                        a.earlyDisconnectDialog.dismiss();
                    }
                    a.earlyDisconnectDialog = new ChatEarlyDisconnectDialog(a);
                    a.earlyDisconnectDialog.show();
                } else {
                    if (a.exitDialog != null) {
                        a.exitDialog = null;
                    }
                    // A fresh ChatEndDialog built with the astrologer's name replaces the stored
                    // reference on each click.
                    a.exitDialog = new ChatEndDialog(a, a, a.astrologerName);
                    if (!a.exitDialog.isShowing()) {
                        a.exitDialog.show();
                    }
                }
                return;
            case 3:
                if (AdviceUtils.isConnected) {
                    String obj = a.binding.messageInput.getText().toString();
                    // Input is trimmed before the check and before sending, so whitespace-only
                    // input such as "   " sends nothing and leaves the field as is, while "  hi "
                    // sends "hi" and clears the field.
                    if (!obj.trim().equalsIgnoreCase("") && obj.trim().length() > 0) {
                        a.sendTextMessage(obj.trim());
                        a.binding.messageInput.setText("");
                    }
                } else {
                    Snackbar.make((ConstraintLayout) a.binding.root, a.getString(R.string.secure_toast), Snackbar.LENGTH_LONG).show();
                }
                return;
            case 4:
                // Scrolls to the newest message: with 12 items the target position is 11. The back
                // button is hidden whenever a layout manager exists, even if the list is empty.
                RecyclerView.LayoutManager layoutManager = a.layoutManager;
                if (layoutManager != null) {
                    if (layoutManager.getItemCount() > 0) {
                        a.binding.recyclerView.smoothScrollToPosition(a.layoutManager.getItemCount() - 1);
                    }
                    a.binding.backButton.setVisibility(View.GONE);
                }
                return;
            case 5:
                if (AdviceUtils.isConnected) {
                    // The view id, not the action code, picks camera, gallery or document.
                    int id = view.getId();
                    if (id == R.id.chat_cam) {
                        if (ContextCompat.checkSelfPermission(a, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            a.launchCamera();
                        } else {
                            // cameraRequested records whether the platform would show a rationale
                            // before the request is launched; below M the flag keeps its value.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                a.cameraRequested = PlatformCompat.shouldShowCameraRationale(a);
                            }
                            a.cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
                        }
                        // Logged on every camera click, whether the camera opened or a permission
                        // request was launched.
                        a.logFirebaseEvent("ImageSelectCamera", a.userChatId);
                    } else if (id == R.id.chat_gallery) {
                        // Below Android R (API 30) the gallery needs READ_EXTERNAL_STORAGE to be
                        // granted or requested; from R on it opens directly.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            if (ContextCompat.checkSelfPermission(a, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                a.openGallery();
                            } else {
                                a.storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                            }
                        } else {
                            a.openGallery();
                        }
                        a.logFirebaseEvent("ImageSelectGallery", a.userChatId);
                    } else if (id == R.id.chat_docview) {
                        // Document opens the phone's document picker; AppCallbackTask mode 6 sends the pick.
                        a.pickDocumentLauncher.launch("application/*");
                    }
                } else {
                    Snackbar.make((ConstraintLayout) a.binding.root, a.getString(R.string.secure_toast), Snackbar.LENGTH_LONG).show();
                }
                // Runs even when offline.
                a.bottomSheetDialog.dismiss();
                return;
            case 6:
                if (AdviceUtils.isConnected) {
                    // The send button is swapped for a progress bar while the chat user is
                    // fetched; AppCallbackTask mode 4 receives the result.
                    a.binding.sendButton.setVisibility(View.GONE);
                    a.binding.progressBar.setVisibility(View.VISIBLE);
                    AppUtils.fetchChatUser(a.userChatId, new AppCallbackTask(a, 4));
                } else {
                    Toast.makeText(a, a.getResources().getString(2132017296), Toast.LENGTH_SHORT).show();
                }
                // The list reloads whether or not the device is connected; MessageListCallback
                // type 1 then shows it.
                a.messageAdapter.loadMessages(new MessageListCallback(a, 1));
                return;
            default:
                // An ended chat (the minutes ran out, or the user ended it) offers no second end.
                if (a.getChatEnded()) {
                    return;
                }
                if (a.isChatJustStarted()) {
                    Dialog dialog3 = a.earlyDisconnectDialog;
                    if (dialog3 != null && dialog3.isShowing() && !a.isFinishing()) {
                        a.earlyDisconnectDialog.dismiss();
                    }
                    a.earlyDisconnectDialog = new ChatEarlyDisconnectDialog(a);
                    a.earlyDisconnectDialog.show();
                } else {
                    // The leave remark is set before the end dialog opens. A NullPointerException
                    // from the analytics call is printed, so the dialog still opens.
                    a.leaveRemark = "User Ended Chat";
                    try {
                        a.firebaseAnalytics.logEvent(new Bundle(), "Chat_Screen_Chat_End_Click");
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // Any stored end dialog is dismissed if it is showing and then dropped, so
                    // exactly one new end dialog is shown.
                    Dialog dialog4 = a.exitDialog;
                    if (dialog4 != null) {
                        if (dialog4.isShowing()) {
                            a.exitDialog.dismiss();
                        }
                        a.exitDialog = null;
                    }
                    a.exitDialog = new ChatEndDialog(a, a, a.astrologerName);
                    a.exitDialog.show();
                }
                return;
        }
    }
}
