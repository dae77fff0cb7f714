/*
 * Quadratic ease-out: the value moves fast at first and slows quadratically toward begin + change.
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
public class QuadEaseOut extends BaseEasingMethod {
    public QuadEaseOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        // With t = time/duration the result is -change*t*(t-2)+begin. At t = 0.5 that is begin +
        // change*0.75.
        return (-change * (time /= duration) * (time - 2) + begin);
    }
}
