/*
 * Detail record that XQActivity fills from its JSON reply with id, thumb, title, description and
 * content strings. Only thumb, title and content have getters.
 */
package com.evrorex.yuncoo.bean;

//详情相关字段
public class XQ32_41_45 {
	
	private String id;
	private String thumb;
	private String title;
	private String description;
	private String content;

	public void setId(String id) {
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

	public void setDescription(String description) {
		this.description = description;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
