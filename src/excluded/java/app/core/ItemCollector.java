/*
 * Adapter letting a one-argument Kotlin function call add on a captured ItemVector, used to
 * collect scroll-capture candidates.
 */
package app.core;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
// Function reference to ItemVector.add.
public final class ItemCollector extends AdaptedFunction implements Function1 {
    public ItemCollector(Object obj) {
        super(1, obj, ItemVector.class, "add", "add(Ljava/lang/Object;)Z", 8);
    }

    public final void addItem(ScrollCaptureCandidate candidate) {
        ((ItemVector) receiver).add(candidate);
    }

    @Override
    public Object invoke(Object obj) {
        addItem((ScrollCaptureCandidate) obj);
        // The boolean from add is discarded; the function always returns Unit.
        return Unit.INSTANCE;
    }
}
