/*
 * Empty interface; HiltViewBindingFragmentQ casts its generated component to it.
 */
package app.onboarding.screens;

public interface FragmentEntryPointP {
}
