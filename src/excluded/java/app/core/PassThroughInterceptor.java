/*
 * Interceptor that opens the exchange for the call and then passes the unchanged request to a copy
 * of the chain carrying that exchange.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PassThroughInterceptor implements ChainInterceptor {
    public static final PassThroughInterceptor INSTANCE = new PassThroughInterceptor();

    @Override
    public HttpResponse intercept(ChainInterceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The chain must be an InterceptorChain; any other type fails this cast.
        InterceptorChain ad = (InterceptorChain) chain;
        InterceptorChain request = InterceptorChain.copyWithDefaults(ad, 0, ad.getCall().initExchange(ad), null, 0, 0, 0, 61, null);
        return request.proceed(ad.request());
    }
}
