package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

/**
 * Stand-in for RxLife (com.rxjava.rxlife, not served on Maven Central): binds a subscription to a
 * LifecycleOwner, so it is disposed when the owner reaches ON_DESTROY.
 */
public final class RxLife {

    private RxLife() {
    }

    /**
     * Converter for Observable.as(...); subscribe on the returned ObservableLife.
     */
    public static <T> ObservableConverter<T, ObservableLife<T>> as(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
