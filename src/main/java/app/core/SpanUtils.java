/*
 * Helpers that reset styling on a Cue builder, clearing window color, spans and text size, plus
 * resolveSize, which turns a cue size and size type into a value.
 */
package app.core;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.span.LanguageFeatureSpan;
import com.google.android.exoplayer2.util.Assertions;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

public abstract class SpanUtils {
    public static void stripCustomSpans(Cue.Builder bVar) {
        bVar.clearWindowColor();
        // Spanned text that is not Spannable is rewrapped as a SpannableString so spans can be
        // removed from it.
        if (bVar.getText() instanceof Spanned) {
            if (!(bVar.getText() instanceof Spannable)) {
                bVar.setText(SpannableString.valueOf(bVar.getText()));
            }
            removeSpansMatching((Spannable) Assertions.checkNotNull(bVar.getText()), new Predicate() {
                @Override // app.core.Predicate
                public boolean apply(Object obj) {
                    return !(obj instanceof LanguageFeatureSpan);
                }
            });
        }
        removeFontSizeSpans(bVar);
    }

    public static void removeFontSizeSpans(Cue.Builder bVar) {
        // -Float.MAX_VALUE and Integer.MIN_VALUE are Cue's unset dimension and type, so this
        // clears any text size.
        bVar.setTextSize(-3.4028235E38f, Integer.MIN_VALUE);
        if (bVar.getText() instanceof Spanned) {
            if (!(bVar.getText() instanceof Spannable)) {
                bVar.setText(SpannableString.valueOf(bVar.getText()));
            }
            removeSpansMatching((Spannable) Assertions.checkNotNull(bVar.getText()), new Predicate() {
                @Override // app.core.Predicate
                public boolean apply(Object obj) {
                    return (obj instanceof AbsoluteSizeSpan) || (obj instanceof RelativeSizeSpan);
                }
            });
        }
    }

    public static void removeSpansMatching(Spannable spannable, final Predicate predicate) {
        // getSpans returns an array, so removing spans inside the loop does not change what is
        // iterated.
        for (Object obj : spannable.getSpans(0, spannable.length(), Object.class)) {
            if (predicate.apply(obj)) {
                spannable.removeSpan(obj);
            }
        }
    }

    public static float resolveSize(int i, float f, int i2, int i3) {
        // Unset sizes stay unset; type 0 scales f by the fourth argument, type 1 by the third,
        // type 2 returns f, others unset. E.g. f 0.05 with type 0 and fourth argument 1000 gives
        // 50.
        if (f == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        if (i == 0) {
            return f * i3;
        }
        if (i == 1) {
            return f * i2;
        }
        return i != 2 ? -3.4028235E38f : f;
    }
}
