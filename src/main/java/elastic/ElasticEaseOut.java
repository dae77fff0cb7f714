/*
 * Elastic ease-out: the value overshoots begin + change, then swings around it with shrinking
 * swings.
 */
package elastic;

import com.daimajia.easing.BaseEasingMethod;

public class ElasticEaseOut extends BaseEasingMethod {
    public ElasticEaseOut(float duration) {
        super(duration);
    }


    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        // Both ends return exact values without evaluating the power and sine terms.
        if (time == 0) return begin;
        if ((time /= duration) == 1) return begin + change;
        float s;
        // The swing period p is 0.3 of the duration, and s = p/4 shifts the sine's phase.
        float p = duration * .3f;
        float a = change;

        s = p / 4;

        // The factor 2^(-10*t) shrinks from 1 as t runs 0..1. At t = 0.5 it is 1/32, so the value
        // stays within change/32 of begin + change.
        return (a * (float) Math.pow(2, -10 * time) * (float) Math.sin(((time * duration - s) * (2 * 3.1415927f)) / p) + change + begin);
    }
}
