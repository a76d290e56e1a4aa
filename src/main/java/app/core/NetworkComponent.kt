package app.core

import android.app.Application
import com.miririx.consumer.utils.LoginUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient

/**
 * The program's network component. From the host setting (EnvironmentConstants) it builds the
 * HTTP client (authorization, connectivity and DataDome interceptors), the Retrofit clients and
 * the remote APIs, and the data sources over them; it hands the account manager the sign-in
 * environment of the same hosts. The application builds one at start.
 */
class NetworkComponent(private val application: Application, private val userManager: UserManager) {

    init {
        AccountManager.setEnvironment(LoginUtil.getLoginEnvironment())
    }

    val configuration = ApiConfiguration()

    /**
     * One client for the whole component; every API reached through apiClient shares its
     * interceptors and its connection pool.
     */
    private val httpClient: OkHttpClient = DataDomeHttpClient(
        application,
        configuration,
        AuthorizationApiInterceptor(userManager),
        ConnectivityInterceptor(application)
    ).createClientBuilder().build()

    private val apiClient = ApiClient(configuration, httpClient)

    val apiService = ApiService(apiClient)

    fun apiClient(): ApiClient = apiClient

    /**
     * Reads AppConfig.current on every call instead of capturing it at construction.
     */
    fun appConfig(): AppConfig = AppConfig.current

    fun localeProvider(): LocaleProvider = LocaleProvider(application)

    fun dispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Created on first use and reused for as long as the component lives.
     */
    private val connectionUtil by lazy { ConnectionUtil(application) }

    /** Whether the device is online; set into the view models the component makes. */
    fun connectionUtil(): ConnectionUtil = connectionUtil

    /** The purchase dates' format (the failed purchases screen). */
    fun connectivityMonitor(): DateUtil = DateUtil()

    /**
     * A new repository on each call, over the shared studio API.
     */
    fun studioRepository(): StudioRepository = StudioRepository(apiService.studioApi)

    fun loginRepository(): LoginRepository =
        LoginRepository(AccountClient(apiService.authApi), apiService.imageUrlApi, configuration, userManager)

    /**
     * Calls loginRepository(), so it gets a LoginRepository of its own, not one shared with other
     * callers.
     */
    fun userUseCase(): UserUseCase = UserUseCase(userManager, apiService.imageUrlApi, loginRepository())

    /**
     * Gets a new AccountClient over the same auth API, along with the IO dispatcher.
     */
    fun visitorRepository(): VisitorRepository = VisitorRepository(AccountClient(apiService.authApi), dispatcher())
}
