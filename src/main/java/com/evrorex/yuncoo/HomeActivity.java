package com.evrorex.yuncoo;

import android.app.Activity;
import android.os.Bundle;

import com.evrorex.yuncoo.util.MCResource;
import com.evrorex.yuncoo.util.SysApplication;

public class HomeActivity extends Activity {
	private MCResource res;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		res = MCResource.getInstance(this);
		SysApplication.getInstance().addActivity(this);

	}

}
