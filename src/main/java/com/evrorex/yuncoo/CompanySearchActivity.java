/*
 * Shows a paged list of companies matching the keyword passed in the launching intent under
 * "keyword_text". Page 1 arrives in callBack2, which fills list2 and sets a fresh adapter and
 * item-click listener. Pull-down refresh clears list2 and repeats that request. Pull-up load-more
 * raises page and sends the same query to callBack3, which appends to list2 and refreshes the
 * existing adapter. list2, page and adapter are shared by both paths. Each request URL is built
 * from the site and site id string resources, with the keyword URL-encoded.
 */
package com.evrorex.yuncoo;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.evrorex.yuncoo.adapter.CompanyListItemAdapter;
import com.evrorex.yuncoo.bean.Company_list;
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

public class CompanySearchActivity extends BaseActivity implements
		PullDownListView.OnRefreshListioner {

	// 全局变量
	private MCResource res;
	private PullDownListView mPullDownView;
	private ListView mListView;
	private ArrayList<Company_list> list2 = new ArrayList<Company_list>();
	private int page = 1;
	/**
	 * Sent to the server as the page length, and also used by callBack3 to decide whether another
	 * page may exist.
	 */
	private int pagesize = 10;
	private String MODELID = Constant.SEARCH;
	private String SITEID;
	private String SITE;
	private CompanyListItemAdapter adapter = null;
	private AsyncImageLoader imageLoader = new AsyncImageLoader();

	private ImageLoader imageLoader1 = new ImageLoader(this);
	private String moid;
	private Button back_button;
	private String keyword;

	private ScheduledExecutorService scheduledExecutorService;

	@Override
	protected void loadViewLayout() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_search"));
		SysApplication.getInstance().addActivity(this);
		SITEID = this.getResources().getString(res.getStringId("siteid"));
		SITE = this.getResources().getString(res.getStringId("site"));

		mPullDownView = (PullDownListView) findViewById(res
				.getViewId("sreach_list"));
		back_button = (Button) findViewById(res.getViewId("back_button"));
		back_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mPullDownView.setRefreshListioner(this);
		mListView = mPullDownView.mListView;

		init();

	}

	private void init() {

		// getExtras must not be null; starting this activity without extras throws here.
		keyword = this.getIntent().getExtras().getString("keyword_text");
		System.out.println("KEYWORD==================" + keyword);
		// 获取第一页搜索结果
		super.getDataFromServer(SITE + Constant.companysearch + SITEID
				+ "&cname=" + Uri.encode(keyword) + "&page=" + page + "&pagesize="
				+ pagesize, callBack2);
	}

	// 连接网络获取信息
	private void into() {
		super.getDataFromServer(SITE + Constant.companysearch + SITEID
				+ "&cname=" + Uri.encode(keyword) + "&page=" + page + "&pagesize="
				+ pagesize, callBack3);
	}

	@Override
	protected void onClickEvent(View paramView) {
	}

	// 通过handle对象下拉刷新
	private Handler mHandler = new Handler();

	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {
			public void run() {
				// Clearing list2 first makes callBack2 rebuild from page 1 instead of appending
				// duplicates. The refresh indicator closes at once, before the new reply arrives.
				list2.clear();
				page = 1;
				init();
				mPullDownView.onRefreshComplete();
				mPullDownView.setMore(true);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		}, 1500);
	}

	// 通过handle对象上拉加载
	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			public void run() {
				// Needs adapter to be set already, which only callBack2 does. This notify runs
				// before the new page arrives, and callBack3 notifies again once it does.
				page = page + 1;
				into();
				mPullDownView.onLoadMoreComplete();
				adapter.notifyDataSetChanged();
			}
		}, 1500);
	}

	// 得到第一页数据并设置列表
	private DataCallback callBack2 = new DataCallback<String>() {
		public void processData(String jsonStr, boolean paramBoolean) {
			System.out
					.println("--------------2222222222222222222222222222222222222----------"
							+ jsonStr);
			try {
				// A reply that is not a JSON array, or an element missing any of the four keys,
				// throws JSONException. Items parsed before the failure stay in list2, a toast
				// shows and load-more is switched off.
				JSONArray array = new JSONArray(jsonStr);
				if (array != null && array.length() > 0) {

					for (int i = 0; i < array.length(); i++) {
						JSONObject jo = (JSONObject) array.get(i);
						Company_list bean = new Company_list();
						bean.setUserid(jo.getString("userid"));
						bean.setC_name(jo.getString("c_name"));
						bean.setGsdz(jo.getString("gsdz"));
						bean.setLogo(jo.getString("logo"));

						list2.add(bean);
					}

				}
				Log.d("log", "----------------list1=" + list2);
				mPullDownView.setMore(true);
			} catch (JSONException e) {
				Toast.makeText(CompanySearchActivity.this, "没有数据",
						Toast.LENGTH_SHORT).show();
				mPullDownView.setMore(false);
				e.printStackTrace();
			}

			// Every first-page reply installs a new adapter over list2, replacing whatever the
			// list showed.
			adapter = new CompanyListItemAdapter(CompanySearchActivity.this,
					list2);
			mListView.setAdapter(adapter);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent intent = new Intent(CompanySearchActivity.this,
							CompanyXQActivity.class);
					// The clicked position is reduced by one before indexing list2. The userid is
					// sent as the "id" extra that CompanyXQActivity reads.
					intent.putExtra("id", "" + list2.get(position - 1).getUserid());
					startActivity(intent);
				}

			});
		}

	};

	// 得到底部刷新数据
	private DataCallback callBack3 = new DataCallback<String>() {
		public void processData(String jsonStr, boolean paramBoolean) {

			System.out
					.println("--------------2222222222222222222222222222222222222----------"
							+ jsonStr);
			try {
				JSONArray array = new JSONArray(jsonStr);
				if (array != null && array.length() > 0) {

					for (int i = 0; i < array.length(); i++) {
						JSONObject jo = (JSONObject) array.get(i);
						Company_list bean = new Company_list();
						bean.setUserid(jo.getString("userid"));
						bean.setC_name(jo.getString("c_name"));
						bean.setGsdz(jo.getString("gsdz"));
						bean.setLogo(jo.getString("logo"));

						list2.add(bean);
					}

				}
				Log.d("log", "----------------list1=" + list2);
				// Load-more stays on only while the total is a whole number of pages. With
				// pagesize 10, a total of 20 keeps it on, while 17 (a second page of 7) turns it
				// off. An empty page leaves the total unchanged, so a total of 20 keeps it on.
				if (list2.size() % pagesize == 0) {
					mPullDownView.setMore(true);
				} else {
					mPullDownView.setMore(false);
				}
			} catch (JSONException e) {
				Toast.makeText(CompanySearchActivity.this, "没有数据",
						Toast.LENGTH_SHORT).show();
				mPullDownView.setMore(false);
				e.printStackTrace();
			}
			adapter.notifyDataSetChanged();

		}

	};
}
