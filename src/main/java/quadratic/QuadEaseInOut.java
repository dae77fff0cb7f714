/*
 * Quadratic ease-in-out: squared acceleration for the first half of the duration, mirrored
 * deceleration for the second.
 */
package quadratic;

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
public class QuadEaseInOut extends BaseEasingMethod {
    public QuadEaseInOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        // time is rescaled to 0..2, and values below 1 give change/2*t²+begin.
        if ((time /= duration / 2) < 1) {
            return (change / 2 * time * time + begin);
        }
        // --time moves the second half to 0..1. At the end, t = 1 gives -change/2*(1*(-1)-1)+begin
        // = begin + change.
        return (-change / 2 * ((--time) * (time - 2) - 1) + begin);
    }
}
