/*
 * Linear easing: the value moves from begin to begin + change at a constant rate.
 */
package linear;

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
public class LinearEase extends BaseEasingMethod {
    public LinearEase(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        // For example, begin 10, change 20 and time 250 of duration 1000 give 20*250/1000 + 10 =
        // 15.
        return change * time / duration + begin;
    }
}
