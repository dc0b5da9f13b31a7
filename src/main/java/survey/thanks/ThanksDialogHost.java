/*
 * Type of the view that ThanksDialogPresenter drives; it declares no members of its own.
 */
package survey.thanks;

import app.fragment.BaseFragmentHost;

public interface ThanksDialogHost extends BaseFragmentHost {

}
