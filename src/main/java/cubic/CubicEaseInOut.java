/*
 * Cubic ease-in-out: cubic acceleration over the first half of the duration, mirrored deceleration
 * over the second.
 */
package cubic;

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
public class CubicEaseInOut extends BaseEasingMethod {
    public CubicEaseInOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        // time is rescaled to 0..2 across the duration, and values below 1 use the first-half
        // curve. A quarter of the way through, time is 0.5 and the result is begin +
        // change*0.0625.
        if ((time /= duration / 2) < 1) {
            return change / 2 * time * time * time + begin;
        }
        // In the second half, time shifts to -1..0. At the end, time 2 becomes 0 and the result is
        // begin + change.
        return change / 2 * ((time -= 2) * time * time + 2) + begin;
    }
}
