/*
 * Wires an application-wide object graph by hand. Factory.create builds an AppComponent from six
 * newly made module objects plus the caller's context, application, config and AppComponent2
 * dependencies. The constructor stores these, then runs initProviders and then
 * initSecondaryProviders, which fill the ea6 provider fields in dependency order; the second pass
 * reads fields the first pass set. The AppGraph getters then do one of two things. Some read a
 * stored provider field, such as getMediaCache or getTimerFactory. Most construct a new Impl
 * object on each call from the modules, the config, myCollectionSourceProvider and values pulled
 * from dependencies.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;

import app.core.c02;
import app.core.ea6;
import app.core.kc7;
import app.core.up3;
import app.core.w16;

/**
 * Abstract, so it cannot be instantiated directly and serves only to hold the nested AppComponent
 * and Factory and the createFactory entry point.
 */
public abstract class ComponentFactories {

    /**
     * Each instance owns its own provider fields, so graphs from separate Factory.create calls do
     * not share the providers built here.
     */
    public static final class AppComponent implements AppGraph {
        public final ComponentFactories.AppComponent self = this;

        /**
         * The modules, config and platform objects are kept so the getters below can call the
         * Binding provide methods directly; the init methods work from their own parameters
         * instead.
         */
        public final CoreModule coreModule;
        public final TokenModule tokenModule;
        public final UtilityModule utilityModule;
        public final AppConfig config;
        public final Application application;
        public final Context context;
        public final AppComponent2 dependencies;
        public final PresentationModule presentationModule;
        public final SessionModule sessionModule;
        public final RepositoryModule repositoryModule;

        public AppComponent(
                CoreModule coreModule,
                TokenModule tokenModule,
                RepositoryModule repositoryModule,
                PresentationModule presentationModule,
                UtilityModule utilityModule,
                SessionModule sessionModule,
                AppComponent2 dependencies,
                Context context,
                Application application,
                AppConfig config
        ) {
            // Fields are assigned before the init calls; the init methods do not read them, but
            // every getter that runs later relies on them.
            this.coreModule = coreModule;
            this.tokenModule = tokenModule;
            this.utilityModule = utilityModule;
            this.config = config;
            this.application = application;
            this.context = context;
            this.dependencies = dependencies;
            this.presentationModule = presentationModule;
            this.sessionModule = sessionModule;
            this.repositoryModule = repositoryModule;

            // initProviders must run first: initSecondaryProviders reads httpClientProvider,
            // dispatcherProvider and connectionUtilProvider, which stay null until initProviders
            // assigns them, so swapping these calls would hand null to the create methods.
            initProviders(coreModule, tokenModule, repositoryModule, presentationModule, utilityModule, sessionModule, dependencies, context, application, config);
            initSecondaryProviders(coreModule, tokenModule, repositoryModule, presentationModule, utilityModule, sessionModule, dependencies, context, application, config);
        }

        /**
         * Each provider field is assigned exactly once, by one of the two init methods. Where an
         * ...ImplProvider field exists, it holds the inner factory, and the matching plain field
         * holds the binding built around it.
         */
        public ea6 dispatcherProvider;
        public ea6 eventQueueImplProvider;
        public ea6 eventQueueProvider;
        public ea6 deviceStorageImplProvider;
        public ea6 deviceStorageProvider;
        public ea6 timerFactoryImplProvider;
        public ea6 timerFactoryProvider;
        public ea6 interceptorProvider;
        public ea6 httpClientBuilderProvider;
        public ea6 httpClientProvider;
        public ea6 apiClientProvider;
        public ea6 apiServiceProvider;
        public ea6 myCollectionSourceProvider;
        public ea6 mediaCacheImplProvider;
        public ea6 mediaCacheProvider;
        public ea6 taskRunnerImplProvider;
        public ea6 taskRunnerProvider;
        public ea6 uploadClientProvider;
        public ea6 mediaUploaderImplProvider;
        public ea6 mediaUploaderProvider;
        public ea6 downloadClientProvider;
        public ea6 mediaDownloaderImplProvider;
        public ea6 mediaDownloaderProvider;
        public ea6 configProvider;
        public ea6 applicationProvider;
        public ea6 contextProvider;
        public ea6 serializerProvider;
        public ea6 clientSettingsProvider;
        public ea6 connectionUtilProvider;
        public ea6 connectivityCheckerProvider;
        public ea6 clientBuilderProvider;
        public ea6 clientProvider;
        public ea6 tokenStorageProvider;
        public ea6 tokenCacheProvider;
        public ea6 tokenStoreProvider;
        public ea6 sessionProvider;
        public ea6 sessionTrackerProvider;
        public ea6 analyticsProvider;

