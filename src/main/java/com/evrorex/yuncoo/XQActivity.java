/*
 * Shows one item's detail page. loadViewLayout looks up the layout, views and site strings by name
 * via MCResource. It then builds a request URL from those strings and the intent extras "moid" and
 * "id", and passes it with callBack to the inherited getDataFromServer. callBack parses the JSON
 * reply and fills the title, optional thumbnail and HTML body, and the back button finishes the
 * screen.
 */
package com.evrorex.yuncoo;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrorex.yuncoo.bean.XQ32_41_45;
import com.evrorex.yuncoo.util.Constant;
import com.evrorex.yuncoo.util.ImageLoader;
import com.evrorex.yuncoo.util.MCResource;
import com.evrorex.yuncoo.util.SysApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：其他模型（招商代理、行情价格等）的信息详情界面
 */
public class XQActivity extends BaseActivity {
	private WebView content;
	private ImageView thumb;
	private TextView title;
	private String SITE;
	private String SITEID;
	private ImageLoader imageLoader = new ImageLoader(this);
	private MCResource res;

	/**
	 * 网络数据请求完成后的操作
	 */
	private DataCallback callBack = new DataCallback<String>() {

		@Override
		public void processData(String jsonStr, boolean arg1) {
			// getString throws JSONException when any of the five keys is missing, so one absent
			// field abandons the page and shows the toast instead.
			try {
				JSONObject con = new JSONObject(jsonStr);
				XQ32_41_45 bean = new XQ32_41_45();
				bean.setId(con.getString("id"));
				bean.setThumb(con.getString("thumb"));
				bean.setTitle(con.getString("title"));
				bean.setDescription(con.getString("description"));
				bean.setContent(con.getString("content"));
				title.setText(bean.getTitle());
				// An empty thumb string skips image loading, so the ImageView keeps what the
				// layout gave it.
				if (!bean.getThumb().equals("")) {
					imageLoader.DisplayImage(bean.getThumb(), thumb, false);
				}
				content.loadDataWithBaseURL("about:blank", bean.getContent(),
						"text/html", "utf-8", "");
			} catch (JSONException e) {
				Toast.makeText(XQActivity.this, "没有数据", Toast.LENGTH_SHORT)
						.show();
				e.printStackTrace();
			}
		}

	};

	@Override
	protected void loadViewLayout() {
		res = MCResource.getInstance(this);
		// setContentView must run before the findViewById calls below, and the views must be
		// assigned before callBack can run, since it writes to them.
		setContentView(res.getLayoutId("activity_xq32"));
		SysApplication.getInstance().addActivity(this);
		SITEID = getResources().getString(res.getStringId("siteid"));
		SITE = getResources().getString(res.getStringId("site"));
		title = (TextView) findViewById(res.getViewId("title"));
		content = (WebView) findViewById(res.getViewId("content"));
		thumb = (ImageView) findViewById(res.getViewId("thumb"));
		content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		findViewById(res.getViewId("back_button")).setOnClickListener(this);
		Bundle bn = this.getIntent().getExtras();
		super.getDataFromServer(SITE + Constant.new45 + SITEID + "&modelid="
				+ bn.getString("moid") + "&id=" + bn.getString("id"), callBack);
	}

	@Override
	protected void onClickEvent(View v) {
		finish();
	}
}
