/*
 * Home screen whose five bottom menu buttons each open their own menu activity.
 */
package com.evrorex.yuncoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrorex.yuncoo.util.MCResource;
import com.evrorex.yuncoo.util.SysApplication;

public class HomeActivity extends Activity {
	private MCResource res;
	// 底部菜单的五个栏目：首页、产品、展会、供求、更多
	private Class<?>[] menus = { Menu1Activity.class, Menu2Activity.class,
			Menu3Activity.class, Menu4Activity.class, Menu5Activity.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("tabhost_bootom_menu1"));
		SysApplication.getInstance().addActivity(this);
		// Views are found by index, so radio_button0 through radio_button4 must exist in the
		// layout. For example, i = 2 binds radio_button2 to Menu3Activity. Copying the class into
		// a final local gives each listener its own target.
		for (int i = 0; i < menus.length; i++) {
			final Class<?> menu = menus[i];
			findViewById(res.getViewId("radio_button" + i)).setOnClickListener(
					new View.OnClickListener() {
						public void onClick(View v) {
							startActivity(new Intent(HomeActivity.this, menu));
						}
					});
		}

	}

}
