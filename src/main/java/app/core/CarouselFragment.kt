/*
 * applyArguments sets up this onboarding screen, and the fragment reads the video, the slide array
 * and the entrance flag from its arguments. It builds a pager that may wrap around, plays the
 * video on a loop and wires the three buttons to the listener. The view model supplies the slides
 * and the fade duration. It also tells the fragment, through three LiveData streams of one-shot
 * events, when to fade in the video, the pager and the bottom buttons.
 */
package app.core

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.miririx.ui.R

/**
 * A carousel of slides (a typed array of [title, subtitle] string arrays) over a looping video,
 * with close, sign-in and sign-up actions for its listener. The pager loops: past the last slide
 * comes the first again. The video, the slides and the buttons fade in after the delays the view
 * model gives (none without an entrance video).
 */
open class CarouselFragment : BaseFragment() {

    /**
     * This field is not injected, so it must be assigned before onCreate, where the default
     * createViewModel reads it. Otherwise that read throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Taps made before setCallbacks, or after it is given null, do nothing.
     */
    private var listener: OnboardingListener? = null

    private lateinit var carouselViewModel: OnboardingCarouselViewModel

    private var adapter: OnboardingCarouselAdapter? = null

    internal open fun createViewModel(): OnboardingCarouselViewModel =
        ViewModelProvider(this, viewModelFactory).get(OnboardingCarouselViewModel::class.java)

    fun getCallbacks(): OnboardingListener? = listener

    fun setCallbacks(listener: OnboardingListener?) {
        this.listener = listener
    }

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments, and a
     * missing key reads as 0.
     */
    open fun getVideoResId(): Int = requireArguments().getInt(ARG_VIDEO_RES_ID)

    open fun getSectionsResId(): Int = requireArguments().getInt(ARG_SECTIONS_RES_ID)

    /**
     * Unlike the two ids, this flag tolerates missing arguments and reads them as no entrance
     * video.
     */
    private fun hasEntranceVideo(): Boolean = arguments?.getBoolean(ARG_HAS_ENTRANCE_VIDEO) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment through ViewModelProvider, so a view recreated
        // on rotation gets the same view model.
        carouselViewModel = createViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_carousel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = ViewCompat.requireViewById<ViewPager>(view, R.id.vp_pager)
        // The adapter is rebuilt on every view creation from the sections the view model reads for
        // the resource in the arguments.
        val adapter = OnboardingCarouselAdapter(requireContext(), carouselViewModel.loadCarouselSections(getSectionsResId()))
        this.adapter = adapter
        pager.adapter = adapter
        // Both adapter flags must hold; otherwise the pager runs from the first slide to the last
        // and stops there.
        val loops = adapter.loopEnabled && adapter.canLoop
        // Looping, page 0 is the wrap-around copy of the last slide: the first slide is page 1.
        pager.setCurrentItem(if (loops) 1 else 0, false)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                // Once a swipe settles on one of the two wrap-around pages, the pager jumps to the
                // slide that page shows.
                if (state != ViewPager.SCROLL_STATE_IDLE || !loops) return
                when (pager.currentItem) {
                    // With three slides and looping, count is 5: a copy of slide 3, slides 1 to 3,
                    // then a copy of slide 1. Settling on page 0 jumps to page 3, the real last
                    // slide, and settling on page 4 jumps to page 1. The jumps are not animated,
                    // so the wrap looks seamless.
                    0 -> pager.setCurrentItem(adapter.count - 2, false)
                    adapter.count - 1 -> pager.setCurrentItem(1, false)
                }
            }
        })

        val video = ViewCompat.requireViewById<VideoView>(view, R.id.mpv_main_video)
        // The video is played from a raw resource, addressed by an android.resource URI built from
        // the package name and the id in the arguments.
        video.setVideoURI(Uri.parse("android.resource://${requireContext().packageName}/${getVideoResId()}"))
        video.setOnPreparedListener { player ->
            player.isLooping = true
            video.start()
        }
        // A video that cannot play leaves the slides on the plain background.
        video.setOnErrorListener { _, _, _ ->
            video.visibility = View.GONE
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            true
        }

        // Each tap reads listener when it happens, so a later setCallbacks takes effect without
        // rebinding the buttons.
        view.findViewById<View>(R.id.iv_close).setOnClickListener { listener?.onClose() }
        view.findViewById<View>(R.id.tv_sign_in).setOnClickListener { listener?.onSignIn() }
        view.findViewById<View>(R.id.btn_sign_up).setOnClickListener { listener?.onSignUp() }

        // A single fade duration serves all three views, and the view model picks it from the
        // entrance flag.
        val fadeMs = carouselViewModel.getLayoutTransitionDurationMs(hasEntranceVideo())
        revealOn(carouselViewModel.playerViewVisibilityLiveData, video, fadeMs)
        revealOn(carouselViewModel.pagerViewVisibilityLiveData, pager, fadeMs)
        revealOn(carouselViewModel.controlsVisibilityLiveData, ViewCompat.requireViewById(view, R.id.ll_bottom_buttons), fadeMs)
        // The animations start last, after all three observers are registered.
        carouselViewModel.startEntranceAnimations(hasEntranceVideo())
    }

    private fun revealOn(events: androidx.lifecycle.LiveData<Event<Boolean>>, target: View, fadeMs: Long) {
        events.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true && target.visibility != View.VISIBLE) {
                // Alpha drops to 0 before the view becomes visible, so it does not flash at full
                // opacity before the fade starts.
                target.alpha = 0f
                target.visibility = View.VISIBLE
                target.animate().alpha(1f).setDuration(fadeMs)
            }
        }
    }

    companion object {
        /**
         * These keys are shared by applyArguments and the getters above, so a change here must
         * keep both sides in step.
         */
        private const val ARG_VIDEO_RES_ID = "video_res_id"
        private const val ARG_SECTIONS_RES_ID = "sections_res_id"
        private const val ARG_HAS_ENTRANCE_VIDEO = "has_entrance_video"

        /** The carousel's video (a raw resource), its slides and whether the video makes an entrance. */
        @JvmStatic
        fun applyArguments(fragment: Fragment, videoResId: Int, sectionsResId: Int, hasEntranceVideo: Boolean) {
            // Any arguments already set are kept, and the three keys are added or overwritten.
            // This must run before the view is created, because onViewCreated reads the keys.
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putInt(ARG_VIDEO_RES_ID, videoResId)
                putInt(ARG_SECTIONS_RES_ID, sectionsResId)
                putBoolean(ARG_HAS_ENTRANCE_VIDEO, hasEntranceVideo)
            }
        }
    }
}
