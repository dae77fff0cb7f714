/*
 * Base activity that ends at once unless QQHelper.listener is set, and otherwise creates the
 * Tencent client used by its subclasses. It forwards every activity result to
 * Tencent.onActivityResultData with itself as the IUiListener, so SDK outcomes arrive in
 * onComplete, onError and onCancel. Here those callbacks only log, and subclasses override them to
 * report to QQHelper.listener.
 */
package apache.rio.kluas_third.qq.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.qq.QQHelper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * @description: qq页面基类
 */
public class BaseTencentActivity extends AppCompatActivity implements IUiListener {
    /**
     * Stays null when onCreate finishes early for a missing listener, which is why subclasses test
     * it before use.
     */
    public Tencent tencent ;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if(QQHelper.listener == null){
            Toast.makeText(this.getApplicationContext(),"请设置回调监听方法", Toast.LENGTH_SHORT).show();
            // The return keeps tencent unset, but a subclass's onCreate still runs its own code
            // after super returns.
            finish();
            return;
        }
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("==============","BaseTencentActivity-onActivityResult");
        // Passing this as the listener routes login and share results back into the IUiListener
        // methods of this instance or its subclass.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }
    
    @Override
    public void onCancel() {
        Log.d("==============","onCancel");
    }
    
    @Override
    public void onComplete(Object o) {
        Log.d("==============","onComplete");
    }
    
    @Override
    public void onError(UiError uiError) {
        Log.d("==============","onError");
    }
}
