package app.core;

import kotlin.coroutines.Continuation;
import com.miririx.api.publicv2.models.ImageUrlRequest;
import com.miririx.api.publicv2.models.ReleaseImageUrlRequest;

/**
 * Fetch calls finish through the Continuation; the others return an ApiCall.
 */
public interface ImageUrlApi {
    Object fetchAllImageUrls(Continuation continuation);

    Object fetchImageUrl(String str, Continuation continuation);

    ApiCall releaseImageUrl(ReleaseImageUrlRequest releaseImageUrlRequest);

    ApiCall requestImageUrl(ImageUrlRequest imageUrlRequest);
}
