package com.dratetec.bein.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Pays a signed order with WeChat. The extra "response" is the server's signature of the order
 * (appid, partnerid, prepayid, package, noncestr, timestamp, sign); it goes to the WeChat app, and
 * WeChat's answer comes back here: RESULT_OK when paid, RESULT_CANCELED otherwise (also when the
 * WeChat app is not there to pay with).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String response = getIntent().getStringExtra("response");
        JSONObject order = null;
        try {
            order = TextUtils.isEmpty(response) ? null : JSON.parseObject(response);
        } catch (RuntimeException ignored) {
        }
        String appId = order == null ? null : order.getString("appid");
        api = WXAPIFactory.createWXAPI(this, appId);
        if (api.handleIntent(getIntent(), this)) {
            return; // WeChat came back with its answer
        }
        if (order == null) {
            finishWith(false, "支付信息有误");
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = order.getString("partnerid");
        req.prepayId = order.getString("prepayid");
        req.packageValue = order.getString("package");
        req.nonceStr = order.getString("noncestr");
        req.timeStamp = order.getString("timestamp");
        req.sign = order.getString("sign");
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            finishWith(false, "请先安装微信");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            finishWith(true, "支付成功");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            finishWith(false, "支付已取消");
        } else {
            finishWith(false, "支付失败");
        }
    }

    private void finishWith(boolean paid, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putExtra("oid", getIntent().getStringExtra("oid"));
        setResult(paid ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }
}
