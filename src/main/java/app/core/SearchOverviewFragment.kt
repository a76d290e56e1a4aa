/*
 * Drives the search landing screen: a search field with the popular image and video category
 * lists, where each user action (typed query, suggestion, voice input, camera or picked images,
 * category tap) leads to a results, filter or browse screen. onCreateView creates the binding, the
 * voice launcher and the speech helper, and onViewCreated then attaches the listeners. Binding
 * access is only valid from onCreateView until onDestroyView. The mediaType field is set just
 * before voice or image picking starts, so the later result handlers search the matching type.
 * View model state arrives through onDataLoaded, showLoading and showError, and each of them first
 * hides the content views.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.consumer.R
import com.miririx.consumer.views.CategoryOverView
import com.miririx.consumer.views.SearchAutocompleteView
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.CategoryMediaData
import com.miririx.ui.models.ImageFilterOptions
import com.miririx.ui.models.VideoFilterOptions

open class SearchOverviewFragment : BaseListFragment<SearchOverviewData, SearchOverviewViewModel>() {

    /**
     * Non-null only from onCreateView until onDestroyView, so the fragment does not keep the view
     * hierarchy past its view lifecycle.
     */
    private var bindingOrNull: SearchOverviewBinding? = null

    /**
     * Throws IllegalArgumentException if read while no view exists, such as after onDestroyView.
     */
    val binding: SearchOverviewBinding
        get() = requireNotNull(bindingOrNull)

    /**
     * Holds the type to search once an asynchronous voice or image result comes back; it defaults
     * to IMAGE until a listener overwrites it.
     */
    var mediaType: MediaTypeEnum = MediaTypeEnum.IMAGE
    var voiceLauncher: ActivityResultLauncher<Intent>? = null
        private set
    private var speechHelperOrNull: ImagePicker? = null

    val speechHelper: ImagePicker
        get() = requireNotNull(speechHelperOrNull)
    /**
     * Resolved on first use and then cached, including a null result, so a host activity that does
     * not implement SearchHostCallback just makes the full-screen calls no-ops.
     */
    private val hostCallback by lazy { resolveHost() }

    private fun resolveHost(): SearchHostCallback? = activity as? SearchHostCallback

    /**
     * Acts only on a successful result that carries data; cancelling recognition or failing does
     * nothing.
     */
    private fun handleVoiceResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK && activityResult.data != null) {
            val results = activityResult.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Takes the first recognized phrase, for example ["red car"] gives "red car", while a
            // missing or empty list gives an empty query.
            val query = results?.getOrNull(0).orEmpty()
            showSearchResultsScreen(mediaType = mediaType, query = query, shouldRecordActivity = true)
        }
    }

    /**
     * The helper must exist before its listener and launchers are set, because speechHelper throws
     * while speechHelperOrNull is null.
     */
    private fun setupSpeech() {
        speechHelperOrNull = createSpeechHelper()
        speechHelper.setListener(createSpeechCallback())
        speechHelper.registerLaunchers(this, 1)
    }

    private fun setupCategoryListeners() {
        binding.imagesCategoryOverView.categoryOverviewListener = createImageCategoryListener()
        binding.videosCategoryOverView.categoryOverviewListener = createVideoCategoryListener()
    }

    private fun setupSearchView() {
        binding.searchView.attachViewModel(this, viewModelFactory)
        binding.searchView.searchViewListener = createSearchViewListener()
    }

    private fun onCameraImageCaptured(imagePath: String) {
        showSearchResultsScreen(
            mediaType = mediaType,
            imageSource = ImageSource.IMAGE_SOURCE_CAMERA,
            imagePath = imagePath,
        )
    }

    private fun onImageUrisSelected(imageSource: ImageSource, uris: List<Uri>) {
        viewModel.onUrisSelected(uris)
    }

    fun setSearchMediaType(mediaType: MediaTypeEnum) {
        binding.searchView.setMediaTypeAndFocus(mediaType)
    }

    /**
     * Open so that subclasses can change the target; every search path in this class ends here,
     * and unused arguments stay null or false.
     */
    open fun showSearchResultsScreen(
        mediaType: MediaTypeEnum,
        query: String? = null,
        imageSource: ImageSource? = null,
        imagePath: String? = null,
        shouldRecordActivity: Boolean = false,
    ) {
        navigateTo(
            SearchResultsFragment.newInstance(
                mediaType = mediaType,
                query = query,
                imageSource = imageSource,
                imagePath = imagePath,
                shouldRecordActivity = shouldRecordActivity,
            ),
        )
    }

    /**
     * Resets the screen to a blank state so that each state handler can show only its own views;
     * loadingView is not touched here.
     */
    fun hideContentViews() {
        ViewVisibilityHelper.hide(binding.errorView)
        ViewVisibilityHelper.hide(binding.contentView)
        ViewVisibilityHelper.hide(binding.imagesCategoryOverView)
        ViewVisibilityHelper.hide(binding.videosCategoryOverView)
    }

    /**
     * Open as a factory hook, so a subclass can provide a different helper before setupSpeech
     * registers it.
     */
    open fun createSpeechHelper(): ImagePicker {
        return ImagePicker(this)
    }

    fun createImageCategoryListener(): CategoryOverView.CategoryOverViewListener {
        return object : CategoryOverView.CategoryOverViewListener {
            override fun onCategoryClicked(categoryMediaData: CategoryMediaData) {
                // The safe cast yields null when the category produces non-image filter options,
                // and the next screen then gets null filters.
                val filterOptions = categoryMediaData.toFilterOptions() as? ImageFilterOptions
                navigateTo(
                    ImageActionsDirections.newInstance(
                        filterOptions = filterOptions,
                        shouldRecordActivity = false,
                        title = getString(categoryMediaData.resourceId),
                    ),
                )
            }

            override fun onViewAllClicked() {
                navigateTo(CategoryBrowseFragment.newInstance(MediaTypeEnum.IMAGE))
            }
        }
    }

    fun createVideoCategoryListener(): CategoryOverView.CategoryOverViewListener {
        return object : CategoryOverView.CategoryOverViewListener {
            override fun onCategoryClicked(categoryMediaData: CategoryMediaData) {
                // As in the image listener, filter options of another type become null instead of
                // throwing.
                val filterOptions = categoryMediaData.toFilterOptions() as? VideoFilterOptions
                navigateTo(
                    VideoFilterBuilder.newInstance(
                        filterOptions = filterOptions,
                        shouldRecordActivity = false,
                        title = getString(categoryMediaData.resourceId),
                    ),
                )
            }

            override fun onViewAllClicked() {
                navigateTo(CategoryBrowseFragment.newInstance(MediaTypeEnum.VIDEO))
            }
        }
    }

    private fun createSearchViewListener(): SearchAutocompleteView.SearchViewListener {
        return object : SearchAutocompleteView.SearchViewListener {
            /**
             * Uses the text currently in the search view together with the media type the user
             * chose to search.
             */
            override fun onMediaTypeSearched(mediaType: MediaTypeEnum) {
                showSearchResultsScreen(
                    mediaType = mediaType,
                    query = binding.searchView.query,
                    shouldRecordActivity = true,
                )
            }

            override fun onSuggestionSelected(searchItem: MediaItem2) {
                showSearchResultsScreen(
                    mediaType = searchItem.mediaType,
                    query = searchItem.title,
                    shouldRecordActivity = true,
                )
            }

            /**
             * Stores the selected type before picking, so the camera path in setupObservers
             * searches the type chosen here.
             */
            override fun onImageSourceSelected(imageSource: ImageSource, selectedMediaType: MediaTypeEnum) {
                mediaType = selectedMediaType
                speechHelper.pickImage(imageSource)
            }

            override fun onFiltersRequested() {
                // no-op
            }

            override fun onVoiceSearchRequested(mediaType: MediaTypeEnum) {
                // The qualified name is needed because the mediaType parameter shadows the
                // fragment field of the same name.
                this@SearchOverviewFragment.mediaType = mediaType
                val voiceSearchIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
                    )
                    // Limits the recognizer to a single match, which handleVoiceResult reads as
                    // the query.
                    putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
                }
                // Silently does nothing if the launcher has not been registered yet.
                voiceLauncher?.launch(voiceSearchIntent)
            }
        }
    }

    private fun createSpeechCallback(): ImagePicker.ResultListener {
        // Keeps only Uri elements of the returned list and passes them to the view model.
        return ImagePicker.ResultListener { imageSource, uris ->
            onImageUrisSelected(imageSource, uris.filterIsInstance<Uri>())
        }
    }

    override fun createViewModel(): SearchOverviewViewModel {
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes while the fragment lives.
        return ViewModelProvider(this, viewModelFactory).get(SearchOverviewViewModel::class.java)
    }

    override fun getAnalyticsContext() = analyticsContext

    /**
     * Fills both category lists, keeping only CategoryMediaData elements, before making them
     * visible.
     */
    override fun onDataLoaded(searchOverviewData: SearchOverviewData) {
        hideContentViews()
        binding.imagesCategoryOverView.setItems(searchOverviewData.imageCategories.filterIsInstance<CategoryMediaData>())
        binding.videosCategoryOverView.setItems(searchOverviewData.videoCategories.filterIsInstance<CategoryMediaData>())
        ViewVisibilityHelper.show(binding.contentView)
        ViewVisibilityHelper.show(binding.imagesCategoryOverView)
        ViewVisibilityHelper.show(binding.videosCategoryOverView)
    }

    override fun showLoading(isLoading: Boolean) {
        hideContentViews()
        // Shows or hides the spinner after clearing the content, so loading and content do not
        // overlap.
        ViewVisibilityHelper.setVisible(binding.loadingView, isLoading)
    }

    override fun showError(error: Throwable) {
        hideContentViews()
        ViewVisibilityHelper.show(binding.errorView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingOrNull = SearchOverviewBinding.inflate(inflater, container, false)
        // Registered on each view creation; the launcher is kept in a field so the voice listener
        // can start recognition later.
        voiceLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleVoiceResult,
        )
        setupSpeech()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Titles and listeners are set here, after super, which sets up the base class view
        // handling.
        setCategoryTitles()
        setupCategoryListeners()
        setupSearchView()
    }

    fun setCategoryTitles() {
        binding.imagesCategoryOverView.setTitle(R.string.search_overview_popular_image_categories)
        binding.videosCategoryOverView.setTitle(R.string.search_overview_popular_video_categories)
    }

    override fun setupObservers() {
        super.setupObservers()
        // Each emitted path is cast to String and opens the results screen for the stored
        // mediaType, using the camera as the source.
        LifecycleExtensions.observe(viewModel.cameraImagePath(), viewLifecycleOwner) { imagePath ->
            onCameraImageCaptured(imagePath as String)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaves full-screen mode when the screen is no longer in the foreground; onResume turns
        // it on again.
        hostCallback?.setFullScreenMode(false)
    }

    override fun onResume() {
        super.onResume()
        hostCallback?.setFullScreenMode(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }

    companion object {
        /**
         * Created once on first access and then shared by every instance of this fragment.
         */
        private val ANALYTICS_CONTEXT = lazy { createAnalyticsContext() }
        val analyticsContext: ScreenAnalyticsContext
            get() = ANALYTICS_CONTEXT.value

        private fun createAnalyticsContext() = ScreenAnalyticsContext(AnalyticsScreen.SEARCH_OVERVIEW)

        /**
         * Supplies an empty arguments Bundle, so the fragment always has non-null arguments after
         * the framework recreates it.
         */
        fun newInstance(): SearchOverviewFragment = SearchOverviewFragment().apply {
            arguments = Bundle()
        }
    }
}
