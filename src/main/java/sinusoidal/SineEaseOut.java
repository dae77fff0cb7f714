/*
 * Sine ease-out: the value follows a quarter sine wave, fast at the start and slowing at the end.
 */
package sinusoidal;

import com.daimajia.easing.BaseEasingMethod;

/**
 *
 *
 * 表达式
 *
 *
 * time：时间因子
 * begin：初始状态
 * change：位置的差值 （目标位置 - 初始位置）
 * duration：该运动的总时长
 */
public class SineEaseOut extends BaseEasingMethod {
    public SineEaseOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        // At t = 0.5, sin(π/4) ≈ 0.7071, giving begin + change*0.7071. At t = 1, sin is 1 and the
        // result is begin + change.
        return change * (float) Math.sin(time / duration * (Math.PI / 2)) + begin;
    }
}
