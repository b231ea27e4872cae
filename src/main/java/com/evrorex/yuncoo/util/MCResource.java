/*
 * Resolves resource ids by name and type within the app's own package through getIdentifier, which
 * yields 0 for an unknown name. Each getInstance call builds a new instance holding the
 * application context, not the caller.
 */
package com.evrorex.yuncoo.util;

import android.content.Context;

/**
 * 按名称查找本应用包中的资源id
 */
public class MCResource {
	private Context context;

	private MCResource(Context context) {
		this.context = context.getApplicationContext();
	}

	public static MCResource getInstance(Context context) {
		return new MCResource(context);
	}

	private int getId(String name, String type) {
		return context.getResources().getIdentifier(name, type,
				context.getPackageName());
	}

	public int getLayoutId(String name) {
		return getId(name, "layout");
	}

	public int getViewId(String name) {
		return getId(name, "id");
	}

	public int getStringId(String name) {
		return getId(name, "string");
	}

	public int getDrawableId(String name) {
		return getId(name, "drawable");
	}
}
