package com.miririx.consumer.activities.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import app.core.DaggerAppCompatActivity
import app.core.DispatchingAndroidInjector
import app.core.Injector
import app.core.LegacyDownloadBase
import app.core.LifecycleExtensions
import app.core.SourceProvider
import app.core.SplashScreen
import app.core.ThemeUtils
import com.miririx.consumer.activities.MainActivity
import javax.inject.Inject

@SuppressLint("CustomSplashScreen")
class SplashActivity : DaggerAppCompatActivity(), SourceProvider {

    // region Injection and ViewModel
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Exposes the injected dispatcher as this activity's injector source.
     */
    override fun getSource(): Injector = dispatchingAndroidInjector

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel by lazy { createViewModel() }

    private fun createViewModel(): LegacyDownloadBase {
        return ViewModelProvider(this, viewModelFactory).get(LegacyDownloadBase::class.java)
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // MUST be called BEFORE super.onCreate()
        val splashScreen = SplashScreen.installSplashScreen(this)

        // then standard activity setup
        super.onCreate(savedInstanceState)

        // The condition is always true, so the splash stays up until navigation finishes this
        // activity.
        splashScreen.setKeepOnScreenCondition { shouldKeepSplashVisible() }

        // The observer is registered before deleteLegacyDownloads() so that a navigation event raised by loading is
        // received.
        observeAndNavigate()

        viewModel.deleteLegacyDownloads()
    }

    private fun shouldKeepSplashVisible(): Boolean {
        return true
    }

    fun observeAndNavigate() {
        LifecycleExtensions.observe(viewModel.state, this) {
            navigateToMain(it)
        }
    }

    /**
     * Sets this activity's night mode from the dark theme state of the given context.
     */
    override fun attachBaseContext(context: Context) {
        // Night mode is taken from the incoming context because this activity's own resources are
        // not attached yet. It must be set before super.attachBaseContext.
        val nightModeFlag = if (ThemeUtils.isDarkTheme(context)) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }

        delegate.localNightMode = nightModeFlag
        super.attachBaseContext(context)
    }

    private fun navigateToMain(it: Any?) {
        startActivity(Intent(this, MainActivity::class.java))
        // The event payload is ignored. Finishing removes the splash from the back stack.
        finish()
    }
}
