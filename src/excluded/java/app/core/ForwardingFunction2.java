/*
 * Function adapter that casts its argument to ResultEvent and passes it, with the owning
 * ResultHandler, to ResultHandler.handleResult.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public class ForwardingFunction2 implements Function1 {
    public final ResultHandler owner;

    public ForwardingFunction2(ResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        return ResultHandler.handleResult(this.owner, (ResultEvent) value);
    }
}
