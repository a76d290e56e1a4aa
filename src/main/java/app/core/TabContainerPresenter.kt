package app.core

/**
 * The view model of a tab container that loads nothing itself; its pages load their own.
 */
class TabContainerPresenter : BaseViewModel3()