        // Builds the first part of the provider graph in dependency order.
        public final void initProviders(
                CoreModule coreModule,
                TokenModule tokenModule,
                RepositoryModule repositoryModule,
                PresentationModule presentationModule,
                UtilityModule utilityModule,
                SessionModule sessionModule,
                AppComponent2 dependencies,
                Context context,
                Application application,
                AppConfig config
        ) {
            // The three plain inputs become ea6 fields through up3.a; later create calls take
            // these fields rather than the raw objects.
            this.configProvider = up3.a(config);
            this.applicationProvider = up3.a(application);
            this.contextProvider = up3.a(context);

            // The assignment's value is cast back to SerializerBinding so the same object, now
            // also in serializerProvider, can go to ClientSettingsBinding.create; the same
            // assign-then-cast pattern recurs for the connectivity checker, client, dispatcher and
            // interceptor.
            SerializerBinding serializerBinding = (SerializerBinding) (this.serializerProvider = SerializerBinding.create(coreModule));
            this.clientSettingsProvider = ClientSettingsBinding.create(coreModule, contextProvider, serializerBinding, configProvider);
            // connectionUtilProvider is created inline from dependencies and handed straight to
            // the checker; it is reused later by the media uploader and downloader.
            ConnectivityCheckerBinding connectivityCheckerBinding = (ConnectivityCheckerBinding) (this.connectivityCheckerProvider =
                    ConnectivityCheckerBinding.create(coreModule, this.connectionUtilProvider = new ConnectionUtilProvider(dependencies)));
            // The client builder needs clientSettingsProvider and the connectivity checker from
            // the two statements above, so these lines cannot be reordered.
            ClientBinding clientBinding = (ClientBinding) (this.clientProvider = ClientBinding.create(coreModule,
                    this.clientBuilderProvider = ClientBuilderFactory.create(applicationProvider, configProvider, clientSettingsProvider, connectivityCheckerBinding)));
            // Built inside out: token storage from config and the client, then the cache around
            // the storage, then the store around the cache. The cache and store results pass
            // through kc7.a before being stored, while tokenStorageProvider keeps the bare
            // binding.
            this.tokenStoreProvider = kc7.a(
                    TokenStoreBinding.create(tokenModule,
                            this.tokenCacheProvider = kc7.a(
                                    TokenCacheBinding.create(tokenModule,
                                            this.tokenStorageProvider = TokenStorageBinding.create(tokenModule, configProvider, clientBinding)
                                    )
                            )
                    )
            );
            // Same inside-out nesting for session, session tracker and analytics;
            // analyticsProvider must exist before the event queue below, which takes it as input.
            this.analyticsProvider = AnalyticsBinding.create(sessionModule,
                    this.sessionTrackerProvider = SessionTrackerBinding.create(sessionModule,
                            this.sessionProvider = SessionBinding.create(sessionModule, configProvider, clientProvider)));
            // DispatcherProvider reads the dispatcher from dependencies on each get. The event
            // queue here shares it with the media cache, task runner, uploader and downloader in
            // initSecondaryProviders.
            DispatcherProvider dispatchers = (DispatcherProvider) (this.dispatcherProvider = new DispatcherProvider(dependencies));
            // eventQueueProvider is set here because the timer factory two statements below takes
            // it.
            this.eventQueueProvider = EventQueueBinding.create(sessionModule,
                    this.eventQueueImplProvider = EventQueueImplFactory.create(analyticsProvider, dispatchers));
            // deviceStorage is kept in a local because the timer factory on the next statement
            // needs it, together with eventQueueProvider set just above.
            ea6 deviceStorage = this.deviceStorageProvider = c02.b(DeviceStorageBinding.create(sessionModule,
                    this.deviceStorageImplProvider = DeviceStorageImplFactory.create(contextProvider)));
            this.timerFactoryProvider = c02.b(TimerFactoryBinding.create(sessionModule,
                    this.timerFactoryImplProvider = TimerFactoryImplFactory.create(eventQueueProvider, deviceStorage)));
            // The interceptor needs the serializer and config built at the start of this method.
            // The HTTP client builder then combines the interceptor with
            // connectivityCheckerProvider, which is why the HTTP client comes last.
            InterceptorBinding interceptorBinding = (InterceptorBinding) (this.interceptorProvider =
                    InterceptorBinding.create(repositoryModule, contextProvider, serializerProvider, configProvider));
            // httpClientProvider is the last field this method sets and the first one
            // initSecondaryProviders needs, for the API client.
            this.httpClientProvider = HttpClientBinding.create(repositoryModule,
                    this.httpClientBuilderProvider = HttpClientBuilderFactory.create(applicationProvider, configProvider, interceptorBinding, connectivityCheckerProvider));
        }

