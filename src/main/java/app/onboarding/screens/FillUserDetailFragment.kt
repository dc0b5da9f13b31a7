/*
 * Collects the user's name and gender during onboarding. Its click listeners validate the form and
 * submit it through the activity-scoped view model. Four UserDetailObserver instances turn the
 * view model's LiveData into UI and navigation. They save the user name, move to onboarding on
 * success, show error messages and toggle the progress bar.
 */
package app.onboarding.screens

import app.binding.FillUserDetailBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel

class FillUserDetailFragment : HiltViewBindingFragmentM<FillUserDetailBinding>() {
    companion object{
        const val DEFAULT_INDEX = 0
    }
    /**
     * Lives in the activity's ViewModelStore, so it is the same instance other screens of that
     * activity get for this class.
     */
    val viewModel: UserOnboardingViewModel by activityViewModels(factoryProducer = ActivityViewModelFactoryProvider(this))


    override fun n(): FillUserDetailBinding {
        return FillUserDetailBinding.inflate(layoutInflater)
    }

    override fun o(view: View) {
    }

    override fun q() {
        // Type 0 is the submit path and type 1 is the skip path.
        binding.submitButton.setOnClickListener(FillUserDetailClickListener(this,0))
        binding.skipText.setOnClickListener(FillUserDetailClickListener(this,1))
    }

    override fun r() {
        // Types 0 to 3 pick the observer branch: save the name, navigate, show the error, or show
        // loading. The fragment itself is the owner, so these stay active until the fragment is
        // destroyed.
        viewModel.errorState.observe(this, Observer(UserDetailObserver(this,0)))
        viewModel.updateStatus.observe(this, Observer(UserDetailObserver(this,1)))
        viewModel.errorMessage.observe(this, Observer(UserDetailObserver(this,2)))
        viewModel.loading.observe(this, Observer(UserDetailObserver(this,3)))

    }

    override fun permissionGranted(permission: String) {
    }

    override fun permissionDenied(permission: String, message: String) {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenEvent("FillUserDetailScreen")
    }
}
