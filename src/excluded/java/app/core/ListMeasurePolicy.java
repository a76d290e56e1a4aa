/*
 * A Compose measure policy that sizes the layout from the incoming constraints. During placement
 * it measures the children through ListUtils.measureChildren and places each resulting Placeable
 * at the offset given by the provider paired with it.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

public final class ListMeasurePolicy implements LayoutMeasurePolicy {
    
    public final Provider2 contentProvider;

    public ListMeasurePolicy(Provider2 contentProvider) {
        this.contentProvider = contentProvider;
    }

    public static final Unit placeChildren(List list, ListMeasurePolicy policy, Placeable.PlacementScope scope) {
        List placements = ListUtils.measureChildren(list, policy.contentProvider);
        // A null result from measureChildren places no children at all.
        if (placements != null) {
            int size = placements.size();
            for (int i = 0; i < size; i++) {
                KeyValuePair pair = (KeyValuePair) placements.get(i);
                Placeable placeable = (Placeable) pair.getFirst();
                Provider2 offsetProvider = (Provider2) pair.getSecond();
                // When a pair has no offset provider, the Placeable is placed at OffsetValue's
                // default packed offset.
                Placeable.PlacementScope.J(scope, placeable,
                        offsetProvider != null ? ((OffsetValue) offsetProvider.invoke()).getPackedValue() : OffsetValue.Companion.getDefault(),
                        0.0F, 2, null);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public MeasureOutcome measure(MeasureScope scope, List list, long constraints) {
        // Width and height come from LayoutConstraints applied to constraints. The lambda runs
        // later, in the placement phase, and only then does it measure and place the children.
        return MeasureScope.f1(scope, LayoutConstraints.width(constraints), LayoutConstraints.height(constraints), null,
                placementScope -> placeChildren(list, this, (Placeable.PlacementScope) placementScope), 4, null);
    }
}
