/*
 * Builds bitmap requests with the Glide library from an ImageRequest and loads them into views or
 * callback targets. The display and load entry points go through loadIntoTarget, then
 * buildRequestWithListener, then applyRequestOptions, and finally buildRequestForSource, which
 * picks the model for the URL. A failure while building or starting the request is reported to the
 * listener instead of being thrown.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.widget.ImageView;

import com.miririx.common.interfaces.ImageSizeType;

public final class GlideImageLoader {
    public static final GlideImageLoader INSTANCE = new GlideImageLoader();

    public final BitmapRequestBuilder buildRequestForSource(BitmapRequestBuilder builder, Context context, ImageRequest imageRequest) {
        BitmapRequestBuilder request;
        String cacheKey = imageRequest.getCacheKey();
        // The http prefix check also matches https URLs. Such URLs go through UrlModelFactory,
        // which uses the cache key when there is one.
        if (StringsKt.startsWith$default(imageRequest.getUrl(), "http", false, 2, null)) {
            if (cacheKey != null) {
                request = builder.load(UrlModelFactory.INSTANCE.createWithCacheKey(imageRequest.getUrl(), cacheKey, context));
            } else {
                request = builder.load(UrlModelFactory.INSTANCE.create(imageRequest.getUrl(), context));
            }
            Intrinsics.checkNotNull(request);
            return request;
        } else if (cacheKey != null) {
            BitmapRequestBuilder keyedRequest = builder.load(new KeyedImageModel(imageRequest.getUrl(), cacheKey));
            Intrinsics.checkNotNull(keyedRequest);
            return keyedRequest;
        } else if (StringsKt.startsWith$default(imageRequest.getUrl(), "shutterstockcontributor", false, 2, null)) {
            BitmapRequestBuilder contributorRequest = builder.load(new ContributorImageModel(imageRequest.getUrl()));
            Intrinsics.checkNotNull(contributorRequest);
            return contributorRequest;
        } else {
            // Anything else is loaded as a path.
            BitmapRequestBuilder pathRequest = builder.loadPath(imageRequest.getUrl());
            Intrinsics.checkNotNull(pathRequest);
            return pathRequest;
        }
    }

    public final BitmapRequestBuilder buildRequestWithListener(Context context, ImageLoadListener listener, ImageRequest imageRequest) {
        Intrinsics.checkNotNull(context);
        BitmapRequestBuilder builder = com.bumptech.glide.Glide.with(context).asBitmap();
        Intrinsics.checkNotNullExpressionValue(builder, "asBitmap(...)");
        BitmapRequestBuilder applyRequestOptions = applyRequestOptions(builder, context, imageRequest);
        // The listener is optional, so a load from loadImage runs with no listener attached.
        if (listener != null) {
            applyRequestOptions.addListener(listener);
        }
        return applyRequestOptions;
    }

    public final void displayImage(ImageView imageView, ImageRequest imageRequest) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(imageRequest, "params");
        ImageTransformation transformation = imageRequest.getTransformation();
        if (transformation != null) {
            transformation.apply();
        }
        Provider2 onStartCallBack = imageRequest.getOnStartCallBack();
        if (onStartCallBack != null) {
            onStartCallBack.invoke();
        }
        loadIntoTarget(imageView.getContext(), new ImageViewTarget(imageView, imageRequest.getSizeType(), imageRequest.getSize()), new ImageViewRequestListener(imageRequest, imageView), imageRequest);
    }

    public final ImageTarget loadIntoTarget(Context context, ImageTarget target, ImageLoadListener listener, ImageRequest imageRequest) {
        try {
            // An empty URL reports a failure first, and the request is still built and started
            // afterwards.
            if (imageRequest.getUrl().length() == 0 && listener != null) {
                listener.onLoadFailed(null, null, target, false);
            }
            return (ImageTarget) buildRequestWithListener(context, listener, imageRequest).into(target);
        } catch (Throwable unused) {
            if (listener != null) {
                listener.onLoadFailed(null, null, target, false);
            }
            return null;
        }
    }

    public final ImageTarget displayImageForResult(ImageView imageView, ImageRequest imageRequest) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(imageRequest, "params");
        ImageTransformation transformation = imageRequest.getTransformation();
        if (transformation != null) {
            transformation.apply();
        }
        Provider2 onStartCallBack = imageRequest.getOnStartCallBack();
        if (onStartCallBack != null) {
            onStartCallBack.invoke();
        }
        // The start callback is cleared after it has run, so it does not fire again if the same
        // request object is loaded later.
        imageRequest.setOnStartCallBack(null);
        return loadIntoTarget(imageView.getContext(), new ImageViewTarget(imageView, imageRequest.getSizeType(), imageRequest.getSize()), new ImageViewRequestListener(imageRequest, imageView), imageRequest);
    }

    public final void loadImage(Context context, String imageUrl, ImageSizeType imageSizeType, BitmapTarget callBack) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        loadIntoTarget(context, new CallbackTarget(callBack, imageSizeType), null, new ImageRequest.Builder(imageUrl).build());
    }

    public final BitmapRequestBuilder applyRequestOptions(BitmapRequestBuilder builder, Context context, ImageRequest imageRequest) {
        // Placeholder, error image and priority are applied in sequence to the source-specific
        // request.
        RequestOptionsBase prioritized = ((BitmapRequestBuilder) ((BitmapRequestBuilder) buildRequestForSource(builder, context, imageRequest).placeholder(imageRequest.getPlaceholder())).error(imageRequest.getError())).priority(imageRequest.getPriority());
        Intrinsics.checkNotNullExpressionValue(prioritized, "priority(...)");
        BitmapRequestBuilder request = (BitmapRequestBuilder) prioritized;
        // The default bitmap transition is added only when caching is enabled.
        return imageRequest.isCacheEnabled() ? request.transition(BitmapTransitions.defaults()) : request;
    }
}
