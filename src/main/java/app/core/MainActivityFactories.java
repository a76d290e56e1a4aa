/*
 * Writes a view model factory straight into a MainActivity's public viewModelFactory field.
 */
package app.core;

import com.miririx.consumer.activities.MainActivity;

public abstract class MainActivityFactories {
    public static void setViewModelFactory(MainActivity activity, androidx.lifecycle.ViewModelProvider.Factory factory) {
        activity.viewModelFactory = factory;
    }
}
