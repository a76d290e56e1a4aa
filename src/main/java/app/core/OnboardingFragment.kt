/*
 * Onboarding screen built on the carousel. It supplies the video and section resources and sends
 * sign-in and sign-up taps to a view model shared with the activity. A listener can be passed at
 * creation, and if none is set when the fragment resumes, it installs its own.
 */
package app.core

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.miririx.consumer.R

open class OnboardingFragment : CarouselFragment() {
   override fun createViewModel(): OnboardingCarouselViewModel {
      // The carousel view model is scoped to this fragment, unlike viewModel below.
      return ViewModelProvider(this, viewModelFactory).get(OnboardingCarouselViewModel::class.java)
   }

   override fun onResume() {
      super.onResume()
      // Only a missing listener is filled in, so one given to newInstance is kept.
      if (getCallbacks() == null) {
         setCallbacks(createCallbacks())
      }
   }

   fun createCallbacks(): OnboardingListener {
      return object : OnboardingListener {
         override fun onClose() {
         }

         override fun onSignIn() {
            viewModel.handleAction(OnboardingAction.SIGN_IN)
         }

         override fun onSignUp() {
            viewModel.handleAction(OnboardingAction.SIGN_UP)
         }
      }
   }

   override fun getVideoResId(): Int {
      return R.raw.onboarding_video
   }

   override fun getSectionsResId(): Int {
      return R.array.onboarding_carousel_sections
   }

   // Shared with the hosting activity
   private val viewModel: OnboardingViewModel by activityViewModels()

   companion object {
      fun newInstance(onboardingListener: OnboardingListener?): OnboardingFragment {
         val fragment = OnboardingFragment()
         fragment.setCallbacks(onboardingListener)
         // These are the same resource ids that getVideoResId and getSectionsResId return.
         CarouselFragment.applyArguments(fragment, R.raw.onboarding_video, R.array.onboarding_carousel_sections, false)
         return fragment
      }
   }
}
