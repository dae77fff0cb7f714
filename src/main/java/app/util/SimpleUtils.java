/*
 * Checks a mobile number's format and runs a countdown on a TextView that stays disabled until it
 * ends, held weakly so a closed screen stops the timer.
 */
package app.util;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class SimpleUtils {

    // 正则表达式判断手机号是否正确
    public static boolean isValidPhone(String phone) {
        LogUtils.printInfo("SimpleUtils", phone);
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // A 1, then one of 3, 4, 5, 7, 8 or 9, then nine digits; matches() needs the whole string
        // to fit, so 13812345678 passes and 12812345678 fails.
        String phoneRegex = "[1][345789]\\d{9}";
        return phone.matches(phoneRegex);
    }


    /**
     *
     * @param tv 显示倒计时的控件
     * @param msgAfter 倒计时结束文本
     * @param msgBefore 倒计时还剩的文本
     * @param seconds 倒计时秒数
     * @param interval 倒计时间隔秒
     */
    public static void startCountDown(final WeakReference<TextView> tv,
                                      final String msgAfter, final String msgBefore, int seconds, int interval) {
        tv.get().setEnabled(false);
        // Both values are turned into milliseconds, so seconds 60 and interval 1 give a 60000 ms
        // run ticking about every 990 ms.
        CountDownTimer counter = new CountDownTimer(seconds * 1000, interval
                * 1000 - 10) {

            @Override
            public void onTick(long millisUntilFinished) {
                String prefix = "";
                if (msgBefore != null) {
                    prefix = msgBefore;
                }
                if (tv.get() != null) {
                    // With 59990 ms left this gives (59990 + 15) / 1000 + 1 = 61, so the label
                    // shows one more than the whole seconds left.
                    tv.get().setText(prefix + ((millisUntilFinished + 15) / 1000
                            + 1) + "s");
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (tv.get() != null) {
                    tv.get().setEnabled(true);
                    tv.get().setText(msgAfter);
                } else {
                    cancel();
                }
            }
        };
        counter.start();
    }
}
