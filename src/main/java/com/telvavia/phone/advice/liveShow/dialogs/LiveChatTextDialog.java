/*
 * Provides a bottom sheet where the user types a live-chat message, sends it to the host through
 * LiveStreamChatInterface, and limits pasting and message length. onAttach keeps the context and,
 * when the host implements the interface, the listener. onCreateDialog and onSheetShow keep the
 * sheet expanded. onViewCreated restores the paste count from the arguments, focuses the input
 * after a short delay and installs a watcher that removes any text pushing the input past seven
 * lines. From the third paste on, the clipboard is emptied on cut, copy and paste, and every paste
 * reports the new count to the listener.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

import app.binding.LiveChatTextDialogBinding;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.liveShow.custom.CutCopyPasteEditText;
import reporting.CrashReporter;

public class LiveChatTextDialog extends BottomSheetDialogFragment {

    private LiveChatTextDialogBinding binding;
    private Context context;
    private LiveStreamChatInterface mLiveStreamChatInterface;
    /**
     * Set once the layout goes past seven lines and never reset, so after that only firstShow
     * decides whether the warning appears.
     */
    private boolean showToast = false;
    /**
     * Lets the over-limit toast appear once per overflow; it is set back to true whenever a change
     * leaves seven lines or fewer.
     */
    private boolean firstShow = true;
    /**
     * Number of pastes so far; once it reaches 3, the clipboard is emptied.
     */
    private int pasteCount = 0;
    /**
     * Start and length of the latest insertion, recorded in onTextChanged so that afterTextChanged
     * can remove exactly that span.
     */
    private int insertStart = 0;
    private int insertCount = 0;

    private void hideSoftKeyboard(View binder) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binder.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Runs when the sheet is shown: it clears the sheet container's background and expands it. The
     * cast means it expects a BottomSheetDialog and throws for any other dialog.
     */
    public static void onSheetShow(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior behaviour = BottomSheetBehavior.from(bottomSheet);
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /** The delayed focus of the message field, for a dialog given from outside. */
    public static void focusAndShowKeyboard(LiveChatTextDialog dialog) {
        dialog.focusAndShowKeyboard();
    }

    /**
     * Focus is requested before the keyboard; showSoftKeyboard also installs the cut/copy/paste
     * listener, so that listener is only in place after this has run.
     */
    private void focusAndShowKeyboard() {
        binding.messageInput.requestFocus();
        showSoftKeyboard(
                binding.parentLayout
        );
    }

    private void onCancelClick(View view) {
        hideSoftKeyboard(binding.parentLayout);
        dismiss();
    }

    /**
     * Only non-empty text is sent, and an empty input leaves the sheet open; the input is cleared
     * before dismiss.
     */
    private void onSendClick(View view) {
        if (binding.messageInput.getText() != null) {
            if (!binding.messageInput.getText().toString().isEmpty()) {
                hideSoftKeyboard(binding.sendButton);
                mLiveStreamChatInterface.onMessageSend(binding.messageInput.getText().toString());
                binding.messageInput.setText("");
                dismiss();
            }
        }
    }

    /**
     * The arguments bundle starts empty, so onViewCreated reads a pasteCount of 0 unless a caller
     * adds one.
     */
    public static LiveChatTextDialog newInstance() {
        Bundle args = new Bundle();

        LiveChatTextDialog fragment = new LiveChatTextDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    private void showSoftKeyboard(View view) {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(binding.messageInput, 0);
            }
        }
        // The listener is installed again on every call, but it reads the fragment's pasteCount
        // field, so the count carries over between installs.
        binding.messageInput.setOnCutCopyPasteListener(new CutCopyPasteEditText.OnCutCopyPasteListener() {
            @Override
            public void onCut() {
                // Cut and copy don't add to the count; once it has reached 3, each of them sets an
                // empty plain-text clip.
                if (pasteCount >= 3) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", "");
                    clipboard.setPrimaryClip(clip);
                }
            }

            @Override
            public void onCopy() {
                if (pasteCount >= 3) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", "");
                    clipboard.setPrimaryClip(clip);
                }
            }

            @Override
            public void onPaste() {
                // Example: the third paste raises the count from 2 to 3, so the toast shows and
                // the clipboard is emptied, while the first two pastes pass through; every paste,
                // limited or not, reports the new count.
                pasteCount = pasteCount + 1;
                if (pasteCount >= 3) {
                    Toast.makeText(context, "Please type & send the message.", Toast.LENGTH_SHORT).show();
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", "");
                    clipboard.setPrimaryClip(clip);
                }
                mLiveStreamChatInterface.copyPasteCount(pasteCount);
            }
        });
        // Covers a count that is already at 3 from the arguments by emptying the clipboard before
        // any new paste.
        if (pasteCount >= 3) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", "");
            clipboard.setPrimaryClip(clip);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The listener is set only when the host context implements the interface; otherwise it
        // stays null.
        if (context instanceof LiveStreamChatInterface) {
            mLiveStreamChatInterface = (LiveStreamChatInterface) context;
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
        // This collapsed state does not last, because onSheetShow expands the sheet once it is
        // shown.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        setCancelable(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // Turning any drag into STATE_EXPANDED stops the user from dragging the sheet
                    // down; cancel and the parent-layout click still close it.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        dialog.setOnShowListener(di -> onSheetShow(di));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // ADJUST_RESIZE lets the window shrink for the keyboard, which keeps the input
                // visible above it.
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        binding = LiveChatTextDialogBinding.inflate(inflater, container, false);
        View parentView = binding.getRoot();
        return parentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            pasteCount = getArguments().getInt("pasteCount");
        }
        // Focus and keyboard are requested 200 ms after the view is created, not straight away.
        new Handler().postDelayed(() -> focusAndShowKeyboard(), 200);
        // A click on the parent layout acts like cancel: the keyboard is hidden, then the sheet is
        // dismissed.
        binding.parentLayout.setOnClickListener(v -> onCancelClick(v));
        binding.messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of new characters at start; for example, typing one letter
                // at position 10 stores 10 and 1.
                insertStart = start;
                insertCount = count;
                if (binding.messageInput.getLayout() != null) {
                    if (binding.messageInput.getLayout() != null) {
                        if (binding.messageInput.getLayout().getLineCount() > 7) {
                            showToast = true;
                        } else {
                            firstShow = true;
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.messageInput.getLayout() != null) {
                    if (binding.messageInput.getLayout() != null) {
                        // Over 7 lines, the text just inserted is removed. The deletion fires this
                        // watcher again.
                        if (binding.messageInput.getLayout().getLineCount() > 7) {
                            if (binding.messageInput.getText() != null) {
                                if (insertCount > 0) {
                                    // Example: pasting 5 characters at 20 that create an eighth
                                    // line deletes 20 to 25. insertCount is zeroed first, and the
                                    // nested watcher call from the delete records a count of 0, so
                                    // that pass deletes nothing more.
                                    int end = insertStart + insertCount;
                                    insertCount = 0;
                                    binding.messageInput.getText().delete(insertStart, end);
                                }
                                // The toast shows only once, until a later change leaves seven
                                // lines or fewer and resets firstShow.
                                if (showToast) {
                                    if (firstShow) {
                                        firstShow = false;
                                        Toast.makeText(context, "Oops! You have exceeded the word limit.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        binding.sendButton.setOnClickListener(v -> onSendClick(v));
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Committing with state loss allowed means showing after the host has saved its state does
        // not throw. Any IllegalStateException that is still raised goes to the crash reporter
        // instead of propagating.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    // Click entry points of the button listener class (one per button)
    static void onCancelClick(LiveChatTextDialog dialog, View view) {
        dialog.onCancelClick(view);
    }

    static void onSendClick(LiveChatTextDialog dialog, View view) {
        dialog.onSendClick(view);
    }
}
