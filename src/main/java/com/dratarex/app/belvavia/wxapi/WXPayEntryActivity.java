/*
 * Receives the result of a WeChat Pay request that the WeChat SDK delivers to this activity.
 * onCreate builds the IWXAPI with the configured app id and passes it the launch intent.
 * onNewIntent passes on any later intent the same way, and the SDK then calls onResp. For pay
 * responses, onResp logs the error code and text and routes the outcome to the callback held by
 * WxPayManager.
 */
package com.dratarex.app.belvavia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.config.AppConfig;
import app.network.api.WxPayManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.dratarex.app.belvavia.utils.LogUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
    private IWXAPI api;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		api = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Replaces the stored intent so that later getIntent calls see this newest result, not the
		// launch one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp resp) {

		// 5: response to a pay request
		if (resp != null && resp.getType() == 5) {
			
			// 支付回调
			WxPayManager.WxPayCallback callback = WxPayManager.getInstance().getCallback();
			LogUtils.logError("WXPayEntryActivity","errorCode:"+resp.errCode+",errorStr:"+resp.errStr);
			if (callback == null) {
				return;
			}
			// ERR_OK maps to success and a user cancel maps to onCancel. Every other code is
			// passed through to onError with its text.
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				callback.onSuccess();
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL: // 取消
				callback.onCancel();
				break;
			default: // 失败
				callback.onError(resp.errCode, resp.errStr);
				break;
			}
		}
		// Reached for non-pay responses too, so the activity closes after handling any response.
		finish();
	}

	@Override
	public void onReq(BaseReq req) {}
}
