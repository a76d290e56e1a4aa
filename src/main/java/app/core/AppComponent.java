/*
 * Builds the app's dependency graph and uses it to fill members of the application object and of
 * activities, fragments, a dialog, a worker and a broadcast receiver. A caller gets a Builder from
 * builder(), supplies the Application and four outer components, and calls build(), which creates
 * one ComponentImpl. The ComponentImpl constructor fills its provider fields through seven init
 * parts, and their order matters because later parts read fields that earlier ones assign. At
 * injection time, provideActivityInjectorMap pairs each target class with a provider of a per-type
 * factory. That factory's create makes an injector, and the injector's injectMembers copies shared
 * values into the target, such as the view-model factory, the event tracker or an outer
 * component's result.
 */
package app.core;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import com.miririx.consumer.ConsumerShutterstockApplication;
import com.miririx.consumer.activities.DownloadActivity;
import com.miririx.consumer.activities.MainActivity;
import com.miririx.consumer.activities.OnboardingCarouselActivity;
import com.miririx.consumer.activities.SignInUpHomeActivity;
import com.miririx.consumer.activities.splash.SplashActivity;
import com.miririx.consumer.broadcasters.ApplicationSelectorReceiver;
import com.miririx.consumer.workers.UpdateUserWorker;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Being abstract and having no members of its own, it is not instantiated; it only groups the
 * builder, the component implementation, the per-type injectors and their factories under one
 * name.
 */
public abstract class AppComponent {

    /**
     * Each call returns a brand-new Builder with all five inputs null, so builders never share
     * state. Passing null picks the marker constructor, which ends up doing exactly what the
     * no-argument constructor does.
     */
    public static ComponentBase.Builder builder() {
        return new Builder(null);
    }

    /**
     * Collects the five inputs that build() requires. The fields are public, so they can also be
     * assigned directly without going through the setters' Preconditions.checkNotNull call.
     * build() passes all five to its requirement checks either way, and reusing one builder for
     * two build() calls yields two separate ComponentImpl objects that share the same five input
     * objects.
     */
    public static final class Builder implements ComponentBase.Builder {
        public Application application;
        public UserComponent userComponent;
        public StorageComponent storageComponent;
        public ApplicationComponent appComponent;
        public NetworkComponent networkComponent;

        // The marker parameter only selects this constructor.
        public Builder(AccessMarker marker) {
            // Delegates to the no-argument constructor, so the marker value (null when it comes
            // from builder()) is never read or stored.
            this();
        }

        @Override
        public ComponentBase build() {
            // All five requirement checks run before ComponentImpl is constructed, so whatever
            // checkBuilderRequirement does about an unset input happens before any provider is
            // created. Each input is checked together with the class it must be.
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
            Preconditions.checkBuilderRequirement(storageComponent, StorageComponent.class);
            Preconditions.checkBuilderRequirement(appComponent, ApplicationComponent.class);
            Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
            // The four module objects are created here, not supplied by the caller, so every
            // build() call gets its own modules and its own provider graph. The argument order
            // follows the ComponentImpl signature: the NetworkComponent lands in the parameter
            // named appDependencies and the ApplicationComponent in applicationComponent.
            return new ComponentImpl(new ActivityModule(), new ServiceModule(), new NetworkModule(), new UiModule(), storageComponent, appComponent, networkComponent, application, userComponent);
        }

