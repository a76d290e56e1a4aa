/*
 * Retrofit converter factory that delegates to the next response-body converter for the requested
 * type, but returns null instead of converting when the body counts as empty.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NullOnEmptyConverterFactory extends Converter.Factory {
   // Bodies of length 0 or 2 are treated as empty and yield null.
   public static final Object convertOrNull(Converter converter, ResponseBody body) throws IOException {
      byte empty;
      // contentLength() returns -1 when the length is unknown, so such bodies still reach the
      // delegate converter.
      if (body.contentLength() != 0L && body.contentLength() != 2L) {
         empty = 0;
      } else {
         empty = 1;
      }

      Object result;
      if (empty != 0) {
         result = null;
      } else {
         result = converter.convert(body);
      }

      return result;
   }

   @Override
   public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(annotations, "annotations");
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      // nextResponseBodyConverter skips this factory, so the delegate is the converter Retrofit
      // would otherwise have chosen; the returned lambda closes over it.
      Converter converter = retrofit.nextResponseBodyConverter(this, type, annotations);
      Intrinsics.checkNotNullExpressionValue(converter, "nextResponseBodyConverter(...)");
      return body -> convertOrNull(converter, (ResponseBody)body);
   }
}
