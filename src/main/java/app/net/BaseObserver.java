package app.net;

import android.util.Log;

import c.o.h_2;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import g.b.s;
import g.b.y.b;

/**
 * 自定义观察者，统一处理错误：没网时提示检查网络，其他错误提示稍后再试
 */
public abstract class BaseObserver<T> implements s<T> , h_2 {

    public boolean completed;
    public h_2 lifecycleOwner;

    public BaseObserver(h_2 lifecycleOwner){
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public c.o.e_2 getLifecycle() {
        return lifecycleOwner.getLifecycle();
    }
    @Override
    public void onSubscribe(b d) {

    }

    @Override
    public void onComplete() {
        completed=true;
    }

    @Override
    public void onError(Throwable e) {
        // Connectivity is checked when the error arrives, so the message reflects the network
        // state at failure time.
        if (!NetworkUtils.c()){
            ToastUtils.r("你的网络出问题了，请检查网络！");
        }else {
            e.getMessage();
            Log.e("BaseObserver", "onError: "+e.getMessage() );
            ToastUtils.r("请稍后再试！"+"error:"+ e.getMessage());
        }
        // Every error also ends in onComplete, so subclasses can finish their work on both paths.
        // The flag stops it from running twice.
        if (!completed){
            onComplete();
        }
    }
}
