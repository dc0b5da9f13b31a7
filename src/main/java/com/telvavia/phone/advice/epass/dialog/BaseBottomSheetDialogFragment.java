package com.telvavia.phone.advice.epass.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Plain base of the e-pass filter sheet: a material bottom sheet. Each sheet sets its own style
 * and inflates its own layout, so the base adds nothing of its own.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
}
