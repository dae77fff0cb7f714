package com.sjhw.gaokao.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import d.a.b.wechat.resp.BaseRespWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * Where the WeChat SDK delivers the result of a payment: the response is posted on EventBus as a
 * BaseRespWrapper for the paying screen, then this page closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new BaseRespWrapper(resp));
        finish();
    }
}