        @Override
        public Builder appComponent(ApplicationComponent applicationComponent) {
            // Stores the argument after Preconditions.checkNotNull and returns this so calls can
            // be chained; the cast only narrows checkNotNull's return back to
            // ApplicationComponent. Calling the setter again replaces the earlier value, so the
            // last call before build() wins.
            appComponent = (ApplicationComponent) Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        @Override
        public Builder userComponent(UserComponent component) {
            // The UserComponent passes unchanged through build() into ComponentImpl, where
            // initProvidersPart4 wraps it with InstanceFactory.create.
            userComponent = (UserComponent) Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder application(Application app) {
            // The Application becomes applicationProvider in initProvidersPart2. The context,
            // shared preferences and resources providers in part 3 are all derived from it.
            application = (Application) Preconditions.checkNotNull(app);
            return this;
        }

        @Override
        public Builder networkComponent(NetworkComponent component) {
            // This component backs the locale, API-client, dispatcher and connectivity providers.
            // injectConsumerShutterstockApplication also reads appConfig() and localeProvider()
            // from it directly.
            networkComponent = (NetworkComponent) Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder storageComponent(StorageComponent component) {
            // This component backs exactly three providers: preferenceStoreProvider,
            // downloadStorageProvider and fileStorageProvider.
            storageComponent = (StorageComponent) Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Leaves all five inputs null; the marker constructor also ends up here.
         */
        public Builder() {}
    }

    /**
     * The component: it owns every provider field and answers injection requests for the
     * application and the 39 mapped types. All provider fields are assigned once, during
     * construction, by the init parts.
     */
    public static final class ComponentImpl implements ComponentBase {
        /**
         * The 39 injector-factory providers, one per key in provideActivityInjectorMap. Keep this
         * list and that map in step.
         */
        public Provider downloadActivityInjectorProvider;
        public Provider mainActivityInjectorProvider;
        public Provider onboardingCarouselActivityInjectorProvider;
        public Provider signInUpHomeActivityInjectorProvider;
        public Provider splashActivityInjectorProvider;
        public Provider updateUserWorkerInjectorProvider;
        public Provider applicationSelectorReceiverInjectorProvider;
        public Provider collectionsFragmentInjectorProvider;
        public Provider searchTabsFragmentInjectorProvider;
        public Provider mediaTabsFragmentInjectorProvider;
        public Provider imageSearchResultsFragmentInjectorProvider;
        public Provider licenseHistoryFragmentInjectorProvider;
        public Provider onboardingFragmentInjectorProvider;
        public Provider reportFragmentInjectorProvider;
        public Provider categoryBrowseFragmentInjectorProvider;
        public Provider searchOverviewFragmentInjectorProvider;
        public Provider videoSearchResultsFragmentInjectorProvider;
        public Provider videoFilterBuilderInjectorProvider;
        public Provider savedCollectionsFragmentInjectorProvider;
        public Provider collectionItemsFragmentInjectorProvider;
        public Provider collectionDetailsFragmentInjectorProvider;
        public Provider similarImagesFragmentInjectorProvider;
        public Provider featuredImagesFragmentInjectorProvider;
        public Provider videoCollectionFragmentInjectorProvider;
        public Provider imageActionsDirectionsInjectorProvider;
        public Provider mediaDetailsFragmentInjectorProvider;
        public Provider gridFragmentInjectorProvider;
        public Provider videoDownloadFragmentInjectorProvider;
        public Provider termsOfServiceDialogInjectorProvider;
        public Provider imageDetailsFragmentInjectorProvider;
        public Provider videoDetailsFragmentInjectorProvider;
        public Provider mediaDetailsContainerFragmentInjectorProvider;
        public Provider imageFilterFragmentInjectorProvider;
        public Provider videoFilterFragmentInjectorProvider;
        public Provider imageDownloadFragmentInjectorProvider;
        public Provider failedPurchaseFragmentInjectorProvider;
        public Provider plansFragmentInjectorProvider;
        public Provider moreFragmentInjectorProvider;
        /**
         * From here on, the fields hold service, repository and view-model providers filled by
         * initProvidersPart2 through initProvidersPart7. The injector-factory fields above are
         * filled by parts 1 and 2 only.
         */
        public Provider analyticsManagerProvider;
        public Provider userManagerProvider;
        public Provider preferenceStoreProvider;
        public Provider localeProviderProvider;
        public Provider applicationProvider;
        /**
         * Assigned inside the settingsStoreProvider expression in part 3. The session tracker,
         * database, download manager, device info, drawer, collection sync, license downloader,
         * search histories and image saver read it afterwards, so it must be set before all of
         * them.
         */
        public Provider contextProvider;
        public Provider sharedPreferencesProvider;
        public Provider settingsStoreProvider;
        public Provider analyticsTrackerProvider;
        public Provider sessionTrackerImplProvider;
        public Provider sessionTrackerProvider;
        public Provider databaseProvider;
        public Provider favoritesStoreImplProvider;
        public Provider favoritesStoreProvider;
        public Provider jsonParserProvider;
        public Provider contentRepositoryProvider;
        public Provider imageRepositoryProvider;
        public Provider downloadManagerProvider;
        public Provider licenseRepositoryProvider;
        public Provider cartRepositoryProvider;
        public Provider deviceInfoImplProvider;
        public Provider deviceInfoProvider;
        public Provider purchaseRepositoryProvider;
        public Provider iapManagerImplProvider;
        public Provider iapManagerProvider;
        public Provider resourcesProvider;
        public Provider eventTrackerProvider;
        public Provider errorMapperProvider;
        public Provider studioRepositoryProvider;
        public Provider collectionsDataSourceProvider;
        public Provider collectionsRepositoryProvider;
        /**
         * Assigned in initProvidersPart4, so nothing in parts 1 to 3 may use it. Nearly every
         * view-model factory from there on takes it as its last argument.
         */
        public Provider apiClientProvider;
        public Provider imageDetailsViewModelProvider;
        public Provider collectionItemsDataSourceProvider;
        public Provider collectionItemsRepositoryProvider;
        public Provider dispatcherProvider;
        public Provider mediaLoaderImplProvider;
        public Provider mediaLoaderProvider;
        public Provider baseCollectionViewModelProvider;
        public Provider collectionListViewModelProvider;
        public Provider mediaRepositoryProvider;
        public Provider userComponentProvider;
        public Provider signInUpViewModelProvider;
        public Provider signInRepositoryProvider;
        public Provider similarImagesViewModelProvider;
        public Provider collectionRepositoryProvider;
        public Provider mediaTabsViewModelProvider;
        public Provider collectionItemRepositoryProvider;
        public Provider collectionViewModelProvider;
        public Provider photoRepositoryProvider;
        public Provider downloadStorageProvider;
        public Provider imageActionsViewModelProvider;
        public Provider shareHelperProvider;
        public Provider downloadRepositoryProvider;
        public Provider drawerViewModelProvider;
        public Provider searchOverviewViewModelProvider;
        public Provider videoRepositoryProvider;
        public Provider videoFilterEventListenerProvider;
        public Provider searchResultsViewModelProvider;
        public Provider collectionSyncImplProvider;
        public Provider collectionModelProvider;
        public Provider collectionsOverviewViewModelProvider;
        public Provider favoritesRepositoryProvider;
        public Provider directionViewModelProvider;
        public Provider collectionSyncProvider;
        public Provider searchHomeViewModelProvider;
        public Provider recentSearchRepositoryProvider;
        public Provider searchSuggestionRepositoryProvider;
        public Provider pagingConfigProvider;
        public Provider emptyViewModelProvider;
        public Provider videoSearchRepositoryProvider;
        public Provider videoListViewModelProvider;
        public Provider contributorRepositoryProvider;
        public Provider licenseDownloaderImplProvider;
        public Provider licenseDownloaderProvider;
        public Provider licenseHistoryViewModelProvider;
        public Provider collectionSelectionViewModelProvider;
        public Provider subscriptionRepositoryProvider;
        public Provider termsOfServiceViewModelProvider;
        public Provider localeRepositoryProvider;
        public Provider subscriptionGatewayProvider;
        public Provider imageGridViewModelProvider;
        public Provider videoDetailsRepositoryProvider;
        public Provider videoGridViewModelProvider;
        public Provider fileStorageProvider;
        public Provider filterViewModelProvider;
        public Provider categoryRepositoryProvider;
        public Provider baseFilterViewModelProvider;
        public Provider licenseHistoryRepositoryProvider;
        public Provider recentVideoRepositoryProvider;
        public Provider fullScreenPromptFragmentViewModelProvider;
        public Provider catalogRepositoryProvider;
        public Provider imageSearchHistoryProvider;
        public Provider searchResultsPresenterProvider;
        public Provider videoSearchHistoryProvider;
        public Provider videoSearchResultsViewModelProvider;
        public Provider connectivityMonitorProvider;
        public Provider failedPurchaseViewModelProvider;
        public Provider videoPreviewFragmentViewModelProvider;
        public Provider imageSaverImplProvider;
        public Provider imageSaverProvider;
        public Provider imagePreviewFragmentViewModelProvider;
        public Provider accountViewModelProvider;
        /**
         * Holds the ViewModelMap built by provideActivityModule in part 7. It is the single
         * argument given to the factory that ends up in viewModelFactoryProvider.
         */
        public Provider viewModelMapProvider;
        /**
         * Most member injectors below read this at injection time. It is assigned in the final
         * part, only after the map it wraps exists.
         */
        public Provider viewModelFactoryProvider;
        /**
         * Only the four injectors that go through FragmentSetters read this: More, Plans,
         * FailedPurchase and ImageDownload. Every other fragment injector receives
         * eventTrackerProvider instead.
         */
        public Provider screenTrackerProvider;
        /**
         * Refers to this object. getComponentImpl returns it, so the factories created by the
         * anonymous providers receive the very ComponentImpl those providers belong to.
         */
        public final ComponentImpl self = this;
        /**
         * The NetworkComponent given to the constructor. injectConsumerShutterstockApplication
         * reads appConfig and localeProvider from it directly, without the provider fields.
         */
        public final NetworkComponent appDependencies;
        /**
         * The ApplicationComponent. getAppComponent exposes it to the saved-collections and
         * update-user injectors, which call userManager() and userRepository() on it directly.
         */
        public final ApplicationComponent appDependencyProvider;

        /**
         * Stores the two outer components needed after construction, then runs the seven init
         * parts in sequence. Each part reads fields that earlier parts assign. For example, part
         * 3's IapManager uses userManagerProvider, preferenceStoreProvider and
         * localeProviderProvider from part 2, and part 7's view-model map reads fields from parts
         * 4 to 7. Reordering the calls would therefore pass null providers into factories.
         */
        public ComponentImpl(ActivityModule activityModule, ServiceModule serviceModule, NetworkModule networkModule, UiModule uiModule, StorageComponent storageComponent, ApplicationComponent applicationComponent, NetworkComponent appDependencies, Application application, UserComponent userComponent) {
            // Inside the init parts, a parameter with this same name shadows the field, so they
            // read the argument rather than the field. Both refer to the same object; the field
            // matters for later application injection.
            this.appDependencies = appDependencies;
            // Read after construction through getAppComponent and directly by
            // injectConsumerShutterstockApplication. The init parts use their applicationComponent
            // parameter, which is the same object.
            appDependencyProvider = applicationComponent;
            // Part 1 creates only injector-factory providers. These capture this component and do
            // nothing until get(), so part 1 depends on no other field.
            initProvidersPart1(activityModule, serviceModule, networkModule, uiModule, storageComponent, applicationComponent, appDependencies, application, userComponent);
            // Part 2 finishes the injector providers and then creates analyticsManagerProvider,
            // userManagerProvider, preferenceStoreProvider, localeProviderProvider and
            // applicationProvider, which part 3 needs.
            initProvidersPart2(activityModule, serviceModule, networkModule, uiModule, storageComponent, applicationComponent, appDependencies, application, userComponent);
            // Part 3 sets up context, settings, trackers, favorites storage, the IapManager,
            // resources, the error mapper and the studio repository that part 4 builds on.
            initProvidersPart3(activityModule, serviceModule, networkModule, uiModule, storageComponent, applicationComponent, appDependencies, application, userComponent);
            // Part 4 creates apiClientProvider, dispatcherProvider, mediaLoaderProvider,
            // downloadStorageProvider and downloadRepositoryProvider, which parts 5 to 7 reuse.
            initProvidersPart4(activityModule, serviceModule, networkModule, uiModule, storageComponent, applicationComponent, appDependencies, application, userComponent);
            // Part 5 creates pagingConfigProvider and licenseDownloaderProvider, which part 6
            // reads.
            initProvidersPart5(activityModule, serviceModule, networkModule, uiModule, storageComponent, applicationComponent, appDependencies, application, userComponent);
            // Part 6 creates imageSaverProvider and the last repository adapters that part 7
            // reads.
            initProvidersPart6(activityModule, serviceModule, networkModule, uiModule, storageComponent, applicationComponent, appDependencies, application, userComponent);
            // Must stay last: the view-model map it builds reads view-model provider fields
            // assigned in parts 4 through 7.
            initProvidersPart7(activityModule, serviceModule, networkModule, uiModule, storageComponent, applicationComponent, appDependencies, application, userComponent);
        }

        /**
         * Static accessor used by injector classes outside ComponentImpl to reach the
         * ApplicationComponent without a provider. Each call returns the same stored object.
         */
        public static ApplicationComponent getAppComponent(ComponentImpl componentImpl) {
            return componentImpl.appDependencyProvider;
        }

        /**
         * Returns componentImpl.self, which is componentImpl itself. The anonymous providers in
         * parts 1 and 2 pass ComponentImpl.this through it.
         */
        public static ComponentImpl getComponentImpl(ComponentImpl componentImpl) {
            return componentImpl.self;
        }

        /**
         * Delegates to injectConsumerShutterstockApplication and drops the application it returns.
         */
        @Override
        public void injectApplication(ConsumerShutterstockApplication application) {
            injectConsumerShutterstockApplication(application);
        }

        /**
         * Untyped entry point. It casts to ConsumerShutterstockApplication, so any other object
         * throws ClassCastException. It only ever injects the application; the mapped types go
         * through their own factories.
         */
        @Override
        public void inject(Object instance) {
            injectApplication((ConsumerShutterstockApplication) instance);
        }

        /**
         * Pairs the injector map with an empty map. A fresh DispatchingAndroidInjector is built on every call,
         * with the same content as getUserAccess.
         */
        public DispatchingAndroidInjector getPermissionChecker() {
            return ProviderMapFactory.of(provideActivityInjectorMap(), MapBuilders.empty());
        }

        /**
         * Builds a new injector map and a new DispatchingAndroidInjector on every call. The
         * application and each activity injector therefore receive their own instance, each built
         * from the same injector-provider fields.
         */
        public DispatchingAndroidInjector getUserAccess() {
            return ProviderMapFactory.of(provideActivityInjectorMap(), MapBuilders.empty());
        }

        /**
         * Creates the first 22 injector-factory providers. Each anonymous Provider does nothing
         * until get(), which constructs a new factory bound to this component, so no factory
         * exists before it is asked for.
         */
        public final void initProvidersPart1(ActivityModule activityModule, ServiceModule serviceModule, NetworkModule networkModule, UiModule uiModule, StorageComponent storageComponent, ApplicationComponent applicationComponent, NetworkComponent appDependencies, Application application, UserComponent userComponent) {
            downloadActivityInjectorProvider = new Provider() {
                @Override
                public DownloadActivityInjector.Factory get() {
                    // Passing null as the marker selects the factory's two-argument constructor,
                    // which delegates to the one-argument one; the marker is never stored.
                    return new DownloadActivityInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            mainActivityInjectorProvider = new Provider() {
                @Override
                public MainActivityInjector.Factory get() {
                    return new MainActivityInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            onboardingCarouselActivityInjectorProvider = new Provider() {
                @Override
                public OnboardingCarouselActivityInjector.Factory get() {
                    return new OnboardingCarouselActivityInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            signInUpHomeActivityInjectorProvider = new Provider() {
                @Override
                public SignInUpHomeActivityInjector.Factory get() {
                    return new SignInUpHomeActivityInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            splashActivityInjectorProvider = new Provider() {
                @Override
                public SplashActivityInjector.Factory get() {
                    return new SplashActivityInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            // The worker and the receiver are registered through the same mechanism as the
            // activities, under UpdateUserWorker and ApplicationSelectorReceiver in the injector
            // map.
            updateUserWorkerInjectorProvider = new Provider() {
                @Override
                public UpdateUserWorkerInjector.Factory get() {
                    return new UpdateUserWorkerInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            applicationSelectorReceiverInjectorProvider = new Provider() {
                @Override
                public ApplicationSelectorReceiverInjector.Factory get() {
                    return new ApplicationSelectorReceiverInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            collectionsFragmentInjectorProvider = new Provider() {
                @Override
                public CollectionsFragmentInjector.Factory get() {
                    return new CollectionsFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            searchTabsFragmentInjectorProvider = new Provider() {
                @Override
                public SearchTabsFragmentInjector.Factory get() {
                    return new SearchTabsFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            mediaTabsFragmentInjectorProvider = new Provider() {
                @Override
                public MediaTabsFragmentInjector.Factory get() {
                    return new MediaTabsFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            imageSearchResultsFragmentInjectorProvider = new Provider() {
                @Override
                public ImageSearchResultsFragmentInjector.Factory get() {
                    return new ImageSearchResultsFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            // Registered under two keys, LicenseHistoryFragment and
            // RecentActivityContainerFragment. Its factory casts to SignInGateFragment, so both
            // key classes must be SignInGateFragment subtypes for injection to succeed.
            licenseHistoryFragmentInjectorProvider = new Provider() {
                @Override
                public LicenseHistoryFragmentInjector.Factory get() {
                    return new LicenseHistoryFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            onboardingFragmentInjectorProvider = new Provider() {
                @Override
                public OnboardingFragmentInjector.Factory get() {
                    return new OnboardingFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            // Registered under OpenSourceLibrariesFragment. Its injector sets only the event
            // tracker and no view-model factory.
            reportFragmentInjectorProvider = new Provider() {
                @Override
                public ReportFragmentInjector.Factory get() {
                    return new ReportFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            categoryBrowseFragmentInjectorProvider = new Provider() {
                @Override
                public CategoryBrowseFragmentInjector.Factory get() {
                    return new CategoryBrowseFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            searchOverviewFragmentInjectorProvider = new Provider() {
                @Override
                public SearchOverviewFragmentInjector.Factory get() {
                    return new SearchOverviewFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            videoSearchResultsFragmentInjectorProvider = new Provider() {
                @Override
                public VideoSearchResultsFragmentInjector.Factory get() {
                    return new VideoSearchResultsFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            videoFilterBuilderInjectorProvider = new Provider() {
                @Override
                public VideoFilterBuilderInjector.Factory get() {
                    return new VideoFilterBuilderInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            // Registered under CollectionsFragment2. Its injector is the one fragment injector
            // that also reads userManager() from the ApplicationComponent.
            savedCollectionsFragmentInjectorProvider = new Provider() {
                @Override
                public SavedCollectionsFragmentInjector.Factory get() {
                    return new SavedCollectionsFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            collectionItemsFragmentInjectorProvider = new Provider() {
                @Override
                public CollectionItemsFragmentInjector.Factory get() {
                    return new CollectionItemsFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            // Registered under CollectionsFragment4. Its injector goes through
            // NestedFragmentInjection rather than FragmentInjection.
            collectionDetailsFragmentInjectorProvider = new Provider() {
                @Override
                public CollectionDetailsFragmentInjector.Factory get() {
                    return new CollectionDetailsFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            similarImagesFragmentInjectorProvider = new Provider() {
                @Override
                public SimilarImagesFragmentInjector.Factory get() {
                    return new SimilarImagesFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
        }

        /**
         * Creates the remaining 16 injector-factory providers, then the first service providers.
         * The last five assignments need only constructor arguments, so part 3 can rely on all of
         * them being set.
         */
        public final void initProvidersPart2(ActivityModule activityModule, ServiceModule serviceModule, NetworkModule networkModule, UiModule uiModule, StorageComponent storageComponent, ApplicationComponent applicationComponent, NetworkComponent appDependencies, Application application, UserComponent userComponent) {
            featuredImagesFragmentInjectorProvider = new Provider() {
                @Override
                public FeaturedImagesFragmentInjector.Factory get() {
                    return new FeaturedImagesFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            videoCollectionFragmentInjectorProvider = new Provider() {
                @Override
                public VideoCollectionFragmentInjector.Factory get() {
                    return new VideoCollectionFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            imageActionsDirectionsInjectorProvider = new Provider() {
                @Override
                public ImageActionsDirectionsInjector.Factory get() {
                    return new ImageActionsDirectionsInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            mediaDetailsFragmentInjectorProvider = new Provider() {
                @Override
                public MediaDetailsFragmentInjector.Factory get() {
                    return new MediaDetailsFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            // Shared by three keys: ImagesFragment, FootageFragment and GridFragment. Its factory
            // casts to BaseListFragment, so each of those classes must be one.
            gridFragmentInjectorProvider = new Provider() {
                @Override
                public GridFragmentInjector.Factory get() {
                    return new GridFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            // Shared by VideoDownloadFragment and ImageLicenseListFragment. Its factory casts the
            // target to LicenseListFragment.
            videoDownloadFragmentInjectorProvider = new Provider() {
                @Override
                public VideoDownloadFragmentInjector.Factory get() {
                    return new VideoDownloadFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            termsOfServiceDialogInjectorProvider = new Provider() {
                @Override
                public TermsOfServiceDialogInjector.Factory get() {
                    return new TermsOfServiceDialogInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            imageDetailsFragmentInjectorProvider = new Provider() {
                @Override
                public ImageDetailsFragmentInjector.Factory get() {
                    return new ImageDetailsFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            videoDetailsFragmentInjectorProvider = new Provider() {
                @Override
                public VideoDetailsFragmentInjector.Factory get() {
                    return new VideoDetailsFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            mediaDetailsContainerFragmentInjectorProvider = new Provider() {
                @Override
                public MediaDetailsContainerFragmentInjector.Factory get() {
                    return new MediaDetailsContainerFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            imageFilterFragmentInjectorProvider = new Provider() {
                @Override
                public ImageFilterFragmentInjector.Factory get() {
                    return new ImageFilterFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            videoFilterFragmentInjectorProvider = new Provider() {
                @Override
                public VideoFilterFragmentInjector.Factory get() {
                    return new VideoFilterFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            // Shared by ImageDownloadFragment and VideoDownloadScreenFragment. Its factory casts
            // to BaseComposeFragment, and its injector uses FragmentSetters with the screen
            // tracker.
            imageDownloadFragmentInjectorProvider = new Provider() {
                @Override
                public ImageDownloadFragmentInjector.Factory get() {
                    return new ImageDownloadFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            failedPurchaseFragmentInjectorProvider = new Provider() {
                @Override
                public FailedPurchaseFragmentInjector.Factory get() {
                    return new FailedPurchaseFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            plansFragmentInjectorProvider = new Provider() {
                @Override
                public PlansFragmentInjector.Factory get() {
                    return new PlansFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            moreFragmentInjectorProvider = new Provider() {
                @Override
                public MoreFragmentInjector.Factory get() {
                    return new MoreFragmentInjectorFactory(ComponentImpl.getComponentImpl(ComponentImpl.this), null);
                }
            };
            // Wrapped in Providers.singleton, unlike the four component-backed providers that
            // follow. Those are bare adapters that query their component on every get().
            analyticsManagerProvider = Providers.singleton(AnalyticsManagerFactory.create(activityModule));
            // Calls ApplicationComponent.userManager() on each get(). Application injection and
            // the saved-collections and update-user injectors call the same accessor directly
            // instead.
            userManagerProvider = new UserManagerProvider(applicationComponent);
            preferenceStoreProvider = new PreferenceStoreProvider(storageComponent);
            localeProviderProvider = new LocaleProviderProvider(appDependencies);
            // Wraps the builder's Application object. contextProvider and resourcesProvider in
            // part 3 are created from it.
            applicationProvider = InstanceFactory.create(application);
        }

        public final void initProvidersPart3(ActivityModule activityModule, ServiceModule serviceModule, NetworkModule networkModule, UiModule uiModule, StorageComponent storageComponent, ApplicationComponent applicationComponent, NetworkComponent appDependencies, Application application, UserComponent userComponent) {
            // The nested assignments evaluate from the inside out: contextProvider is set from
            // applicationProvider first, then sharedPreferencesProvider from it, then
            // settingsStoreProvider. The session-tracker statement below depends on both
            // contextProvider and settingsStoreProvider having been set by this one statement.
            settingsStoreProvider = Providers.singleton(SettingsStoreFactory.create(serviceModule, sharedPreferencesProvider = Providers.singleton(SharedPreferencesFactory.create(activityModule, contextProvider = Providers.singleton(ContextFactory.create(activityModule, applicationProvider))))));
            // The local is the same object as the field.
            Provider analyticsTracker = analyticsTrackerProvider = Providers.singleton(AnalyticsTrackerFactory.create(activityModule, analyticsManagerProvider));
            // sessionTrackerImplProvider is kept unwrapped and also fed into the wrapped
            // sessionTrackerProvider. The IapManager receives the wrapped one.
            sessionTrackerProvider = Providers.singleton(SessionTrackerFactory.create(activityModule, sessionTrackerImplProvider = SessionTrackerImplFactory.create(contextProvider, settingsStoreProvider)));
            // databaseProvider is created here and its only consumer is
            // favoritesStoreImplProvider. favoritesStoreProvider later reaches the IapManager,
            // both search presenters and the failed-purchase view model.
            favoritesStoreProvider = Providers.singleton(FavoritesStoreFactory.create(activityModule, favoritesStoreImplProvider = FavoritesStoreImplFactory.create(databaseProvider = Providers.singleton(DatabaseFactory.create(serviceModule, contextProvider)))));
            // JsonParserImplFactory.create() takes no inputs. The resulting parser provider is
            // shared by the IapManager, the two paged list view models, the license and
            // collection-selection view models and both search presenters.
            jsonParserProvider = Providers.singleton(JsonParserFactory.create(serviceModule, JsonParserImplFactory.create()));
            contentRepositoryProvider = new ContentRepositoryProvider(applicationComponent);
            imageRepositoryProvider = new ImageRepositoryProvider(applicationComponent);
            downloadManagerProvider = Providers.singleton(DownloadManagerFactory.create(serviceModule, contextProvider));
            licenseRepositoryProvider = new LicenseRepositoryProvider(applicationComponent);
            cartRepositoryProvider = new CartRepositoryProvider(applicationComponent);
            deviceInfoProvider = Providers.singleton(DeviceInfoFactory.create(activityModule, deviceInfoImplProvider = DeviceInfoImplFactory.create(contextProvider)));
            // The cast local is the same object stored in purchaseRepositoryProvider. Its typed
            // form is what goes in as the IapManager's last argument.
            PurchaseRepositoryProvider purchaseRepository = (PurchaseRepositoryProvider) (purchaseRepositoryProvider = new PurchaseRepositoryProvider(applicationComponent));
            // IapManagerImplFactory takes fifteen providers in a fixed order, all set earlier in
            // this part or in part 2. Because most fields are raw Provider, the compiler cannot
            // catch two swapped arguments.
            iapManagerProvider = Providers.singleton(IapManagerFactory.create(serviceModule, iapManagerImplProvider = IapManagerImplFactory.create(userManagerProvider, preferenceStoreProvider, localeProviderProvider, sessionTrackerProvider, settingsStoreProvider, favoritesStoreProvider, jsonParserProvider, analyticsTrackerProvider, contentRepositoryProvider, imageRepositoryProvider, downloadManagerProvider, licenseRepositoryProvider, cartRepositoryProvider, deviceInfoProvider, purchaseRepository)));
            // resourcesProvider is derived from applicationProvider, not from contextProvider.
            resourcesProvider = Providers.singleton(ResourcesFactory.create(activityModule, applicationProvider));
            // Like analyticsTrackerProvider and screenTrackerProvider, this is built on
            // analyticsManagerProvider. Most fragment and activity injectors cast its result to
            // AnalyticsManager.
            eventTrackerProvider = Providers.singleton(EventTrackerFactory.create(activityModule, analyticsManagerProvider));
            errorMapperProvider = Providers.singleton(ErrorMapperFactory.create(activityModule, ErrorMapperImplFactory.create()));
            // studioRepositoryProvider is created inside this call. Part 4's item data source and
            // media loader and part 5's search view models read the field, so this statement must
            // run before them.
            collectionsDataSourceProvider = Providers.singleton(CollectionsDataSourceFactory.create(studioRepositoryProvider = new StudioRepositoryProvider(applicationComponent), errorMapperProvider, analyticsManagerProvider));
        }

        public final void initProvidersPart4(ActivityModule activityModule, ServiceModule serviceModule, NetworkModule networkModule, UiModule uiModule, StorageComponent storageComponent, ApplicationComponent applicationComponent, NetworkComponent appDependencies, Application application, UserComponent userComponent) {
            // Built from the collections data source created at the end of part 3. Most
            // collection-related view models below take it.
            collectionsRepositoryProvider = CollectionsRepositoryFactory.create(networkModule, collectionsDataSourceProvider);
            // Backed by NetworkComponent.connectionUtil(). The cast local and the field are one
            // object, so later statements may use either.
            ApiClientProvider apiClient = (ApiClientProvider) (apiClientProvider = new ApiClientProvider(appDependencies));
            imageDetailsViewModelProvider = ImageDetailsViewModelFactory.create(userManagerProvider, resourcesProvider, errorMapperProvider, collectionsRepositoryProvider, apiClient);
            // The item data source reads both the studio repository and
            // collectionsRepositoryProvider, so it has to come after the collections repository.
            collectionItemsRepositoryProvider = CollectionItemsRepositoryFactory.create(networkModule, collectionItemsDataSourceProvider = Providers.singleton(CollectionItemsDataSourceFactory.create(studioRepositoryProvider, collectionsRepositoryProvider, errorMapperProvider, analyticsManagerProvider)));
            // The dispatcher comes from the NetworkComponent. The media loader below takes the
            // typed local, while the paging view models and the image saver later read the field.
            DispatcherProvider dispatcher = (DispatcherProvider) (dispatcherProvider = new DispatcherProvider(appDependencies));
            // mediaLoaderImplProvider combines the studio repository and the dispatcher. The
            // wrapped mediaLoaderProvider is reused by the collection-selection view model in part
            // 5.
            MediaLoaderFactory mediaLoader = (MediaLoaderFactory) (mediaLoaderProvider = MediaLoaderFactory.create(uiModule, mediaLoaderImplProvider = MediaLoaderImplFactory.create(studioRepositoryProvider, dispatcher)));
            baseCollectionViewModelProvider = BaseCollectionViewModelFactory.create(collectionsRepositoryProvider, collectionItemsRepositoryProvider, errorMapperProvider, mediaLoader, apiClientProvider);
            collectionListViewModelProvider = CollectionListViewModelFactory.create(collectionsRepositoryProvider, collectionItemsRepositoryProvider, userManagerProvider, resourcesProvider, apiClientProvider);
            // Returns ApplicationComponent.mediaRepository() cast to LoginRepository. Its only
            // consumer is the sign-in view model's first argument.
            mediaRepositoryProvider = new MediaRepositoryProvider(applicationComponent);
            // Wraps the builder-supplied user component. The sign-in view model takes the user
            // manager (its user component's) and the login repository, not the component itself.
            InstanceFactory userComponentFactory = (InstanceFactory) (userComponentProvider = InstanceFactory.create(userComponent));
            signInUpViewModelProvider = SignInUpViewModelFactory.create(mediaRepositoryProvider, userManagerProvider, apiClientProvider);
            SignInRepositoryProvider signInRepository = (SignInRepositoryProvider) (signInRepositoryProvider = new SignInRepositoryProvider(applicationComponent));
            // signInRepositoryProvider yields a SimilarImagesUseCase, and this similar-images view
            // model is its only consumer.
            similarImagesViewModelProvider = SimilarImagesViewModelFactory.create(resourcesProvider, signInRepository, collectionItemsRepositoryProvider, collectionsRepositoryProvider, errorMapperProvider, apiClientProvider);
            // collectionRepositoryProvider and the collectionItemRepositoryProvider created two
            // statements below both yield GetCollectionByIdUseCase, from different accessors. The
            // media-tabs factory takes the first and the collection factory the second, and the
            // types alone would not reveal a swap.
            CollectionRepositoryProvider collectionRepository = (CollectionRepositoryProvider) (collectionRepositoryProvider = new CollectionRepositoryProvider(applicationComponent));
            mediaTabsViewModelProvider = MediaTabsViewModelFactory.create(collectionsRepositoryProvider, collectionItemsRepositoryProvider, errorMapperProvider, collectionRepository, apiClientProvider);
            CollectionItemRepositoryProvider collectionItemRepository = (CollectionItemRepositoryProvider) (collectionItemRepositoryProvider = new CollectionItemRepositoryProvider(applicationComponent));
            collectionViewModelProvider = CollectionViewModelFactory.create(collectionsRepositoryProvider, collectionItemsRepositoryProvider, errorMapperProvider, collectionItemRepository, apiClientProvider);
            photoRepositoryProvider = new PhotoRepositoryProvider(applicationComponent);
            // Created here from the StorageComponent. The video filter listener and the
            // search-home view model in part 5 reuse it.
            DownloadStorageProvider downloadStorage = (DownloadStorageProvider) (downloadStorageProvider = new DownloadStorageProvider(storageComponent));
            imageActionsViewModelProvider = ImageActionsViewModelFactory.create(studioRepositoryProvider, photoRepositoryProvider, apiClientProvider, localeProviderProvider, preferenceStoreProvider, downloadStorage);
            // The share helper needs only the activity module and is consumed only by the drawer
            // view model.
            shareHelperProvider = Providers.singleton(ShareHelperFactory.create(activityModule));
            DownloadRepositoryProvider downloadRepository = (DownloadRepositoryProvider) (downloadRepositoryProvider = new DownloadRepositoryProvider(applicationComponent));
            // Ten inputs in a fixed order, drawn from parts 2 to 4; the download repository is the
            // typed local from the statement above.
            drawerViewModelProvider = DrawerViewModelFactory.create(contextProvider, preferenceStoreProvider, localeProviderProvider, deviceInfoProvider, shareHelperProvider, analyticsTrackerProvider, downloadRepository, userManagerProvider, collectionsRepositoryProvider, apiClientProvider);
        }

        public final void initProvidersPart5(ActivityModule activityModule, ServiceModule serviceModule, NetworkModule networkModule, UiModule uiModule, StorageComponent storageComponent, ApplicationComponent applicationComponent, NetworkComponent appDependencies, Application application, UserComponent userComponent) {
            // searchOverviewViewModelProvider and searchResultsViewModelProvider are built by
            // different factories from the same four providers in the same order.
            searchOverviewViewModelProvider = SearchOverviewViewModelFactory.create(studioRepositoryProvider, userManagerProvider, apiClientProvider, localeProviderProvider);
            VideoRepositoryProvider videoRepository = (VideoRepositoryProvider) (videoRepositoryProvider = new VideoRepositoryProvider(applicationComponent));
            // Same input layout as the image-actions view model of part 4, except that the video
            // repository takes the second position and the last input is the download storage from
            // part 4.
            videoFilterEventListenerProvider = VideoFilterEventListenerFactory.create(studioRepositoryProvider, videoRepository, apiClientProvider, localeProviderProvider, preferenceStoreProvider, downloadStorageProvider);
            searchResultsViewModelProvider = SearchResultsViewModelFactory.create(studioRepositoryProvider, userManagerProvider, apiClientProvider, localeProviderProvider);
            // collectionSyncImplProvider is created inside this call and reused when building
            // collectionSyncProvider for the search-home view model. In the view-model map,
            // collectionModelProvider is stored under CategoryBrowseViewModel.
            collectionModelProvider = ProviderFactory2.create(collectionSyncImplProvider = CollectionSyncImplFactory.create(contextProvider), apiClientProvider);
            collectionsOverviewViewModelProvider = CollectionsOverviewViewModelFactory.create(collectionItemsRepositoryProvider, collectionsRepositoryProvider, errorMapperProvider, apiClientProvider);
            // favoritesRepositoryProvider is assigned here. Besides the direction view model, the
            // FeaturedFootageCollectionsViewModel lambda in provideActivityModule reads it each
            // time it runs.
            directionViewModelProvider = DirectionViewModelFactory.create(favoritesRepositoryProvider = new FavoritesRepositoryProvider(applicationComponent), apiClientProvider);
            searchHomeViewModelProvider = SearchHomeViewModelFactory.create(collectionSyncProvider = CollectionSyncFactory.create(uiModule, collectionSyncImplProvider), downloadStorageProvider, preferenceStoreProvider, apiClientProvider);
            recentSearchRepositoryProvider = new RecentSearchRepositoryProvider(applicationComponent);
            searchSuggestionRepositoryProvider = new SearchSuggestionRepositoryProvider(applicationComponent);
            // The paging config is wrapped once and kept both in the local and in the field. The
            // video list below reads the field, and so do part 6's grid view models.
            Provider pagingConfig = pagingConfigProvider = Providers.singleton(PagingConfigFactory.create(serviceModule, PagingConfigImplFactory.create()));
            // These locals are plain copies of fields that are already assigned, so they hold the
            // same providers as the fields.
            Provider recentSearchRepository = recentSearchRepositoryProvider;
            Provider searchSuggestionRepository = searchSuggestionRepositoryProvider;
            Provider collectionsRepository = collectionsRepositoryProvider;
            Provider apiClient = apiClientProvider;
            // The API-client provider fills two positions, the fourth and the last, and the same
            // dispatcherProvider, user manager and JSON parser as the video list below.
            emptyViewModelProvider = EmptyViewModelFactory.create(recentSearchRepository, searchSuggestionRepository, collectionsRepository, apiClient, pagingConfig, jsonParserProvider, errorMapperProvider, userManagerProvider, dispatcherProvider, apiClient);
            VideoSearchRepositoryProvider videoSearchRepository = (VideoSearchRepositoryProvider) (videoSearchRepositoryProvider = new VideoSearchRepositoryProvider(applicationComponent));
            Provider recentSearchRepositoryForVideo = recentSearchRepositoryProvider;
            Provider collectionsRepositoryForVideo = collectionsRepositoryProvider;
            Provider apiClientForVideo = apiClientProvider;
            // Same argument layout as the empty view model, with the video search repository
            // second. apiClientForVideo again fills both the fourth and the last position.
            videoListViewModelProvider = VideoListViewModelFactory.create(recentSearchRepositoryForVideo, videoSearchRepository, collectionsRepositoryForVideo, apiClientForVideo, pagingConfigProvider, jsonParserProvider, errorMapperProvider, userManagerProvider, dispatcherProvider, apiClientForVideo);
            contributorRepositoryProvider = new ContributorRepositoryProvider(applicationComponent);
            // licenseDownloaderImplProvider is built from context and the license repository. The
            // wrapped licenseDownloaderProvider is also read by both search presenters in part 6.
            LicenseDownloaderFactory licenseDownloader = (LicenseDownloaderFactory) (licenseDownloaderProvider = LicenseDownloaderFactory.create(uiModule, licenseDownloaderImplProvider = LicenseDownloaderImplFactory.create(contextProvider, licenseRepositoryProvider)));
            // This and the collection-selection view model take the contributor repository,
            // settings store, a loader, JSON parser and API client. This one gets the license
            // downloader, the other the media loader from part 4.
            licenseHistoryViewModelProvider = ProviderFactory5.create(contributorRepositoryProvider, settingsStoreProvider, licenseDownloader, jsonParserProvider, apiClientProvider);
            collectionSelectionViewModelProvider = CollectionSelectionViewModelFactory.create(contributorRepositoryProvider, settingsStoreProvider, mediaLoaderProvider, jsonParserProvider, apiClientProvider);
            // Assigned last in this part because only the terms-of-service view model at the start
            // of part 6 reads it.
            subscriptionRepositoryProvider = new SubscriptionRepositoryProvider(applicationComponent);
        }

        public final void initProvidersPart6(ActivityModule activityModule, ServiceModule serviceModule, NetworkModule networkModule, UiModule uiModule, StorageComponent storageComponent, ApplicationComponent applicationComponent, NetworkComponent appDependencies, Application application, UserComponent userComponent) {
            termsOfServiceViewModelProvider = TermsOfServiceViewModelFactory.create(subscriptionRepositoryProvider, apiClientProvider);
            localeRepositoryProvider = new LocaleRepositoryProvider(applicationComponent);
            // The typed local and the field are the same object. The image grid takes the local,
            // while the video grid and the video-preview view model read the field.
            SubscriptionGatewayProvider subscriptionGateway = (SubscriptionGatewayProvider) (subscriptionGatewayProvider = new SubscriptionGatewayProvider(applicationComponent));
            // The details view models' DownloadManager is the app's asset-preview recorder, not the
            // system download manager that downloadManagerProvider gives the IapManager.
            Provider assetPreviews = InstanceFactory.create(new DownloadManager());
            // The image and video grid view models receive the same ten inputs except the third:
            // here the locale repository, there the video-details repository. Both share the one
            // assetPreviews object.
            imageGridViewModelProvider = ImageGridViewModelFactory.create(downloadRepositoryProvider, localeProviderProvider, localeRepositoryProvider, userManagerProvider, assetPreviews, analyticsTrackerProvider, pagingConfigProvider, subscriptionGateway, dispatcherProvider, apiClientProvider);
            VideoDetailsRepositoryProvider videoDetailsRepository = (VideoDetailsRepositoryProvider) (videoDetailsRepositoryProvider = new VideoDetailsRepositoryProvider(applicationComponent));
            videoGridViewModelProvider = VideoGridViewModelFactory.create(downloadRepositoryProvider, localeProviderProvider, videoDetailsRepository, userManagerProvider, assetPreviews, analyticsTrackerProvider, pagingConfigProvider, subscriptionGatewayProvider, dispatcherProvider, apiClientProvider);
            // fileStorageProvider backs both filter view models. The base filter one also takes
            // the category repository.
            FileStorageProvider fileStorage = (FileStorageProvider) (fileStorageProvider = new FileStorageProvider(storageComponent));
            filterViewModelProvider = FilterViewModelFactory.create(localeProviderProvider, fileStorage, preferenceStoreProvider, apiClientProvider);
            CategoryRepositoryProvider categoryRepository = (CategoryRepositoryProvider) (categoryRepositoryProvider = new CategoryRepositoryProvider(applicationComponent));
            baseFilterViewModelProvider = BaseFilterViewModelFactory.create(fileStorageProvider, preferenceStoreProvider, categoryRepository, apiClientProvider);
            licenseHistoryRepositoryProvider = new LicenseHistoryRepositoryProvider(applicationComponent);
            RecentVideoRepositoryProvider recentVideoRepository = (RecentVideoRepositoryProvider) (recentVideoRepositoryProvider = new RecentVideoRepositoryProvider(applicationComponent));
            // The full-screen prompt view model combines the license-history and recent-video
            // repositories with the user manager, preferences and API client.
            fullScreenPromptFragmentViewModelProvider = FullScreenPromptFragmentViewModelFactory.create(licenseHistoryRepositoryProvider, recentVideoRepository, userManagerProvider, preferenceStoreProvider, apiClientProvider);
            catalogRepositoryProvider = new CatalogRepositoryProvider(applicationComponent);
            // The image and video search histories are built the same way from context and the
            // preference store. Each one feeds exactly one presenter below.
            Provider imageSearchHistory = imageSearchHistoryProvider = Providers.singleton(ImageSearchHistoryFactory.create(serviceModule, contextProvider, preferenceStoreProvider));
            // Eleven inputs, including the IapManager and favorites store from part 3 and
            // licenseDownloaderProvider from part 5.
            searchResultsPresenterProvider = SearchResultsPresenterFactory.create(catalogRepositoryProvider, iapManagerProvider, favoritesStoreProvider, localeRepositoryProvider, preferenceStoreProvider, localeProviderProvider, imageSearchHistory, userManagerProvider, licenseDownloaderProvider, jsonParserProvider, apiClientProvider);
            Provider videoSearchHistory = videoSearchHistoryProvider = Providers.singleton(VideoSearchHistoryFactory.create(serviceModule, contextProvider, preferenceStoreProvider));
            // ComponentProvider.of takes eleven providers in a different order from the image
            // presenter: preferences and locale first, then video history, user manager, catalog,
            // IapManager, favorites, video details, license downloader, JSON parser and API
            // client.
            videoSearchResultsViewModelProvider = ComponentProvider.of(preferenceStoreProvider, localeProviderProvider, videoSearchHistory, userManagerProvider, catalogRepositoryProvider, iapManagerProvider, favoritesStoreProvider, videoDetailsRepositoryProvider, licenseDownloaderProvider, jsonParserProvider, apiClientProvider);
            ConnectivityMonitorProvider connectivityMonitor = (ConnectivityMonitorProvider) (connectivityMonitorProvider = new ConnectivityMonitorProvider(appDependencies));
            failedPurchaseViewModelProvider = FailedPurchaseViewModelFactory.create(settingsStoreProvider, iapManagerProvider, connectivityMonitor, preferenceStoreProvider, favoritesStoreProvider, apiClientProvider);
            // ServiceFactory receives the subscription gateway, preferences, locale and API
            // client. The view-model map stores its result under StateFlowHolder.
            videoPreviewFragmentViewModelProvider = ServiceFactory.create(subscriptionGatewayProvider, preferenceStoreProvider, localeProviderProvider, apiClientProvider);
            // imageSaverProvider has to be set in this part because part 7's image-preview view
            // model reads it.
            imageSaverProvider = Providers.singleton(ImageSaverFactory.create(activityModule, imageSaverImplProvider = ImageSaverImplFactory.create(contextProvider, dispatcherProvider)));
        }

        /**
         * Last part. It creates the two remaining view-model providers and then the map and
         * factory that depend on all 32 of them.
         */
        public final void initProvidersPart7(ActivityModule activityModule, ServiceModule serviceModule, NetworkModule networkModule, UiModule uiModule, StorageComponent storageComponent, ApplicationComponent applicationComponent, NetworkComponent appDependencies, Application application, UserComponent userComponent) {
            // Reads deviceInfoProvider from part 3 and imageSaverProvider from part 6.
            imagePreviewFragmentViewModelProvider = ImagePreviewFragmentViewModelFactory.create(deviceInfoProvider, imageSaverProvider, apiClientProvider);
            accountViewModelProvider = AccountViewModelFactory.create(preferenceStoreProvider, apiClientProvider);
            // provideActivityModule is called only here, after the two view models above exist.
            // viewModelMapProvider is assigned inside the argument before the factory wraps it.
            viewModelFactoryProvider = Providers.singleton(InjectingViewModelFactoryFactory.create(viewModelMapProvider = provideActivityModule(activityModule, serviceModule, networkModule, uiModule, storageComponent, applicationComponent, appDependencies, application, userComponent)));
            // screenTrackerProvider does not depend on the view-model map; only the four
            // FragmentSetters injectors read it.
            screenTrackerProvider = Providers.singleton(ScreenTrackerFactory.create(activityModule, analyticsManagerProvider));
        }

        /**
         * Sets nine members on the application in a fixed order and returns the same object. The
         * first two get separate injector instances. The next two come from provider fields, so
         * getting the IapManager resolves its whole fifteen-provider chain here. The last five are
         * read straight from the outer components through Preconditions.checkProvided.
         */
        public final ConsumerShutterstockApplication injectConsumerShutterstockApplication(ConsumerShutterstockApplication application) {
            ApplicationMembersInjector.injectUserAccess(application, getUserAccess());
            ApplicationMembersInjector.injectPermissionChecker(application, getPermissionChecker());
            ApplicationMembersInjector.injectAnalyticsManager(application, (AnalyticsManager) analyticsManagerProvider.get());
            ApplicationMembersInjector.injectIapManager(application, (IapManager) iapManagerProvider.get());
            ApplicationMembersInjector.injectAppConfig(application, (AppConfig) Preconditions.checkProvided(appDependencies.appConfig()));
            // Same accessor that userManagerProvider calls, invoked directly on the
            // ApplicationComponent field.
            ApplicationMembersInjector.injectUserManager(application, (UserManager) Preconditions.checkProvided(appDependencyProvider.userManager()));
            ApplicationMembersInjector.injectSubscriptionGateway(application, (SubscriptionGateway) Preconditions.checkProvided(appDependencyProvider.subscriptionGateway()));
            ApplicationMembersInjector.injectUrlBuilder(application, (ConsumerUrlBuilder) Preconditions.checkProvided(appDependencyProvider.urlBuilder()));
            // Same accessor that localeProviderProvider calls, invoked on the NetworkComponent
            // field.
            ApplicationMembersInjector.injectLocaleProvider(application, (LocaleProvider) Preconditions.checkProvided(appDependencies.localeProvider()));
            return application;
        }

        /**
         * Reads the 39 injector-provider fields at call time, so it only yields non-null entries
         * once the constructor has finished. A new map is built on every call. The capacity of 43
         * matches the entries: 7 activity, worker and receiver types plus 36 fragment and dialog
         * types (the licence history's image page shares the video page's injector, the featured
         * tabs' two pages Home's Discover page's (GridFragment, a BaseListFragment like them), the
         * recent-activity page the licence history's, the video download screen the image download
         * screen's). Adding or
         * removing an entry means changing both the capacity and the field list.
         */
        public Map provideActivityInjectorMap() {
            // Each key is paired with a provider whose factory casts the target to its own
            // parameter type. For example, FootageFragment goes through
            // GridFragmentInjectorFactory's cast to BaseListFragment, so every key class must be a
            // subtype of that parameter type or the cast throws ClassCastException.
            return MapBuilders.builder(43).put(DownloadActivity.class, downloadActivityInjectorProvider).put(MainActivity.class, mainActivityInjectorProvider)
                    .put(OnboardingCarouselActivity.class, onboardingCarouselActivityInjectorProvider).put(SignInUpHomeActivity.class, signInUpHomeActivityInjectorProvider).put(SplashActivity.class, splashActivityInjectorProvider)
                    .put(UpdateUserWorker.class, updateUserWorkerInjectorProvider).put(ApplicationSelectorReceiver.class, applicationSelectorReceiverInjectorProvider).put(CollectionsFragment.class, collectionsFragmentInjectorProvider)
                    .put(SearchTabsFragment.class, searchTabsFragmentInjectorProvider).put(MediaTypeTabsFragment.class, mediaTabsFragmentInjectorProvider).put(ImageSearchResultsFragment.class, imageSearchResultsFragmentInjectorProvider).put(LicenseHistoryFragment.class, licenseHistoryFragmentInjectorProvider).put(RecentActivityContainerFragment.class, licenseHistoryFragmentInjectorProvider).put(OnboardingFragment.class, onboardingFragmentInjectorProvider)
                    .put(OpenSourceLibrariesFragment.class, reportFragmentInjectorProvider).put(CategoryBrowseFragment.class, categoryBrowseFragmentInjectorProvider).put(SearchOverviewFragment.class, searchOverviewFragmentInjectorProvider).put(VideoSearchResultsFragment.class, videoSearchResultsFragmentInjectorProvider)
                    .put(VideoFilterBuilder.class, videoFilterBuilderInjectorProvider).put(CollectionsFragment2.class, savedCollectionsFragmentInjectorProvider).put(CollectionItemsFragment.class, collectionItemsFragmentInjectorProvider).put(CollectionsFragment4.class, collectionDetailsFragmentInjectorProvider).put(SimilarImagesFragment.class, similarImagesFragmentInjectorProvider).put(FeaturedImagesFragment.class, featuredImagesFragmentInjectorProvider)
                    .put(VideoCollectionFragment.class, videoCollectionFragmentInjectorProvider).put(ImagesFragment.class, gridFragmentInjectorProvider).put(FootageFragment.class, gridFragmentInjectorProvider).put(ImageActionsDirections.class, imageActionsDirectionsInjectorProvider).put(MediaDetailsFragment.class, mediaDetailsFragmentInjectorProvider)
                    .put(GridFragment.class, gridFragmentInjectorProvider).put(VideoDownloadFragment.class, videoDownloadFragmentInjectorProvider).put(ImageLicenseListFragment.class, videoDownloadFragmentInjectorProvider).put(TermsOfServiceDialog.class, termsOfServiceDialogInjectorProvider).put(ImageDetailsFragment.class, imageDetailsFragmentInjectorProvider).put(VideoDetailsFragment.class, videoDetailsFragmentInjectorProvider).put(MediaDetailsContainerFragment.class, mediaDetailsContainerFragmentInjectorProvider)
                    .put(ImageFilterFragment.class, imageFilterFragmentInjectorProvider).put(VideoFilterFragment.class, videoFilterFragmentInjectorProvider).put(ImageDownloadFragment.class, imageDownloadFragmentInjectorProvider).put(VideoDownloadScreenFragment.class, imageDownloadFragmentInjectorProvider).put(FailedPurchaseFragment.class, failedPurchaseFragmentInjectorProvider).put(PlansFragment.class, plansFragmentInjectorProvider)
                    .put(MoreFragment.class, moreFragmentInjectorProvider).build();
        }

        /**
         * Builds a new ViewModelMap on each call and reads the view-model provider fields as they
         * stand at that moment. Calling it before part 7's first two statements would therefore
         * store nulls for those two keys.
         */
        public ViewModelMap provideActivityModule(ActivityModule activityModule, ServiceModule serviceModule, NetworkModule networkModule, UiModule uiModule, StorageComponent storageComponent, ApplicationComponent applicationComponent, NetworkComponent appDependencies, Application application, UserComponent userComponent) {
            // The capacity of 35 equals the number of put calls below. Keys are the view-model
            // classes the injecting factory looks up; a class missing here cannot be obtained
            // through viewModelFactoryProvider.
            ViewModelMap.Builder builder = ViewModelMap.builder(35);
            // Lookup is decided by the key, not by the provider field's name: a request for
            // CollectionsViewModel is served by imageDetailsViewModelProvider. To change what a
            // view model is built from, change the value beside its key here.
            builder.put(CollectionsViewModel.class, imageDetailsViewModelProvider);
            builder.put(DamCollectionItemsViewModel.class, baseCollectionViewModelProvider);
            builder.put(DamCollectionViewModel.class, collectionListViewModelProvider);
            builder.put(SignInUpViewModel.class, signInUpViewModelProvider);
            builder.put(SimilarImagesViewModel.class, similarImagesViewModelProvider);
            builder.put(CollectionVideoList.class, mediaTabsViewModelProvider);
            builder.put(FeaturedImagesViewModel.class, collectionViewModelProvider);
            // Unlike most entries, this lambda reads studioRepositoryProvider only when invoked.
            // Each invocation builds a new FeaturedImageCollectionsViewModel, with the
            // repository's result cast to StudioDataSource.
            builder.put(FeaturedImageCollectionsViewModel.class, () -> new FeaturedImageCollectionsViewModel((StudioDataSource) studioRepositoryProvider.get()));
            // Also lazy. Each invocation fetches the favorites repository and builds the
            // constructor argument with DirectionViewModelFactory.newInstance;
            // directionViewModelProvider, two keys below, uses that same repository provider.
            builder.put(FeaturedFootageCollectionsViewModel.class, () -> new FeaturedFootageCollectionsViewModel(DirectionViewModelFactory.newInstance((DirectorsChoicesRepository) favoritesRepositoryProvider.get())));
            builder.put(BaseImageSearchViewModel.class, imageActionsViewModelProvider);
            builder.put(MoreViewModel.class, drawerViewModelProvider);
            builder.put(ImageGridViewModel.class, searchOverviewViewModelProvider);
            builder.put(MediaSearchViewModel.class, videoFilterEventListenerProvider);
            builder.put(SearchResultsViewModel.class, searchResultsViewModelProvider);
            // CategoryBrowseViewModel is served by collectionModelProvider from part 5, which
            // combines collection sync and the API client.
            builder.put(CategoryBrowseViewModel.class, collectionModelProvider);
            builder.put(FolderCollectionViewModel.class, collectionsOverviewViewModelProvider);
            builder.put(DirectorsChoicesLoader.class, directionViewModelProvider);
            builder.put(SearchOverviewViewModel.class, searchHomeViewModelProvider);
            builder.put(BaseEventHandler.class, emptyViewModelProvider);
            builder.put(RecentVideoCollectionsViewModel.class, videoListViewModelProvider);
            builder.put(MediaLicenseViewModel.class, licenseHistoryViewModelProvider);
            builder.put(VideoLicenseViewModel.class, collectionSelectionViewModelProvider);
            builder.put(TermsOfServiceViewModel.class, termsOfServiceViewModelProvider);
            builder.put(ImageDetailsViewModel.class, imageGridViewModelProvider);
            builder.put(MediaViewModel.class, videoGridViewModelProvider);
            builder.put(FilterViewModelBase.class, filterViewModelProvider);
            builder.put(VideoFilterBaseViewModel.class, baseFilterViewModelProvider);
            builder.put(SearchViewModelBase.class, fullScreenPromptFragmentViewModelProvider);
            builder.put(LicenseDownloadViewModel.class, searchResultsPresenterProvider);
            builder.put(VideoDownloadViewModel.class, videoSearchResultsViewModelProvider);
            builder.put(MediaBrowseFragmentBase.class, failedPurchaseViewModelProvider);
            // StateFlowHolder maps to the video-preview provider from part 6, and
            // LegacyDownloadBase below maps to the image-preview provider from part 7.
            builder.put(StateFlowHolder.class, videoPreviewFragmentViewModelProvider);
            builder.put(LegacyDownloadBase.class, imagePreviewFragmentViewModelProvider);
            builder.put(OnboardingCarouselViewModel.class, accountViewModelProvider);
            // A constructor reference with no dependencies: each invocation creates a new
            // MediaDetailsViewModel2.
            builder.put(MediaDetailsViewModel2.class, MediaDetailsViewModel2::new);
            return builder.build();
        }

        /**
         * This class and every one below adapt a single accessor of an outer component to
         * Provider. Each keeps its component and, on every get(), calls the accessor again and
         * passes the result through Preconditions.checkProvided before casting. None of them
         * caches anything, so any reuse depends on the outer component's accessor.
         */
        public static final class UserManagerProvider implements Provider {
            public final ApplicationComponent component;

            public UserManagerProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public UserManager get() {
                return (UserManager) Preconditions.checkProvided(component.userManager());
            }
        }

        /**
         * Calls StorageComponent.resourceProvider() and casts to ResourceProvider. It is the
         * preference input of the IapManager, image actions, filters, search presenters, failed
         * purchase and account view models.
         */
        public static final class PreferenceStoreProvider implements Provider {
            public final StorageComponent component;

            public PreferenceStoreProvider(StorageComponent component) {
                this.component = component;
            }

            @Override
            public ResourceProvider get() {
                return (ResourceProvider) Preconditions.checkProvided(component.resourceProvider());
            }
        }

        /**
         * Calls NetworkComponent.localeProvider(). The IapManager, drawer, search, filter, grid
         * and presenter factories all receive this one adapter.
         */
        public static final class LocaleProviderProvider implements Provider {
            public final NetworkComponent component;

            public LocaleProviderProvider(NetworkComponent component) {
                this.component = component;
            }

            @Override
            public LocaleProvider get() {
                return (LocaleProvider) Preconditions.checkProvided(component.localeProvider());
            }
        }

        /**
         * Returns contentRepository() as an OrderCreator. Its only consumer is the IapManager.
         */
        public static final class ContentRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public ContentRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public OrderCreator get() {
                return (OrderCreator) Preconditions.checkProvided(component.contentRepository());
            }
        }

        /**
         * Returns imageRepository() as a KeyValueLoader. Its only consumer is the IapManager.
         */
        public static final class ImageRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public ImageRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public KeyValueLoader get() {
                return (KeyValueLoader) Preconditions.checkProvided(component.imageRepository());
            }
        }

        /**
         * Returns licenseRepository() as a LicenseCreateUseCase. It feeds the IapManager and the
         * license downloader implementation.
         */
        public static final class LicenseRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public LicenseRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public LicenseCreateUseCase get() {
                return (LicenseCreateUseCase) Preconditions.checkProvided(component.licenseRepository());
            }
        }

        /**
         * Returns cartRepository() as a CheckoutOrderUseCase. Its only consumer is the IapManager.
         */
        public static final class CartRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public CartRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public CheckoutOrderUseCase get() {
                return (CheckoutOrderUseCase) Preconditions.checkProvided(component.cartRepository());
            }
        }

        /**
         * Returns purchaseRepository() as a ProductListUseCase. It is the IapManager's last input.
         */
        public static final class PurchaseRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public PurchaseRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public ProductListUseCase get() {
                return (ProductListUseCase) Preconditions.checkProvided(component.purchaseRepository());
            }
        }

        /**
         * Returns studioRepository() as a StudioRepository. It backs the collection data sources,
         * the media loader, image actions, search view models and the
         * FeaturedImageCollectionsViewModel lambda.
         */
        public static final class StudioRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public StudioRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public StudioRepository get() {
                return (StudioRepository) Preconditions.checkProvided(component.studioRepository());
            }
        }

        /**
         * Returns NetworkComponent.connectionUtil() as a ConnectionUtil. Nearly every view-model
         * factory takes this adapter, some of them twice.
         */
        public static final class ApiClientProvider implements Provider {
            public final NetworkComponent component;

            public ApiClientProvider(NetworkComponent component) {
                this.component = component;
            }

            @Override
            public ConnectionUtil get() {
                return (ConnectionUtil) Preconditions.checkProvided(component.connectionUtil());
            }
        }

        /**
         * Returns NetworkComponent.dispatcher() as a kotlinx CoroutineDispatcher. It is used by
         * the media loader, the two paged list view models, both grids and the image saver.
         */
        public static final class DispatcherProvider implements Provider {
            public final NetworkComponent component;

            public DispatcherProvider(NetworkComponent component) {
                this.component = component;
            }

            @Override
            public CoroutineDispatcher get() {
                return (CoroutineDispatcher) Preconditions.checkProvided(component.dispatcher());
            }
        }

        /**
         * Returns mediaRepository() as a LoginRepository. Its only consumer is the sign-in view
         * model.
         */
        public static final class MediaRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public MediaRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public LoginRepository get() {
                return (LoginRepository) Preconditions.checkProvided(component.mediaRepository());
            }
        }

        /**
         * Returns signInRepository() as a SimilarImagesUseCase. Its only consumer is the
         * similar-images view model.
         */
        public static final class SignInRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public SignInRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public SimilarImagesUseCase get() {
                return (SimilarImagesUseCase) Preconditions.checkProvided(component.signInRepository());
            }
        }

        /**
         * Returns collectionRepository() as a GetCollectionByIdUseCase, the same type as the next
         * class, so only the accessor tells the two apart.
         */
        public static final class CollectionRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public CollectionRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public GetCollectionByIdUseCase get() {
                return (GetCollectionByIdUseCase) Preconditions.checkProvided(component.collectionRepository());
            }
        }

        /**
         * Returns collectionItemRepository() as a GetCollectionByIdUseCase. Its only consumer is
         * the collection view model factory.
         */
        public static final class CollectionItemRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public CollectionItemRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public GetCollectionByIdUseCase get() {
                return (GetCollectionByIdUseCase) Preconditions.checkProvided(component.collectionItemRepository());
            }
        }

        /**
         * Returns photoRepository() as a ReverseImageSearchGateway. Its only consumer is the
         * image-actions view model.
         */
        public static final class PhotoRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public PhotoRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public ReverseImageSearchGateway get() {
                return (ReverseImageSearchGateway) Preconditions.checkProvided(component.photoRepository());
            }
        }

        /**
         * Returns StorageComponent.downloadStorage() as a FileManager. It is used by image
         * actions, the video filter listener and the search-home view model.
         */
        public static final class DownloadStorageProvider implements Provider {
            public final StorageComponent component;

            public DownloadStorageProvider(StorageComponent component) {
                this.component = component;
            }

            @Override
            public FileManager get() {
                return (FileManager) Preconditions.checkProvided(component.downloadStorage());
            }
        }

        /**
         * Returns downloadRepository() as a ConsumerUrlBuilder. It feeds the drawer and both grid
         * view models.
         */
        public static final class DownloadRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public DownloadRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public ConsumerUrlBuilder get() {
                return (ConsumerUrlBuilder) Preconditions.checkProvided(component.downloadRepository());
            }
        }

        /**
         * Returns videoRepository() as a ReverseImageSearchUseCase. Its only consumer is the video
         * filter listener.
         */
        public static final class VideoRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public VideoRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public ReverseImageSearchUseCase get() {
                return (ReverseImageSearchUseCase) Preconditions.checkProvided(component.videoRepository());
            }
        }

        /**
         * Returns favoritesRepository() as a DirectorsChoicesRepository. It is read by the
         * direction view model and the featured-footage lambda.
         */
        public static final class FavoritesRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public FavoritesRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public DirectorsChoicesRepository get() {
                return (DirectorsChoicesRepository) Preconditions.checkProvided(component.favoritesRepository());
            }
        }

        /**
         * Returns recentSearchRepository() as a MyCollectionSource. It is the first input of both
         * paged list view models.
         */
        public static final class RecentSearchRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public RecentSearchRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public MyCollectionSource get() {
                return (MyCollectionSource) Preconditions.checkProvided(component.recentSearchRepository());
            }
        }

        /**
         * Returns searchSuggestionRepository() as a RecentImagesSource. Its only consumer is the
         * empty view model.
         */
        public static final class SearchSuggestionRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public SearchSuggestionRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public RecentImagesSource get() {
                return (RecentImagesSource) Preconditions.checkProvided(component.searchSuggestionRepository());
            }
        }

        /**
         * Returns videoSearchRepository() as a RecentVideosUseCase. Its only consumer is the video
         * list view model.
         */
        public static final class VideoSearchRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public VideoSearchRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public RecentVideosUseCase get() {
                return (RecentVideosUseCase) Preconditions.checkProvided(component.videoSearchRepository());
            }
        }

        /**
         * Returns contributorRepository() as a GetUserLicenseUseCase. It is the first input of
         * both the license history and the collection-selection view models.
         */
        public static final class ContributorRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public ContributorRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public GetUserLicenseUseCase get() {
                return (GetUserLicenseUseCase) Preconditions.checkProvided(component.contributorRepository());
            }
        }

        /**
         * Returns subscriptionRepository() as a TermsOfServiceUseCase. Its only consumer is the
         * terms-of-service view model.
         */
        public static final class SubscriptionRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public SubscriptionRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public TermsOfServiceUseCase get() {
                return (TermsOfServiceUseCase) Preconditions.checkProvided(component.subscriptionRepository());
            }
        }

        /**
         * Returns localeRepository() as an ImagesRepository. It feeds the image grid and the image
         * search presenter.
         */
        public static final class LocaleRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public LocaleRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public ImagesRepository get() {
                return (ImagesRepository) Preconditions.checkProvided(component.localeRepository());
            }
        }

        /**
         * Returns subscriptionGateway(), the same accessor the application injection calls
         * directly. It feeds both grids and the video-preview view model.
         */
        public static final class SubscriptionGatewayProvider implements Provider {
            public final ApplicationComponent component;

            public SubscriptionGatewayProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public SubscriptionGateway get() {
                return (SubscriptionGateway) Preconditions.checkProvided(component.subscriptionGateway());
            }
        }

        /**
         * Returns videoDetailsRepository() as a VideoRepository. It feeds the video grid and the
         * video search presenter.
         */
        public static final class VideoDetailsRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public VideoDetailsRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public VideoRepository get() {
                return (VideoRepository) Preconditions.checkProvided(component.videoDetailsRepository());
            }
        }

        /**
         * Returns StorageComponent.fileStorage() as a CategoryListUseCase. It feeds both filter
         * view models.
         */
        public static final class FileStorageProvider implements Provider {
            public final StorageComponent component;

            public FileStorageProvider(StorageComponent component) {
                this.component = component;
            }

            @Override
            public CategoryListUseCase get() {
                return (CategoryListUseCase) Preconditions.checkProvided(component.fileStorage());
            }
        }

        /**
         * Returns categoryRepository() as a ContributorAutocompleteUseCase. Its only consumer is
         * the base filter view model.
         */
        public static final class CategoryRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public CategoryRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public ContributorAutocompleteUseCase get() {
                return (ContributorAutocompleteUseCase) Preconditions.checkProvided(component.categoryRepository());
            }
        }

        /**
         * Returns licenseHistoryRepository() as an ImageSearchAutocompleteUseCase. Its only
         * consumer is the full-screen prompt view model.
         */
        public static final class LicenseHistoryRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public LicenseHistoryRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public ImageSearchAutocompleteUseCase get() {
                return (ImageSearchAutocompleteUseCase) Preconditions.checkProvided(component.licenseHistoryRepository());
            }
        }

        /**
         * Returns recentVideoRepository() as a RecentSearchUseCase. Its only consumer is the
         * full-screen prompt view model.
         */
        public static final class RecentVideoRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public RecentVideoRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public RecentSearchUseCase get() {
                return (RecentSearchUseCase) Preconditions.checkProvided(component.recentVideoRepository());
            }
        }

        /**
         * Returns catalogRepository() as a ContentEligibilityUseCase. It feeds both search
         * presenters.
         */
        public static final class CatalogRepositoryProvider implements Provider {
            public final ApplicationComponent component;

            public CatalogRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public ContentEligibilityUseCase get() {
                return (ContentEligibilityUseCase) Preconditions.checkProvided(component.catalogRepository());
            }
        }

        /**
         * Returns NetworkComponent.connectivityMonitor() as a DateUtil. Its only consumer is the
         * failed-purchase view model.
         */
        public static final class ConnectivityMonitorProvider implements Provider {
            public final NetworkComponent component;

            public ConnectivityMonitorProvider(NetworkComponent component) {
                this.component = component;
            }

            @Override
            public DateUtil get() {
                return (DateUtil) Preconditions.checkProvided(component.connectivityMonitor());
            }
        }
    }

    /**
     * Injector created by MoreFragmentInjectorFactory. The constructor receives the fragment but
     * keeps only the component, so the values are fetched from the component only when
     * injectMembers runs, not when the injector is created.
     */
    public static final class MoreFragmentInjectorImpl implements MoreFragmentInjector {
        public final MoreFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public MoreFragmentInjectorImpl(ComponentImpl component, MoreFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            // The Object overload casts and forwards, so a non-MoreFragment argument throws
            // ClassCastException before any member is set.
            inject((MoreFragment) instance);
        }

        public void inject(MoreFragment fragment) {
            injectMembers(fragment);
        }

        public final MoreFragment injectMembers(MoreFragment fragment) {
            // Both values are fetched at injection time: the view-model factory first, then the
            // screen tracker cast to ScreenAnalyticsListener, which goes through FragmentSetters'
            // request-handler setter.
            FragmentSetters.setViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentSetters.setRequestHandler(fragment, (ScreenAnalyticsListener) component.screenTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Same shape as the More injector: it keeps only the component and, at injection time, sets
     * the view-model factory and the screen tracker.
     */
    public static final class PlansFragmentInjectorImpl implements PlansFragmentInjector {
        public final PlansFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public PlansFragmentInjectorImpl(ComponentImpl component, PlansFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((PlansFragment) instance);
        }

        public void inject(PlansFragment fragment) {
            injectMembers(fragment);
        }

        public final PlansFragment injectMembers(PlansFragment fragment) {
            // The values come from the same two component fields as for the More fragment, so both
            // fragments receive the results of the same providers.
            FragmentSetters.setViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentSetters.setRequestHandler(fragment, (ScreenAnalyticsListener) component.screenTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for FailedPurchaseFragment. It is one of the four that use FragmentSetters and the
     * screen tracker.
     */
    public static final class FailedPurchaseFragmentInjectorImpl implements FailedPurchaseFragmentInjector {
        public final FailedPurchaseFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public FailedPurchaseFragmentInjectorImpl(ComponentImpl component, FailedPurchaseFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((FailedPurchaseFragment) instance);
        }

        public void inject(FailedPurchaseFragment fragment) {
            injectMembers(fragment);
        }

        public final FailedPurchaseFragment injectMembers(FailedPurchaseFragment fragment) {
            FragmentSetters.setViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentSetters.setRequestHandler(fragment, (ScreenAnalyticsListener) component.screenTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Serves two map keys, ImageDownloadFragment and VideoDownloadScreenFragment. Its parameter
     * type is therefore the shared BaseComposeFragment rather than either concrete class.
     */
    public static final class ImageDownloadFragmentInjectorImpl implements ImageDownloadFragmentInjector {
        public final ImageDownloadFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public ImageDownloadFragmentInjectorImpl(ComponentImpl component, BaseComposeFragment<?> fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((BaseComposeFragment<?>) instance);
        }

        public void inject(BaseComposeFragment<?> fragment) {
            injectMembers(fragment);
        }

        /**
         * Sets the same two members as the other FragmentSetters injectors, whichever of its two
         * key classes the fragment is.
         */
        public final BaseComposeFragment<?> injectMembers(BaseComposeFragment<?> fragment) {
            FragmentSetters.setViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentSetters.setRequestHandler(fragment, (ScreenAnalyticsListener) component.screenTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * From here on, fragment injectors use FragmentInjection and the event tracker instead of
     * FragmentSetters and the screen tracker.
     */
    public static final class VideoFilterFragmentInjectorImpl implements VideoFilterFragmentInjector {
        public final VideoFilterFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public VideoFilterFragmentInjectorImpl(ComponentImpl component, VideoFilterFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((VideoFilterFragment) instance);
        }

        public void inject(VideoFilterFragment fragment) {
            injectMembers(fragment);
        }

        public final VideoFilterFragment injectMembers(VideoFilterFragment fragment) {
            // The view-model factory is set first, then the event tracker's result cast to
            // AnalyticsManager; neither value depends on the other.
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for ImageFilterFragment, identical in shape to the video filter one.
     */
    public static final class ImageFilterFragmentInjectorImpl implements ImageFilterFragmentInjector {
        public final ImageFilterFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public ImageFilterFragmentInjectorImpl(ComponentImpl component, ImageFilterFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((ImageFilterFragment) instance);
        }

        public void inject(ImageFilterFragment fragment) {
            injectMembers(fragment);
        }

        public final ImageFilterFragment injectMembers(ImageFilterFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for MediaDetailsContainerFragment. It sets the view-model factory and the event
     * tracker.
     */
    public static final class MediaDetailsContainerFragmentInjectorImpl implements MediaDetailsContainerFragmentInjector {
        public final MediaDetailsContainerFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public MediaDetailsContainerFragmentInjectorImpl(ComponentImpl component, MediaDetailsContainerFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((MediaDetailsContainerFragment) instance);
        }

        public void inject(MediaDetailsContainerFragment fragment) {
            injectMembers(fragment);
        }

        public final MediaDetailsContainerFragment injectMembers(MediaDetailsContainerFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for VideoDetailsFragment. It sets the view-model factory and the event tracker.
     */
    public static final class VideoDetailsFragmentInjectorImpl implements VideoDetailsFragmentInjector {
        public final VideoDetailsFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public VideoDetailsFragmentInjectorImpl(ComponentImpl component, VideoDetailsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((VideoDetailsFragment) instance);
        }

        public void inject(VideoDetailsFragment fragment) {
            injectMembers(fragment);
        }

        public final VideoDetailsFragment injectMembers(VideoDetailsFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for ImageDetailsFragment. It sets the view-model factory and the event tracker.
     */
    public static final class ImageDetailsFragmentInjectorImpl implements ImageDetailsFragmentInjector {
        public final ImageDetailsFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public ImageDetailsFragmentInjectorImpl(ComponentImpl component, ImageDetailsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((ImageDetailsFragment) instance);
        }

        public void inject(ImageDetailsFragment fragment) {
            injectMembers(fragment);
        }

        public final ImageDetailsFragment injectMembers(ImageDetailsFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for the terms-of-service dialog. It uses DialogFragmentInjection but the same two
     * component fields as the fragment injectors.
     */
    public static final class TermsOfServiceDialogInjectorImpl implements TermsOfServiceDialogInjector {
        public final TermsOfServiceDialogInjectorImpl self = this;
        public final ComponentImpl component;

        public TermsOfServiceDialogInjectorImpl(ComponentImpl component, TermsOfServiceDialog dialog) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((TermsOfServiceDialog) instance);
        }

        public void inject(TermsOfServiceDialog dialog) {
            injectMembers(dialog);
        }

        public final TermsOfServiceDialog injectMembers(TermsOfServiceDialog dialog) {
            // The dialog receives the same view-model factory as the fragments, so the
            // TermsOfServiceViewModel key in the view-model map is reachable from it.
            DialogFragmentInjection.injectViewModelFactory(dialog, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            DialogFragmentInjection.injectEventTracker(dialog, (AnalyticsManager) component.eventTrackerProvider.get());
            return dialog;
        }
    }

    /**
     * Serves VideoDownloadFragment and ImageLicenseListFragment, hence its LicenseListFragment
     * parameter type.
     */
    public static final class VideoDownloadFragmentInjectorImpl implements VideoDownloadFragmentInjector {
        public final VideoDownloadFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public VideoDownloadFragmentInjectorImpl(ComponentImpl component, LicenseListFragment<?> fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((LicenseListFragment<?>) instance);
        }

        public void inject(LicenseListFragment<?> fragment) {
            injectMembers(fragment);
        }

        public final LicenseListFragment<?> injectMembers(LicenseListFragment<?> fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Serves ImagesFragment, FootageFragment and GridFragment. It accepts any BaseListFragment,
     * with both type arguments left open.
     */
    public static final class GridFragmentInjectorImpl implements GridFragmentInjector {
        public final GridFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public GridFragmentInjectorImpl(ComponentImpl component, BaseListFragment<?, ?> fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((BaseListFragment<?, ?>) instance);
        }

        public void inject(BaseListFragment<?, ?> fragment) {
            injectMembers(fragment);
        }

        public final BaseListFragment<?, ?> injectMembers(BaseListFragment<?, ?> fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for MediaDetailsFragment. It sets the view-model factory and the event tracker.
     */
    public static final class MediaDetailsFragmentInjectorImpl implements MediaDetailsFragmentInjector {
        public final MediaDetailsFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public MediaDetailsFragmentInjectorImpl(ComponentImpl component, MediaDetailsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((MediaDetailsFragment) instance);
        }

        public void inject(MediaDetailsFragment fragment) {
            injectMembers(fragment);
        }

        public final MediaDetailsFragment injectMembers(MediaDetailsFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for ImageActionsDirections. It sets the view-model factory and the event tracker.
     */
    public static final class ImageActionsDirectionsInjectorImpl implements ImageActionsDirectionsInjector {
        public final ImageActionsDirectionsInjectorImpl self = this;
        public final ComponentImpl component;

        public ImageActionsDirectionsInjectorImpl(ComponentImpl component, ImageActionsDirections fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((ImageActionsDirections) instance);
        }

        public void inject(ImageActionsDirections fragment) {
            injectMembers(fragment);
        }

        public final ImageActionsDirections injectMembers(ImageActionsDirections fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for VideoCollectionFragment. It sets the view-model factory and the event tracker.
     */
    public static final class VideoCollectionFragmentInjectorImpl implements VideoCollectionFragmentInjector {
        public final VideoCollectionFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public VideoCollectionFragmentInjectorImpl(ComponentImpl component, VideoCollectionFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((VideoCollectionFragment) instance);
        }

        public void inject(VideoCollectionFragment fragment) {
            injectMembers(fragment);
        }

        public final VideoCollectionFragment injectMembers(VideoCollectionFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for FeaturedImagesFragment. It sets the view-model factory and the event tracker.
     */
    public static final class FeaturedImagesFragmentInjectorImpl implements FeaturedImagesFragmentInjector {
        public final FeaturedImagesFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public FeaturedImagesFragmentInjectorImpl(ComponentImpl component, FeaturedImagesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((FeaturedImagesFragment) instance);
        }

        public void inject(FeaturedImagesFragment fragment) {
            injectMembers(fragment);
        }

        public final FeaturedImagesFragment injectMembers(FeaturedImagesFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for SimilarImagesFragment. It sets the view-model factory and the event tracker.
     */
    public static final class SimilarImagesFragmentInjectorImpl implements SimilarImagesFragmentInjector {
        public final SimilarImagesFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public SimilarImagesFragmentInjectorImpl(ComponentImpl component, SimilarImagesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((SimilarImagesFragment) instance);
        }

        public void inject(SimilarImagesFragment fragment) {
            injectMembers(fragment);
        }

        public final SimilarImagesFragment injectMembers(SimilarImagesFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Registered under CollectionsFragment4. It is the only injector that goes through
     * NestedFragmentInjection.
     */
    public static final class CollectionDetailsFragmentInjectorImpl implements CollectionDetailsFragmentInjector {
        public final CollectionDetailsFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public CollectionDetailsFragmentInjectorImpl(ComponentImpl component, CollectionsFragment4 fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((CollectionsFragment4) instance);
        }

        public void inject(CollectionsFragment4 fragment) {
            injectMembers(fragment);
        }

        public final CollectionsFragment4 injectMembers(CollectionsFragment4 fragment) {
            // NestedFragmentInjection receives the same two values that FragmentInjection gets
            // elsewhere.
            NestedFragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            NestedFragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for CollectionItemsFragment. It sets the view-model factory and the event tracker.
     */
    public static final class CollectionItemsFragmentInjectorImpl implements CollectionItemsFragmentInjector {
        public final CollectionItemsFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public CollectionItemsFragmentInjectorImpl(ComponentImpl component, CollectionItemsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((CollectionItemsFragment) instance);
        }

        public void inject(CollectionItemsFragment fragment) {
            injectMembers(fragment);
        }

        public final CollectionItemsFragment injectMembers(CollectionItemsFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Registered under CollectionsFragment2. It sets one member more than the other
     * FragmentInjection injectors.
     */
    public static final class SavedCollectionsFragmentInjectorImpl implements SavedCollectionsFragmentInjector {
        public final SavedCollectionsFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public SavedCollectionsFragmentInjectorImpl(ComponentImpl component, CollectionsFragment2 fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((CollectionsFragment2) instance);
        }

        public void inject(CollectionsFragment2 fragment) {
            injectMembers(fragment);
        }

        public final CollectionsFragment2 injectMembers(CollectionsFragment2 fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            // The user manager is read directly from the ApplicationComponent through
            // getAppComponent and checkProvided, not through userManagerProvider; both call the
            // same accessor.
            SavedCollectionsFragmentInjection.injectUserManager(fragment, (UserManager) Preconditions.checkProvided(ComponentImpl.getAppComponent(component).userManager()));
            return fragment;
        }
    }

    /**
     * Injector for VideoFilterBuilder. It sets the view-model factory and the event tracker.
     */
    public static final class VideoFilterBuilderInjectorImpl implements VideoFilterBuilderInjector {
        public final VideoFilterBuilderInjectorImpl self = this;
        public final ComponentImpl component;

        public VideoFilterBuilderInjectorImpl(ComponentImpl component, VideoFilterBuilder fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((VideoFilterBuilder) instance);
        }

        public void inject(VideoFilterBuilder fragment) {
            injectMembers(fragment);
        }

        public final VideoFilterBuilder injectMembers(VideoFilterBuilder fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for VideoSearchResultsFragment. It sets the view-model factory and the event
     * tracker.
     */
    public static final class VideoSearchResultsFragmentInjectorImpl implements VideoSearchResultsFragmentInjector {
        public final VideoSearchResultsFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public VideoSearchResultsFragmentInjectorImpl(ComponentImpl component, VideoSearchResultsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((VideoSearchResultsFragment) instance);
        }

        public void inject(VideoSearchResultsFragment fragment) {
            injectMembers(fragment);
        }

        public final VideoSearchResultsFragment injectMembers(VideoSearchResultsFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for SearchOverviewFragment. It sets the view-model factory and the event tracker.
     */
    public static final class SearchOverviewFragmentInjectorImpl implements SearchOverviewFragmentInjector {
        public final SearchOverviewFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public SearchOverviewFragmentInjectorImpl(ComponentImpl component, SearchOverviewFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((SearchOverviewFragment) instance);
        }

        public void inject(SearchOverviewFragment fragment) {
            injectMembers(fragment);
        }

        public final SearchOverviewFragment injectMembers(SearchOverviewFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for CategoryBrowseFragment. It sets the view-model factory and the event tracker.
     */
    public static final class CategoryBrowseFragmentInjectorImpl implements CategoryBrowseFragmentInjector {
        public final CategoryBrowseFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public CategoryBrowseFragmentInjectorImpl(ComponentImpl component, CategoryBrowseFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((CategoryBrowseFragment) instance);
        }

        public void inject(CategoryBrowseFragment fragment) {
            injectMembers(fragment);
        }

        public final CategoryBrowseFragment injectMembers(CategoryBrowseFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Registered under OpenSourceLibrariesFragment. It is the only fragment injector that sets no
     * view-model factory.
     */
    public static final class ReportFragmentInjectorImpl implements ReportFragmentInjector {
        public final ReportFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public ReportFragmentInjectorImpl(ComponentImpl component, OpenSourceLibrariesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((OpenSourceLibrariesFragment) instance);
        }

        public void inject(OpenSourceLibrariesFragment fragment) {
            injectMembers(fragment);
        }

        public final OpenSourceLibrariesFragment injectMembers(OpenSourceLibrariesFragment fragment) {
            // Only the event tracker is set, through SimpleFragmentInjection.
            SimpleFragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for OnboardingFragment. It sets the view-model factory and the event tracker.
     */
    public static final class OnboardingFragmentInjectorImpl implements OnboardingFragmentInjector {
        public final OnboardingFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public OnboardingFragmentInjectorImpl(ComponentImpl component, OnboardingFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((OnboardingFragment) instance);
        }

        public void inject(OnboardingFragment fragment) {
            injectMembers(fragment);
        }

        public final OnboardingFragment injectMembers(OnboardingFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Serves LicenseHistoryFragment and RecentActivityContainerFragment through their common
     * SignInGateFragment type.
     */
    public static final class LicenseHistoryFragmentInjectorImpl implements LicenseHistoryFragmentInjector {
        public final LicenseHistoryFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public LicenseHistoryFragmentInjectorImpl(ComponentImpl component, SignInGateFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((SignInGateFragment) instance);
        }

        public void inject(SignInGateFragment fragment) {
            injectMembers(fragment);
        }

        public final SignInGateFragment injectMembers(SignInGateFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for ImageSearchResultsFragment. It sets the view-model factory and the event
     * tracker.
     */
    public static final class ImageSearchResultsFragmentInjectorImpl implements ImageSearchResultsFragmentInjector {
        public final ImageSearchResultsFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public ImageSearchResultsFragmentInjectorImpl(ComponentImpl component, ImageSearchResultsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((ImageSearchResultsFragment) instance);
        }

        public void inject(ImageSearchResultsFragment fragment) {
            injectMembers(fragment);
        }

        public final ImageSearchResultsFragment injectMembers(ImageSearchResultsFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Registered under MediaTypeTabsFragment. It sets the view-model factory and the event
     * tracker.
     */
    public static final class MediaTabsFragmentInjectorImpl implements MediaTabsFragmentInjector {
        public final MediaTabsFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public MediaTabsFragmentInjectorImpl(ComponentImpl component, MediaTypeTabsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((MediaTypeTabsFragment) instance);
        }

        public void inject(MediaTypeTabsFragment fragment) {
            injectMembers(fragment);
        }

        public final MediaTypeTabsFragment injectMembers(MediaTypeTabsFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for SearchTabsFragment. It sets the view-model factory and the event tracker.
     */
    public static final class SearchTabsFragmentInjectorImpl implements SearchTabsFragmentInjector {
        public final SearchTabsFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public SearchTabsFragmentInjectorImpl(ComponentImpl component, SearchTabsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((SearchTabsFragment) instance);
        }

        public void inject(SearchTabsFragment fragment) {
            injectMembers(fragment);
        }

        public final SearchTabsFragment injectMembers(SearchTabsFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Injector for CollectionsFragment. It sets the view-model factory and the event tracker.
     */
    public static final class CollectionsFragmentInjectorImpl implements CollectionsFragmentInjector {
        public final CollectionsFragmentInjectorImpl self = this;
        public final ComponentImpl component;

        public CollectionsFragmentInjectorImpl(ComponentImpl component, CollectionsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((CollectionsFragment) instance);
        }

        public void inject(CollectionsFragment fragment) {
            injectMembers(fragment);
        }

        public final CollectionsFragment injectMembers(CollectionsFragment fragment) {
            FragmentInjection.injectViewModelFactory(fragment, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            FragmentInjection.injectEventTracker(fragment, (AnalyticsManager) component.eventTrackerProvider.get());
            return fragment;
        }
    }

    /**
     * Receiver injector. It sets no view-model factory.
     */
    public static final class ApplicationSelectorReceiverInjectorImpl implements ApplicationSelectorReceiverInjector {
        public final ApplicationSelectorReceiverInjectorImpl self = this;
        public final ComponentImpl component;

        public ApplicationSelectorReceiverInjectorImpl(ComponentImpl component, ApplicationSelectorReceiver receiver) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((ApplicationSelectorReceiver) instance);
        }

        public void inject(ApplicationSelectorReceiver receiver) {
            injectMembers(receiver);
        }

        public final ApplicationSelectorReceiver injectMembers(ApplicationSelectorReceiver receiver) {
            // Uses analyticsManagerProvider directly, not eventTrackerProvider as the fragments
            // do.
            ApplicationSelectorReceiverInjection.injectAnalyticsManager(receiver, (AnalyticsManager) component.analyticsManagerProvider.get());
            return receiver;
        }
    }

    /**
     * Worker injector. It takes both members straight from the ApplicationComponent and no
     * provider field of this component.
     */
    public static final class UpdateUserWorkerInjectorImpl implements UpdateUserWorkerInjector {
        public final UpdateUserWorkerInjectorImpl self = this;
        public final ComponentImpl component;

        public UpdateUserWorkerInjectorImpl(ComponentImpl component, UpdateUserWorker worker) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((UpdateUserWorker) instance);
        }

        public void inject(UpdateUserWorker worker) {
            injectMembers(worker);
        }

        public final UpdateUserWorker injectMembers(UpdateUserWorker worker) {
            // userRepository() is cast to UserUseCase; the user manager below comes from the same
            // component's userManager().
            UpdateUserWorkerInjection.injectGetUserUseCase(worker, (UserUseCase) Preconditions.checkProvided(ComponentImpl.getAppComponent(component).userRepository()));
            UpdateUserWorkerInjection.injectBaseUserManager(worker, (UserManager) Preconditions.checkProvided(ComponentImpl.getAppComponent(component).userManager()));
            return worker;
        }
    }

    /**
     * Splash injector. It sets the provider map and the view-model factory but no event tracker.
     */
    public static final class SplashActivityInjectorImpl implements SplashActivityInjector {
        public final SplashActivityInjectorImpl self = this;
        public final ComponentImpl component;

        public SplashActivityInjectorImpl(ComponentImpl component, SplashActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((SplashActivity) instance);
        }

        public void inject(SplashActivity activity) {
            injectMembers(activity);
        }

        public final SplashActivity injectMembers(SplashActivity activity) {
            // getUserAccess builds a fresh injector map for this activity, separate from the one
            // the application holds.
            SplashActivityInjection.injectProviderMap(activity, component.getUserAccess());
            SplashActivityInjection.injectViewModelFactory(activity, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            return activity;
        }
    }

    /**
     * Sign-in activity injector. It sets the provider map, then the event tracker, then the
     * view-model factory.
     */
    public static final class SignInUpHomeActivityInjectorImpl implements SignInUpHomeActivityInjector {
        public final SignInUpHomeActivityInjectorImpl self = this;
        public final ComponentImpl component;

        public SignInUpHomeActivityInjectorImpl(ComponentImpl component, SignInUpHomeActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((SignInUpHomeActivity) instance);
        }

        public void inject(SignInUpHomeActivity activity) {
            injectMembers(activity);
        }

        public final SignInUpHomeActivity injectMembers(SignInUpHomeActivity activity) {
            BaseActivityInjection.injectProviderMap(activity, component.getUserAccess());
            TrackedActivityInjection.injectEventTracker(activity, (AnalyticsManager) component.eventTrackerProvider.get());
            ViewModelActivityInjection.injectViewModelFactory(activity, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            return activity;
        }
    }

    /**
     * Onboarding carousel injector, in the same three steps and order as the sign-in activity.
     */
    public static final class OnboardingCarouselActivityInjectorImpl implements OnboardingCarouselActivityInjector {
        public final OnboardingCarouselActivityInjectorImpl self = this;
        public final ComponentImpl component;

        public OnboardingCarouselActivityInjectorImpl(ComponentImpl component, OnboardingCarouselActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((OnboardingCarouselActivity) instance);
        }

        public void inject(OnboardingCarouselActivity activity) {
            injectMembers(activity);
        }

        public final OnboardingCarouselActivity injectMembers(OnboardingCarouselActivity activity) {
            BaseActivityInjection.injectProviderMap(activity, component.getUserAccess());
            TrackedActivityInjection.injectEventTracker(activity, (AnalyticsManager) component.eventTrackerProvider.get());
            ViewModelActivityInjection.injectViewModelFactory(activity, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            return activity;
        }
    }

    /**
     * Main activity injector. The view-model factory goes through MainActivityFactories instead of
     * ViewModelActivityInjection.
     */
    public static final class MainActivityInjectorImpl implements MainActivityInjector {
        public final MainActivityInjectorImpl self = this;
        public final ComponentImpl component;

        public MainActivityInjectorImpl(ComponentImpl component, MainActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((MainActivity) instance);
        }

        public void inject(MainActivity activity) {
            injectMembers(activity);
        }

        public final MainActivity injectMembers(MainActivity activity) {
            BaseActivityInjection.injectProviderMap(activity, component.getUserAccess());
            TrackedActivityInjection.injectEventTracker(activity, (AnalyticsManager) component.eventTrackerProvider.get());
            MainActivityFactories.setViewModelFactory(activity, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
            return activity;
        }
    }

    /**
     * Download activity injector. It sets only the provider map and the event tracker, with no
     * view-model factory.
     */
    public static final class DownloadActivityInjectorImpl implements DownloadActivityInjector {
        public final DownloadActivityInjectorImpl self = this;
        public final ComponentImpl component;

        public DownloadActivityInjectorImpl(ComponentImpl component, DownloadActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            inject((DownloadActivity) instance);
        }

        public void inject(DownloadActivity activity) {
            injectMembers(activity);
        }

        public final DownloadActivity injectMembers(DownloadActivity activity) {
            BaseActivityInjection.injectProviderMap(activity, component.getUserAccess());
            TrackedActivityInjection.injectEventTracker(activity, (AnalyticsManager) component.eventTrackerProvider.get());
            return activity;
        }
    }

    /**
     * Factory stored behind moreFragmentInjectorProvider. It holds the component and makes a new
     * injector on each create call. Like every factory below, it has a marker constructor that
     * delegates to the one-argument one.
     */
    public static final class MoreFragmentInjectorFactory implements MoreFragmentInjector.Factory {
        public final ComponentImpl component;

        public MoreFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            // Casts to MoreFragment before forwarding, so a target of another class throws
            // ClassCastException here, before checkNotNull runs.
            return create((MoreFragment) instance);
        }

        public MoreFragmentInjector create(MoreFragment fragment) {
            // The fragment goes through Preconditions.checkNotNull before the injector is built,
            // but the injector does not keep it.
            Preconditions.checkNotNull(fragment);
            return new MoreFragmentInjectorImpl(component, fragment);
        }

        public MoreFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for PlansFragment injectors, following the same pattern as the More factory.
     */
    public static final class PlansFragmentInjectorFactory implements PlansFragmentInjector.Factory {
        public final ComponentImpl component;

        public PlansFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((PlansFragment) instance);
        }

        public PlansFragmentInjector create(PlansFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PlansFragmentInjectorImpl(component, fragment);
        }

        public PlansFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for FailedPurchaseFragment injectors.
     */
    public static final class FailedPurchaseFragmentInjectorFactory implements FailedPurchaseFragmentInjector.Factory {
        public final ComponentImpl component;

        public FailedPurchaseFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((FailedPurchaseFragment) instance);
        }

        public FailedPurchaseFragmentInjector create(FailedPurchaseFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FailedPurchaseFragmentInjectorImpl(component, fragment);
        }

        public FailedPurchaseFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for both download-screen keys. Its cast to BaseComposeFragment is what admits both
     * key classes.
     */
    public static final class ImageDownloadFragmentInjectorFactory implements ImageDownloadFragmentInjector.Factory {
        public final ComponentImpl component;

        public ImageDownloadFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((BaseComposeFragment<?>) instance);
        }

        public ImageDownloadFragmentInjector create(BaseComposeFragment<?> fragment) {
            Preconditions.checkNotNull(fragment);
            return new ImageDownloadFragmentInjectorImpl(component, fragment);
        }

        public ImageDownloadFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for VideoFilterFragment injectors.
     */
    public static final class VideoFilterFragmentInjectorFactory implements VideoFilterFragmentInjector.Factory {
        public final ComponentImpl component;

        public VideoFilterFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((VideoFilterFragment) instance);
        }

        public VideoFilterFragmentInjector create(VideoFilterFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new VideoFilterFragmentInjectorImpl(component, fragment);
        }

        public VideoFilterFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for ImageFilterFragment injectors.
     */
    public static final class ImageFilterFragmentInjectorFactory implements ImageFilterFragmentInjector.Factory {
        public final ComponentImpl component;

        public ImageFilterFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((ImageFilterFragment) instance);
        }

        public ImageFilterFragmentInjector create(ImageFilterFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ImageFilterFragmentInjectorImpl(component, fragment);
        }

        public ImageFilterFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for MediaDetailsContainerFragment injectors.
     */
    public static final class MediaDetailsContainerFragmentInjectorFactory implements MediaDetailsContainerFragmentInjector.Factory {
        public final ComponentImpl component;

        public MediaDetailsContainerFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((MediaDetailsContainerFragment) instance);
        }

        public MediaDetailsContainerFragmentInjector create(MediaDetailsContainerFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MediaDetailsContainerFragmentInjectorImpl(component, fragment);
        }

        public MediaDetailsContainerFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for VideoDetailsFragment injectors.
     */
    public static final class VideoDetailsFragmentInjectorFactory implements VideoDetailsFragmentInjector.Factory {
        public final ComponentImpl component;

        public VideoDetailsFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((VideoDetailsFragment) instance);
        }

        public VideoDetailsFragmentInjector create(VideoDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new VideoDetailsFragmentInjectorImpl(component, fragment);
        }

        public VideoDetailsFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for ImageDetailsFragment injectors.
     */
    public static final class ImageDetailsFragmentInjectorFactory implements ImageDetailsFragmentInjector.Factory {
        public final ComponentImpl component;

        public ImageDetailsFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((ImageDetailsFragment) instance);
        }

        public ImageDetailsFragmentInjector create(ImageDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ImageDetailsFragmentInjectorImpl(component, fragment);
        }

        public ImageDetailsFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for TermsOfServiceDialog injectors.
     */
    public static final class TermsOfServiceDialogInjectorFactory implements TermsOfServiceDialogInjector.Factory {
        public final ComponentImpl component;

        public TermsOfServiceDialogInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((TermsOfServiceDialog) instance);
        }

        public TermsOfServiceDialogInjector create(TermsOfServiceDialog dialog) {
            Preconditions.checkNotNull(dialog);
            return new TermsOfServiceDialogInjectorImpl(component, dialog);
        }

        public TermsOfServiceDialogInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for both license-list keys. It casts to LicenseListFragment.
     */
    public static final class VideoDownloadFragmentInjectorFactory implements VideoDownloadFragmentInjector.Factory {
        public final ComponentImpl component;

        public VideoDownloadFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((LicenseListFragment<?>) instance);
        }

        public VideoDownloadFragmentInjector create(LicenseListFragment<?> fragment) {
            Preconditions.checkNotNull(fragment);
            return new VideoDownloadFragmentInjectorImpl(component, fragment);
        }

        public VideoDownloadFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the three grid keys. It casts to BaseListFragment.
     */
    public static final class GridFragmentInjectorFactory implements GridFragmentInjector.Factory {
        public final ComponentImpl component;

        public GridFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((BaseListFragment<?, ?>) instance);
        }

        public GridFragmentInjector create(BaseListFragment<?, ?> fragment) {
            Preconditions.checkNotNull(fragment);
            return new GridFragmentInjectorImpl(component, fragment);
        }

        public GridFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for MediaDetailsFragment injectors.
     */
    public static final class MediaDetailsFragmentInjectorFactory implements MediaDetailsFragmentInjector.Factory {
        public final ComponentImpl component;

        public MediaDetailsFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((MediaDetailsFragment) instance);
        }

        public MediaDetailsFragmentInjector create(MediaDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MediaDetailsFragmentInjectorImpl(component, fragment);
        }

        public MediaDetailsFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for ImageActionsDirections injectors.
     */
    public static final class ImageActionsDirectionsInjectorFactory implements ImageActionsDirectionsInjector.Factory {
        public final ComponentImpl component;

        public ImageActionsDirectionsInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((ImageActionsDirections) instance);
        }

        public ImageActionsDirectionsInjector create(ImageActionsDirections fragment) {
            Preconditions.checkNotNull(fragment);
            return new ImageActionsDirectionsInjectorImpl(component, fragment);
        }

        public ImageActionsDirectionsInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for VideoCollectionFragment injectors.
     */
    public static final class VideoCollectionFragmentInjectorFactory implements VideoCollectionFragmentInjector.Factory {
        public final ComponentImpl component;

        public VideoCollectionFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((VideoCollectionFragment) instance);
        }

        public VideoCollectionFragmentInjector create(VideoCollectionFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new VideoCollectionFragmentInjectorImpl(component, fragment);
        }

        public VideoCollectionFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for FeaturedImagesFragment injectors.
     */
    public static final class FeaturedImagesFragmentInjectorFactory implements FeaturedImagesFragmentInjector.Factory {
        public final ComponentImpl component;

        public FeaturedImagesFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((FeaturedImagesFragment) instance);
        }

        public FeaturedImagesFragmentInjector create(FeaturedImagesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FeaturedImagesFragmentInjectorImpl(component, fragment);
        }

        public FeaturedImagesFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for SimilarImagesFragment injectors.
     */
    public static final class SimilarImagesFragmentInjectorFactory implements SimilarImagesFragmentInjector.Factory {
        public final ComponentImpl component;

        public SimilarImagesFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((SimilarImagesFragment) instance);
        }

        public SimilarImagesFragmentInjector create(SimilarImagesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SimilarImagesFragmentInjectorImpl(component, fragment);
        }

        public SimilarImagesFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory registered under CollectionsFragment4.
     */
    public static final class CollectionDetailsFragmentInjectorFactory implements CollectionDetailsFragmentInjector.Factory {
        public final ComponentImpl component;

        public CollectionDetailsFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((CollectionsFragment4) instance);
        }

        public CollectionDetailsFragmentInjector create(CollectionsFragment4 fragment) {
            Preconditions.checkNotNull(fragment);
            return new CollectionDetailsFragmentInjectorImpl(component, fragment);
        }

        public CollectionDetailsFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for CollectionItemsFragment injectors.
     */
    public static final class CollectionItemsFragmentInjectorFactory implements CollectionItemsFragmentInjector.Factory {
        public final ComponentImpl component;

        public CollectionItemsFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((CollectionItemsFragment) instance);
        }

        public CollectionItemsFragmentInjector create(CollectionItemsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CollectionItemsFragmentInjectorImpl(component, fragment);
        }

        public CollectionItemsFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory registered under CollectionsFragment2. It builds the injector that adds the user
     * manager.
     */
    public static final class SavedCollectionsFragmentInjectorFactory implements SavedCollectionsFragmentInjector.Factory {
        public final ComponentImpl component;

        public SavedCollectionsFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((CollectionsFragment2) instance);
        }

        public SavedCollectionsFragmentInjector create(CollectionsFragment2 fragment) {
            Preconditions.checkNotNull(fragment);
            return new SavedCollectionsFragmentInjectorImpl(component, fragment);
        }

        public SavedCollectionsFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for VideoFilterBuilder injectors.
     */
    public static final class VideoFilterBuilderInjectorFactory implements VideoFilterBuilderInjector.Factory {
        public final ComponentImpl component;

        public VideoFilterBuilderInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((VideoFilterBuilder) instance);
        }

        public VideoFilterBuilderInjector create(VideoFilterBuilder fragment) {
            Preconditions.checkNotNull(fragment);
            return new VideoFilterBuilderInjectorImpl(component, fragment);
        }

        public VideoFilterBuilderInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for VideoSearchResultsFragment injectors.
     */
    public static final class VideoSearchResultsFragmentInjectorFactory implements VideoSearchResultsFragmentInjector.Factory {
        public final ComponentImpl component;

        public VideoSearchResultsFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((VideoSearchResultsFragment) instance);
        }

        public VideoSearchResultsFragmentInjector create(VideoSearchResultsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new VideoSearchResultsFragmentInjectorImpl(component, fragment);
        }

        public VideoSearchResultsFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for SearchOverviewFragment injectors.
     */
    public static final class SearchOverviewFragmentInjectorFactory implements SearchOverviewFragmentInjector.Factory {
        public final ComponentImpl component;

        public SearchOverviewFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((SearchOverviewFragment) instance);
        }

        public SearchOverviewFragmentInjector create(SearchOverviewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SearchOverviewFragmentInjectorImpl(component, fragment);
        }

        public SearchOverviewFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for CategoryBrowseFragment injectors.
     */
    public static final class CategoryBrowseFragmentInjectorFactory implements CategoryBrowseFragmentInjector.Factory {
        public final ComponentImpl component;

        public CategoryBrowseFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((CategoryBrowseFragment) instance);
        }

        public CategoryBrowseFragmentInjector create(CategoryBrowseFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CategoryBrowseFragmentInjectorImpl(component, fragment);
        }

        public CategoryBrowseFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory registered under OpenSourceLibrariesFragment.
     */
    public static final class ReportFragmentInjectorFactory implements ReportFragmentInjector.Factory {
        public final ComponentImpl component;

        public ReportFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((OpenSourceLibrariesFragment) instance);
        }

        public ReportFragmentInjector create(OpenSourceLibrariesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ReportFragmentInjectorImpl(component, fragment);
        }

        public ReportFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for OnboardingFragment injectors.
     */
    public static final class OnboardingFragmentInjectorFactory implements OnboardingFragmentInjector.Factory {
        public final ComponentImpl component;

        public OnboardingFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((OnboardingFragment) instance);
        }

        public OnboardingFragmentInjector create(OnboardingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OnboardingFragmentInjectorImpl(component, fragment);
        }

        public OnboardingFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the two sign-in-gate keys. It casts to SignInGateFragment.
     */
    public static final class LicenseHistoryFragmentInjectorFactory implements LicenseHistoryFragmentInjector.Factory {
        public final ComponentImpl component;

        public LicenseHistoryFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((SignInGateFragment) instance);
        }

        public LicenseHistoryFragmentInjector create(SignInGateFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LicenseHistoryFragmentInjectorImpl(component, fragment);
        }

        public LicenseHistoryFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for ImageSearchResultsFragment injectors.
     */
    public static final class ImageSearchResultsFragmentInjectorFactory implements ImageSearchResultsFragmentInjector.Factory {
        public final ComponentImpl component;

        public ImageSearchResultsFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((ImageSearchResultsFragment) instance);
        }

        public ImageSearchResultsFragmentInjector create(ImageSearchResultsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ImageSearchResultsFragmentInjectorImpl(component, fragment);
        }

        public ImageSearchResultsFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory registered under MediaTypeTabsFragment.
     */
    public static final class MediaTabsFragmentInjectorFactory implements MediaTabsFragmentInjector.Factory {
        public final ComponentImpl component;

        public MediaTabsFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((MediaTypeTabsFragment) instance);
        }

        public MediaTabsFragmentInjector create(MediaTypeTabsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MediaTabsFragmentInjectorImpl(component, fragment);
        }

        public MediaTabsFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for SearchTabsFragment injectors.
     */
    public static final class SearchTabsFragmentInjectorFactory implements SearchTabsFragmentInjector.Factory {
        public final ComponentImpl component;

        public SearchTabsFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((SearchTabsFragment) instance);
        }

        public SearchTabsFragmentInjector create(SearchTabsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SearchTabsFragmentInjectorImpl(component, fragment);
        }

        public SearchTabsFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for CollectionsFragment injectors.
     */
    public static final class CollectionsFragmentInjectorFactory implements CollectionsFragmentInjector.Factory {
        public final ComponentImpl component;

        public CollectionsFragmentInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((CollectionsFragment) instance);
        }

        public CollectionsFragmentInjector create(CollectionsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CollectionsFragmentInjectorImpl(component, fragment);
        }

        public CollectionsFragmentInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for ApplicationSelectorReceiver injectors.
     */
    public static final class ApplicationSelectorReceiverInjectorFactory implements ApplicationSelectorReceiverInjector.Factory {
        public final ComponentImpl component;

        public ApplicationSelectorReceiverInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((ApplicationSelectorReceiver) instance);
        }

        public ApplicationSelectorReceiverInjector create(ApplicationSelectorReceiver receiver) {
            Preconditions.checkNotNull(receiver);
            return new ApplicationSelectorReceiverInjectorImpl(component, receiver);
        }

        public ApplicationSelectorReceiverInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for UpdateUserWorker injectors.
     */
    public static final class UpdateUserWorkerInjectorFactory implements UpdateUserWorkerInjector.Factory {
        public final ComponentImpl component;

        public UpdateUserWorkerInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((UpdateUserWorker) instance);
        }

        public UpdateUserWorkerInjector create(UpdateUserWorker worker) {
            Preconditions.checkNotNull(worker);
            return new UpdateUserWorkerInjectorImpl(component, worker);
        }

        public UpdateUserWorkerInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for SplashActivity injectors.
     */
    public static final class SplashActivityInjectorFactory implements SplashActivityInjector.Factory {
        public final ComponentImpl component;

        public SplashActivityInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((SplashActivity) instance);
        }

        public SplashActivityInjector create(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashActivityInjectorImpl(component, activity);
        }

        public SplashActivityInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for SignInUpHomeActivity injectors.
     */
    public static final class SignInUpHomeActivityInjectorFactory implements SignInUpHomeActivityInjector.Factory {
        public final ComponentImpl component;

        public SignInUpHomeActivityInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((SignInUpHomeActivity) instance);
        }

        public SignInUpHomeActivityInjector create(SignInUpHomeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SignInUpHomeActivityInjectorImpl(component, activity);
        }

        public SignInUpHomeActivityInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for OnboardingCarouselActivity injectors.
     */
    public static final class OnboardingCarouselActivityInjectorFactory implements OnboardingCarouselActivityInjector.Factory {
        public final ComponentImpl component;

        public OnboardingCarouselActivityInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((OnboardingCarouselActivity) instance);
        }

        public OnboardingCarouselActivityInjector create(OnboardingCarouselActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OnboardingCarouselActivityInjectorImpl(component, activity);
        }

        public OnboardingCarouselActivityInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for MainActivity injectors.
     */
    public static final class MainActivityInjectorFactory implements MainActivityInjector.Factory {
        public final ComponentImpl component;

        public MainActivityInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((MainActivity) instance);
        }

        public MainActivityInjector create(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MainActivityInjectorImpl(component, activity);
        }

        public MainActivityInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for DownloadActivity injectors. It is the first provider created in
     * initProvidersPart1.
     */
    public static final class DownloadActivityInjectorFactory implements DownloadActivityInjector.Factory {
        public final ComponentImpl component;

        public DownloadActivityInjectorFactory(ComponentImpl component, AccessMarker marker) {
            this(component);
        }

        @Override
        public Injector create(Object instance) {
            return create((DownloadActivity) instance);
        }

        public DownloadActivityInjector create(DownloadActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DownloadActivityInjectorImpl(component, activity);
        }

        public DownloadActivityInjectorFactory(ComponentImpl component) {
            this.component = component;
        }
    }
}
