/*
 * Builds a reusable transformer that re-subscribes failed requests through RetryWithDelay, runs
 * the subscription on the io scheduler and delivers results on the Android main thread.
 */
package app.network;

import app.net.BaseObserver;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RequestTransformers {

    public static <T> ObservableTransformer<T, T> applyRetryAndSchedulers(final BaseObserver<T> observer) {
        return upstream -> upstream
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
