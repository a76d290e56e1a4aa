/*
 * Builds the shared repositories and use cases on top of the network component and caches each in
 * a lazy property, so every caller gets the same instance. Accessors that reach into the user or
 * network component go there on each call instead. Several accessors hand out one object under
 * different types, so any state in it is shared between their callers.
 */
package app.core

/**
 * The program's application component: the services the screens and workers share, over the
 * user and network components.
 */
class ApplicationComponent(
    private val userComponent: UserComponent,
    private val networkComponent: NetworkComponent
) {

    /**
     * Not cached here; each call asks the user component.
     */
    fun userManager(): UserManager = userComponent.userManager()

    /**
     * Asks the network component again; the lazy studio below is a separate, cached reference.
     */
    fun studioRepository(): StudioRepository = networkComponent.studioRepository()

    /** What UpdateUserWorker reads the user's profile again with. */
    fun userRepository(): UserUseCase = networkComponent.userUseCase()

    // One of each repository and use case over the studio API, made on first use. The accessors
    // keep the names the component's providers call them by; their types are what the slots take.
    private val studio by lazy { networkComponent.studioRepository() }
    /**
     * A getter, not lazy: each read asks the network component, though each repository reads it
     * only once, when it is built.
     */
    private val dispatcher get() = networkComponent.dispatcher()
    private val locale by lazy { networkComponent.localeProvider() }
    private val urls by lazy { ConsumerUrlBuilder() }
    /**
     * The default lazy is synchronized, so concurrent first reads still build one instance.
     */
    private val subscriptions by lazy { SubscriptionRepository(studio, dispatcher) }
    private val orderCreator by lazy { CreateOrderRepository(studio, dispatcher) }
    private val orders by lazy { OrderRepository(studio, dispatcher) }
    /**
     * Reads userManager() once at first use, so the license creator keeps that manager.
     */
    private val licenseCreator by lazy { LicenseCreator(studio, userManager(), dispatcher) }
    private val similarImages by lazy { SimilarImagesUseCase(studio, dispatcher) }
    private val myCollections by lazy { MyCollectionRepository(studio, dispatcher) }
    /**
     * Each reverse search repository gets its own new FileContentConverterUseCase.
     */
    private val reverseImages by lazy { ReverseImageSearchRepository(studio, FileContentConverterUseCase(), locale, dispatcher) }
    private val reverseVideos by lazy { ReverseImageSearchRepository2(studio, FileContentConverterUseCase(), locale, dispatcher) }
    private val directorsChoices by lazy { StudioCollectionRepository(studio, urls, dispatcher) }
    private val recentImages by lazy { RecentImagesRepository(studio, locale, dispatcher) }
    private val recentVideos by lazy { StudioMediaRepository2(studio, locale, dispatcher) }
    /**
     * Built without a dispatcher, unlike its neighbours.
     */
    private val userLicenses by lazy { LicenseListRepository(studio) }
    private val termsOfService by lazy { TermsOfServiceUseCase(studio) }
    private val media by lazy { StudioMediaRepository(studio, dispatcher) }
    /**
     * Also takes a fresh cache data source and the network component's ConnectionUtil.
     */
    private val videos by lazy {
        VideoDetailsRepositoryImpl(studio, VideoDetailsCacheDataSource(), networkComponent.connectionUtil(), dispatcher)
    }
    private val contributors by lazy { ContributorAutocompleteRepository(studio, dispatcher) }
    private val searchAutocomplete by lazy { SearchAutocompleteRepository(studio, locale, dispatcher) }
    private val recentSearches by lazy { RecentSearchRepository(studio, dispatcher) }
    private val eligibility by lazy { LicenseEligibilityRepository(studio, dispatcher) }

    fun subscriptionGateway(): SubscriptionGateway = subscriptions

    fun urlBuilder(): ConsumerUrlBuilder = urls

    fun contentRepository(): OrderCreator = orderCreator

    /**
     * imageRepository, cartRepository and purchaseRepository all return the one OrderRepository.
     */
    fun imageRepository(): KeyValueLoader = orders

    fun licenseRepository(): LicenseCreateUseCase = licenseCreator

    fun cartRepository(): CheckoutOrderUseCase = orders

    fun purchaseRepository(): ProductListUseCase = orders

    /**
     * Not cached here; the network component supplies it each time.
     */
    fun mediaRepository(): LoginRepository = networkComponent.loginRepository()

    fun signInRepository(): SimilarImagesUseCase = similarImages

    /**
     * collectionRepository, collectionItemRepository and recentSearchRepository all share one
     * MyCollectionRepository.
     */
    fun collectionRepository(): GetCollectionByIdUseCase = myCollections

    fun collectionItemRepository(): GetCollectionByIdUseCase = myCollections

    fun photoRepository(): ReverseImageSearchGateway = reverseImages

    /**
     * The same builder that urlBuilder returns.
     */
    fun downloadRepository(): ConsumerUrlBuilder = urls

    /**
     * The video reverse search repository, distinct from the image one behind photoRepository.
     */
    fun videoRepository(): ReverseImageSearchUseCase = reverseVideos

    fun favoritesRepository(): DirectorsChoicesRepository = directorsChoices

    fun recentSearchRepository(): MyCollectionSource = myCollections

    fun searchSuggestionRepository(): RecentImagesSource = recentImages

    fun videoSearchRepository(): RecentVideosUseCase = recentVideos

    fun contributorRepository(): GetUserLicenseUseCase = userLicenses

    fun subscriptionRepository(): TermsOfServiceUseCase = termsOfService

    fun localeRepository(): ImagesRepository = media

    fun videoDetailsRepository(): VideoRepository = videos

    fun categoryRepository(): ContributorAutocompleteUseCase = contributors

    fun licenseHistoryRepository(): ImageSearchAutocompleteUseCase = searchAutocomplete

    fun recentVideoRepository(): RecentSearchUseCase = recentSearches

    fun catalogRepository(): ContentEligibilityUseCase = eligibility
}
