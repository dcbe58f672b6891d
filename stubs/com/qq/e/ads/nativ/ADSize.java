// Stand-in for the GDT ad SDK (an ad service that is not rebuilt here): the size asked of a native ad
// view, as layout sizes (-1 fills the width, -2 lets the ad choose its height).
package com.qq.e.ads.nativ;

public class ADSize {
	private final int width;
	private final int height;

	public ADSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
