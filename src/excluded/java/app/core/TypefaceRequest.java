/*
 * Value key describing a typeface lookup: family, weight, style, synthesis and a loader cache key,
 * all held in final fields. equals and hashCode cover all five fields, so two requests built from
 * the same values match as map keys. copy and copy$default derive a new request with some fields
 * replaced.
 */
package app.core;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class TypefaceRequest {
   public final FontFamily fontFamily;
   public final FontWeight fontWeight;
   public final int fontStyle;
   public final int fontSynthesis;
   public final Object resourceLoaderCacheKey;

   public TypefaceRequest(FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
      this.fontFamily = fontFamily;
      this.fontWeight = fontWeight;
      this.fontStyle = fontStyle;
      this.fontSynthesis = fontSynthesis;
      this.resourceLoaderCacheKey = resourceLoaderCacheKey;
   }

   /**
    * The marker argument is ignored; this constructor only forwards to the five-argument one.
    */
   public TypefaceRequest(FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey, DefaultConstructorMarker marker) {
      this(fontFamily, fontWeight, fontStyle, fontSynthesis, resourceLoaderCacheKey);
   }

   public final TypefaceRequest copy(FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
      return new TypefaceRequest(fontFamily, fontWeight, fontStyle, fontSynthesis, resourceLoaderCacheKey, (DefaultConstructorMarker)null);
   }

   /**
    * Each set bit of mask takes that field from request instead of from the argument: 1 family, 2
    * weight, 4 style, 8 synthesis, 16 cache key. With mask 5, family and style come from request
    * and the other three come from the arguments.
    */
   public static TypefaceRequest copy$default(TypefaceRequest request, FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey, int mask, Object unused) {
      if ((mask & 1) != 0) {
         fontFamily = request.fontFamily;
      }

      if ((mask & 2) != 0) {
         fontWeight = request.fontWeight;
      }

      if ((mask & 4) != 0) {
         fontStyle = request.fontStyle;
      }

      if ((mask & 8) != 0) {
         fontSynthesis = request.fontSynthesis;
      }

      if ((mask & 16) != 0) {
         resourceLoaderCacheKey = request.resourceLoaderCacheKey;
      }

      return request.copy(fontFamily, fontWeight, fontStyle, fontSynthesis, resourceLoaderCacheKey);
   }

   public final FontFamily getFontFamily() {
      return this.fontFamily;
   }

   public final int getFontStyle() {
      return this.fontStyle;
   }

   public final FontWeight getFontWeight() {
      return this.fontWeight;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TypefaceRequest)) {
         return false;
      } else {
         TypefaceRequest request = (TypefaceRequest)other;
         if (!Intrinsics.areEqual(this.fontFamily, request.fontFamily)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fontWeight, request.fontWeight)) {
            return false;
         } else if (!FontStyle.equalsImpl(this.fontStyle, request.fontStyle)) {
            return false;
         } else if (!FontSynthesis.equalsImpl(this.fontSynthesis, request.fontSynthesis)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.resourceLoaderCacheKey, request.resourceLoaderCacheKey);
         }
      }
   }

   @Override
   public int hashCode() {
      FontFamily family = this.fontFamily;
      int keyHash = 0;
      int familyHash;
      // A null family hashes as 0, as does a null cache key further down.
      if (family == null) {
         familyHash = 0;
      } else {
         familyHash = family.hashCode();
      }

      int weightHash = this.fontWeight.hashCode();
      int styleHash = FontStyle.hashCodeImpl(this.fontStyle);
      int synthesisHash = FontSynthesis.hashCodeImpl(this.fontSynthesis);
      Object cacheKey = this.resourceLoaderCacheKey;
      if (cacheKey != null) {
         keyHash = cacheKey.hashCode();
      }

      // Fields are mixed in order with multiplier 31. For field hashes 1, 2, 3, 4 and 5:
      // 1*31+2=33, 33*31+3=1026, 1026*31+4=31810, and 31810*31+5=986115.
      return (((familyHash * 31 + weightHash) * 31 + styleHash) * 31 + synthesisHash) * 31 + keyHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TypefaceRequest(fontFamily=");
      builder.append(this.fontFamily);
      builder.append(", fontWeight=");
      builder.append(this.fontWeight);
      builder.append(", fontStyle=");
      // Style and synthesis are printed through their toStringImpl helpers rather than as raw
      // ints.
      builder.append(FontStyle.toStringImpl(this.fontStyle));
      builder.append(", fontSynthesis=");
      builder.append(FontSynthesis.toStringImpl(this.fontSynthesis));
      builder.append(", resourceLoaderCacheKey=");
      builder.append(this.resourceLoaderCacheKey);
      builder.append(')');
      return builder.toString();
   }
}
