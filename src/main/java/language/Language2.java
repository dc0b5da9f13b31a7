/*
 * Gson model of a language entry read from the keys LanguageId, NativeName and Name. localeCode
 * and selected carry no Expose annotation, so a Gson instance that requires it skips them.
 * selected starts false.
 */
package language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Language2 {

    @SerializedName("LanguageId")
    @Expose
    private String languageId;

    @SerializedName("NativeName")
    @Expose
    private String nativeName;

    @SerializedName("Name")
    @Expose
    private String name;

    public String localeCode;

    public boolean selected = false;

    public final String getLanguageId() {
        return languageId;
    }

    public final String getName() {
        return name;
    }

    // the selection flag as a property, for the language pickers' rows
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


}
