/*
 * A Compose Density that also offers a suspending awaitValue call.
 */
package app.core;


import androidx.compose.ui.unit.Density;
import kotlin.coroutines.Continuation;
public interface SuspendDataSource extends Density {

    Object awaitValue(Continuation continuation);
}
