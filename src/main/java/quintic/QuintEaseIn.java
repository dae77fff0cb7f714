/*
 * Quintic ease-in: the value follows the fifth power of the elapsed fraction, so it stays near
 * begin for most of the duration.
 */
package quintic;

import com.daimajia.easing.BaseEasingMethod;

/**
 *
 * 表达式
 *
 *
 * time：时间因子
 * begin：初始状态
 * change：位置的差值 （目标位置 - 初始位置）
 * duration：该运动的总时长
 */
public class QuintEaseIn extends BaseEasingMethod {
    public QuintEaseIn(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        // time becomes t = time/duration. At t = 0.5 the result is begin + change/32.
        return change * (time /= duration) * time * time * time * time + begin;
    }
}
