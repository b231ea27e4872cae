/*
 * Shows one company's details, chosen by the "id" extra of the launching intent. loadViewLayout
 * sets the layout, reads the site and site id strings and calls initView. initView binds the text
 * views and the back and search buttons, then starts the request. The callback parses a single
 * JSON object, prefixes each field with a label and writes it into its view. The search button
 * opens SearchActivity.
 */
package com.evrorex.yuncoo;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrorex.yuncoo.bean.Company_list;
import com.evrorex.yuncoo.util.Constant;
import com.evrorex.yuncoo.util.ImageLoader;
import com.evrorex.yuncoo.util.MCResource;
import com.evrorex.yuncoo.util.SysApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyXQActivity extends BaseActivity {

	// 全局变量
	private MCResource res;
	private String SITEID;
	private String SITE;
	private TextView c_name;
	private String c_name1;
	private TextView lxr;
	private TextView lxdh;
	private TextView gsjj;
	
	private String gsjj1;
	private TextView gsdz;
	private TextView cz;
	private String gsdz1;
	private String lxdh1;
	private String lxr1;
	private String cz1;
	
	private String id;
	private ImageView thumb;
	private ImageLoader imageLoader = new ImageLoader(this);
	private String moid;
	private Button back_button;
	private ArrayList<Company_list> list1;
	private Button search;
	
	@Override
	protected void onClickEvent(View paramView) {
		
	}

	@Override
	protected void loadViewLayout() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_company"));
		SysApplication.getInstance().addActivity(this);
		SITEID = this.getResources().getString(res.getStringId("siteid"));
		SITE = this.getResources().getString(res.getStringId("site"));
		initView();
	}
	private void initView() {
		back_button = (Button) findViewById(res.getViewId("back_button"));
		c_name = (TextView) findViewById(res.getViewId("title"));
		gsdz = (TextView) findViewById(res.getViewId("gsdz"));
		lxdh = (TextView) findViewById(res.getViewId("lxdh"));
		gsjj = (TextView) findViewById(res.getViewId("gsjj"));
		lxr = (TextView) findViewById(res.getViewId("lxr"));
		cz = (TextView) findViewById(res.getViewId("cz"));
		System.out.println("==============ss="+res.getViewId("gsdz")+"===="+ gsdz);
		back_button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}		
		});
		
		search = (Button) findViewById(res.getViewId("search_button"));
		search.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent it = new Intent(CompanyXQActivity.this,
						SearchActivity.class);
				startActivity(it);
			}
		});
	
		into();
		
		
		
	}

	// 连接网络获取信息
	private void into() {
		// 包含参数
		id = this.getIntent().getExtras().getString("id");
		initData(id);
	}

	/**
	 * 初始化网络上对应id，模块的信息
	 * @param id
	 */
	private void initData(String id) {
		Log.d("log", "------------id=" + id);
		
		// The id is appended to the query as is, without URL encoding.
		super.getDataFromServer(SITE + Constant.company + SITEID+"&id=" + id,
				callBack);
	}

	// 回调函数
	private DataCallback callBack = new DataCallback<String>() {
		public void processData(String jsonStr, boolean paramBoolean) {

			Log.d("log", "----------------jsonStr=" + jsonStr);
			try {
				// 新创建list1
				list1 = new ArrayList<Company_list>();
				// All six keys are required. A missing key, or a reply that is not a JSON object,
				// throws JSONException and shows a toast. Every view keeps its old text, because
				// no setText runs before the last getString.
				JSONObject con = new JSONObject(jsonStr);
				Company_list bean = new Company_list();
				bean.setC_name(con.getString("c_name"));
				bean.setGsjj(con.getString("gsjj"));
				bean.setLxr(con.getString("lxr"));
				bean.setGsdz(con.getString("gsdz"));
				bean.setCz(con.getString("cz"));
				bean.setLxdh(con.getString("lxdh"));
				
				list1.add(bean);
				Log.d("log", "----------------list1=" + list1);
				c_name1 = list1.get(0).getC_name();
				// Each field gets a fixed label prefix; only the company name is shown bare, in
				// the title view.
				gsjj1 = "公司简介:"+list1.get(0).getGsjj();
				lxr1 = "联系人:"+list1.get(0).getLxr();
				gsdz1 = "公司地址:"+list1.get(0).getGsdz();
				cz1 = "传真:"+list1.get(0).getCz();
				lxdh1 = "联系电话:"+list1.get(0).getLxdh();
	
				 
				c_name.setText(c_name1);
				System.out.println("----------------"+gsdz);
				lxdh.setText(lxdh1);
				gsdz.setText(gsdz1);
				gsjj.setText(gsjj1);
				lxr.setText(lxr1);
				cz.setText(cz1);
				
			} catch (JSONException e) {
				Toast.makeText(CompanyXQActivity.this, "没有数据",
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}

	};
}
