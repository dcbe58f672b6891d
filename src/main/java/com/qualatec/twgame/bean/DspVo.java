/*
 * Immutable holder for the ad platform's parameter string from the position config.
 */
package com.qualatec.twgame.bean;

/**
 * 
 *          功能说明:广告平台的参数(广告位id)
 */
public class DspVo {
	private final String dsp_param;

	public DspVo(String dsp_param) {
		this.dsp_param = dsp_param;
	}

	public String getDsp_param() {
		return dsp_param;
	}
}
