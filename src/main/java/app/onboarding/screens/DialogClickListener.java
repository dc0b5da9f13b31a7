/*
 * Empty interface; HiltViewBindingFragmentO casts its generated component to it.
 */
package app.onboarding.screens;

public interface DialogClickListener {
}
