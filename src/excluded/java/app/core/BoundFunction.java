/*
 * Captures a holder, appearance, two longs, border, scale, content function and two flag ints, and
 * when invoked as a two-argument function forwards all of them plus the composer and changed value
 * to ItemContent.render, returning its result.
 */
package app.core;


import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
public final class BoundFunction implements Function2 {

   public final long first;
   public final long second;
   public final Appearance appearance;
   public final Function2 content;
   public final Holder holder;
   public final float scale;
   public final BorderSpec border;
   public final int changedFlags;
   public final int defaultFlags;


   public BoundFunction(Holder holder, Appearance appearance, long first, long second, BorderSpec border, float scale, Function2 content, int changedFlags, int defaultFlags) {
      this.holder = holder;
      this.appearance = appearance;
      this.first = first;
      this.second = second;
      this.scale = scale;
      this.border = border;
      this.content = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The first argument must be a Composer and the second an Integer, or the casts throw
      // ClassCastException.
      return ItemContent.render(this.holder, this.appearance, this.first, this.second, this.border, this.scale, this.content, this.changedFlags, this.defaultFlags, (Composer)composer, (Integer)changed);
   }
}