        // Builds the providers that depend on the ones set up in initProviders.
        public final void initSecondaryProviders(
                CoreModule coreModule,
                TokenModule tokenModule,
                RepositoryModule repositoryModule,
                PresentationModule presentationModule,
                UtilityModule utilityModule,
                SessionModule sessionModule,
                AppComponent2 dependencies,
                Context context,
                Application application,
                AppConfig config
        ) {
            // Read from the innermost call outward: the API client uses config and the HTTP
            // client, the API service wraps it, the collection source wraps the service, and the
            // media cache is built from that source and the dispatcher.
            // myCollectionSourceProvider, assigned here, is read by most getters and impl builders
            // below, so this statement must complete before any of them runs.
            this.mediaCacheProvider = c02.b(MediaCacheBinding.create(repositoryModule,
                    this.mediaCacheImplProvider = MediaCacheImplFactory.create(
                            this.myCollectionSourceProvider = c02.b(MyCollectionSourceBinding.create(repositoryModule,
                                    this.apiServiceProvider = kc7.a(ApiServiceBinding.create(repositoryModule,
                                            this.apiClientProvider = ApiClientBinding.create(repositoryModule, configProvider, httpClientProvider)
                                    ))
                            )),
                            dispatcherProvider)
            ));

            // The task runner needs only the dispatcher; searchAutocompleteRepositoryImpl and
            // searchHistoryRepositoryImpl read it through taskRunnerProvider.
            this.taskRunnerProvider = c02.b(TaskRunnerBinding.create(coreModule,
                    this.taskRunnerImplProvider = TaskRunnerImplFactory.create(dispatcherProvider)
            ));

            // The upload client takes no inputs. Its factory result gets no field of its own; only
            // the c02.b-wrapped binding is stored, and the local carries it into the uploader.
            ea6 uploadClient = this.uploadClientProvider = c02.b(UploadClientBinding.create(coreModule,
                    UploadClientImplFactory.create()
            ));

            // The uploader and downloader take the same collection source, connection util and
            // dispatcher, and differ only in the client passed as second argument.
            this.mediaUploaderProvider = c02.b(MediaUploaderBinding.create(repositoryModule,
                    this.mediaUploaderImplProvider = MediaUploaderImplFactory.create(myCollectionSourceProvider, uploadClient, connectionUtilProvider, dispatcherProvider
                    )
            ));

            // Mirrors the upload client: no inputs, and only the wrapped binding is stored.
            ea6 downloadClient = this.downloadClientProvider = c02.b(DownloadClientBinding.create(coreModule,
                    DownloadClientImplFactory.create()
            ));

            this.mediaDownloaderProvider = c02.b(MediaDownloaderBinding.create(repositoryModule,
                    this.mediaDownloaderImplProvider = MediaDownloaderImplFactory.create(myCollectionSourceProvider, downloadClient, connectionUtilProvider, dispatcherProvider)
            ));
        }

        @Override
        public CacheManager getCacheManager() {
            // Takes the token store from tokenStoreProvider but gets a serializer by calling
            // SerializerBinding.provide directly, not through serializerProvider.
            return CacheManagerBinding.provide(sessionModule, (TokenStore) tokenStoreProvider.get(), SerializerBinding.provide(coreModule));
        }

        @Override
        public ReverseImageSearchRepository getReverseImageSearchRepository() {
            return ReverseImageSearchRepositoryBinding.provide(repositoryModule, reverseImageSearchRepositoryImpl());
        }

        @Override
        public EventBus getEventBus() {
            return EventBusBinding.provide(repositoryModule, eventBusImpl());
        }

        @Override
        public MyCollectionSource getUserStore() {
            // Returns the object from the same myCollectionSourceProvider that the impl builders
            // below read.
            return (MyCollectionSource) myCollectionSourceProvider.get();
        }

        @Override
        public SearchHistoryRepository getSearchHistoryRepository() {
            return SearchHistoryRepositoryBinding.provide(repositoryModule, searchHistoryRepositoryImpl());
        }

