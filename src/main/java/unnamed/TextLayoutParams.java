/*
 * Captures the text paint, text direction, break strategy and hyphenation frequency of a
 * PrecomputedText.Params as a value with attribute-wise equality. equals compares the paint field
 * by field instead of by reference, so params built from distinct but identically set up paints
 * count as equal. hashCode mixes a subset of the same attributes, so equal values hash alike, and
 * toString prints them for debugging.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {

   public final int breakStrategy;
   public final int hyphenationFrequency;
   public final TextPaint paint;
   public final TextDirectionHeuristic textDirection;

   /**
    * Each value is read once from params here. The paint is held by reference, and its attributes
    * are read again on every equals, hashCode and toString call.
    */
   public TextLayoutParams(PrecomputedText.Params params) {
      this.paint = params.getTextPaint();
      this.textDirection = params.getTextDirection();
      this.breakStrategy = params.getBreakStrategy();
      this.hyphenationFrequency = params.getHyphenationFrequency();
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof TextLayoutParams)) {
         return false;
      } else {
         TextLayoutParams other = (TextLayoutParams) obj;

         // The two int settings are checked before any paint getter, so a mismatch here returns
         // false without touching the paint.
         if (breakStrategy != other.breakStrategy || hyphenationFrequency != other.hyphenationFrequency) {
            return false;
         }

         TextPaint a = paint;
         TextPaint b = other.paint;

         // Every listed paint attribute must match. Floats are compared with !=, so sizes 14.0 and
         // 14.0001 differ. Font feature settings go through TextUtils.equals, so two null settings
         // match.
         if (a.getTextSize() != b.getTextSize()
            || a.getTextScaleX() != b.getTextScaleX()
            || a.getTextSkewX() != b.getTextSkewX()
            || a.getLetterSpacing() != b.getLetterSpacing()
            || a.isElegantTextHeight() != b.isElegantTextHeight()
            || !TextUtils.equals(a.getFontFeatureSettings(), b.getFontFeatureSettings())
            || a.getFlags() != b.getFlags()
            || !a.getTextLocales().equals(b.getTextLocales())) {
            return false;
         }

         // A null typeface equals only another null typeface; otherwise Typeface.equals decides.
         if (a.getTypeface() == null) {
            if (b.getTypeface() != null) return false;
         } else if (!a.getTypeface().equals(b.getTypeface())) {
            return false;
         }

         // Text direction heuristics are compared by reference, not with equals.
         return textDirection == other.textDirection;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes every attribute that equals compares except font feature settings; because equal
      // values agree on all the rest, they still hash alike.
      return Objects.hash(Float.valueOf(paint.getTextSize()), Float.valueOf(paint.getTextScaleX()), Float.valueOf(paint.getTextSkewX()), Float.valueOf(paint.getLetterSpacing()), Integer.valueOf(paint.getFlags()), paint.getTextLocales(), paint.getTypeface(), Boolean.valueOf(paint.isElegantTextHeight()), textDirection, Integer.valueOf(breakStrategy), Integer.valueOf(hyphenationFrequency));
   }

   @Override
   public final String toString() {
      // Builds a string of the form {textSize=14.0, textScaleX=1.0, ..., hyphenationFrequency=1}.
      // Variation settings are printed here, though equals does not compare them.
      StringBuilder builder = new StringBuilder("{");
      StringBuilder part = new StringBuilder("textSize=");
      part.append(this.paint.getTextSize());
      builder.append(part.toString());
      part = new StringBuilder(", textScaleX=");
      part.append(this.paint.getTextScaleX());
      builder.append(part.toString());
      part = new StringBuilder(", textSkewX=");
      part.append(this.paint.getTextSkewX());
      builder.append(part.toString());
      part = new StringBuilder(", letterSpacing=");
      part.append(this.paint.getLetterSpacing());
      builder.append(part.toString());
      part = new StringBuilder(", elegantTextHeight=");
      part.append(this.paint.isElegantTextHeight());
      builder.append(part.toString());
      part = new StringBuilder(", textLocale=");
      part.append(this.paint.getTextLocales());
      builder.append(part.toString());
      part = new StringBuilder(", typeface=");
      part.append(this.paint.getTypeface());
      builder.append(part.toString());
      part = new StringBuilder(", variationSettings=");
      part.append(this.paint.getFontVariationSettings());
      builder.append(part.toString());
      part = new StringBuilder(", textDir=");
      part.append(this.textDirection);
      builder.append(part.toString());
      part = new StringBuilder(", breakStrategy=");
      part.append(this.breakStrategy);
      builder.append(part.toString());
      part = new StringBuilder(", hyphenationFrequency=");
      part.append(this.hyphenationFrequency);
      builder.append(part.toString());
      builder.append("}");
      String str = builder.toString();
      return str;
   }
}
