package app.onboarding

import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel

/**
 * Posts whether the pending languages differ from the selected ones.
 * <p>
 * useNavigation = true -> result goes to navigationEvent
 * useNavigation = false -> result goes to permissionState
 */
fun compareLanguageSelection(vm: UserOnboardingViewModel, useNavigation: Boolean) {
    var changed = false
    try {
        val original = vm.selectedLanguage.value
        // With no original selection, the result stays false (unchanged).
        if (original != null) {
            for (key in vm.pendingParams.keys) {
                if (!original.containsKey(key)) {
                    changed = true
                }
            }

            // The size check catches removals. For example, original {a, b} and pending {a} pass
            // the key loop but still count as changed.
            if (!changed && vm.pendingParams.size != original.size) {
                changed = true
            }
        }
    } catch (e: Exception) {
        // keep the result computed so far
    }
    if (useNavigation) vm.navigationEvent.postValue(changed)
    else vm.permissionState.postValue(changed)
}
