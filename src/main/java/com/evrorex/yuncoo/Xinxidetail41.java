/*
 * Shows one item's detail: loadViewLayout sets the layout and reads the site strings, then
 * initView binds the views and calls into, which takes the id extra and has initData request that
 * item from the server. The reply arrives in callBack, which parses one JSON object into a
 * XQ32_41_45 bean and fills the title, the thumbnail and the WebView from it. The views and site
 * strings must be set before the request goes out, since the URL and the callback use them.
 */
package com.evrorex.yuncoo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrorex.yuncoo.bean.XQ32_41_45;
import com.evrorex.yuncoo.util.Constant;
import com.evrorex.yuncoo.util.ImageLoader;
import com.evrorex.yuncoo.util.MCResource;
import com.evrorex.yuncoo.util.SysApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：信息详情界面
 *
 */
public class Xinxidetail41 extends BaseActivity {
	private WebView content;
	private ImageView thumb;
	private TextView title;

	private String SITE;
	private String SITEID;

	private Button back_button;

	/**
	 * Rebuilt on each reply and holds just the one parsed bean; only index 0 is ever read.
	 */
	private ArrayList<XQ32_41_45> list1;
	private ImageLoader imageLoader = new ImageLoader(this);
	private MCResource res;
	private String id;
	Button search;
	
	/**
	 * 匿名函数，用于  网络数据请求完成后的操作
	 */
	private DataCallback callBack = new DataCallback<String>() {

		@Override
		public void processData(String jsonStr, boolean arg1) {
			Log.d("log", "----------------jsonStr=" + jsonStr);
			try {
				list1 = new ArrayList<XQ32_41_45>();
				JSONObject con = new JSONObject(jsonStr);
				XQ32_41_45 bean = new XQ32_41_45();
				// All five getString calls run before any view is touched, so a missing key throws
				// JSONException, shows the toast and leaves the screen as it was.
				bean.setId(con.getString("id"));
				bean.setThumb(con.getString("thumb"));
				bean.setTitle(con.getString("title"));
				bean.setDescription(con.getString("description"));
				bean.setContent(con.getString("content"));
				list1.add(bean);
				Log.d("log", "----------------list1=" + list1);
				title.setText(list1.get(0).getTitle());
				// An empty thumb URL skips loading and leaves the ImageView as the layout set it.
				if (!list1.get(0).getThumb().equals("")) {
					imageLoader.DisplayImage(list1.get(0).getThumb(), thumb,
							false);
				}
				content.loadDataWithBaseURL("about:blank", list1.get(0)
						.getContent(), "text/html", "utf-8", "");
			} catch (JSONException e) {
				Toast.makeText(Xinxidetail41.this, "没有数据", Toast.LENGTH_SHORT)
						.show();
				e.printStackTrace();
			}
		}

	};

	/**
	 * 加载界面
	 */
	@Override
	protected void loadViewLayout() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_xq32"));
		SysApplication.getInstance().addActivity(this);
		// These must be read before initView, because initView ends in into and initData, which
		// build the request URL from them.
		SITEID = getResources().getString(res.getStringId("siteid"));
		SITE = getResources().getString(res.getStringId("site"));
		initView();
	}

	/**
	 * 界面按钮调用的内容
	 */
	@Override
	protected void onClickEvent(View v) {
	}

	/**
	 * 初始化
	 */
	private void initView() {
		title = (TextView) findViewById(res.getViewId("title"));
		content = (WebView) findViewById(res.getViewId("content"));
		thumb = (ImageView) findViewById(res.getViewId("thumb"));
		back_button = (Button) findViewById(res.getViewId("back_button"));
		content.getSettings().setJavaScriptEnabled(true);
		content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		back_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		into();
		
	}

	private void into() {
		// The launching intent must carry extras with an id; with no extras, bn is null and the
		// getString call throws.
		Bundle bn = this.getIntent().getExtras();
		id = bn.getString("id");
		bn.getString("moid");
		initData(id);
	}

	private void initData(String id) {
		// The id goes last in the URL, so for id 7 the URL ends in "&id=7".
		super.getDataFromServer(SITE + Constant.image_show + SITEID + "&id="
				+ id, callBack);
	}
}
