package app.network;

import app.net.BaseObserver;

import g.b.r;
import g.b.x.b.a;

public class RequestTransformers {

    public static <T> r<T, T> applyRetryAndSchedulers(final BaseObserver<T> observer) {
        // Every request gets RetryWithDelay(2, 2) ahead of its subscribeOn and observeOn calls.
        return upstream -> upstream
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribeOn(g.b.f0.a.b())
                .observeOn(a.a());
    }
}
