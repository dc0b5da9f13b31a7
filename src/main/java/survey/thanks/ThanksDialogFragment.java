/*
 * Concrete, creatable form of the thanks screen; it adds nothing to BaseThanksFragment.
 */
package survey.thanks;

public class ThanksDialogFragment extends BaseThanksFragment {
    
}
