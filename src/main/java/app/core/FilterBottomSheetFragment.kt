/*
 * Provides a base bottom sheet for editing search filters. Once the view exists it fills the
 * category spinner from the list view model. It wires close, apply, clear, the three radio groups
 * and the spinner to that view model, which acts as a FilterOptionsHolder. Applying hands a
 * snapshot of those options to an activity-scoped FilterViewModel and then asks the activity to
 * refresh. While resumed it hides the host's bottom bar and uses pan mode; on pause it shows the
 * bar again and switches to resize mode.
 */
package app.core

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import com.miririx.consumer.R
import com.miririx.ui.models.SearchFilters
import com.miririx.ui.views.MultiLineRadioGroup

abstract class FilterBottomSheetFragment<FilterOption : SearchFilters, VM : FilterOptionsHolder> :
  BaseListFragment<FilterOption, VM>(),
  BottomSheetHost {
  override fun isFullScreenMode(): Boolean = super.isFullScreenMode()

  /**
   * Runs on apply before the snapshot is read, so an override can still change the options that
   * get applied. The default does nothing.
   */
  open fun onFilterApplied() {
    // do nothing
  }

  /**
   * Only asks the activity to refresh when it is a ContentController; with any other activity this
   * does nothing. The fragment itself is not removed here.
   */
  private fun closeHost() {
    (activity as? ContentController)?.refresh()
  }

  /* ------------------ Creation ------------------ */
  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The adapter is set before listeners are bound. Both look views up through requireView, so
    // they must follow super and run only once the view exists.
    setupCategorySpinner()
    bindListeners()
  }
  // --- Category Spinner ---
  private fun setupCategorySpinner() {
    val spinner = getCategorySpinner()
    spinner.adapter = createCategoryAdapter()
  }

  /**
   * Defers requireActivity until the view model is first read, because the activity is not
   * attached when the fragment is constructed. NONE means no locking.
   */
  private val ownerLazy: Lazy<FragmentActivity> = lazy(LazyThreadSafetyMode.NONE) {
    requireActivity()
  }

  /**
   * Stored in the activity's ViewModelStore, so every fragment of that activity using this setup
   * gets the same instance. Factory and extras come from the activity when it offers defaults, and
   * otherwise from this fragment.
   */
  val filterViewModel: FilterViewModel by createViewModelLazy(
    viewModelClass = FilterViewModel::class,
    storeProducer = { ownerLazy.value.viewModelStore },
    factoryProducer = {
      val owner = ownerLazy.value
      (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: defaultViewModelProviderFactory
    },
    extrasProducer = {
      val owner = ownerLazy.value
      (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
  )

  private fun createCategoryAdapter(): ArrayAdapter<String> {
    @Suppress("UNCHECKED_CAST")
    val names = viewModel.getCategoryNames() as List<String>
    return ArrayAdapter(
      requireContext(),
      android.R.layout.simple_spinner_item,
      names
    ).apply {
      setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
  }
  // --- Event Listeners ---
  open fun bindListeners() {
    getCloseButton().setOnClickListener { onCloseClick() }
    getApplyButton().setOnClickListener { onApplyClick() }
    getClearButton().setOnClickListener { onClearClick() }
    // Each group passes the tapped RadioButton, and its position within the group becomes the
    // index stored on the presenter.
    getSortByRadioGroup().setOnClickListener { _, radio -> onSortByChecked(radio) }
    getPeopleRadioGroup().setOnClickListener { _, radio -> onPeopleChecked(radio) }
    getUsageRadioGroup().setOnClickListener { _, radio -> onUsageChecked(radio) }
    getCategorySpinner().onItemSelectedListener = createCategoryListener()
  }
  // ------------------ Listeners ------------------
  private fun onCloseClick() {
    KeyboardUtils.hideKeyboard(requireContext(), requireActivity().currentFocus)
    closeHost()
  }

  private fun onApplyClick() {
    KeyboardUtils.hideKeyboard(requireContext(), requireActivity().currentFocus)
    // The hook runs before the snapshot is taken, and closeHost runs only after applyFilters has
    // received it.
    onFilterApplied()
    filterViewModel.applyFilters(getFilterPresenter().filterOptionsSnapshot)
    closeHost()
  }

  /**
   * Clear only refreshes the presenter; nothing is applied or closed until Apply is tapped.
   */
  private fun onClearClick() {
    getFilterPresenter().refresh()
  }

  private fun createCategoryListener(): OnItemSelectedListener =
    object : OnItemSelectedListener {
      override fun onIndexSelected(index: Int) {
        getFilterPresenter().setCategoryIndex(index)
      }
    }

  private fun onSortByChecked(
    radioButton: RadioButton
  ) {
    getFilterPresenter().setSortByIndex(
      getSortByRadioGroup().indexOfRadioButton(radioButton)
    )
  }

  private fun onPeopleChecked(
    radioButton: RadioButton
  ) {
    getFilterPresenter().setModelReleasedIndex(
      getPeopleRadioGroup().indexOfRadioButton(radioButton)
    )
  }

  private fun onUsageChecked(
    radioButton: RadioButton
  ) {
    getFilterPresenter().setLicenseTypeIndex(
      getUsageRadioGroup().indexOfRadioButton(radioButton)
    )
  }
  // ------------------ Views ------------------
  private fun getFilterPresenter(): FilterOptionsHolder {
    // VM is bound to FilterOptionsHolder, so the list view model serves as the presenter directly,
    // and every handler reads and writes the same options.
    return viewModel
  }
  private fun getCloseButton(): ImageView = requireView().findViewById(R.id.ib_close)
  private fun getApplyButton(): Button = requireView().findViewById(R.id.btn_apply)
  private fun getClearButton(): Button = requireView().findViewById(R.id.btn_clear)
  private fun getCategorySpinner(): Spinner = requireView().findViewById(R.id.sp_category)
  private fun getSortByRadioGroup(): MultiLineRadioGroup =
    requireView().findViewById(R.id.mlrg_sort_by)
  private fun getPeopleRadioGroup(): MultiLineRadioGroup =
    requireView().findViewById(R.id.mlrg_people)
  private fun getUsageRadioGroup(): MultiLineRadioGroup = requireView().findViewById(R.id.mlrg_usage)
  override fun onResume() {
    super.onResume()
    // In full-screen mode the bar is left alone both here and in onPause, so the hide and show
    // calls stay paired.
    if (!isFullScreenMode()) {
      (activity as? SearchHostCallback)?.hideBottomBar()
    }
    // Pan mode shifts the window instead of resizing it when the keyboard opens while the sheet is
    // shown. onPause sets resize mode again.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
  }

  override fun onPause() {
    super.onPause()
    if (!isFullScreenMode()) {
      (activity as? SearchHostCallback)?.showBottomBar()
    }
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
  }
}
