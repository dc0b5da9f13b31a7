/*
 * Empty interface; HiltViewBindingFragmentP casts its generated component to it.
 */
package app.onboarding.screens;

public interface ViewAnimationListener {
}
