/*
 * Tests the user session against a StandInServer: anonymous visitor ids, sign-out with its local
 * broadcasts, and UpdateUserWorker refreshing the stored profile. @Config swaps in
 * InjectingApplication, and setUp gives it the test's NetworkComponent and AccountManager. Its
 * inject can then hand the worker a user use case and a user manager that use the same server. The
 * stored user is written in the background, so checks on it go through awaitStored, which polls
 * UserStore.
 */
package app.core

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.Data
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.miririx.common.models.User
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.consumer.workers.UpdateUserWorker
import com.miririx.stubs.server.StandInServer
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The user's session against the stand-in server: an anonymous visit, sign-out with its
 * broadcast, and the background worker that reads the user's profile again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UserSessionTest.InjectingApplication::class)
class UserSessionTest {
    /** Stands for the app's application as the injector of workers. */
    class InjectingApplication : Application(), Injector {
        /**
         * Both fields are null until setUp assigns them, and inject dereferences them with !!.
         * inject therefore works only after setUp has run.
         */
        var network: NetworkComponent? = null
        var userManager: UserManager? = null

        override fun inject(instance: Any) {
            // The cast means inject accepts only UpdateUserWorker instances; any other object
            // throws a ClassCastException.
            UpdateUserWorkerInjection.injectGetUserUseCase(instance as UpdateUserWorker, network!!.userUseCase())
            UpdateUserWorkerInjection.injectBaseUserManager(instance, userManager!!)
        }
    }

    private val server = StandInServer()
    private val accountManager = AccountManager()
    private val app get() = RuntimeEnvironment.getApplication() as InjectingApplication
    private lateinit var network: NetworkComponent

    @Before
    fun setUp() {
        server.start(0)
        EnvironmentConstants.setHostRoot(server.baseUrl())
        AppContextProvider.setContext(app)
        network = NetworkComponent(app, accountManager)
        app.network = network
        app.userManager = accountManager
    }

    @After
    fun tearDown() {
        accountManager.scheduleRefresh(null)
        server.stop()
    }

    @Test
    fun eachVisitGetsItsOwnVisitIdFromTheAccountsApi() {
        // Each fetch runs in its own runBlocking, so the two visits are separate, completed
        // requests.
        val first = runBlocking { network.visitorRepository().fetchVisitor() }
        val second = runBlocking { network.visitorRepository().fetchVisitor() }

        assertFalse(first.visitorId.isNullOrEmpty())
        // Only the visit id has to differ between the calls. The visitor id only has to be
        // present.
        assertNotEquals(first.visitId, second.visitId)
    }

    @Test
    fun signOutClearsTheStoredUserAndBroadcastsTheSignedOutUser() {
        val received = mutableListOf<Intent>()
        val broadcasts = LocalBroadcastManager.getInstance(app)
        // The receiver takes both the signed-in and signed-out actions and is registered before
        // sign-in, so the list records the whole sequence in order.
        broadcasts.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent
            }
        }, IntentFilter("com.miririx.consumer.user_management.SEND_USER_SIGNED_IN").apply {
            addAction("com.miririx.consumer.user_management.SEND_USER_SIGNED_OUT")
        })
        accountManager.setListener(UserSessionBroadcaster(broadcasts))
        runBlocking { signInThroughStandIn(network) }

        // The More screen's sign-out.
        accountManager.clearUser()
        // LocalBroadcastManager delivers sendBroadcast through the main looper, so the receiver
        // sees nothing until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the part after the last dot is compared, and the order must be sign-in first, then
        // sign-out.
        assertEquals(
            listOf("SEND_USER_SIGNED_IN", "SEND_USER_SIGNED_OUT"),
            received.map { it.action!!.substringAfterLast('.') })
        val signedOut = received.last()
        assertEquals("sam.rivers", (signedOut.getSerializableExtra("user") as User).userName)
        // The default passed is true, so this passes only if the extra is present and set to
        // false.
        assertFalse(signedOut.getBooleanExtra("is_auto_sign_out", true))
        assertFalse(accountManager.isLoggedIn())
        // Waits for the store to be empty, because it is cleared in the background.
        assertNull(awaitStored { it == null })
    }

    @Test
    fun theWorkerReadsTheUsersProfileFromTheServerAndStoresIt() {
        runBlocking { signInThroughStandIn(network) }
        // Sets the name and clears the email on the user that getUser returns. The wait below then
        // looks for a stored user that has an email again.
        accountManager.getUser(false)!!.apply {
            fullName = "Old Name"
            email = null
        }
        // Both updater lambdas throw through error(), so the test fails if the worker reports
        // progress or asks to run in the foreground.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") })
        // Made as WorkManager makes it: by its class name, through the default factory.
        val worker = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(app, UpdateUserWorker::class.java.name, parameters)!!

        // get() blocks until the future from startWork completes, and the result must be a plain
        // success with no output data.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())

        val stored = awaitStored { it?.email != null }!!
        assertEquals("Sam Rivers", stored.fullName)
        assertEquals("sam.rivers@mail.example", stored.email)
    }

    /** The store is written in the background: waits up to a few seconds for a matching value. */
    private fun awaitStored(matches: (User?) -> Boolean): User? {
        repeat(50) {
            val user = UserStore.load()
            if (matches(user)) return user
            Thread.sleep(100)
        }
        return UserStore.load()
    }
}
