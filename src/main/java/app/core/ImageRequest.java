/*
 * Describes one image load: the url, a target size or size type, placeholder and error drawables
 * with their scale types, a transformation, caching settings, a load priority and three
 * no-argument Kotlin callbacks. Requests are put together with the nested Builder, whose chained
 * setters fill its public fields and whose build call passes them to the constructor in its
 * parameter order. Only the three callbacks have setters once the request exists, so a loader can
 * swap them on a request it already holds.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.util.Size;
import android.widget.ImageView.ScaleType;

import com.miririx.common.interfaces.ImageSizeType;

public final class ImageRequest {
    public final ImageSizeType sizeType;
    public final Drawable placeholder;
    public final ScaleType placeholderScaleType;
    public final Drawable error;
    public final ScaleType errorScaleType;
    public final ImageTransformation transformation;
    public final boolean cacheEnabled;
    public final Size size;
    public final ImageLoadPriority priority;
    /**
     * Unlike the option fields above, url and cacheKey are not final, and because they are public
     * they can be reassigned on a built request even though no setter exists for either.
     */
    public String url;
    public String cacheKey;
    /**
     * The start, finish and error callbacks stay null when the Builder never sets them, so code
     * reading them through the getters must allow for null.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onStartCallBack;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onFinishCallBack;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onErrorCallBack;

    /**
     * Takes url first although it is declared later; build must keep this exact order, because
     * neighbouring parameters share types (two Drawable, two ScaleType, three Function0) and a
     * swap would still compile.
     */
    public ImageRequest(String url, ImageSizeType sizeType, Drawable placeholder, ScaleType placeholderScaleType, Drawable error, ScaleType errorScaleType, ImageTransformation transformation, boolean isCacheEnabled, Size size, ImageLoadPriority priority, String cacheKey, kotlin.jvm.functions.Function0<kotlin.Unit> onStartCallBack, kotlin.jvm.functions.Function0<kotlin.Unit> onFinishCallBack, kotlin.jvm.functions.Function0<kotlin.Unit> onErrorCallBack) {
        this.url = url;
        this.sizeType = sizeType;
        this.placeholder = placeholder;
        this.placeholderScaleType = placeholderScaleType;
        this.error = error;
        this.errorScaleType = errorScaleType;
        this.transformation = transformation;
        this.cacheEnabled = isCacheEnabled;
        this.size = size;
        this.priority = priority;
        this.cacheKey = cacheKey;
        this.onStartCallBack = onStartCallBack;
        this.onFinishCallBack = onFinishCallBack;
        this.onErrorCallBack = onErrorCallBack;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnStartCallBack() {
        return this.onStartCallBack;
    }

    /**
     * Replaces the start callback on an existing request; the previous callback is dropped, not
     * chained.
     */
    public final void setOnStartCallBack(kotlin.jvm.functions.Function0<kotlin.Unit> provider2) {
        this.onStartCallBack = provider2;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnFinishCallBack() {
        return this.onFinishCallBack;
    }

    public final boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public final Drawable getPlaceholder() {
        return this.placeholder;
    }

    public final ScaleType getPlaceholderScaleType() {
        return this.placeholderScaleType;
    }

    public final Drawable getError() {
        return this.error;
    }

    public final ScaleType getErrorScaleType() {
        return this.errorScaleType;
    }

    public final ImageTransformation getTransformation() {
        return this.transformation;
    }

    public final Size getSize() {
        return this.size;
    }

    public final ImageSizeType getSizeType() {
        return this.sizeType;
    }

    public final ImageLoadPriority getPriority() {
        return this.priority;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getCacheKey() {
        return this.cacheKey;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnErrorCallBack() {
        return this.onErrorCallBack;
    }

    public final void setOnFinishCallBack(kotlin.jvm.functions.Function0<kotlin.Unit> provider2) {
        this.onFinishCallBack = provider2;
    }

    public final void setOnErrorCallBack(kotlin.jvm.functions.Function0<kotlin.Unit> provider2) {
        this.onErrorCallBack = provider2;
    }

    /**
     * Collects options in public fields; each chained setter returns this so calls can be strung
     * together before build.
     */
    public static class Builder {
        public String url;
        public ImageSizeType sizeType;
        public Drawable placeholder;
        public ScaleType placeholderScaleType;
        public Drawable error;
        public ScaleType errorScaleType;
        public ImageTransformation transformation;
        /**
         * No chained setter exists for cacheEnabled or cacheKey, so unless these public fields are
         * assigned directly, build passes false and null.
         */
        public boolean cacheEnabled;
        public Size size;
        public ImageLoadPriority priority;
        public String cacheKey;
        public kotlin.jvm.functions.Function0<kotlin.Unit> onStartCallBack;
        public kotlin.jvm.functions.Function0<kotlin.Unit> onFinishCallBack;
        public kotlin.jvm.functions.Function0<kotlin.Unit> onErrorCallBack;

        /**
         * Only url is needed up front; priority starts as NORMAL so a request built without
         * calling priority still has one, while other object options stay null and cacheEnabled
         * false.
         */
        public Builder(String url) {
            this.url = url;
            this.priority = ImageLoadPriority.NORMAL;
        }

        /**
         * Passing null here replaces the NORMAL default with null.
         */
        public final Builder priority(ImageLoadPriority priority) {
            this.priority = priority;
            return this;
        }

        public final Builder onErrorCallBack(kotlin.jvm.functions.Function0<kotlin.Unit> onErrorCallBack) {
            this.onErrorCallBack = onErrorCallBack;
            return this;
        }

        public final Builder onFinishCallBack(kotlin.jvm.functions.Function0<kotlin.Unit> onFinishCallBack) {
            this.onFinishCallBack = onFinishCallBack;
            return this;
        }

        public final Builder onStartCallBack(kotlin.jvm.functions.Function0<kotlin.Unit> onStartCallBack) {
            this.onStartCallBack = onStartCallBack;
            return this;
        }


        public final Builder placeholder(Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public final Builder placeholderScaleType(ScaleType scaleType) {
            this.placeholderScaleType = scaleType;
            return this;
        }

        public final Builder error(Drawable error) {
            this.error = error;
            return this;
        }

        public final Builder errorScaleType(ScaleType scaleType) {
            this.errorScaleType = scaleType;
            return this;
        }

        public final Builder transformation(ImageTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        public final Builder size(Size size) {
            this.size = size;
            return this;
        }

        public final Builder sizeType(ImageSizeType sizeType) {
            this.sizeType = sizeType;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so one builder can
         * yield several requests, and later builder changes leave requests already built
         * untouched.
         */
        public final ImageRequest build() {
            return new ImageRequest(this.url, this.sizeType, this.placeholder, this.placeholderScaleType, this.error, this.errorScaleType, this.transformation, this.cacheEnabled, this.size, this.priority, this.cacheKey, this.onStartCallBack, this.onFinishCallBack, this.onErrorCallBack);
        }
    }
}
