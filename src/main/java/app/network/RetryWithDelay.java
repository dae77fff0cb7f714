/*
 * A handler for retryWhen: each upstream error becomes a timer of delaySeconds seconds that
 * triggers a resubscribe, until the error count passes maxRetries and the error is passed on.
 * retryCount lives on the instance and is never reset, so one instance counts errors across every
 * stream and subscription it serves.
 */
package app.network;

import android.util.Log;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    public final String tag = RetryWithDelay.class.getSimpleName();

    /**
     * 最大重试次数
     */
    public final int maxRetries;
    /**
     * 重试时间单位：s
     */
    public final int delaySeconds;
    /**
     * 当前重试次数
     */
    public int retryCount;

    public RetryWithDelay(int maxRetries, int delaySeconds) {
        this.maxRetries = maxRetries;
        this.delaySeconds = delaySeconds;
    }

    @Override
    /**
     * 接收RxJava的错误记录
     */
    public ObservableSource<?> apply(Observable<Throwable> inputObservable) throws Exception {
        return inputObservable
                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        // Pre-increment counts this error first: with maxRetries 3, errors one to
                        // three each get a delay, and the fourth gives 4 > 3 and fails, so there
                        // are at most four subscriptions in all.
                        if (++retryCount <= maxRetries) {
                            // 当Observable接收到这个返回值的时候会重新订阅原来的Observable
                            // 当retryCount > maxRetries时则返回错误通知
                            Log.d(tag, "Observable get error, it will try after "
                                    + delaySeconds + " second, retry count " + retryCount);
                            // The timer emits once after the delay, and that emission is what
                            // tells retryWhen to resubscribe.
                            return Observable.timer(delaySeconds, TimeUnit.SECONDS);
                        }
                        // onError
                        return Observable.error(throwable);
                    }
                });
    }
}
