/*
 * Wraps each server endpoint in a method that form-posts a parameter map to a URL held in HttpUrl
 * and decodes the reply into a ReturnObject. All of them go through postData. postData turns the
 * map into form fields and sends the POST. It returns the body on status 200 or the status code as
 * text otherwise, and converts any failure into ConnectException. Login and checkIndentifyCode
 * turn that exception into a ReturnObject carrying CONNECT_TIMEOUT, while the others return null.
 * HttpUrl.initSetUrl must have run first so the URL fields are set.
 */
package com.tw.velnelin.sdk.net;

import android.content.Context;

import com.qualatec.sdk.vo.ReturnObject;
import com.tw.OnLinePaySdk.tools.Resource;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class HttpDataNet {
	/**
	 * Result code written into a ReturnObject when postData throws ConnectException, so callers
	 * can tell a network failure from a null return.
	 */
	public static final String CONNECT_TIMEOUT="999999";
	
	public ReturnObject Login(HashMap<String, String> param){
		ReturnObject returnObject = null;
		try {
			String result = postData(HttpUrl.Login_url, param);
			// A non-200 reply arrives here as the status code text, for example "404", and is
			// still passed to decode.
			returnObject=(ReturnObject) new ReturnObject().decode(result);
		} catch (ConnectException e) {
			e.printStackTrace();
			returnObject=new ReturnObject();
			returnObject.setResultCode(CONNECT_TIMEOUT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnObject;
	}
	/**
	 * 复制账号初始化密码
	 * @param param
	 * @return
	 */
	public String initNewPwd(HashMap<String, String> param){
		try {
			// Returns the raw response text without decoding it. A null return means postData
			// failed.
			return postData(HttpUrl.InitPwd_url, param);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Works like Login but posts to a caller-supplied URL. On connection failure it also fills
	 * content with the "interent_busy" string resource read through context.
	 */
	public ReturnObject checkIndentifyCode( Context context, String url, HashMap<String, String> param) {
		ReturnObject returnObject = null;
		try {
			String result = postData(url, param);
			returnObject=(ReturnObject) new ReturnObject().decode(result);
		} catch (ConnectException e) {
			e.printStackTrace();
			returnObject=new ReturnObject();
			returnObject.setResultCode(CONNECT_TIMEOUT);
			returnObject.setContent(Resource.getString(context, "interent_busy"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnObject;
	}
	
	
	public ReturnObject register(HashMap<String, String> param){
		try {
			String result = postData(HttpUrl.Register_url,param);
			return (ReturnObject) new ReturnObject().decode(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public ReturnObject oneKeyRegister(HashMap<String, String> param){
		try {
			String result = postData(HttpUrl.OneKeyRegister,param);
			return (ReturnObject) new ReturnObject().decode(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public ReturnObject recordTerminal(HashMap<String, String> param){
		try {
			String result = postData(HttpUrl.RecordTerminal_url,param);
			return (ReturnObject) new ReturnObject().decode(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public ReturnObject verifyCode(HashMap<String, String> param){
		try {
			String result = postData(HttpUrl.VerifyCode_url,param);
			return (ReturnObject) new ReturnObject().decode(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public ReturnObject getPayType(HashMap<String, String> param){
		try {
			String result = postData(HttpUrl.PayType_url,param);
			return (ReturnObject) new ReturnObject().decode(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/*
	 * 提交手机注册
	 */
	public ReturnObject registerPhone(HashMap<String, String> param){
		try {
			String result = postData(HttpUrl.Register_phone, param);
			return (ReturnObject) new ReturnObject().decode(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public ReturnObject payRequset(HashMap<String, String> param){
		try {
			String result = postData(HttpUrl.PayRsquest_url,param);
			return (ReturnObject) new ReturnObject().decode(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public String postData(String urlAddress, HashMap<String, String> param) throws ConnectException {
		System.out.println(urlAddress+param);
		HttpPost httpPost = new HttpPost(urlAddress);
		String result = "";
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Each map entry becomes one form field, and HashMap iteration order decides the order
			// of the fields.
			Set<Entry<String, String>> entrySet = param.entrySet();
			Iterator<Entry<String, String>> iterator = entrySet.iterator();
			while(iterator.hasNext()){
				Entry<String, String> next = iterator.next();
				NameValuePair pair = new BasicNameValuePair(next.getKey(), next.getValue());
				params.add(pair);
			}
			HttpEntity entity = new UrlEncodedFormEntity(params);
			httpPost.setEntity(entity);
			// A new client is created for each call, with a 5000 ms connect timeout and a 15000 ms
			// socket read timeout.
			HttpClient client = new DefaultHttpClient();
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);		
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			HttpResponse httpResponse = client.execute(httpPost);
			int code = httpResponse.getStatusLine().getStatusCode();
			if (code == 200) {
				result = EntityUtils.toString(httpResponse.getEntity());
				System.out.println("result:"+result);
			}else{
				// A non-200 status is returned as its number rather than thrown, so callers
				// decode, for example, "500" as if it were a body.
				result=String.valueOf(code);
			}
			client.getConnectionManager().shutdown();
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure, timeouts included, is reported as a bare ConnectException, so the
			// original cause survives only in the printed stack trace.
			throw new ConnectException();
		}
		return result;
	}
}
