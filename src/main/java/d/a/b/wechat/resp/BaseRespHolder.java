/*
 * Holds one SDK BaseResp so it can be passed on and read through getResp.
 */
package d.a.b.wechat.resp;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class BaseRespHolder {

    public BaseResp resp;

    public BaseRespHolder(BaseResp resp) {
        this.resp = resp;
    }

    public BaseResp getResp() {
        return resp;
    }
}
