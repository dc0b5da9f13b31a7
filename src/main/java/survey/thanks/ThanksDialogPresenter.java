/*
 * Presenter for the thanks screen; it hands its host to BundleSender, and the fragment reads that
 * host back through delegate.
 */
package survey.thanks;

import app.fragment.BaseFragmentHost;

import app.tasks2.BundleSender;

public final class ThanksDialogPresenter extends BundleSender {

    public ThanksDialogPresenter(BaseFragmentHost view2) {
        super(view2);
    }

}
