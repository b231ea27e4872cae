/*
 * Android screen that shows paged search results from the server for a keyword and model id handed
 * over in the launching intent. loadViewLayout builds the views and calls init, which asks for
 * page 1 and hands the reply to callBack2; callBack2 parses the JSON array into list2, builds a
 * fresh adapter and sets a click handler that picks a detail screen by moid. Pull-down refresh
 * clears list2, resets page and calls init again. Load-more raises page and calls into, whose
 * callBack3 appends rows and decides whether more pages may exist. Both callbacks share list2,
 * page, pagesize and adapter.
 */
package com.evrorex.yuncoo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.evrorex.yuncoo.adapter.HomeListItemAdapter;
import com.evrorex.yuncoo.bean.Index_hot;
import com.evrorex.yuncoo.util.Constant;
import com.evrorex.yuncoo.util.MCResource;
import com.evrorex.yuncoo.util.PullDownListView;
import com.evrorex.yuncoo.util.SysApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchListActivity extends BaseActivity implements
		PullDownListView.OnRefreshListioner {
	private PullDownListView mPullDownView;
	private MCResource res;
	private String SITEID, SITE;
	// 返回按钮
	private Button back_button;
	private String keyword; // 搜索关键字
	private String moid; // 模型id
	private ListView mListView;
	/**
	 * Filled by both callbacks and emptied only by onRefresh; the adapter and the item click
	 * handler read it directly.
	 */
	private ArrayList<Index_hot> list2 = new ArrayList<Index_hot>(); // 搜索列表数据内容
	/**
	 * Starts at 1, is reset to 1 by onRefresh and raised by one on each load-more.
	 */
	private int page = 1; // 页数
	private int pagesize = 10; // 每页数目
	/**
	 * Stays null until callBack2 has run, and callBack2 replaces it on every run.
	 */
	private HomeListItemAdapter adapter = null;
	private Handler mHandler = new Handler();

	/**
	 * 获取搜索列表信息
	 */
	private DataCallback callBack2 = new DataCallback<String>() {

		@Override
		public void processData(String jsonStr, boolean paramBoolean) {

			JSONArray array;

			try {
				array = new JSONArray(jsonStr);
				JSONObject jo = null;
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						jo = (JSONObject) array.get(i);
						Index_hot category = new Index_hot();
						category.setId(jo.getInt("id"));
						category.setThumb(jo.getString("thumb"));
						category.setTitle(jo.getString("title"));
						category.setDescription(jo.getString("description"));
						list2.add(category);
					}
				}
				Log.d("log", "----------------list1=" + list2);
				// After any successful parse, load-more is switched on here, even when the first
				// page has fewer than pagesize rows.
				mPullDownView.setMore(true);
			} catch (JSONException e) {
				// A reply that is not a JSON array, or a row missing a field, lands here: a "no
				// data" toast is shown and load-more is switched off. The adapter below is still
				// built from whatever list2 already holds.
				Toast.makeText(SearchListActivity.this, "没有数据",
						Toast.LENGTH_SHORT).show();
				mPullDownView.setMore(false);
				e.printStackTrace();
			}
			adapter = new HomeListItemAdapter(SearchListActivity.this, list2);
			mListView.setAdapter(adapter);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// moid is compared as a string. Model 32 sends type "1" instead of moid; 37,
					// 35, 40 and 41 each open their own detail screen; any other value opens
					// XQActivity.
					if (moid.equals("32")) {
						Intent intent = new Intent(SearchListActivity.this,
								Xinxidetail32.class);
						intent.putExtra("type", "1");
						// List positions are one ahead of list2, so position 1 reads list2.get(0).
						intent.putExtra("id", list2.get(position - 1).getId() + "");
						startActivity(intent);

					}
					else if (moid.equals("37")) {
						Intent intent = new Intent(SearchListActivity.this, Xinxidetail37.class);
						intent.putExtra("moid", moid);
						intent.putExtra("id", "" + list2.get(position - 1).getId());
						startActivity(intent);
					}
					else if (moid.equals("35")) {
						Intent intent = new Intent(SearchListActivity.this, Xinxidetail35.class);
						intent.putExtra("moid", moid);
						intent.putExtra("id", "" + list2.get(position - 1).getId());
						startActivity(intent);
					}
					else if (moid.equals("40")) {
						Intent intent = new Intent(SearchListActivity.this, Xinxidetail40.class);
						intent.putExtra("moid", moid);
						intent.putExtra("id", "" + list2.get(position - 1).getId());
						startActivity(intent);
					} 
					else if (moid.equals("41")) {
						Intent intent = new Intent(SearchListActivity.this, Xinxidetail41.class);
						intent.putExtra("moid", moid);
						intent.putExtra("id", "" + list2.get(position - 1).getId());
						startActivity(intent);
					} 
					else {
						Intent intent = new Intent(SearchListActivity.this, XQActivity.class);
						intent.putExtra("moid", moid);
						intent.putExtra("id",
								"" + list2.get(position - 1).getId());
						startActivity(intent);
					}
				}
			});
		}
	};

	@Override
	protected void loadViewLayout() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_search"));
		SysApplication.getInstance().addActivity(this);
		SITEID = getResources().getString(res.getStringId("siteid"));
		SITE = getResources().getString(res.getStringId("site"));
		mPullDownView = (PullDownListView) findViewById(res.getViewId("sreach_list"));
		back_button = (Button) findViewById(res.getViewId("back_button"));
		back_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		mPullDownView.setRefreshListioner(this);
		// The ListView is taken from the PullDownListView, so rows and the adapter live inside the
		// pull-down widget.
		mListView = mPullDownView.mListView;
		// init has to come last, because the callbacks it triggers use mPullDownView and
		// mListView.
		init();
	}

	/**
	 * 初始化视图数据
	 */
	private void init() {
		// The request asks for the current page with pagesize rows. Uri.encode escapes spaces and
		// non-ASCII characters in the keyword so they fit in the query string.
		Bundle bundle = getIntent().getExtras();
		keyword = bundle.getString("keyword_text"); // 获取acivity传递的值--查询关键字
		moid = bundle.getString("moid"); // 获取acivity传递的值--查询的对应模型id
		System.out.println("KEYWORD==================" + keyword);
		// 域名+栏目搜索接口
		this.getDataFromServer(SITE + Constant.search + SITEID + "&modelid="
				+ moid + "&keyword=" + Uri.encode(keyword) + "&page=" + page + "&pagesize="
				+ pagesize, callBack2);
	}

	/**
	 * Sends the same query as init, but for the current page, and routes the reply to callBack3 so
	 * the rows are appended instead of the adapter being rebuilt.
	 */
	private void into() {
		// 域名+栏目搜索接口
		this.getDataFromServer(SITE + Constant.search + SITEID + "&modelid="
				+ moid + "&keyword=" + Uri.encode(keyword) + "&page=" + page + "&pagesize="
				+ pagesize, callBack3);
	}

	@Override
	protected void onClickEvent(View paramView) {
	}

	/**
	 * 加载更多的搜索结果，追加到列表数据中
	 */
	private DataCallback callBack3 = new DataCallback<String>() {

		@Override
		public void processData(String jsonStr, boolean paramBoolean) {
			JSONArray array;

			try {
				array = new JSONArray(jsonStr);
				JSONObject jo = null;
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						jo = (JSONObject) array.get(i);
						Index_hot category = new Index_hot();
						category.setId(jo.getInt("id"));
						category.setThumb(jo.getString("thumb"));
						category.setTitle(jo.getString("title"));
						category.setDescription(jo.getString("description"));
						list2.add(category);
					}
				}
				// With pagesize 10, a second page of 10 rows gives 20 % 10 == 0, so load-more
				// stays on; a second page of 4 rows gives 14, so it turns off. An empty reply
				// leaves the size as it was, so the result of this test does not change.
				if (list2.size() % pagesize == 0) {
					mPullDownView.setMore(true);
				} else {
					mPullDownView.setMore(false);
				}
			} catch (JSONException e) {
				Toast.makeText(SearchListActivity.this, "没有数据",
						Toast.LENGTH_SHORT).show();
				mPullDownView.setMore(false);
				e.printStackTrace();
			}
			// Refreshes the existing adapter, which callBack2 must already have created.
			adapter.notifyDataSetChanged();
		}
	};

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// The work runs 1500 ms later on this activity's Handler.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// list2 is cleared and page reset before init, so page 1 refills an empty list.
				list2.clear();
				page = 1;
				init();
				// Refresh is marked complete right after init returns.
				mPullDownView.onRefreshComplete();// 通知系统刷新完成
				mPullDownView.setMore(true);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		}, 1500);
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// page is raised before into builds its URL, so the request asks for the next
				// page.
				page = page + 1;
				into();
				mPullDownView.onLoadMoreComplete();// 通知刷新完成
				adapter.notifyDataSetChanged();
			}

		}, 1500);
	}
}
