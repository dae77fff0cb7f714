/*
 * An RxJava Observer base that reports every error as a short toast: a check-your-network message
 * when offline, otherwise a try-later message carrying the error text. After reporting, it runs
 * onComplete, so completion handling in subclasses also follows a failure. It acts as a
 * LifecycleOwner by delegating to the owner given at construction.
 */
package app.net;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 自定义观察者，统一处理错误：没网时提示检查网络，其他错误提示稍后再试
 */
public abstract class BaseObserver<T> implements Observer<T> , LifecycleOwner {

    public boolean completed;
    public LifecycleOwner lifecycleOwner;

    public BaseObserver(LifecycleOwner lifecycleOwner){
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public androidx.lifecycle.Lifecycle getLifecycle() {
        // The owner passed to the constructor must be non-null, or this call throws.
        return lifecycleOwner.getLifecycle();
    }
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
        completed=true;
    }

    @Override
    public void onError(Throwable e) {
        if (!NetworkUtils.isConnected()){
            ToastUtils.showShort("你的网络出问题了，请检查网络！");
        }else {
            e.getMessage();
            Log.e("BaseObserver", "onError: "+e.getMessage() );
            ToastUtils.showShort("请稍后再试！"+"error:"+ e.getMessage());
        }
        // The flag stops a second completion call when onComplete already ran before the error.
        if (!completed){
            onComplete();
        }
    }
}
