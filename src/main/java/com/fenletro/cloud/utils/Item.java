/*
 * Plain holder pairing the current first visible position and visible count with their earlier
 * values, plus a direction flag.
 */
package com.fenletro.cloud.utils;

public class Item {
    public int firstVisible;//第一个加载的
	public int firstVisibleBefore;
	public int visibleCount;//应该是从第一加载的几个
	public int visibleCountBefore;
	public boolean up;//方向
	public Item(int firstVisible, int firstVisibleBefore, int visibleCount, int visibleCountBefore,
			boolean up) {
		super();
		this.firstVisible = firstVisible;
		this.firstVisibleBefore = firstVisibleBefore;
		this.visibleCount = visibleCount;
		this.visibleCountBefore = visibleCountBefore;
		this.up = up;
	}
}
