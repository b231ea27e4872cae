/*
 * Shows the configured site and site id string resources in one text view. When the back key is
 * released, it asks for confirmation before leaving. Confirming calls exit on the shared
 * SysApplication, where the activities here register themselves; declining just closes the dialog.
 */
package com.evrorex.yuncoo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.evrorex.yuncoo.util.MCResource;
import com.evrorex.yuncoo.util.SysApplication;

public class MainActivity extends Activity {
	private MCResource res;
	private TextView Url;

	private String siteid;
	private String site;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_main"));
		SysApplication.getInstance().addActivity(this);

		Url = (TextView) findViewById(res.getViewId("siteid"));

		// 获取站点id是否正确
		siteid = this.getResources().getString(res.getStringId("siteid"));
		site = this.getResources().getString(res.getStringId("site"));
		System.out.println("====域名：====" + site);
		System.out.println("====站点id：====" + siteid);
		Url.setText("====域名：====" + site + "====站点id：====" + siteid);

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {

			new AlertDialog.Builder(this)
					.setTitle("温馨提示")
					.setMessage("确定要退出吗?")
					.setPositiveButton("是",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(
										DialogInterface dialog,
										int which) {

									SysApplication.getInstance().exit();
								}
							})
					.setNegativeButton("否",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(
										DialogInterface dialog,
										int which) {

								}
							}).create().show();
			// Returning true consumes the key, so the default back handling in super.onKeyUp does
			// not run. The activity stays open unless the positive button is chosen.
			return true;

		}

		default:
			// Keys other than back keep their default handling.
			return super.onKeyUp(keyCode, event);

		}

	}

}
