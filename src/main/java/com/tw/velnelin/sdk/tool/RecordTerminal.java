/*
 * Reports the device terminal, tagged with a user id, to the server on its own thread. It builds
 * the same MD5-signed, DES-encrypted payload as InitTool.recordTerminal, but it calls HttpDataNet
 * directly and ignores the reply. Call setContext and setUserId before start, because run reads
 * both fields.
 */
package com.tw.velnelin.sdk.tool;

import android.content.Context;

import com.qualatec.sdk.orm.model.UserTerminal;
import com.qualatec.sdk.util.Des;
import com.tw.velnelin.sdk.TwPaySetting;
import com.tw.velnelin.sdk.net.HttpDataNet;

import java.util.HashMap;

public class RecordTerminal extends Thread{
	private Long userId;
	private Context context;
	public void setUserId(Long userId){
		this.userId=userId;
	}
	public void setContext(Context context){
		this.context=context;
	}
	@Override
	public void run() {
		UserTerminal userTerminal=new UserTerminal();		
		userTerminal.setAppId(TwPaySetting.appId);
		userTerminal.setChannelId(TwPaySetting.channelId);
		userTerminal.setSdkVersion(TwPaySetting.sdkVersion);
		userTerminal.setImei(Tools.getMoblieImei(context));
		userTerminal.setUserId(userId);
		String userTerminalJson=userTerminal.toJson();
		String md5 = DigestUtil.encodeByMD5(userTerminalJson+TwPaySetting.appKey);
		// An empty string is sent as userTerminal if encryption fails.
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
		HttpDataNet httpNet=new HttpDataNet();
		httpNet.recordTerminal(param);	
	}
}
