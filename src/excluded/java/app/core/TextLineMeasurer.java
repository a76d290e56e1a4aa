/*
 * Measures the width of text with a given paint and text direction, caching each result on first
 * use. getWidth uses the boring-layout metrics width when the text qualifies, otherwise it
 * measures the whole text, and it adds half a pixel when TextMeasureUtils asks for padding.
 * getMaxLineWidth estimates the widest run that cannot be broken by measuring the ten longest
 * spans between line break opportunities. The two float caches use NaN as "not computed", while
 * the metrics cache uses a separate flag because null is a valid result.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

import java.text.BreakIterator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.PriorityQueue;

public final class TextLineMeasurer {
   public final CharSequence text;
   public final TextPaint paint;
   public final int textDirection;
   public float width;
   public float maxLineWidth;
   /**
    * Null means the text does not fit a boring layout; metricsComputed separates that case from
    * "not yet measured".
    */
   public BoringLayout.Metrics metrics;
   public boolean metricsComputed;
   public CharSequence transformedText;

   public TextLineMeasurer(CharSequence text, TextPaint paint, int textDirection) {
      this.text = text;
      this.paint = paint;
      this.textDirection = textDirection;
      this.width = Float.NaN;
      this.maxLineWidth = Float.NaN;
   }

   // Orders spans by their length, shortest first.
   public static final int compareLineSpans(KeyValuePair first, KeyValuePair second) {
      // Span length is second minus first, so the shorter span sorts first; for example, (0,5)
      // against (5,12) gives 5 - 7 = -2.
      return ((Number) first.getSecond()).intValue() - ((Number) first.getFirst()).intValue()
            - (((Number) second.getSecond()).intValue() - ((Number) second.getFirst()).intValue());
   }

   public final float measureWidth() {
      BoringLayout.Metrics boringMetrics = this.getMetrics();
      float result;
      if (boringMetrics != null) {
         result = (float) boringMetrics.width;
      } else {
         result = -1.0F;
      }

      if (result < 0.0F) {
         // Mask 3 selects start 0 and end at the full transformed length, so the whole text is
         // measured; ceil rounds the width up to a whole pixel.
         result = (float) Math.ceil(measureRangeDefault(this, 0, 0, 3, null));
      }

      if (TextMeasureUtils.needsWidthPadding(result, this.text, this.paint)) {
         result += 0.5F;
      }

      return result;
   }

   public final float measureLongestLine() {
      // A line-instance iterator stops at places where a line may wrap, using the paint's locale
      // rules.
      BreakIterator lineIterator = BreakIterator.getLineInstance(this.paint.getTextLocale());
      int end = 0;
      CharSequence source = this.text;
      lineIterator.setText(new CharSequenceIterator(source, 0, source.length()));
      // Keeps the ten longest spans between line break opportunities.
      PriorityQueue<KeyValuePair> spans = new PriorityQueue<>(10, (first, second) -> compareLineSpans(first, second));
      // Each span runs from one boundary to the next, and the first starts at 0; the loop ends
      // when next returns -1.
      int next = lineIterator.next();

      while (true) {
         int start = end;
         end = next;
         if (end == -1) {
            break;
         }

         if (spans.size() < 10) {
            spans.add(new KeyValuePair(start, end));
         } else {
            // Once ten spans are held, a new span replaces the shortest only if it is strictly
            // longer in characters, so ties keep the earlier span.
            KeyValuePair shortest = spans.peek();
            if (shortest != null && ((Number) shortest.getSecond()).intValue() - ((Number) shortest.getFirst()).intValue() < end - start) {
               spans.poll();
               spans.add(new KeyValuePair(start, end));
            }
         }

         next = lineIterator.next();
      }

      // No spans means no boundary was found; for empty text, next returns -1 at once, so the
      // result is 0.
      if (spans.isEmpty()) {
         return 0.0F;
      } else {
         Iterator<KeyValuePair> iterator = spans.iterator();
         if (iterator.hasNext()) {
            KeyValuePair span = iterator.next();
            // Character count only approximates width, so every kept span is measured and the
            // largest width wins.
            float maxWidth = this.measureRange(((Number) span.component1()).intValue(), ((Number) span.component2()).intValue());

            while (iterator.hasNext()) {
               KeyValuePair otherSpan = iterator.next();
               maxWidth = Math.max(maxWidth, this.measureRange(((Number) otherSpan.component1()).intValue(), ((Number) otherSpan.component2()).intValue()));
            }

            return maxWidth;
         } else {
            throw new NoSuchElementException();
         }
      }
   }

   public final BoringLayout.Metrics getMetrics() {
      if (!this.metricsComputed) {
         TextDirectionHeuristic heuristic = TextLayoutHelper.getTextDirectionHeuristic(this.textDirection);
         this.metrics = BoringLayoutMeasurer.INSTANCE.measure(this.text, this.paint, heuristic);
         this.metricsComputed = true;
      }

      return this.metrics;
   }

   /**
    * Only transformed text is cached; when no transform applies, the original text comes back and
    * shouldTransformText is checked again on the next call.
    */
   public final CharSequence getTransformedText() {
      CharSequence cached = this.transformedText;
      CharSequence result;
      if (cached == null) {
         if (TextMeasureUtils.shouldTransformText()) {
            result = TextMeasureUtils.transformText(this.text);
            this.transformedText = result;
            return result;
         }

         result = this.text;
      } else {
         Intrinsics.checkNotNull(cached);
         result = cached;
      }

      return result;
   }

   public final float measureRange(int start, int end) {
      return Layout.getDesiredWidth(this.getTransformedText(), start, end, this.paint);
   }

   // Measures the whole text for each bound whose bit is set in the mask.
   public static float measureRangeDefault(TextLineMeasurer measurer, int start, int end, int defaultsMask, Object unused) {
      if ((defaultsMask & 1) != 0) {
         start = 0;
      }

      if ((defaultsMask & 2) != 0) {
         end = measurer.getTransformedText().length();
      }

      return measurer.measureRange(start, end);
   }

   public final float getWidth() {
      // NaN marks a width not yet measured; after the first call the stored value is returned.
      boolean notComputed = Float.isNaN(this.width);
      float result;
      if (!notComputed) {
         result = this.width;
      } else {
         float measured = this.measureWidth();
         this.width = measured;
         result = measured;
      }

      return result;
   }

   public final float getMaxLineWidth() {
      boolean notComputed = Float.isNaN(this.maxLineWidth);
      float result;
      if (!notComputed) {
         result = this.maxLineWidth;
      } else {
         result = this.measureLongestLine();
         this.maxLineWidth = result;
      }

      return result;
   }
}
