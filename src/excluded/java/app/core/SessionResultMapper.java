/*
 * Function that maps an input, which must be a FunctionBuilder, to a result for the stored session
 * through SessionResults.map.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public class SessionResultMapper implements Function1 {
    public final Session session;

    public SessionResultMapper(Session session) {
        this.session = session;
    }

    @Override
    public Object invoke(Object input) {
        return SessionResults.map(this.session, (SchemaBuilder.ClassScope.FunctionBuilder) input);
    }
}
