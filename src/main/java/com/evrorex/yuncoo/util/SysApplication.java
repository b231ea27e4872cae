package com.evrorex.yuncoo.util;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 记录打开的Activity，退出时全部关闭；已销毁的Activity不再被留住
 */
public class SysApplication {
	private static SysApplication instance;
	/**
	 * Weak keys let a destroyed activity be collected without being removed; exit finishes only
	 * those still held.
	 */
	private Set<Activity> activities = Collections
			.newSetFromMap(new WeakHashMap<Activity, Boolean>());

	private SysApplication() {
	}

	/**
	 * Synchronized so concurrent first calls create a single instance.
	 */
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
