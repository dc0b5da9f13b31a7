package app.bugreport.prompt;

import app.base.BaseView;

/**
 * Marker view type held by the presenter. PromptOptionsDialogFragment implements it.
 */
public interface PromptOptionsHost extends BaseView {
}
