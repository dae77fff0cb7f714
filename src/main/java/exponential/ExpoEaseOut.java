/*
 * Exponential ease-out: the value rushes toward begin + change and then creeps up to it.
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
public class ExpoEaseOut extends BaseEasingMethod{
    public ExpoEaseOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        // Only the end is special-cased, because 2^-10 would leave the value change/1024 short.
        // The start already gives exactly begin. Halfway, the result is begin + change*31/32.
        return (time == duration) ? begin + change : change * (-(float) Math.pow(2, -10 * time / duration) + 1) + begin;
    }
}
