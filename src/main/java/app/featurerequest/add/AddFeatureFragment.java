/*
 * onViewCreated binds the four fields, prefills name and email from UserManager and wires the
 * button to send. send reads each field through text and stops at the first failed check, with an
 * error shown on that field. Otherwise it builds a FeatureRequest and hands it, wrapped in a
 * TaskRunnable, to ExecutorHandle. The answer comes later through the callback: success goes back
 * to the main thread before touching the back stack, and failure is only logged.
 */
package app.featurerequest.add;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.instabug.featuresrequest.R;

import app.feature.FeatureRequest;
import app.stats.DailyStatRepository;
import app.task.TaskRunnable;
import app.threads.ExecutorHandle;

import network.RequestCallbacks;

import user.UserManager;

/**
 * The screen for adding a feature request: its title and description, and the requester's name and
 * email fields, filled from what was stored. Send checks the title (required) and the email (valid
 * when given), then sends the request; once the server took it the list shows again.
 */
public class AddFeatureFragment extends Fragment {
    /**
     * These are bound in onViewCreated and stay null until then, so send must not run before the
     * view exists.
     */
    public TextInputEditText titleEditText;
    public TextInputEditText descriptionEditText;
    public TextInputEditText nameEditText;
    public TextInputEditText emailEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ib_fr_add_feature_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleEditText = view.findViewById(R.id.ib_fr_add_feature_title);
        descriptionEditText = view.findViewById(R.id.ib_fr_add_feature_description);
        nameEditText = view.findViewById(R.id.ib_fr_add_feature_name);
        emailEditText = view.findViewById(R.id.ib_fr_add_feature_email);
        nameEditText.setText(UserManager.getUserName());
        emailEditText.setText(UserManager.getUserEmail());
        view.findViewById(R.id.ib_fr_add_feature_send).setOnClickListener(v -> send());
    }

    /**
     * The text is trimmed, and a null Editable reads as an empty string, so a title of only spaces
     * counts as empty.
     */
    private static String text(TextInputEditText field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    public void send() {
        String title = text(titleEditText);
        String email = text(emailEditText);
        if (title.isEmpty()) {
            titleEditText.setError(getString(R.string.ibg_fr_title_empty));
            return;
        }
        // An empty email passes; only a non-empty one must match the platform's email pattern.
        if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailEditText.setError(getString(R.string.feature_request_str_add_comment_valid_email));
            return;
        }
        // Description and name are sent trimmed and may be empty strings; the push token is always
        // null here.
        FeatureRequest request = new FeatureRequest(title, text(descriptionEditText), text(nameEditText), email, null);
        ExecutorHandle.execute(new TaskRunnable(new DailyStatRepository(0), request, new RequestCallbacks() {
            @Override
            public void onSucceeded(Object response) {
                // The thread this callback runs on is not known here, so the back-stack change is
                // posted to the main looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The user may have left before the answer arrives; without this check,
                    // getParentFragmentManager would throw on a detached fragment.
                    if (isAdded()) {
                        getParentFragmentManager().popBackStack();
                    }
                });
            }

            @Override
            public void onFailed(Object error) {
                // The form stays as it was, and the user sees no error.
                Log.e("IBG-FR", "Error while sending the feature request: " + error);
            }
        }, 1));
    }
}
