package com.evrorex.yuncoo;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.evrorex.yuncoo.util.Constant;
import com.evrorex.yuncoo.util.MCResource;
import com.evrorex.yuncoo.util.SysApplication;

/**
 * 搜索：输入关键字，选择搜索的模块
 */
public class SearchActivity extends BaseActivity {
	// 与数组search_type的顺序一致，企业库没有模型id
	private static final String[] MODELIDS = { Constant.SEARCH, "35", "37",
			"40", "41", "34", "38", null };
	private MCResource res;
	private EditText keyword;
	private Spinner type;

	@Override
	protected void loadViewLayout() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("searchactivity"));
		SysApplication.getInstance().addActivity(this);
		keyword = (EditText) findViewById(res.getViewId("keyword"));
		type = (Spinner) findViewById(res.getViewId("type"));
		findViewById(res.getViewId("back_button")).setOnClickListener(this);
		findViewById(res.getViewId("ssbutton")).setOnClickListener(this);
	}

	@Override
	protected void onClickEvent(View v) {
		if (v.getId() == res.getViewId("back_button")) {
			finish();
			return;
		}
		// The spinner position indexes MODELIDS, so the spinner entries must keep this array's
		// order and count; a position past the end throws ArrayIndexOutOfBoundsException.
		String moid = MODELIDS[type.getSelectedItemPosition()];
		// Only the null entry (the last one) goes to the company search; every other id opens the
		// model list.
		Intent intent = new Intent(this, moid == null ? CompanySearchActivity.class
				: SearchListActivity.class);
		intent.putExtra("keyword_text", keyword.getText().toString());
		intent.putExtra("moid", moid);
		startActivity(intent);
	}
}
