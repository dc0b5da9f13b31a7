package adapters;

import android.content.Context;

import com.telvavia.phone.advice.adapters.FilterAdapterAstroLanguage;
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.Language;

import java.util.ArrayList;

import listeners.LanguageSelectListener;

/**
 * The filter screen's language grid: the chips of FilterAdapterAstroLanguage, each tap toggling the language's selection
 * and telling the listener of the new state.
 */
public final class LanguageAdapter extends FilterAdapterAstroLanguage {

    public LanguageAdapter(Context context, ArrayList<Language> items, LanguageSelectListener listener) {
        super(context, items, (position, item, checked) -> listener.onLanguageChecked(position, item, checked));
    }
}
