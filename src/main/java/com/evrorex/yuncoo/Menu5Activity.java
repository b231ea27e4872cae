/*
 * Settings screen with four rows: clear cache, open LXWMActivity, a version notice, and a phone
 * call to a number fetched from the server. loadViewLayout first calls inview() to request SITE +
 * Constant.yjbd + SITEID, answered by callBack1, then into() binds the four rows. The call row
 * reads list1, which callBack1 fills, so it can dial only after that response has been parsed.
 * Back asks for confirmation before ending the app.
 */
package com.evrorex.yuncoo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evrorex.yuncoo.bean.Tel;
import com.evrorex.yuncoo.util.Constant;
import com.evrorex.yuncoo.util.FileManager;
import com.evrorex.yuncoo.util.MCResource;
import com.evrorex.yuncoo.util.SysApplication;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Menu5Activity extends BaseActivity{

	private MCResource res;
	private String SITEID;
	private String SITE;
	private RelativeLayout gywm;
	private RelativeLayout yjbd;
	private RelativeLayout qchc;
	private RelativeLayout bbgx;
	private ArrayList<Tel> list1;
	/**
	 * Holds the number being dialled so the dialog's call button can read it.
	 */
	private String e_phone;
	
	@Override
	protected void loadViewLayout() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_more"));
		SysApplication.getInstance().addActivity(Menu5Activity.this);
		SITEID = getResources().getString(res.getStringId("siteid"));
		SITE = getResources().getString(res.getStringId("site"));
		inview();
		into();
	}
	
	private void inview(){
		// The phone request is sent before the rows are bound; callBack1 stores the result in
		// list1.
		super.getDataFromServer(SITE+Constant.yjbd+SITEID,callBack1);
	}
	private  void into(){
		gywm =(RelativeLayout)findViewById(res.getViewId("gywm"));
		yjbd =(RelativeLayout)findViewById(res.getViewId("yjbd"));
		bbgx =(RelativeLayout)findViewById(res.getViewId("bbgx"));
		qchc =(RelativeLayout)findViewById(res.getViewId("qchc"));
		qchc.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// listFiles returns null when the path is not a readable directory, which the loop
				// condition covers.
				File[] files = new File(FileManager.getSaveFilePath()).listFiles();
				for (int i = 0; files != null && i < files.length; i++) {
					// Deletes only the directory's direct entries, one File at a time.
					files[i].delete();
				}
				Toast.makeText(Menu5Activity.this, "缓存清理成功", Toast.LENGTH_SHORT).show();
			}
			
		});
		gywm.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Menu5Activity.this, LXWMActivity.class);
				startActivity(intent);
			}
		});
		
		bbgx.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(Menu5Activity.this, "已经是最新版本", Toast.LENGTH_SHORT).show();
			}
		});
		
		
		
		yjbd.setOnClickListener( new View.OnClickListener() {
			
			// Shows a toast when no number is loaded; otherwise opens a dialog whose call button
			// dials it.
			public void onClick(View v) {
				// the number is only known once callBack1 has loaded it
				if(list1==null || list1.isEmpty() || list1.get(0).getTel()==null)
				Toast.makeText(getApplicationContext(), "请连接网络！", 100).show();
				else 
				{	e_phone=list1.get(0).getTel();
					new AlertDialog.Builder(Menu5Activity.this)  
				    .setTitle("您要拨打的电话为：")  
				    .setMessage(e_phone)  
				    .setNegativeButton("呼叫", new DialogInterface.OnClickListener() {  
  
				    					public void onClick(DialogInterface dialog, int whichButton) {  
		                                // ACTION_CALL places the call directly instead of opening
		                                // the dialer, which Android allows only with the
		                                // CALL_PHONE permission.
		                                Intent phoneIntent = new Intent("android.intent.action.CALL",   
				                    	Uri.parse("tel:"+e_phone));  
				                    	//启动  
				                    	startActivity(phoneIntent);  
		                            }  
				    	}).setPositiveButton("取消", new DialogInterface.OnClickListener() {  
  
				                public void onClick(DialogInterface dialog, int which) {  
				                //取消  
				                }  
				            }).show();  	
				}
		
			}
		});
	}
	
	/**
	 * Expects a JSON object with a string "tel".
	 */
	private DataCallback<String> callBack1 = new DataCallback<String>(){
		@Override
		public void processData(String jsonStr, boolean paramBoolean) {
			JSONObject con;
			try {
				// list1 is replaced before parsing, so a failed parse leaves it empty rather than
				// null, and the call row then shows its network toast.
				list1=new ArrayList<Tel>();
				con =new JSONObject(jsonStr);
				Tel bean = new Tel();
				bean.setTel(con.getString("tel"));
				list1.add(bean);
			} catch (JSONException e) {
				Toast.makeText(Menu5Activity.this, "请连接网络", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			} 
		}
	};
	
	/**
	 * Back opens a confirm-exit dialog and returns true; other keys fall through to the
	 * superclass.
	 */
	@Override
	public boolean onKeyUp(int keyCode	,KeyEvent event) {
		boolean flag = false;
		switch(keyCode)	{
		case KeyEvent.KEYCODE_BACK:{
			//退出应用程序
			new AlertDialog.Builder(this)
			 .setTitle("温馨提示")
			 .setMessage("确定要退出吗?")
			 .setPositiveButton("是", new DialogInterface.OnClickListener() {
			
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					// Exits through SysApplication, with which this activity registered in
					// loadViewLayout.
					SysApplication.getInstance().exit();
				}
			}).setNegativeButton("否",new DialogInterface.OnClickListener() {
			
				@Override
				public void onClick(DialogInterface arg0, int arg1) {

				}
			}).create().show(); 
			flag = true;
		}
			break;
		default:flag = super.onKeyUp(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onClickEvent(View arg0) {
		
	}
}
