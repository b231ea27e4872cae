package com.evrorex.yuncoo.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 记录打开的Activity，退出时全部关闭
 */
public class SysApplication {
	private static SysApplication instance;
	private List<Activity> activities = new LinkedList<Activity>();

	private SysApplication() {
	}

	public static synchronized SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void exit() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
