/*
 * Exponential ease-in-out: exponential acceleration in the first half of the duration, mirrored
 * exponential deceleration in the second.
 */
package exponential;

import com.daimajia.easing.BaseEasingMethod;

/**
 *
 * 表达式
 *
 * time：时间因子
 * begin：初始状态
 * change：位置的差值 （目标位置 - 初始位置）
 * duration：该运动的总时长
 */
public class ExpoEaseInOut extends BaseEasingMethod{
    public ExpoEaseInOut(float duration) {
        super(duration);
    }


    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        if (time == 0) {
            return begin;
        }

        // Both ends are returned exactly. The formulas alone would leave the value change/2048
        // away from begin and from begin + change.
        if (time == duration) {
            return begin + change;
        }

        // time is rescaled to 0..2. A quarter of the way through, time is 0.5, giving begin +
        // change/2 * 2^-5 = begin + change/64.
        if ((time /= duration / 2) < 1) {
            return change / 2 * (float) Math.pow(2, 10 * (time - 1)) + begin;
        }
        // --time moves the second half to 0..1 before the exponent is taken.
        return change / 2 * ((float) -Math.pow(2, -10 * --time) + 2) + begin;
    }
}
