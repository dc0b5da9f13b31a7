/*
 * Shows a bottom sheet with a close button and a call-now button, and reports the call-now tap to
 * the host. onAttach captures the host Context as the listener before onCreateView inflates the
 * binding, and onViewCreated then wires both buttons, so the binding is set before any click can
 * arrive. The listener is set only when the host implements the callback interface.
 */
package com.telvavia.phone.advice.liveShow.bottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telvavia.phone.advice.liveShow.interfaces.ViewWaitingBottomInterface;

import databinding.ViewWaitingBottomSheetBinding;

public class ViewWaitingBottomSheet extends BottomSheetDialogFragment {
    private ViewWaitingBottomSheetBinding binding;
    private ViewWaitingBottomInterface listener;
    public ViewWaitingBottomSheet() {
    }

    public static ViewWaitingBottomSheet newInstance() {
        Bundle args = new Bundle();
        ViewWaitingBottomSheet fragment = new ViewWaitingBottomSheet();
        // Attaches an empty arguments Bundle, since the sheet reads no arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try{
            // Only a host that implements the callback interface becomes the listener; otherwise
            // the field stays null.
            if(context instanceof ViewWaitingBottomInterface){
                listener = (ViewWaitingBottomInterface) context;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewWaitingBottomSheetBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.closeButton.setOnClickListener(v -> {
            dismiss();
        });

        binding.callNowButton.setOnClickListener(v -> {
            // Sends the fixed action key "CallNow"; the sheet stays open after this tap unless
            // something else dismisses it.
            listener.onViewWaitingItemClick("CallNow");
        });
    }
}
