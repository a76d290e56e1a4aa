/*
 * Extends Compose layout interface k with a lookup of child measurables by an int argument.
 */
package app.core;

import java.util.List;

public interface ComposeChildrenProvider extends androidx.compose.ui.layout.k {
    List getChildMeasurables(int i);

}
