package com.evrorex.yuncoo.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新、点击加载更多的列表
 */
public class PullDownListView extends LinearLayout implements View.OnTouchListener {
	public ListView mListView;
	private TextView refreshBar;
	private TextView moreView;
	private OnRefreshListioner mRefreshListioner;
	private int barHeight;
	/**
	 * -1 means no gesture start has been recorded yet.
	 */
	private float startY = -1;
	private int pullHeight;
	private boolean refreshing;
	private String updateTime = "";

	public PullDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// 50dp in pixels; at density 2.0 the bar is 100 px, and a pull must exceed that to
		// refresh.
		barHeight = (int) (50 * getResources().getDisplayMetrics().density);
		mListView = new ListView(context);
		refreshBar = new TextView(context);
		refreshBar.setGravity(Gravity.CENTER);
		// The bar starts collapsed and only gets height while pulling or refreshing.
		setBarHeight(0);
		// The header takes list position 0, so data rows start at position 1.
		mListView.addHeaderView(refreshBar, null, false);
		LinearLayout footer = new LinearLayout(context);
		moreView = new TextView(context);
		moreView.setGravity(Gravity.CENTER);
		// A third of the bar height above and below; with a 100 px bar that is 33 px each.
		moreView.setPadding(0, barHeight / 3, 0, barHeight / 3);
		moreView.setText("加载更多");
		moreView.setVisibility(GONE);
		moreView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				moreView.setText("正在加载...");
				// Stays disabled until onLoadMoreComplete, so repeated taps start only one load.
				moreView.setEnabled(false);
				mRefreshListioner.onLoadMore();
			}
		});
		footer.addView(moreView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mListView.addFooterView(footer, null, false);
		mListView.setOnTouchListener(this);
		addView(mListView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setRefreshListioner(OnRefreshListioner listener) {
		mRefreshListioner = listener;
	}

	public void setMore(boolean more) {
		moreView.setVisibility(more ? VISIBLE : GONE);
	}

	public void onRefreshComplete() {
		// Clearing the flag lets onTouch handle pulls again.
		refreshing = false;
		updateTime = "最后更新: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		refreshBar.setText(updateTime);
		setBarHeight(0);
	}

	public void onLoadMoreComplete() {
		moreView.setText("加载更多");
		moreView.setEnabled(true);
	}

	private void setBarHeight(int height) {
		refreshBar.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, height));
	}

	// 在列表顶部向下拉过刷新条后松开，开始刷新
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// While a refresh runs, touches are ignored, so the bar stays at barHeight.
		if (refreshing) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A move with no recorded down starts the pull from this point.
			if (startY < 0) {
				startY = event.getY();
			}
			if (mListView.getFirstVisiblePosition() == 0) {
				// Half the finger travel, never negative: a 300 px drag gives a 150 px bar, past a
				// 100 px barHeight, so it shows the release text.
				pullHeight = Math.max(0, (int) (event.getY() - startY) / 2);
				refreshBar.setText((pullHeight > barHeight ? "松开刷新" : "下拉刷新")
						+ "\n" + updateTime);
				setBarHeight(pullHeight);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Refresh only when released past barHeight with a listener set; otherwise the bar
			// collapses.
			if (pullHeight > barHeight && mRefreshListioner != null) {
				refreshing = true;
				refreshBar.setText("正在刷新...");
				setBarHeight(barHeight);
				mRefreshListioner.onRefresh();
			} else {
				setBarHeight(0);
			}
			// Reset so the next gesture measures from its own start.
			startY = -1;
			pullHeight = 0;
			break;
		}
		// Always false, so the ListView still scrolls on the same events.
		return false;
	}

	public interface OnRefreshListioner {
		public void onRefresh();

		public void onLoadMore();
	}
}
