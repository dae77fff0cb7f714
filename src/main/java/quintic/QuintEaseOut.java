/*
 * Quintic ease-out: the value moves very fast at first and slows sharply near begin + change.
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
public class QuintEaseOut extends BaseEasingMethod {
    public QuintEaseOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        // With t = time/duration - 1 running from -1 to 0, the result is change*(t⁵+1)+begin.
        // Halfway that is begin + change*31/32.
        return change * ((time = time / duration - 1) * time * time * time * time + 1) + begin;
    }
}
