/*
 * Blends two ARGB colors for Android property animations. evaluate() casts its arguments to
 * Integer and delegates to evaluateArgb, which unpacks each channel, mixes each start/end pair
 * with the fraction through hx1.f, and then repacks the result into one int.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class ArgbEvaluator implements TypeEvaluator {
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    // Interpolates the color channels in linear space (gamma 2.2) and converts the result back.
    public static Integer evaluateArgb(float f, Integer num, Integer num2) {
        int startColor = num;
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        int endColor = num2;
        // Red, green and blue are normalized to 0..1 and raised to 2.2, while alpha is only
        // normalized, so alpha is mixed without gamma expansion.
        float pow = (float) Math.pow(((startColor >> 16) & 255) / 255.0f, 2.2d);
        float pow2 = (float) Math.pow(((startColor >> 8) & 255) / 255.0f, 2.2d);
        float pow3 = (float) Math.pow((startColor & 255) / 255.0f, 2.2d);
        float pow4 = (float) Math.pow(((endColor >> 16) & 255) / 255.0f, 2.2d);
        float pow5 = (float) Math.pow(((endColor >> 8) & 255) / 255.0f, 2.2d);
        float pow6 = (float) Math.pow((endColor & 255) / 255.0f, 2.2d);
        float alpha = hx1.f(((endColor >> 24) & 255) / 255.0f, startAlpha, f, startAlpha);
        float red = hx1.f(pow4, pow, f, pow);
        float green = hx1.f(pow5, pow2, f, pow2);
        float blue = hx1.f(pow6, pow3, f, pow3);
        // 0.4545... is 1/2.2, which undoes the expansion before the channel is scaled back to
        // 0..255; e.g. channel 128 is about 0.2195 once expanded and returns to 128.
        float redOut = (float) Math.pow(red, 0.45454545454545453d) * 255.0f;
        float greenOut = (float) Math.pow(green, 0.45454545454545453d) * 255.0f;
        float blueOut = (float) Math.pow(blue, 0.45454545454545453d) * 255.0f;
        // Each rounded channel is shifted into its own byte: alpha by 24, red by 16, green by 8
        // and blue by 0.
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int upperBits = Math.round(redOut) << 16 | alphaBits | Math.round(greenOut) << 8;
        return Math.round(blueOut) | upperBits;
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        // A non-Integer argument throws ClassCastException here, and a null one fails when it is
        // unboxed in evaluateArgb.
        return evaluateArgb(f, (Integer) obj, (Integer) obj2);
    }
}
