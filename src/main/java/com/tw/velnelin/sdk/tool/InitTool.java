/*
 * Initializes the SDK: it loads endpoint URLs, validates the app credentials and stores them in
 * TwPaySetting, and reports the outcome as JSON to the caller. It then starts a background request
 * that records the device terminal. The callback fires before the terminal request is sent, and
 * recordTerminal runs even when validation failed.
 */
package com.tw.velnelin.sdk.tool;

import android.content.Context;

import com.qualatec.sdk.orm.model.UserTerminal;
import com.qualatec.sdk.util.Des;
import com.tw.velnelin.sdk.TwPay;
import com.tw.velnelin.sdk.TwPaySetting;
import com.tw.velnelin.sdk.bean.InitSDKResultBean;
import com.tw.velnelin.sdk.callback.TwCallback;
import com.tw.velnelin.sdk.callback.TwInitCallback;
import com.tw.velnelin.sdk.net.HttpAsyncTask;
import com.tw.velnelin.sdk.net.HttpUrl;

import java.util.HashMap;

public class InitTool {
	private Context context;
	private InitSDKResultBean initSDKResultBean;
	public InitTool(Context context){
		this.context=context;
	}
	public void initSDK(long appId,String appKey,long channelId,TwInitCallback twCallback){
		initSDKResultBean=new InitSDKResultBean();
		try {
			//加载配置文件
			HttpUrl.initSetUrl(context, "TWPayUrl.xml");
			// Code "02" marks a zero appId or channelId, a null or empty appKey, or a thrown
			// exception. Code "01" marks success and is the only path that sets TwPay.isInit.
			if(appId==0||appKey==null||"".equals(appKey)||channelId==0){
				initSDKResultBean.code="02";
			}else{		
				TwPaySetting.appId=appId;
				TwPaySetting.appKey=appKey;
				TwPaySetting.channelId=channelId;
				//设置网络传输公用参数
				TwPaySetting.setHead();
				initSDKResultBean.code="01";
				
				TwPay.isInit=true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			initSDKResultBean.code="02";
		}
		twCallback.responseData(Tools.ToJson(initSDKResultBean));
		//回调后，开启异步任务到服务器记录终端信息
		recordTerminal();
	}
	/**
	 * 记录用户终端
	*/
	private void recordTerminal() {
		UserTerminal userTerminal=new UserTerminal();		
		userTerminal.setAppId(TwPaySetting.appId);
		userTerminal.setChannelId(TwPaySetting.channelId);
		userTerminal.setSdkVersion(TwPaySetting.sdkVersion);
		userTerminal.setImei(Tools.getMoblieImei(context));
		String userTerminalJson=userTerminal.toJson();
		// The MD5 is taken over the plain JSON followed by appKey, while the payload itself is
		// DES-encrypted. If encryption fails, that field is sent as an empty string.
		String md5 = DigestUtil.encodeByMD5(userTerminalJson+TwPaySetting.appKey);
		String encode="";
		try {
			encode=Des.encrypt(userTerminalJson);
		} catch (Exception e) {
			e.printStackTrace();
		}
		HashMap<String, String> param=new HashMap<String, String>();
		param.put("head", TwPaySetting.getHead().encode());
		param.put("userTerminal", encode);
		param.put("md5", md5);	
		HttpAsyncTask httpAsyncTask=new HttpAsyncTask(new TwCallback() {
			
			@Override
			public void responseData(Object result) {
			}
		},param);
		// 0 selects recordTerminal in HttpAsyncTask
		httpAsyncTask.execute(0);
	}
}
