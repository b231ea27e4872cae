/*
 * Lists supply entries from SITE + Constant.supply_list + SITEID in a pull-down list; tapping a
 * row opens Xinxidetail32 with type "4" and the row's id. loadViewLayout binds the views and calls
 * init() for page 1, answered by callBack2, which fills list2 and sets a new adapter on the list.
 * Pulling down clears list2 and reloads page 1. Loading more bumps page and goes through
 * callBack3, which appends to list2 and refreshes the adapter callBack2 made. Both callbacks and
 * both gestures share list2, page and adapter.
 */
package com.evrorex.yuncoo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.evrorex.yuncoo.adapter.HomeListItemAdapter;
import com.evrorex.yuncoo.bean.Index_hot;
import com.evrorex.yuncoo.bean.Index_slide;
import com.evrorex.yuncoo.util.AsyncImageLoader;
import com.evrorex.yuncoo.util.Constant;
import com.evrorex.yuncoo.util.ImageLoader;
import com.evrorex.yuncoo.util.MCResource;
import com.evrorex.yuncoo.util.PullDownListView;
import com.evrorex.yuncoo.util.SysApplication;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Menu4Activity extends BaseActivity implements PullDownListView.OnRefreshListioner{
	private PullDownListView mPullDownView;
	private ListView mListView;
	private ArrayList<Index_hot> list2 = new ArrayList<Index_hot>();
	private ArrayList<Index_slide> list1;
	/**
	 * Current page, starting at 1; refresh sets it back to 1 and each load-more adds one before
	 * requesting.
	 */
	private int page = 1;
	/**
	 * Page size sent with each request, and the divisor callBack3 uses to guess whether another
	 * page exists.
	 */
	private int pagesize = 10;
	private String MODELID = "35";
	private HomeListItemAdapter adapter = null;
	private String SITE;
	private String SITEID;
	private MCResource res;
	String keyword_text;	
	private Button search;
	private AsyncImageLoader imageLoader = new AsyncImageLoader();
	private ImageLoader imageLoader1= new ImageLoader(this);
	private ScheduledExecutorService scheduledExecutorService;
	private Handler mHandler = new Handler();
	
	@Override
	protected void loadViewLayout() 
	{
		// Layout, strings and views are fetched by resource name through MCResource.
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_menu2"));
		SysApplication.getInstance().addActivity(Menu4Activity.this);
		// The site address and id must be loaded before init(), since the request URL is
		// concatenated from them.
		SITEID = getResources().getString(res.getStringId("siteid"));
		SITE = getResources().getString(res.getStringId("site"));
		mPullDownView = (PullDownListView)findViewById(res.getViewId("sreach_list"));
		search=(Button)findViewById(res.getViewId("search_button"));
		mPullDownView.setRefreshListioner(this);
		// The list view comes from the PullDownListView itself, which owns it.
		mListView = mPullDownView.mListView;
		init();
	}
	
	@Override
	protected void onClickEvent(View view) {
		
	}
	
	private void init(){
		// First request: SITE + supply_list + SITEID + "&page=1&pagesize=10", handled by
		// callBack2.
		super.getDataFromServer(SITE+Constant.supply_list+SITEID+"&page="+page+"&pagesize="+pagesize,callBack2);
	}
	private void  into(){
		// Identical URL to init() but routed to callBack3, so rows are appended and no new adapter
		// is made.
		super.getDataFromServer(SITE+Constant.supply_list+SITEID+"&page="+page+"&pagesize="+pagesize,callBack3);
	}
	
	/*-----------------以下为pulldown-------------------------------------*/
	
	@Override
	public void onRefresh() {
		// Refresh work is delayed 1500 ms through mHandler.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() 
			{
				// Clearing list2 and resetting page before init() lets callBack2 start the list
				// over from page 1.
				list2.clear();
				page=1;
			    init();
				mPullDownView.onRefreshComplete();//提示最后更新时间
				mPullDownView.setMore(true);
				// No adapter exists before callBack2's first run, so the null check guards this
				// call.
				if(adapter != null)
					adapter.notifyDataSetChanged();
			}
		},1500);
	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() 
			{		
				// Example: page goes 1 → 2 on the first load-more and 2 → 3 on the second.
				page = page+1;
				into(); 				
				mPullDownView.onLoadMoreComplete();//提示最后更新时间
				adapter.notifyDataSetChanged();
			}
		},1500);
	}
	
	/*------------------下面为获取数据方法-----------------------------------------*/
	private DataCallback<String> callBack2 = new DataCallback<String>(){
		// Parses the body as a JSON array whose items need id, thumb, title and description. On
		// JSONException a toast is shown and load-more disabled, but any items already added stay
		// in list2.
		@Override
		public void processData(String jsonStr,boolean paramBoolean) {
			JSONArray array ;
			try{
				array = new JSONArray(jsonStr);
				if(array != null && array.length()>0){
					Index_hot bean ;
					JSONObject jo;
					for (int i = 0; i < array.length(); i++) {
						jo = (JSONObject)array.get(i);
						bean = new Index_hot();
						bean.setId(jo.getInt("id"));
						bean.setThumb(jo.getString("thumb"));
						bean.setTitle(jo.getString("title"));
						bean.setDescription(jo.getString("description"));
						list2.add(bean);
					}
				}
				// After a parsed first page, load-more is allowed regardless of how many rows came
				// back.
				mPullDownView.setMore(true);
		}catch(JSONException e)	{
				Toast.makeText(Menu4Activity.this, "没有数据", Toast.LENGTH_SHORT).show();
				mPullDownView.setMore(false);
				e.printStackTrace();
			}
			
			// A fresh adapter wraps list2 on every call, including after a parse failure, and
			// replaces the previous one.
			adapter = new HomeListItemAdapter(Menu4Activity.this, list2);
			mListView.setAdapter(adapter);

			
				//跳转
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
					Intent intent = new Intent(Menu4Activity.this,Xinxidetail32.class);
					intent.putExtra("type", "4");
					// Position is reduced by one before reading list2, so position 3 reads
					// list2.get(2); the id is sent as text.
					intent.putExtra("id", list2.get(arg2-1).getId()+"");
					startActivity(intent);
			}
			
		});
			
		}
	};
	
	private DataCallback<String> callBack3 = new DataCallback<String>(){
		@Override
		public void processData(String jsonStr,boolean paramBoolean) {
			JSONArray array ;
			try{
				array = new JSONArray(jsonStr);
				if(array != null && array.length()>0){
					Index_hot bean ;
					JSONObject jo;
					for (int i = 0; i < array.length(); i++) {
						jo = (JSONObject)array.get(i);
						bean = new Index_hot();
						bean.setId(jo.getInt("id"));
						bean.setThumb(jo.getString("thumb"));
						bean.setTitle(jo.getString("title"));
						bean.setDescription(jo.getString("description"));
						list2.add(bean);
					}
				}
				// Example with pagesize 10: 30 rows after three full pages gives 30 % 10 == 0,
				// keeping load-more on. A third page of 4 gives 24 % 10 == 4, so it is switched
				// off.
				if(list2.size()%pagesize==0)
				   mPullDownView.setMore(true);
				else
					mPullDownView.setMore(false);
		}catch(JSONException e)	{
				Toast.makeText(Menu4Activity.this, "没有数据", Toast.LENGTH_SHORT).show();
				mPullDownView.setMore(false);
				e.printStackTrace();
			}
			// Refreshes the adapter created in callBack2, which shares list2.
			adapter.notifyDataSetChanged();
		}
	};
	/**
	 * Back opens a confirm-exit dialog and consumes the key by returning true; other keys go to
	 * the superclass.
	 */
	@Override
	public boolean onKeyUp(int keyCode	,KeyEvent event) {
		boolean flag = false;
		switch(keyCode)	{
		case KeyEvent.KEYCODE_BACK:{
			//退出应用程序
			new AlertDialog.Builder(this)
			 .setTitle("温馨提示")
			 .setMessage("确定要退出吗?")
			 .setPositiveButton("是", new DialogInterface.OnClickListener() {
			
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					// Closes the app via SysApplication, where this activity registered itself in
					// loadViewLayout.
					SysApplication.getInstance().exit();
				}
			}).setNegativeButton("否",new DialogInterface.OnClickListener() {
			
				@Override
				public void onClick(DialogInterface arg0, int arg1) {

				}
			}).create().show(); 
			flag = true;
		}
			break;
		default:flag = super.onKeyUp(keyCode, event);
		}
		return flag;
	}
}
