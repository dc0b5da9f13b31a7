/*
 * Reacts to a choice in the delete or deactivate reason spinner by copying the chosen reason's
 * name and remark id into the DeleteDeactivateProfile fields SelectedReason and SelectedReasonINT.
 * A choice at any position past 0 is also logged as ReasonSelected. The actionId picks one of two
 * ways of showing the deactivate and deleteEmail views when the reason is Others.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.telvavia.phone.advice.apicall.deletedeactivate.deldeactreasonbean.DelDeactReasonData;
import com.telvavia.phone.advice.javaclass.DeleteDeactivateProfile;

import java.util.HashMap;

public final class DeleteReasonSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 uses the branch that shows deactivate for Others; any other value uses the branch that
     * shows deleteEmail.
     */
    public final int actionId;
    public final DeleteDeactivateProfile deleteProfile;

    public DeleteReasonSpinnerListener(DeleteDeactivateProfile deleteProfile, int actionId) {
        this.actionId = actionId;
        this.deleteProfile = deleteProfile;

    }

    private final void ignoreSelectionFirst(AdapterView parent) {}

    private final void ignoreSelectionSecond(AdapterView parent) {}

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (actionId) {
            case 0: {
                Object item = parent.getItemAtPosition(position);
                // The adapter must hold DelDeactReasonData items with non-null names, since the
                // name is later compared with equalsIgnoreCase.
                DelDeactReasonData delDeactReasonData = (DelDeactReasonData) item;
                String reason = delDeactReasonData.getName();
                DeleteDeactivateProfile deleteDeactivateProfile = deleteProfile;
                deleteDeactivateProfile.SelectedReason = reason;
                deleteDeactivateProfile.SelectedReasonINT = delDeactReasonData.getAstroRemarkId();
                // Position 0 still updates both fields but is not logged.
                if (position > 0) {
                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("ReasonName", deleteDeactivateProfile.SelectedReason);
                    HashMap<String, Object> clicked = deleteDeactivateProfile.notificationHandler.createScreenParams("Deactivate/DeleteAccount");
                    // putAll lets ReasonName replace any entry with the same key from the screen
                    // params.
                    clicked.putAll(properties);
                    deleteDeactivateProfile.notificationHandler.trackEvent("ReasonSelected", clicked);
                }
                // Either Others or Others. shows deactivate and hides deleteEmail; any other
                // reason hides deactivate and leaves deleteEmail as it was.
                if (!deleteDeactivateProfile.SelectedReason.equalsIgnoreCase("Others.") && !deleteDeactivateProfile.SelectedReason.equalsIgnoreCase("Others")) {
                    deleteDeactivateProfile.binding.deactivate.setVisibility(View.GONE);
                    break;
                } else {
                    deleteDeactivateProfile.binding.deactivate.setVisibility(View.VISIBLE);
                    deleteDeactivateProfile.binding.deleteEmail.setVisibility(View.GONE);
                    break;
                }
            }
            default: {
                Object item = parent.getItemAtPosition(position);
                DelDeactReasonData delDeactReasonData = (DelDeactReasonData) item;
                delDeactReasonData.getName();
                String reason = delDeactReasonData.getName();
                DeleteDeactivateProfile deleteDeactivateProfile = deleteProfile;
                deleteDeactivateProfile.SelectedReason = reason;
                deleteDeactivateProfile.SelectedReasonINT = delDeactReasonData.getAstroRemarkId();
                if (position > 0) {
                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("ReasonName", deleteDeactivateProfile.SelectedReason);
                    HashMap<String, Object> clicked = deleteDeactivateProfile.notificationHandler.createScreenParams("Deactivate/DeleteAccount");
                    clicked.putAll(properties);
                    deleteDeactivateProfile.notificationHandler.trackEvent("ReasonSelected", clicked);
                }
                // Here only Others without a full stop matches: it hides deactivate and shows
                // deleteEmail. Others. or any other reason hides deleteEmail and leaves deactivate
                // unchanged.
                if (deleteDeactivateProfile.SelectedReason.equalsIgnoreCase("Others")) {
                    deleteDeactivateProfile.binding.deactivate.setVisibility(View.GONE);
                    deleteDeactivateProfile.binding.deleteEmail.setVisibility(View.VISIBLE);
                } else {
                    deleteDeactivateProfile.binding.deleteEmail.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        switch (actionId) {
            case 0:
                return;
            default:
                return;
        }
    }

}
