/*
 * Runs one server call off the main thread and hands the resulting ReturnObject to a TwCallback on
 * the main thread. The first execute argument picks which HttpDataNet method receives the param
 * map given to the constructor.
 */
package com.tw.velnelin.sdk.net;

import android.os.AsyncTask;

import com.qualatec.sdk.vo.ReturnObject;
import com.tw.velnelin.sdk.callback.TwCallback;

import java.util.HashMap;

public class HttpAsyncTask extends AsyncTask<Integer,Integer, ReturnObject>{
	private TwCallback twCallback;
	private HashMap<String, String> param;
	public HttpAsyncTask(TwCallback twCallback,HashMap<String, String> param){
		this.twCallback=twCallback;
		this.param=param;
	}

	@Override
	protected ReturnObject doInBackground(Integer... params) {
		int type=params[0];
		ReturnObject returnObject=null;
		HttpDataNet httpNet=new HttpDataNet();
		// Codes 0 to 7 map to the calls below. Any other code skips the switch and posts null.
		switch(type){
			case 0:
				returnObject=httpNet.recordTerminal(param);
			break;
			case 1:
				returnObject=httpNet.Login(param);
			break;
			case 2:
				returnObject=httpNet.register(param);
			break;	
			case 3:
				returnObject=httpNet.oneKeyRegister(param);
			break;	
			case 4:
				returnObject=httpNet.verifyCode(param);
			break;	
			case 5:
				returnObject=httpNet.getPayType(param);	
			break;
			case 6:
				returnObject=httpNet.payRequset(param);	
			break;
			case 7:
				returnObject=httpNet.registerPhone(param);	
			break;
		}
		return returnObject;
	}
	@Override
	protected void onPostExecute(ReturnObject returnObject) {
		// A null result also reaches the callback, so responseData must handle it.
		twCallback.responseData(returnObject);
	}
}
