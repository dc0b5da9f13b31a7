package app.featurerequest.add;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

/** The screen for adding a feature request: the requester's name and email fields, filled from what was stored. */
public class AddFeatureFragment extends Fragment {
    public TextInputEditText nameEditText;
    public TextInputEditText emailEditText;
}
