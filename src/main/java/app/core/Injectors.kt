/*
 * Declares one Injector subtype with a nested Factory for each injected class, so each class has
 * its own type to key its binding on. None of these interfaces adds a member: injection comes from
 * Injector.inject and creation from InjectorFactory.create, so the component supplies all
 * behaviour.
 */
package app.core

/*
 * The injectors the component binds, one per injected activity, fragment, worker and receiver:
 * each is made for one instance by its Factory, which the component's injector map holds.
 */

/** The injector of one ApplicationSelectorReceiver. */
interface ApplicationSelectorReceiverInjector : Injector {
    /**
     * The nested Factory gives each injected class a distinct type. create still takes Any, so
     * passing an instance of another class is not caught at compile time.
     */
    interface Factory : InjectorFactory
}

/** The injector of one CategoryBrowseFragment. */
interface CategoryBrowseFragmentInjector : Injector {
    /**
     * Like every Factory in this file, it adds nothing to InjectorFactory. What create returns is
     * decided by the component's implementation.
     */
    interface Factory : InjectorFactory
}

/** The injector of one CollectionDetailsFragment. */
interface CollectionDetailsFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one CollectionItemsFragment. */
interface CollectionItemsFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one CollectionsFragment. */
interface CollectionsFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one DownloadActivity. */
interface DownloadActivityInjector : Injector {
    /**
     * Activities, fragments, dialogs and receivers all share the same Injector shape; only the
     * Factory type tells their bindings apart.
     */
    interface Factory : InjectorFactory
}

/** The injector of one FailedPurchaseFragment. */
interface FailedPurchaseFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one FeaturedImagesFragment. */
interface FeaturedImagesFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one GridFragment. */
interface GridFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one ImageActionsDirections. */
interface ImageActionsDirectionsInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one ImageDetailsFragment. */
interface ImageDetailsFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one ImageDownloadFragment. */
interface ImageDownloadFragmentInjector : Injector {
    /**
     * Keyed by this name, not by ImageLicenseListFragment, so the injected instance must match
     * whatever the component binds under this factory.
     */
    interface Factory : InjectorFactory
}

/** The injector of one ImageFilterFragment. */
interface ImageFilterFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one ImageSearchResultsFragment. */
interface ImageSearchResultsFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one LicenseHistoryFragment. */
interface LicenseHistoryFragmentInjector : Injector {
    /**
     * Each key type stands for exactly one class, so adding an injected screen means adding a new
     * pair of interfaces and a matching binding.
     */
    interface Factory : InjectorFactory
}

/** The injector of one MainActivity. */
interface MainActivityInjector : Injector {
    /**
     * inject receives the activity itself, so its fields can only be used after that call returns.
     */
    interface Factory : InjectorFactory
}

/** The injector of one MediaDetailsContainerFragment. */
interface MediaDetailsContainerFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one MediaDetailsFragment. */
interface MediaDetailsFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one MediaTabsFragment. */
interface MediaTabsFragmentInjector : Injector {
    /**
     * A tabs fragment and the pages it hosts each have their own factory, so each is injected
     * separately.
     */
    interface Factory : InjectorFactory
}

/** The injector of one MoreFragment. */
interface MoreFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one OnboardingCarouselActivity. */
interface OnboardingCarouselActivityInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one OnboardingFragment. */
interface OnboardingFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one PlansFragment. */
interface PlansFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one ReportFragment. */
interface ReportFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one SavedCollectionsFragment. */
interface SavedCollectionsFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one SearchOverviewFragment. */
interface SearchOverviewFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one SearchTabsFragment. */
interface SearchTabsFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one SignInUpHomeActivity. */
interface SignInUpHomeActivityInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one SimilarImagesFragment. */
interface SimilarImagesFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one SplashActivity. */
interface SplashActivityInjector : Injector {
    /**
     * The component's injector map needs this entry before a SplashActivity can be injected.
     */
    interface Factory : InjectorFactory
}

/** The injector of one TermsOfServiceDialog. */
interface TermsOfServiceDialogInjector : Injector {
    /**
     * A dialog is injected through the same contract as a full fragment.
     */
    interface Factory : InjectorFactory
}

/** The injector of one VideoCollectionFragment. */
interface VideoCollectionFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one VideoDetailsFragment. */
interface VideoDetailsFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one VideoDownloadFragment. */
interface VideoDownloadFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one VideoFilterBuilder. */
interface VideoFilterBuilderInjector : Injector {
    /**
     * Named as it stands; as with every entry, its binding supplies the behaviour.
     */
    interface Factory : InjectorFactory
}

/** The injector of one VideoFilterFragment. */
interface VideoFilterFragmentInjector : Injector {
    interface Factory : InjectorFactory
}

/** The injector of one VideoSearchResultsFragment. */
interface VideoSearchResultsFragmentInjector : Injector {
    /**
     * This is the last entry. Removing any pair here also removes the key type its binding uses.
     */
    interface Factory : InjectorFactory
}

