/*
 * Shows one exhibition record. into reads the id extra, initData requests SITE + exhibition_show +
 * SITEID + "&id=" + id, and callBack.processData writes the title, the thumbnail and the HTML
 * content from the JSON reply into the views. loadViewLayout sets SITE and SITEID before initView,
 * since initView finishes by making the request.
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
 * 展会详细
 * id             编号
 * thumb          缩略图
 * title          文章标题
 * description    文章描述
 * content        文章内容
 * 
 */

public class Xinxidetail40 extends BaseActivity {
	
	
	private ImageView thumb;
    private TextView title;
    private WebView content;
    private Button back_button;
    Button search;
    private MCResource res;
    private ImageLoader imageLoader = new ImageLoader(Xinxidetail40.this);

    private String SITEID;
    private String SITE;

    private String id;
	

	private ArrayList<XQ32_41_45> list1;
	
 

	@Override
	protected void loadViewLayout() {

		res = MCResource.getInstance(this);
		// Relies on res just obtained to resolve the layout id.
		setContentView(res.getLayoutId("activity_xq32"));
		
        SysApplication.getInstance().addActivity(this);
	
		
		//定义字符串，来自于string.xml文件
        SITEID = getResources().getString(res.getStringId("siteid"));
        // Read here so both strings exist when initData concatenates the URL.
        SITE = getResources().getString(res.getStringId("site"));
		initView();

	}

	@Override
	protected void onClickEvent(View v) {
		
	}

	private void initView(){
		
		title = (TextView)findViewById(res.getViewId("title"));
		content = (WebView)findViewById(res.getViewId("content"));
		thumb = (ImageView)findViewById(res.getViewId("thumb"));
		back_button = (Button)findViewById(res.getViewId("back_button"));
		// JavaScript is off for the WebView before any HTML reaches it.
		content.getSettings().setJavaScriptEnabled(false);
		content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		back_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Runs after the views are bound so the reply can be shown.
		into();
		
	}
	
	
	/**     
	 *  请求回调，处理服务器返回的数据
	 */
	private DataCallback callBack = new DataCallback<String>() {
		// getString on each of id, thumb, title, description and content throws JSONException if
		// the key is absent, leading to the toast; description is parsed but never displayed. The
		// title is set even when it is empty.
		@Override
		public void processData(String jsonStr, boolean paramBoolean) {
			
			Log.d("log","----------------jsonStr="+jsonStr);
			
			try {
				list1 = new ArrayList<XQ32_41_45>();
				
				JSONObject con = new JSONObject(jsonStr);
				XQ32_41_45 bean = new XQ32_41_45();
				bean.setId(con.getString("id"));
				bean.setThumb(con.getString("thumb"));
				bean.setTitle(con.getString("title"));
				bean.setDescription(con.getString("description"));
				bean.setContent(con.getString("content"));
				list1.add(bean);
				Log.d("log","----------------list1="+list1);
				
				
				//标题
				title.setText(list1.get(0).getTitle());
				
				//图片
				if(!list1.get(0).getThumb().equals("")){
					// Skipped when thumb is empty, so no load is started for a blank URL.
					imageLoader.DisplayImage(list1.get(0).getThumb(),thumb, false);
				}
				
				//内容
				content.loadDataWithBaseURL("about:blank", list1.get(0).getContent(), "text/html", "utf-8", "");

			} catch (JSONException e) {
				Toast.makeText(Xinxidetail40.this, "没有数据", Toast.LENGTH_SHORT).show();

				e.printStackTrace();
			}  	        		
		}
	};

	private void into(){  
		// Extras are required; the "id" value is concatenated unchanged, and a missing one yields
		// "null" in the URL.
		Bundle bundle = this.getIntent().getExtras();
        id = bundle.getString("id");
        bundle.getString("moid");
        initData(id);	        	
	}
	
	
	private void initData(String id){
		// A fixed exhibition_show path, with the id as the only variable part.
		super.getDataFromServer(SITE+Constant.exhibition_show+SITEID+"&id="+id, callBack);
	}

}
