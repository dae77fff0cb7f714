/*
 * Exponential ease-in: the value grows as a power of 2 and stays near begin until late in the
 * duration.
 */
package exponential;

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
public class ExpoEaseIn extends BaseEasingMethod{
    public ExpoEaseIn(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        // time == 0 returns begin exactly, since the formula would leave it change/1024 above
        // begin. Halfway, the exponent is -5, giving begin + change/32.
        return (time == 0) ? begin : change * (float) Math.pow(2, 10 * (time / duration - 1)) + begin;
    }
}
