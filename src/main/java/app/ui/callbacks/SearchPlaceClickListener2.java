/*
 * Click handler for the SearchPlace screen: type 0 opens the country code picker and any other
 * type empties the search field.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.EditText;

import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog;
import com.telvavia.phone.advice.javaclass.SearchPlace;

public final class SearchPlaceClickListener2 implements View.OnClickListener {

    public final int type;

    public final SearchPlace place;

    public SearchPlaceClickListener2(SearchPlace searchPlace, int i) {
        this.type = i;
        this.place = searchPlace;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SearchPlace searchPlace = this.place;
                // The dialog is created on the first click and reused after that.
                if (searchPlace.countryPickerDialog == null) {
                    searchPlace.countryPickerDialog = new CountryCodeDialog(searchPlace, searchPlace);
                }
                // Skips show when the dialog is already up, so repeated taps do not show it twice.
                if (!searchPlace.countryPickerDialog.isShowing()) {
                    searchPlace.countryPickerDialog.show();
                    return;
                }
                return;
            default:
                this.place.binding.etSearch.setText("");
                return;
        }
    }
}
