/*
 * Holds one home slideshow item: its picture URL and an int model id.
 */
package com.evrorex.yuncoo.bean;

//首页幻灯片相关字段
public class Index_slide {
	
	private String picurl;
	private int modelid;

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public void setModelid(int modelid) {
		this.modelid = modelid;
	}

}
