/*
 * Wraps one SDK BaseResp in a public field, and the getter returns that same object.
 */
package d.a.b.wechat.resp;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class BaseRespWrapper {

    public BaseResp resp;

    public BaseRespWrapper(BaseResp resp) {
        this.resp = resp;
    }


    public BaseResp getResp() {
        return resp;
    }
}
