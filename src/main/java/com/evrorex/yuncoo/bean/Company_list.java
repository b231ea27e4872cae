/*
 * Plain data holder for one company entry: eight string fields, each with a getter and setter,
 * filled either all at once through the full constructor or one by one after the empty one.
 */
package com.evrorex.yuncoo.bean;

//企业列表相关字段
public class Company_list {
	
	private String userid;
	private String c_name;
	private String gsdz;
	private String lxdh;
	private String logo;
	private String gsjj;
	private String cz;
	private String lxr;
	
	
	
	/**
	 * Leaves every field null until its setter is called.
	 */
	public Company_list(){
		
	}
	
 
	
	/**
	 * Arguments are taken by position in the order the fields are declared, so swapping two
	 * strings here still compiles but stores them in the wrong fields.
	 */
	public Company_list(String userid, String c_name, String gsdz,
			String lxdh, String logo, String gsjj, String cz, String lxr) {
		super();
		this.userid = userid;
		this.c_name = c_name;
		this.gsdz = gsdz;
		this.lxdh = lxdh;
		this.logo = logo;
		this.gsjj = gsjj;
		this.cz = cz;
		this.lxr = lxr;
	}

	//重写toString方法
	@Override
	public String toString() {
		// Null fields print as the text null.
		return "Company_list [userid=" + userid + ", c_name=" + c_name
				+ ", gsdz=" + gsdz + ", lxdh=" + lxdh + ", logo=" + logo
				+ ", gsjj=" + gsjj + ", cz=" + cz + ", lxr=" + lxr + "]";
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getC_name() {
		return c_name;
	}

	public void setC_name(String c_name) {
		this.c_name = c_name;
	}

	public String getGsdz() {
		return gsdz;
	}

	public void setGsdz(String gsdz) {
		this.gsdz = gsdz;
	}

	public String getLxdh() {
		return lxdh;
	}

	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getGsjj() {
		return gsjj;
	}

	public void setGsjj(String gsjj) {
		this.gsjj = gsjj;
	}

	public String getCz() {
		return cz;
	}

	public void setCz(String cz) {
		this.cz = cz;
	}

	public String getLxr() {
		return lxr;
	}

	public void setLxr(String lxr) {
		this.lxr = lxr;
	}
	
	

}
