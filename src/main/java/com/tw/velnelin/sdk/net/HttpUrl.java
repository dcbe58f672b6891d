/*
 * Holds the server endpoint URLs as static fields that HttpDataNet reads, filled from an XML asset
 * by initSetUrl. The parser walks the document once. For each start tag whose name matches a
 * field, it stores that element's text in the field and ignores tags that match none. Until
 * initSetUrl runs, or when a tag is absent, the field stays null.
 */
package com.tw.velnelin.sdk.net;

import android.content.Context;
import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class HttpUrl {
	
	/**
	 * These fields are static and mutable, so every caller in the process shares one set of URLs,
	 * and a later initSetUrl call overwrites them.
	 */
	public static String OneKeyRegister;
	
	public static String Register_url;
	public static String Register_phone;
	public static String Login_url;
	public static String RecordTerminal_url;
	public static String VerifyCode_url;
	public static String PayType_url;
	public static String PayRsquest_url;
	public static String InitPwd_url;
	
	public static String recordUserAttr_url;
	
	public static String web_url;
	
	public static void initSetUrl(Context context,String fileName){
		// The file is opened from the app's assets and closed by try-with-resources even if
		// parsing fails.
		try (InputStream inputStream = context.getResources().getAssets().open(fileName)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");//android 默认的是utf-8格式的
            int eventType = parser.getEventType();
            while(eventType!=XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                	  // nextText reads the element's text and moves the parser to its end tag. For
                	  // example, a Login_url element with text X sets Login_url to X.
                	  if ("OneKeyRegister".equals(parser.getName())) {
                		  OneKeyRegister = parser.nextText();               
                      }
                	if ("Register_url".equals(parser.getName())) {
                		Register_url = parser.nextText();               
                    }
                	if ("Register_phone".equals(parser.getName())) {
                		Register_phone = parser.nextText();               
                    }
                	if ("Login_url".equals(parser.getName())) {
                		Login_url = parser.nextText();               
                    }
                	if ("RecordTerminal_url".equals(parser.getName())) {
                		RecordTerminal_url = parser.nextText();               
                    }
                	if ("VerifyCode_url".equals(parser.getName())) {
                		VerifyCode_url = parser.nextText();               
                    }
                	if ("PayType_url".equals(parser.getName())) {
                		PayType_url = parser.nextText();               
                    }
                	if ("PayRsquest_url".equals(parser.getName())) {
                		PayRsquest_url = parser.nextText();               
                    }
                	if ("web_url".equals(parser.getName())) {
                		web_url = parser.nextText();               
                    }
                	if ("InitPwd_url".equals(parser.getName())) {
                		InitPwd_url = parser.nextText();               
                    }
                    if ("recordUserAttr_url".equals(parser.getName())) {
                		recordUserAttr_url = parser.nextText();               
                    }
                    break;
                case XmlPullParser.END_TAG:
                    break;
                }
                // If a tag appears twice, the later value wins.
                eventType = parser.next();
            }                       
        } catch (Exception e) {
           // Errors are only printed, so a missing or malformed file leaves any fields not yet
           // parsed as they were.
           e.printStackTrace();
	}
	}
	
}
