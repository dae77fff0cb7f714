/*
 * Elastic ease-in: the value swings around begin with growing swings, then lands on begin + change
 * at the end.
 */
package elastic;

import com.daimajia.easing.BaseEasingMethod;

public class ElasticEaseIn extends BaseEasingMethod {
    public ElasticEaseIn(float duration) {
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

        // time is moved to -1..0, so the factor 2^(10*time) grows toward 1. Halfway it is 2^-5, so
        // the swing is at most change/32 from begin.
        return -(a * (float) Math.pow(2, 10 * (time -= 1)) * (float) Math.sin(((time * duration - s) * (2 * 3.1415927f)) / p)) + begin;
    }
}