        @Override
        public CreateOrderRepository getCreateOrderRepository() {
            return CreateOrderRepositoryBinding.provide(repositoryModule, createOrderRepositoryImpl());
        }

        public Analytics analytics() {
            // Calls sessionTracker, which calls session, which calls client and then
            // clientBuilder. Each call therefore constructs a new ClientBuilder and re-runs the
            // whole chain instead of reading analyticsProvider.
            return AnalyticsBinding.provide(sessionModule, sessionTracker());
        }

        public SessionTracker sessionTracker() {
            return SessionTrackerBinding.provide(sessionModule, session());
        }

        public Session session() {
            return SessionBinding.provide(sessionModule, config, client());
        }

        public ClientSettings clientSettings() {
            CoreModule module = coreModule;
            // Uses the context and config fields directly, matching the inputs initProviders gave
            // clientSettingsProvider.
            return ClientSettingsBinding.provide(module, context, SerializerBinding.provide(module), config);
        }

        public Client client() {
            return ClientBinding.provide(coreModule, clientBuilder());
        }

        public ClientBuilder clientBuilder() {
            // Uses new directly, whereas initProviders obtained the builder through
            // ClientBuilderFactory.create; both take application, config, client settings and a
            // connectivity checker.
            return new ClientBuilder(application, config, clientSettings(), connectivityChecker());
        }

