/*
 * Shows a paged, pull-to-refresh list built from the server's company list endpoint, with each row
 * parsed into a Company_list holding userid, c_name, gsdz and logo. loadViewLayout wires the views
 * and requests page 1 through init. Its callBack2 fills list2, builds the adapter and sets a click
 * handler that opens CompanyXQActivity with the row's userid. Pull-down runs onRefresh, which
 * empties list2 and reloads page 1. Pull-up runs onLoadMore, which fetches the next page through
 * into and callBack3 and appends it to the same list2, so load-more relies on callBack2 having
 * already built the adapter.
 */
package com.evrorex.yuncoo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrorex.yuncoo.adapter.CompanyListItemAdapter;
import com.evrorex.yuncoo.bean.Company_list;
import com.evrorex.yuncoo.util.AsyncImageLoader;
import com.evrorex.yuncoo.util.Constant;
import com.evrorex.yuncoo.util.ImageLoader;
import com.evrorex.yuncoo.util.MCResource;
import com.evrorex.yuncoo.util.PullDownListView;
import com.evrorex.yuncoo.util.SysApplication;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Menu1_1Activity extends BaseActivity implements PullDownListView.OnRefreshListioner
{
    private MCResource res;
    private PullDownListView mPullDownView;
    private ArrayList<Company_list> list1;
    /**
     * The single backing list for the adapter. Both callbacks append to it, and only onRefresh
     * empties it.
     */
    private ArrayList<Company_list> list2=new ArrayList<Company_list>();
    /**
     * One-based page number sent as the page query parameter. It is reset to 1 on refresh and
     * raised by one on each load-more.
     */
    private int page=1;
    /**
     * Rows requested per page. callBack3 also uses it as the divisor when deciding whether more
     * pages may exist.
     */
    private int pagesize=10;
    private CompanyListItemAdapter adapter = null;
    private ListView mListView;
    private Button back_button,search;
    private String url;
    private String SITE;
    private String SITEID;
    private AsyncImageLoader imageLoader = new AsyncImageLoader();
    private ImageLoader imageLoader1 = new ImageLoader(this);
    private int mMenuData;
    private TextView title_text;
    String keyword_text;
    private ScheduledExecutorService scheduledExecutorService;
    @Override
    protected void loadViewLayout()
    {
        // Layout, view and string ids are all looked up by name through MCResource.
        res = MCResource.getInstance(this);
        setContentView(res.getLayoutId("activity_menu1_2"));
        SysApplication.getInstance().addActivity(this);
        // SITE and SITEID are joined around the endpoint path to form every request URL.
        SITEID = getResources().getString(res.getStringId("siteid"));
        SITE = getResources().getString(res.getStringId("site"));
        mPullDownView = (PullDownListView) findViewById(res.getViewId("sreach_list"));
        mPullDownView.setRefreshListioner(this);
        mListView=mPullDownView.mListView;
        title_text=(TextView) findViewById(res.getViewId("title_text"));
        // getExtras() is dereferenced directly, so the launching Intent must carry extras.
        Bundle extras = this.getIntent().getExtras();
        mMenuData = extras.getInt("mMenuData");
        back_button=(Button) findViewById(res.getViewId("back_button"));
        back_button.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                Menu1_1Activity.this.finish();
            }
        });
        search=(Button) findViewById(res.getViewId("search_button"));
        search.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                Intent it=new Intent(Menu1_1Activity.this,SearchActivity.class);
                startActivity(it);
            }
        });
        title_text.setText("企业库");
        url=Constant.company_list;
        // Initial fetch of page 1. Its callback also creates the adapter that later paging depends
        // on.
        this.init();
    }

    /**
     * Requests the current page with callBack2, so the result rebuilds the adapter and click
     * listener. For page 1 the URL ends in "&page=1&pagesize=10".
     */
    private void init()
    {
        super.getDataFromServer(SITE+url+SITEID+"&page="+page+"&pagesize="+pagesize,callBack2);
    }
    
    /**
     * Same URL as init, but routed to callBack3, which appends to list2 and only notifies the
     * existing adapter.
     */
    private void into()
    {
        super.getDataFromServer(SITE+url+SITEID+"&page="+page+"&pagesize="+pagesize,callBack3);
    }

    @Override
    protected void onClickEvent(View paramView)
    {

    }

    private Handler mHandler = new Handler();

    /**
     * Pull-down handler. After a 1500 ms delay on mHandler it empties list2 and resets page before
     * requesting page 1 again, so fresh rows are not appended after old ones.
     */
    @Override
    public void onRefresh()
    {
        mHandler.postDelayed(new Runnable()
        {

            public void run()
            {
                list2.clear();
                page=1;
                init();
                // The refresh indicator ends and load-more is re-enabled right after the request
                // is issued, without waiting for callBack2.
                mPullDownView.onRefreshComplete();
                mPullDownView.setMore(true);
                if (adapter != null)
                {
                    adapter.notifyDataSetChanged();
                }
            }
        }, 1500);
    }
   
    /**
     * Pull-up handler. After 1500 ms it advances page and fetches that page via into. The adapter
     * must already exist from callBack2.
     */
    @Override
    public void onLoadMore()
    {
        mHandler.postDelayed(new Runnable()
        {

            public void run()
            {
                page=page+1;
                into();
                
                mPullDownView.onLoadMoreComplete();
                adapter.notifyDataSetChanged();
            }
        }, 1500);
    }

    /**
     * Handles the first-page response: parses a JSON array of objects into Company_list beans
     * appended to list2, then replaces the adapter and the item listener.
     */
    private BaseActivity.DataCallback callBack2 = new BaseActivity.DataCallback<String>()
    {
        @Override
        public void processData(String jsonStr, boolean paramBoolean)
        {
            System.out.println("--------------2222222222222222222222222222222222222----------" + jsonStr);
            try
            {
                JSONArray array = new JSONArray(jsonStr);
                // An empty array adds no rows but still reaches setMore(true) below.
                if (array != null && array.length() > 0)
                {
                    Company_list bean;
                    JSONObject jo;
                    for (int i = 0; i < array.length(); i++)
                    {
                        jo = (JSONObject) array.get(i);
                        bean = new Company_list();
                        bean.setUserid(jo.getString("userid"));
                        bean.setC_name(jo.getString("c_name"));
                        bean.setGsdz(jo.getString("gsdz"));
                        bean.setLogo(jo.getString("logo"));
                        list2.add(bean);
                    }
                }
                Log.d("log", "----------------list1=" + list2);
                mPullDownView.setMore(true);
            } catch (JSONException e)
            {
                Toast.makeText(Menu1_1Activity.this, "没有数据", Toast.LENGTH_SHORT).show();
                mPullDownView.setMore(false);
                e.printStackTrace();
            }
            // Runs on success and failure alike, so the list is always rebound to list2, even when
            // it is empty.
            adapter = new CompanyListItemAdapter(Menu1_1Activity.this, list2);
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long id) {

                    Intent intent = new Intent(Menu1_1Activity.this, CompanyXQActivity.class);
                    // One is subtracted from the click position before indexing list2, so position
                    // 1 opens list2.get(0). The userid is passed as the "id" extra.
                    intent.putExtra("id", list2.get(arg2-1).getUserid()+"");      
                    startActivity(intent);

                }
            });
        }
    };
    
    /**
     * Handles load-more responses by appending to list2 and notifying the adapter built by
     * callBack2.
     */
    private BaseActivity.DataCallback callBack3 = new BaseActivity.DataCallback<String>()
    {
        @Override
        public void processData(String jsonStr, boolean paramBoolean)
        {
            System.out.println("--------------2222222222222222222222222222222222222----------" + jsonStr);
            try
            {
                JSONArray array = new JSONArray(jsonStr);
                if (array != null && array.length() > 0)
                {
                    Company_list bean;
                    JSONObject jo;
                    for (int i = 0; i < array.length(); i++)
                    {
                        jo = (JSONObject) array.get(i);
                        bean = new Company_list();
                        bean.setUserid(jo.getString("userid"));
                        bean.setC_name(jo.getString("c_name"));
                        bean.setGsdz(jo.getString("gsdz"));
                        bean.setLogo(jo.getString("logo"));
                        list2.add(bean);
                    }
                }
                Log.d("log", "----------------list1=" + list2);
                // Full pages keep list2's size a multiple of pagesize. After two pages of 10 the
                // size is 20, 20 % 10 == 0, and more stays on. If page 2 held 7 rows the size is
                // 17, 17 % 10 == 7, so more is switched off.
                if(list2.size()%pagesize==0)
                {
                    mPullDownView.setMore(true);
                } else
                {
                    mPullDownView.setMore(false);
                }
            } catch (JSONException e)
            {
                Toast.makeText(Menu1_1Activity.this, "没有数据", Toast.LENGTH_SHORT).show();
                mPullDownView.setMore(false);
                e.printStackTrace();
            }
            // Notified even after a parse failure, so any rows added before the exception become
            // visible.
            adapter.notifyDataSetChanged();
        }
    };
}
