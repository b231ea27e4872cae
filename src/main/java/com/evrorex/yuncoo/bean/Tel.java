/*
 * Holds a single telephone number string with getter and setter.
 */
package com.evrorex.yuncoo.bean;

//一键报单电话
public class Tel {
	
	private String tel;

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

}
