/*
 * Shows the site's contact details: telephone, fax, address, email and a description.
 * loadViewLayout sets the layout and reads the site and site id strings. It then calls initView,
 * which binds the views and back button and requests the contact record. The callback parses the
 * reply as one JSON object and fills the text views from it.
 */
package com.evrorex.yuncoo;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrorex.yuncoo.bean.About;
import com.evrorex.yuncoo.util.Constant;
import com.evrorex.yuncoo.util.ImageLoader;
import com.evrorex.yuncoo.util.MCResource;
import com.evrorex.yuncoo.util.SysApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LXWMActivity extends BaseActivity {

	// 全局变量
	private MCResource res;
	private String SITEID;
	private String SITE;
	private LinearLayout webtitle;
	private WebView content;
	private TextView tel;
	private TextView description;
	private TextView fax;
	private TextView addr;
	private TextView email;
	
	private String id;
	private ImageView thumb;
	private ImageLoader imageLoader = new ImageLoader(this);
	private Button back_button;
	private ArrayList<About> list1;
	Button search;
	
	@Override
	protected void onClickEvent(View paramView) {
		
	}

	@Override
	protected void loadViewLayout() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_lxwm"));
		SysApplication.getInstance().addActivity(this);
		SITEID = this.getResources().getString(res.getStringId("siteid"));
		SITE = this.getResources().getString(res.getStringId("site"));
		initView();
	}
	private void initView() {
		back_button = (Button) findViewById(res.getViewId("back_button"));
		tel = (TextView) findViewById(res.getViewId("tel"));
		description = (TextView) findViewById(res.getViewId("description"));
		fax = (TextView) findViewById(res.getViewId("fax"));
		addr = (TextView) findViewById(res.getViewId("addr"));
		email = (TextView) findViewById(res.getViewId("email"));
		back_button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}		
		});
		
		initData();
		
	}

	

	/**
	 * 初始化网络上关于我们的信息
	 */
	private void initData() {
		
		// No other parameter is added; the site id alone selects the record.
		super.getDataFromServer(SITE + Constant.gywm + SITEID,
				callBack);
	}

	// 回调函数
	private DataCallback callBack = new DataCallback<String>() {
		public void processData(String jsonStr, boolean paramBoolean) {

			Log.d("log", "----------------jsonStr=" + jsonStr);
			try {
				// 新创建list1
				list1 = new ArrayList<About>();
				// All five keys must be present. A missing key, or a reply that is not a JSON
				// object, throws JSONException before any view is set, and only a toast is shown.
				JSONObject con = new JSONObject(jsonStr);
				About bean = new About();
				bean.setAddr(con.getString("addr"));
				bean.setDescription(con.getString("description"));
				bean.setFax(con.getString("fax"));
				bean.setEmail(con.getString("email"));
				bean.setTel(con.getString("tel"));
				
				list1.add(bean);
				Log.d("log", "----------------list1=" + list1);
				String descriptionText = list1.get(0).getDescription();
				
				tel.setText(list1.get(0).getTel());
				addr.setText(list1.get(0).getAddr());
				fax.setText(list1.get(0).getFax());
				email.setText(list1.get(0).getEmail());
				
				// An empty description is replaced by a fixed fallback text, so the view is not
				// left blank when the server sends an empty string.
				if (!("".equals(descriptionText))) {
					
					description.setText(descriptionText);
				}else{
					description.setText("关于我们");
				}
			} catch (JSONException e) {
				Toast.makeText(LXWMActivity.this, "没有数据",
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}

		}

	};
}
