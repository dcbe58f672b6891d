/*
 * Holds a user's id, token, password, nickname and phone, and round-trips them through Gson JSON
 * keyed by the public field names.
 */
package com.tw.velnelin.sdk.bean;

import com.google.gson.Gson;

public class UserBean{
	
	public String userId;
	public String token;
	public String userPwd;
	public String userNick;	
	public String phone;
	public UserBean(){}
	
	public UserBean(String userId,String token,String userPwd,String userNick,String phone){
		this.userId=userId;
		this.token=token;
		this.userPwd=userPwd;
		this.userNick=userNick;
		this.phone=phone;
	}
	
	public String toString(){
		return new Gson().toJson(this);
	}

	public UserBean toBean(String jsonStr) {
		// Returns a new object built from the JSON and leaves this instance unchanged.
		return new Gson().fromJson(jsonStr, getClass());
	}
}
