/*
 * Builds a home screen with three parts: a ViewPager of slide images that advances every three
 * seconds, a row of image buttons that open other screens with a numeric mMenuData extra, and a
 * pull-down list of items fetched page by page from the server. loadViewLayout wires the views.
 * lunbotu then requests the slides, and init requests the first list page and the tel record; each
 * reply is handled by its own DataCallback. currentItem is shared by ScrollTask, which runs on an
 * executor thread, and the page-change listener, with both locking on viewPager. handler applies
 * the index to the pager.
 */
package com.evrorex.yuncoo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.evrorex.yuncoo.adapter.HomeListItemAdapter;
import com.evrorex.yuncoo.bean.Index_hot;
import com.evrorex.yuncoo.bean.Index_slide;
import com.evrorex.yuncoo.bean.Tel;
import com.evrorex.yuncoo.util.AsyncImageLoader;
import com.evrorex.yuncoo.util.Constant;
import com.evrorex.yuncoo.util.ImageLoader;
import com.evrorex.yuncoo.util.MCResource;
import com.evrorex.yuncoo.util.PullDownListView;
import com.evrorex.yuncoo.util.SysApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Menu1Activity extends BaseActivity implements PullDownListView.OnRefreshListioner {
	private ArrayList<Index_slide> list1;
	private ArrayList<Index_hot> list2 = new ArrayList<Index_hot>();
	/**
	 * Holds the single Tel parsed from the yjbd reply. It is public and static so other screens
	 * can read it, and each reply replaces it.
	 */
	public static ArrayList<Tel> list3;
	/**
	 * page is 1-based and goes into the list URL. pagesize is used both in the URL and in
	 * callBack3's check for whether more pages exist.
	 */
	private int page = 1, pagesize = 10;
	private HomeListItemAdapter adapter = null;
	/**
	 * Two loaders work together: AsyncImageLoader fetches the URL, and its callback passes that
	 * URL to imageLoader1 to display.
	 */
	private AsyncImageLoader imageLoader = new AsyncImageLoader();
	private ImageLoader imageLoader1 = new ImageLoader(Menu1Activity.this);
	private List<ImageView> imageViews;
	private List<View> dots;
	private PullDownListView mPullDownView;
	private ListView mListView;
	private Handler mHandler = new Handler();
	private ImageView imgb_xw, imgb_zsdl, imgb_tk, imgb_cp, imgb_hqjg, imgb_qyk;
	private MCResource res;
	private ScheduledExecutorService scheduledExecutorService;
	/**
	 * Index of the slide being shown. It is written by ScrollTask off the UI thread and by
	 * onPageSelected, so both writes lock on viewPager.
	 */
	private int currentItem = 0;
	private ViewPager viewPager;
	private String SITEID, SITE;
	/**
	 * The message carries no data; it only applies currentItem to the pager. ScrollTask posts here
	 * instead of touching the view from its executor thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			viewPager.setCurrentItem(currentItem);
		};
	};

	@Override
	protected void loadViewLayout() {
		res = MCResource.getInstance(Menu1Activity.this);
		// res resolves layouts, ids, strings and drawables by name, so it must be set before any
		// of the lookups below.
		setContentView(res.getLayoutId("activity_main1_1"));
		SysApplication.getInstance().addActivity(this);
		// Every request URL is built as SITE + path + SITEID, so both values must be read before
		// lunbotu runs.
		SITEID = getResources().getString(res.getStringId("siteid"));
		SITE = getResources().getString(res.getStringId("site"));
		mPullDownView = (PullDownListView) findViewById(res
				.getViewId("sreach_list"));
		mPullDownView.setRefreshListioner(this);
		mListView = mPullDownView.mListView;
		imgb_xw = (ImageView) findViewById(res.getViewId("imgb_xw"));
		imgb_zsdl = (ImageView) findViewById(res.getViewId("imgb_zsdl"));
		imgb_tk = (ImageView) findViewById(res.getViewId("imgb_tk"));
		imgb_cp = (ImageView) findViewById(res.getViewId("imgb_cp"));
		imgb_hqjg = (ImageView) findViewById(res.getViewId("imgb_hqjg"));
		imgb_qyk = (ImageView) findViewById(res.getViewId("imgb_qyk"));
		onClick();
		lunbotu();

	}

	/**
	 * Each button opens Menu1_2Activity with its own mMenuData value (2, 7, 0, 3, 5), except
	 * imgb_qyk, which opens Menu1_1Activity with 4.
	 */
	private void onClick() {
		imgb_xw.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(Menu1Activity.this,
						Menu1_2Activity.class);
				intent.putExtra("mMenuData", 2);
				startActivity(intent);
			}
		});
		imgb_zsdl.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(Menu1Activity.this,
						Menu1_2Activity.class);
				intent.putExtra("mMenuData", 7);
				startActivity(intent);
			}
		});
		imgb_tk.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(Menu1Activity.this,
						Menu1_2Activity.class);
				intent.putExtra("mMenuData", 0);
				startActivity(intent);
			}
		});
		imgb_cp.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(Menu1Activity.this,
						Menu1_2Activity.class);
				intent.putExtra("mMenuData", 3);
				startActivity(intent);
			}
		});
		imgb_hqjg.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(Menu1Activity.this,
						Menu1_2Activity.class);
				intent.putExtra("mMenuData", 5);
				startActivity(intent);
			}
		});
		imgb_qyk.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(Menu1Activity.this,
						Menu1_1Activity.class);
				intent.putExtra("mMenuData", 4);
				startActivity(intent);
			}
		});
	}

	private void lunbotu() {
		super.getDataFromServer(SITE + Constant.index_slide + SITEID, callBack1);
		init();
	}

	private DataCallback<String> callBack1 = new DataCallback<String>() {
		@Override
		public void processData(String jsonStr, boolean paramBoolean) {
			try {
				// list1 is assigned before parsing starts. If the third element fails, list1 keeps
				// the first two slides, and setVP still runs with them.
				list1 = new ArrayList<Index_slide>();
				JSONArray array = new JSONArray(jsonStr);
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject jo = (JSONObject) array.get(i);
						Index_slide bean = new Index_slide();
						bean.setPicurl(jo.getString("picurl"));
						bean.setModelid(jo.getInt("modelid"));
						list1.add(bean);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			setVP();
		}
	};

	private void init() {
		super.getDataFromServer(SITE + Constant.new_list + SITEID + "&page="
				+ page + "&pagesize=" + pagesize, callBack2);
		super.getDataFromServer(SITE + Constant.yjbd + SITEID, callBack4);
	}

	private DataCallback<String> callBack4 = new DataCallback<String>() {
		@Override
		public void processData(String jsonStr, boolean paramBoolean) {
			try {
				// On a parse failure or a missing "tel" key, list3 stays an empty list and a toast
				// is shown.
				list3 = new ArrayList<Tel>();
				JSONObject con = new JSONObject(jsonStr);
				Tel bean = new Tel();
				bean.setTel(con.getString("tel"));
				list3.add(bean);
			} catch (JSONException e) {
				Toast.makeText(Menu1Activity.this, "请连接网络", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
	};

	private DataCallback<String> callBack2 = new DataCallback<String>() {
		@Override
		public void processData(String jsonStr, boolean paramBoolean) {
			try {
				// Replies are appended to list2 without clearing it; onRefresh clears list2 before
				// calling init so a refresh does not duplicate rows.
				JSONArray array = new JSONArray(jsonStr);
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject jo = (JSONObject) array.get(i);

						Index_hot bean = new Index_hot();
						bean.setId(jo.getInt("id"));
						bean.setThumb(jo.getString("thumb"));
						bean.setTitle(jo.getString("title"));
						bean.setDescription(jo.getString("description"));

						list2.add(bean);
					}
				}
				// After the first page the view always offers more, whatever number of items came
				// back.
				mPullDownView.setMore(true);
			} catch (JSONException e) {
				Toast.makeText(Menu1Activity.this, "没有数据", Toast.LENGTH_SHORT)
						.show();
				mPullDownView.setMore(false);
				e.printStackTrace();
			}

			// A new adapter is built over the same list2 on every reply, and the click listener is
			// set again.
			adapter = new HomeListItemAdapter(Menu1Activity.this, list2);
			mListView.setAdapter(adapter);


			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					Intent intent = new Intent(Menu1Activity.this,
							Xinxidetail32.class);
					intent.putExtra("type", "1");
					// Position 1 maps to list2 index 0, so row 0 of the list view is not treated
					// as an item. The id is sent as a String.
					intent.putExtra("id", "" + list2.get(arg2 - 1).getId());
					startActivity(intent);
				}
			});

		}
	};

	private void setVP() {
		imageViews = new ArrayList<ImageView>();
		// Builds one ImageView per slide, so imageViews and list1 have the same size, which
		// MyAdapter relies on.
		for (int i = 0; i < list1.size(); i++) {
			ImageView imageView = new ImageView(this);
			setBackground(imageView, list1.get(i).getPicurl());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageViews.add(imageView);
		}

		// Exactly five dot views are used. onPageSelected checks bounds against this list, so
		// slides past the fifth get no dot.
		dots = new ArrayList<View>();
		dots.add(findViewById(res.getViewId("v_dot0")));
		dots.add(findViewById(res.getViewId("v_dot1")));
		dots.add(findViewById(res.getViewId("v_dot2")));
		dots.add(findViewById(res.getViewId("v_dot3")));
		dots.add(findViewById(res.getViewId("v_dot4")));

		viewPager = (ViewPager) findViewById(res.getViewId("vp"));
		viewPager.setAdapter(new MyAdapter());
		viewPager.setOnPageChangeListener(new MyPageChangeListener());
	}

	/**
	 * Serves the prebuilt imageViews as pages. instantiateItem returns the view itself, which is
	 * why isViewFromObject can compare by identity.
	 */
	private class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return list1.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(imageViews.get(position));
			return imageViews.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}

	}

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		// 当滑动状态改变时调用
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		// 当前页面被滑动时调用
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		private int oldPosition = 0;

		// 当新的页面被选中时调用
		@Override
		public void onPageSelected(int position) {
			// Takes the same lock as ScrollTask so a swipe and a timer tick do not overwrite each
			// other's index.
			synchronized (viewPager) {
				currentItem = position;
			}
			// Resets the previous dot and highlights the new one. With seven slides, selecting
			// position 6 resets the old dot and highlights none.
			if (oldPosition < dots.size()) {
				dots.get(oldPosition).setBackgroundResource(
						res.getDrawableId("dot_normal"));
			}
			if (position < dots.size()) {
				dots.get(position).setBackgroundResource(
						res.getDrawableId("dot_focused"));
			}
			oldPosition = position;
		}
	}

	@Override
	protected void onClickEvent(View paramView) {

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent paramKeyEvent) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Shows a confirm dialog. "Yes" calls SysApplication.exit, and "No" only dismisses.
			// Returning true consumes the key, so the default back action does not finish the
			// activity.
			new AlertDialog.Builder(Menu1Activity.this).setTitle("温馨提示")
					.setMessage("确定要退出吗?")
					.setPositiveButton("是", new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialogInterface, int i) {
							SysApplication.getInstance().exit();
						}
					})
					.setNegativeButton("否", new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialogInterface, int i) {
						}

					}).create().show();
			return true;

		default:
			return super.onKeyUp(keyCode, paramKeyEvent);
		}
	}

	/**
	 * The loader's callback ignores the fetched drawable and displays by URL through imageLoader1.
	 * Any exception from that display is printed and swallowed.
	 */
	private void setBackground(ImageView image, String str) {
		imageLoader.loadDrawable(str, image, new AsyncImageLoader.ImageCallback() {
			@Override
			public void imageLoaded(Drawable imageDrawable,
					ImageView imageView, String imageUrl) {
				try {
					imageLoader1.DisplayImage(imageUrl, imageView, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	protected void onStart() {
		// A fresh executor is created on every start and shut down in onStop, so slides
		// auto-advance only while the screen is visible. The first tick comes after one second and
		// then every three seconds.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 3,
				TimeUnit.SECONDS);
		Log.d("TAG", "onStart");
		super.onStart();
	}

	@Override
	protected void onRestart() {
		Log.d("TAG", "onRestart");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		Log.d("TAG", "onResume");
		super.onResume();
	}

	@Override
	protected void onPause() {
		Log.d("TAG", "onPause");
		super.onPause();
	}

	@Override
	protected void onStop() {
		// shutdown stops further ticks; the next onStart creates a new executor.
		scheduledExecutorService.shutdown();
		Log.d("TAG", "onStop");
		super.onStop();
	};

	// Advances to the next slide and lets the UI thread switch the pager.
	private class ScrollTask implements Runnable {
		public void run() {
			// 幻灯片未到或为空时等下一次
			if (viewPager == null || imageViews.isEmpty()) {
				return;
			}
			synchronized (viewPager) {
				System.out.println("currentItem: " + currentItem);
				// Wraps around: with four slides, currentItem 3 becomes 0.
				currentItem = (currentItem + 1) % imageViews.size();
				handler.obtainMessage().sendToTarget();
			}
		}
	}

	@Override
	public void onRefresh() {
		// After a 1500 ms delay the refresh empties list2, resets page to 1 and re-requests page 1
		// and the tel record. onRefreshComplete is called as soon as the requests are issued, and
		// callBack2 rebuilds the adapter when the reply arrives.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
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

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Moves to the next page; callBack3 appends its rows to list2 instead of replacing
				// them.
				page++;
				into();
				mPullDownView.onLoadMoreComplete();
				adapter.notifyDataSetChanged();
			}
		}, 1500);
	}

	private void into() {
		super.getDataFromServer(SITE + Constant.new_list + SITEID + "&page="
				+ page + "&pagesize=" + pagesize, callBack3);
	}

	private DataCallback<String> callBack3 = new DataCallback<String>() {
		@Override
		public void processData(String jsonStr, boolean paramBoolean) {
			try {
				JSONArray array = new JSONArray(jsonStr);
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject jo = (JSONObject) array.get(i);

						Index_hot bean = new Index_hot();
						bean.setId(jo.getInt("id"));
						bean.setThumb(jo.getString("thumb"));
						bean.setTitle(jo.getString("title"));
						bean.setDescription(jo.getString("description"));
						list2.add(bean);
					}

				}
				// More pages are assumed only when the total is a multiple of pagesize. With
				// pagesize 10, 20 items means there may be more, while 27 means the end was
				// reached. An empty page on top of 20 items still leaves 20, so more stays on.
				if (list2.size() % pagesize == 0) {
					mPullDownView.setMore(true);
				} else {
					mPullDownView.setMore(false);
				}
			} catch (JSONException e) {
				Toast.makeText(Menu1Activity.this, "没有数据", Toast.LENGTH_SHORT)
						.show();
				mPullDownView.setMore(false);
				e.printStackTrace();
			}
			// Refreshes the same adapter that callBack2 built, since callBack3 only adds to its
			// list.
			adapter.notifyDataSetChanged();
		}

	};

}
