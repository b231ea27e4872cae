/*
 * Plain holder for the about-us contact details (address, description, fax, email and telephone),
 * each a String with getter and setter, null until set.
 */
package com.evrorex.yuncoo.bean;

//关于我们相关字段
public class About {
	
	private String addr;
	private String description;
	private String fax;
	private String email;
	private String tel;

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

}
