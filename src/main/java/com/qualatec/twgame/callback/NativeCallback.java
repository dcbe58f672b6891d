package com.qualatec.twgame.callback;

/**
 * 
 *          功能说明:原生广告的回调
 */
public interface NativeCallback {
}