        public CustomerRepositoryImpl customerRepositoryImpl() {
            // The dispatcher comes from dependencies through w16.e on every call; every impl
            // builder below that takes a CoroutineDispatcher gets it the same way.
            return new CustomerRepositoryImpl((MyCollectionSource) myCollectionSourceProvider.get(), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        public ConnectivityChecker connectivityChecker() {
            // Takes ConnectionUtil straight from dependencies, the same source
            // ConnectionUtilProvider reads.
            return ConnectivityCheckerBinding.provide(coreModule, (ConnectionUtil) w16.e(dependencies.getConnectionUtil()));
        }

        public AssetLoaderImpl assetLoaderImpl() {
            return new AssetLoaderImpl(config);
        }

        public StudioSearchRepositoryImpl studioSearchRepositoryImpl() {
            return new StudioSearchRepositoryImpl((MyCollectionSource) myCollectionSourceProvider.get(), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        public ReverseImageSearchRepositoryImpl reverseImageSearchRepositoryImpl() {
            return new ReverseImageSearchRepositoryImpl((MyCollectionSource) myCollectionSourceProvider.get());
        }

        public OrderCreatorImpl orderCreatorImpl() {
            return new OrderCreatorImpl((MyCollectionSource) myCollectionSourceProvider.get(), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        public AppInfoImpl appInfoImpl() {
            // Calling getAssetLoader means each call also builds a new AssetLoaderImpl from
            // config; studioMediaRepositoryImpl does the same.
            return new AppInfoImpl((MyCollectionSource) myCollectionSourceProvider.get(), getAssetLoader(), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        public LicenseListRepositoryImpl licenseListRepositoryImpl() {
            return new LicenseListRepositoryImpl((MyCollectionSource) myCollectionSourceProvider.get(), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        public StudioMediaRepositoryImpl studioMediaRepositoryImpl() {
            return new StudioMediaRepositoryImpl((MyCollectionSource) myCollectionSourceProvider.get(), getAssetLoader(), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        public EventBusImpl eventBusImpl() {
            return new EventBusImpl((MyCollectionSource) myCollectionSourceProvider.get(), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        public DeviceInfoImpl deviceInfoImpl() {
            return new DeviceInfoImpl((MyCollectionSource) myCollectionSourceProvider.get());
        }

        public TimerStoreImpl timerStoreImpl() {
            // Needs the account manager from dependencies as well as the source and dispatcher.
            // The recent images and saved collection builders take the same three inputs, and the
            // two search builders add the task runner.
            return new TimerStoreImpl((MyCollectionSource) myCollectionSourceProvider.get(), (AccountManager) w16.e(dependencies.getAccountManager()), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        @Override
        public RecentImagesSource getRecentImagesSource() {
            return RecentImagesSourceBinding.provide(repositoryModule, recentImagesSourceImpl());
        }

        public LicenseCreateUseCaseImpl licenseCreateUseCaseImpl() {
            // The serializer comes from SerializerBinding.provide called directly, as in
            // getCacheManager, getClock and getSerializer.
            return new LicenseCreateUseCaseImpl((MyCollectionSource) myCollectionSourceProvider.get(), SerializerBinding.provide(coreModule), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        @Override
        public CustomerRepository getCustomerRepository() {
            return CustomerRepositoryBinding.provide(repositoryModule, customerRepositoryImpl());
        }

        public ProductListUseCaseImpl productListUseCaseImpl() {
            return new ProductListUseCaseImpl((MyCollectionSource) myCollectionSourceProvider.get(), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        @Override
        public StudioMediaRepository getStudioMediaRepository() {
            return StudioMediaRepositoryBinding.provide(repositoryModule, studioMediaRepositoryImpl());
        }

        public GetCollectionByIdUseCaseImpl getCollectionByIdUseCaseImpl() {
            return new GetCollectionByIdUseCaseImpl((MyCollectionSource) myCollectionSourceProvider.get(), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        @Override
        public TimerStore getTimerStore() {
            return TimerStoreBinding.provide(repositoryModule, timerStoreImpl());
        }

        public RecentImagesSourceImpl recentImagesSourceImpl() {
            return new RecentImagesSourceImpl((MyCollectionSource) myCollectionSourceProvider.get(), (AccountManager) w16.e(dependencies.getAccountManager()), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        @Override
        public Clock getClock() {
            // Unlike getCacheManager, this also passes analytics(), which rebuilds the session
            // chain on each call.
            return ClockBinding.provide(sessionModule, config, (TokenStore) tokenStoreProvider.get(), analytics(), SerializerBinding.provide(coreModule));
        }

        public MyCollectionRepositoryImpl myCollectionRepositoryImpl() {
            return new MyCollectionRepositoryImpl((MyCollectionSource) myCollectionSourceProvider.get(), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        @Override
        public AssetLoader getAssetLoader() {
            return AssetLoaderBinding.provide(coreModule, assetLoaderImpl());
        }

        public SavedCollectionRepositoryImpl savedCollectionRepositoryImpl() {
            return new SavedCollectionRepositoryImpl((MyCollectionSource) myCollectionSourceProvider.get(), (AccountManager) w16.e(dependencies.getAccountManager()), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        @Override
        public Environment getEnvironment() {
            CoreModule module = coreModule;
            // Both bindings receive the same core module; the defaults are built first and passed
            // into EnvironmentBinding.provide.
            return EnvironmentBinding.provide(module, EnvironmentDefaultsBinding.provide(module));
        }

        public CreateOrderRepositoryImpl createOrderRepositoryImpl() {
            return new CreateOrderRepositoryImpl((MyCollectionSource) myCollectionSourceProvider.get(), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        @Override
        public LicenseCreateUseCase getLicenseCreateUseCase() {
            return LicenseCreateUseCaseBinding.provide(repositoryModule, licenseCreateUseCaseImpl());
        }

        public SearchAutocompleteRepositoryImpl searchAutocompleteRepositoryImpl() {
            // This and searchHistoryRepositoryImpl are the only builders that also take the task
            // runner, so both depend on initSecondaryProviders having set taskRunnerProvider.
            return new SearchAutocompleteRepositoryImpl((MyCollectionSource) myCollectionSourceProvider.get(), (TaskRunner) taskRunnerProvider.get(), (AccountManager) w16.e(dependencies.getAccountManager()), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        @Override
        public UserState getUserState() {
            return UserStateBinding.provide(repositoryModule, userStateImpl());
        }

        public SearchHistoryRepositoryImpl searchHistoryRepositoryImpl() {
            return new SearchHistoryRepositoryImpl((MyCollectionSource) myCollectionSourceProvider.get(), (TaskRunner) taskRunnerProvider.get(), (AccountManager) w16.e(dependencies.getAccountManager()), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        @Override
        public MediaCache getMediaCache() {
            // Goes through the stored mediaCacheProvider, as do getMediaUploader,
            // getMediaDownloader and getTimerFactory, unlike the repository getters that construct
            // a new Impl on each call.
            return (MediaCache) mediaCacheProvider.get();
        }

        public RecentSearchRepositoryImpl recentSearchRepositoryImpl() {
            return new RecentSearchRepositoryImpl((MyCollectionSource) myCollectionSourceProvider.get(), (CoroutineDispatcher) w16.e(dependencies.getDispatcher()));
        }

        @Override
        public MyCollectionRepository getMyCollectionRepository() {
            return MyCollectionRepositoryBinding.provide(repositoryModule, myCollectionRepositoryImpl());
        }

        public UserStateImpl userStateImpl() {
            return new UserStateImpl((MyCollectionSource) myCollectionSourceProvider.get());
        }

        @Override
        public MediaUploader getMediaUploader() {
            return (MediaUploader) mediaUploaderProvider.get();
        }

        @Override
        public RecentSearchUseCase getRecentSearchUseCase() {
            // Passes the collection source itself to the binding rather than an Impl object.
            return RecentSearchUseCaseBinding.provide(repositoryModule, (MyCollectionSource) myCollectionSourceProvider.get());
        }

        @Override
        public GetCollectionByIdUseCase getCollectionByIdUseCase() {
            return GetCollectionByIdUseCaseBinding.provide(repositoryModule, getCollectionByIdUseCaseImpl());
        }

        @Override
        public LicenseListRepository getLicenseListRepository() {
            return LicenseListRepositoryBinding.provide(repositoryModule, licenseListRepositoryImpl());
        }

        @Override
        public SearchAutocompleteRepository getSearchAutocompleteRepository() {
            return SearchAutocompleteRepositoryBinding.provide(repositoryModule, searchAutocompleteRepositoryImpl());
        }

        @Override
        public DeviceInfo getDeviceInfo() {
            return DeviceInfoBinding.provide(repositoryModule, deviceInfoImpl());
        }

        @Override
        public StudioSearchRepository getStudioSearchRepository() {
            return StudioSearchRepositoryBinding.provide(repositoryModule, studioSearchRepositoryImpl());
        }

        @Override
        public RecentSearchRepository getRecentSearchRepository() {
            return RecentSearchRepositoryBinding.provide(repositoryModule, recentSearchRepositoryImpl());
        }

        @Override
        public Serializer getSerializer() {
            return SerializerBinding.provide(coreModule);
        }

        @Override
        public SavedCollectionRepository getSavedCollectionRepository() {
            return SavedCollectionRepositoryBinding.provide(repositoryModule, savedCollectionRepositoryImpl());
        }

        @Override
        public ProductListUseCase getProductListUseCase() {
            return ProductListUseCaseBinding.provide(repositoryModule, productListUseCaseImpl());
        }

        @Override
        public MediaDownloader getMediaDownloader() {
            return (MediaDownloader) mediaDownloaderProvider.get();
        }

        @Override
        public AppInfo getAppInfo() {
            return AppInfoBinding.provide(repositoryModule, appInfoImpl());
        }

        @Override
        public TimerFactory getTimerFactory() {
            return (TimerFactory) timerFactoryProvider.get();
        }

        @Override
        public OrderCreator getOrderCreator() {
            return OrderCreatorBinding.provide(repositoryModule, orderCreatorImpl());
        }

        /**
         * Looks the connection util up in dependencies on each get, so the lookup happens when a
         * consumer asks for it, not during graph construction.
         */
        public static final class ConnectionUtilProvider implements ea6 {
            public final AppComponent2 dependencies;

            public ConnectionUtilProvider(AppComponent2 dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ConnectionUtil get() {
                return (ConnectionUtil) w16.e(dependencies.getConnectionUtil());
            }
        }

        /**
         * Same deferred lookup as ConnectionUtilProvider, applied to the coroutine dispatcher.
         */
        public static final class DispatcherProvider implements ea6 {
            public final AppComponent2 dependencies;

            public DispatcherProvider(AppComponent2 dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CoroutineDispatcher get() {
                return (CoroutineDispatcher) w16.e(dependencies.getDispatcher());
            }
        }
    }

    /**
     * Each create call produces an independent AppComponent with six new module objects; only the
     * four caller-supplied arguments are shared between graphs.
     */
    public static final class Factory implements AppGraph.Factory {
        @Override
        public AppGraph create(
                Context context,
                Application application,
                AppConfig config,
                AppComponent2 dependencies
        ) {
            // All four arguments pass through w16.b before any module object is created.
            w16.b(context);
            w16.b(application);
            w16.b(config);
            w16.b(dependencies);
            return new AppComponent(
                    new CoreModule(),
                    new TokenModule(),
                    new RepositoryModule(),
                    new PresentationModule(),
                    new UtilityModule(),
                    new SessionModule(),
                    dependencies,
                    context,
                    application,
                    config
            );
        }

        public Factory() {}
    }

    /**
     * Returns a new Factory per call; Factory has no fields, so any instance behaves the same.
     */
    public static AppGraph.Factory createFactory() {
        return new Factory();
    }
}
