package listeners;

import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.Language;

/**
 * Told when a language of the filter screen's list is checked or unchecked, with its place in the list.
 */
public interface LanguageSelectListener {
    void onLanguageChecked(int position, Language language, boolean checked);
}
