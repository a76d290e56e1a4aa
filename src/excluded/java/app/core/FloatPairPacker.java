package app.core;

public abstract class FloatPairPacker {
   // The first value goes into the high 32 bits, the second into the low 32 bits.
   public static final long packFloats(float first, float second) {
      // Masking the low half keeps a negative second value from setting the high bits.
      return Color2.fromBits((long)Float.floatToRawIntBits(first) << 32 | (long)Float.floatToRawIntBits(second) & 4294967295L);
   }
}
