/*
 * Cubic ease-in: the value follows the cube of the elapsed fraction, starting slowly and speeding
 * up.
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
public class CubicEaseIn extends BaseEasingMethod {
    public CubicEaseIn(float duration) {
        super(duration);
    }


    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        // time becomes t = time/duration. For example, t = 0.5 gives begin + change*0.125.
        return change * (time /= duration) * time * time + begin;
    }
}
