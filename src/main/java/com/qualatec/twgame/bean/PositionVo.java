/*
 * Pairs the position id the game asks for with its DspVo; TwGameSDKImpl keys its position map by
 * tw_pid.
 */
package com.qualatec.twgame.bean;

/**
 * 
 *          功能说明:广告位,tw_pid是游戏请求的位置
 */
public class PositionVo {
	private final String tw_pid;
	private final DspVo dsp;

	public PositionVo(String tw_pid, DspVo dsp) {
		this.tw_pid = tw_pid;
		this.dsp = dsp;
	}

	public String getTw_pid() {
		return tw_pid;
	}

	public DspVo getDsp() {
		return dsp;
	}
}
