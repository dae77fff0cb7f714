/*
 * Sine ease-in-out: the value follows half a cosine wave, slow at both ends and fastest at the
 * middle.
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
public class SineEaseInOut extends BaseEasingMethod {
    public SineEaseInOut(float duration) {
        super(duration);
    }



    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        // At t = 0.5, cos(π/2) = 0 gives begin + change/2. At t = 1, cos(π) = -1 gives begin +
        // change.
        return -change / 2 * ((float) Math.cos(Math.PI * time / duration) - 1) + begin;
    }
}
