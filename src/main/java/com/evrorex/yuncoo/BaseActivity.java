/*
 * Base for activities here that build their screen in onCreate and fetch server text through a
 * thread pool. getDataFromServer pairs a BaseHandler, built on the calling thread, with a BaseTask
 * queued on the shared pool. The task fetches the URL's text and posts it back as a message. The
 * handler passes that text to the caller's DataCallback.
 */
package com.evrorex.yuncoo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evrorex.yuncoo.util.Constant;
import com.evrorex.yuncoo.util.JsonUtil;
import com.evrorex.yuncoo.util.ThreadPoolManager;

/**
 * 创建Activity的基类
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {
	// 执行网络请求的线程池
	private ThreadPoolManager threadPoolManager = ThreadPoolManager.getInstance();
	protected Dialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 加载布局文件
		loadViewLayout();
	}

	/**
	 * 目的：加载布局文件 <br>
	 * 建议布局文件名如下：<br>
	 * Activity:activity_模块名称_作用;<br>
	 * Fragment:fragment_模块名称_作用;<br>
	 * Dialog:dialog_模块名称_作用;<br>
	 * Item:item_模块名称_作用;<br>
	 */
	protected abstract void loadViewLayout();

	@Override
	public void onClick(View paramView) {
		onClickEvent(paramView);
	}
	
	/**
	 * 目的：监听点击事件<br>
	 */
	protected abstract void onClickEvent(View paramView);

	/**
	 * 在线程池中获取json，然后通过回调接口返回结果
	 */
	protected void getDataFromServer(String url, DataCallback callBack) {
		// The handler is created on the thread that calls this method, so handleMessage runs on
		// that thread's looper. When the call comes from an activity callback, that is the UI
		// thread, where views may be touched.
		Handler baseHandler = new BaseHandler(BaseActivity.this, callBack, url);
		Runnable baseTask = new BaseTask(BaseActivity.this, url, baseHandler);
		threadPoolManager.addTask(baseTask);
	}
	

	/**Handler处理内部类。
	 */
	class BaseHandler extends Handler {
		private String url;
		private Context context;
		private DataCallback callBack;

		public BaseHandler(Context ct, DataCallback callBack, String url) {
			context = ct;
			this.callBack = callBack;
			this.url = url;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constant.SUCCESS: 
				// 页面已销毁时不再更新它的视图
				if (!isDestroyed()) {
					// The second argument is always true here. msg.obj is the fetched String,
					// which is why callers declare DataCallback<String>.
					callBack.processData(msg.obj, true);
				}
				break;
			case Constant.NET_FAILED: 
				// Failure messages are dropped, so the callback never runs for them.
				break;
			}
		}
	};

	/**
	 * 获取json内容（线程类消息返回，用handler)
	 * url: 地址，
	 * 
	 */
	class BaseTask implements Runnable {
		private String url;
		private Context context;
		JsonUtil jutil = new JsonUtil();

		private Handler handler;

		public BaseTask(Context context, String url, Handler handler) {
			this.context = context;
			this.url = url;
			this.handler = handler;
		}

		@Override
		public void run() {
			Message msg = new Message();
			String obj = jutil.getJsonByUrl(url);
			// Every run is tagged SUCCESS whatever getJsonByUrl returned, so callbacks must cope
			// with text that does not parse.
			msg.what = Constant.SUCCESS;
			msg.obj = obj;
			handler.sendMessage(msg);
		}
	};
	
	
	/**
	 * 接口方法处理json数据，（数据交互绑定 ）
	 * @param <T>
	 * */
	public interface DataCallback<T> {
		// 回调,把结构返回
		public void processData(T object, boolean wrapFlag);
	}

}
