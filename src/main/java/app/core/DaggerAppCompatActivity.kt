/*
 * The base activity for injected screens. The application must implement SourceProvider, or the
 * cast fails with ClassCastException. Injection runs before super.onCreate, so fields are set
 * before any fragment restored there can use them.
 */
package app.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity that has its members injected by its application before it is created.
 */
abstract class DaggerAppCompatActivity : AppCompatActivity(), SourceProvider {

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as SourceProvider).source.inject(this)
        super.onCreate(savedInstanceState)
    }
}
