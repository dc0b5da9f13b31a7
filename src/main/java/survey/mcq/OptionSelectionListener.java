/*
 * Callback that receives the text of the option a user just picked.
 */
package survey.mcq;

public interface OptionSelectionListener {
    void onOptionSelected(String str);
}
