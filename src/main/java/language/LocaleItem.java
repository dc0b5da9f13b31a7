/*
 * Holds a locale's label, code and list position as fixed values; translation and the selected
 * flag stay mutable.
 */
package language;

public final class LocaleItem {
    public String translation;
    public boolean selected;
    public final String code;
    public final String label;
    public final int index;

    public LocaleItem(String label, String code, int index) {
        this.code = code;
        this.label = label;
        this.index = index;
    }
}
