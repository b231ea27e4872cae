/*
 * Holds one entry of the home news list: a numeric id plus thumbnail, title and description
 * strings, which default to 0 and null until set.
 */
package com.evrorex.yuncoo.bean;

//首页新闻列表相关字段
public class Index_hot {
	
	private int id;
	private String thumb;
	private String title;
	private String description;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
