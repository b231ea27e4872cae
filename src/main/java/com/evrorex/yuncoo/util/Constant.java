/*
 * Result codes and request path builders for the app's server interfaces: each path joins one of
 * two relative script paths with an act parameter and ends with siteid=, so callers append a site
 * id and any further parameters.
 */
package com.evrorex.yuncoo.util;

public class Constant {

	/**
	 * The four outcome codes take distinct values 0 to 3, so they can be compared with == or
	 * switched on.
	 */
	public static final int SUCCESS = 1;
	public static final int FAILED = 0;
	public static final int NET_FAILED = 2;
	public static final int TIME_OUT = 3;
	/**
	 * Both bases end in ?, so the act text appended below starts the query string; for example
	 * company_list is appinterface/app.php?act=company_list&siteid= and a caller's site id goes
	 * straight after the = sign.
	 */
	public final static String API = "appinterface/app.php?"; 
	public final static String API1 = "appapi/app_index.php?"; 
	
	/**
	 * Not final, so any code can change this value at run time.
	 */
	public static String SEARCH = "32";
	
	//企业展示模块
	public static String index_slide = API1+"act=index_slide&siteid="; //首页幻灯片
	/**
	 * Unlike the bases, these strings are not final and are computed once at class load, so
	 * reassigning one changes it for every later reader.
	 */
	public static String new_list = API+"act=new_list&siteid="; //新闻模块
	public static String product_list = API+"act=product_list&siteid="; //产品模块
	public static String exhibition_list = API+"act=exhibition_list&siteid="; //惠州展会模块
	public static String supply_list = API+"act=supply_list&siteid="; //供求商机模块
	public static String company_list = API+"act=company_list&siteid="; //企业库模块
	public static String image_list = API+"act=image_list&siteid="; //图库模块
	public static String agent_list = API+"act=agent_list&siteid="; //招商代理模块
	public static String quotation_list = API+"act=quotation_list&siteid="; //询价求购模块
	public static String new_show = API+"act=new_show&siteid="; //新闻模块详情接口
	public static String product_show = API+"act=product_show&siteid="; //产品动态模块详情接口
	public static String exhibition_show = API+"act=exhibition_show&siteid="; //惠州展会模块详情接口
	public static String supply_show = API+"act=supply_show&siteid="; //供求商机模块详情接口
	public static String quotation_show = API+"act=quotation_show&siteid="; //询价求购模块详情接口
	public static String company_show = API+"act=company_show&siteid="; //企业库模块详情接口
	public static String image_show = API+"act=image_show&siteid="; //图库模块详情接口
	public static String agent_show = API+"act=agent_show&siteid="; //招商代理模块详情接口
	public static String yjbd = API1+"act=tel&siteid="; //一键报单
	public static String gywm = API1+"act=about&siteid="; //关于我们
	public static String list = API1+"act=model_list&siteid="; //列表模块
	public static String companysearch = API1+"act=companysearch&siteid="; //关键词搜索企业
	public static String company = API1+"act=company&siteid="; //企业信息展示列表
	public static String home_titile = API1+"act=top_menu&siteid="; //首页顶部菜单
	public static String home_new = API1+"act=list&siteid="; //首页新闻及新闻详情
	public static String gd_list = API1+"act=more_menu&siteid="; //更多列表
	public static String cate_menu = API1+"act=cate_menu&siteid="; //栏目分类列表
	public static String home_bottom = API1+"act=foot_menu&siteid="; //底部菜单栏接口
	
	public static String search = API1+"act=search&siteid="; ///搜索
	public static String new32 = API1+"act=new&siteid="; ///新闻动态
	public static String new34 = API1+"act=zs_show&siteid="; //展示模块
	public static String new35 = API1+"act=product&siteid="; //产品动态
	public static String new40= API1+"act=exhibition&siteid="; //惠州展会
	public static String new41= API1+"act=tuku&siteid="; //图库
	public static String new37= API1+"act=gqsj&siteid="; //供求商机
	public static String new38= API1+"act=quotation&siteid="; //询价求购 
	/**
	 * new45 and new00 hold the identical act=zixun_show path.
	 */
	public static String new45= API1+"act=zixun_show&siteid="; //新闻动态详情
	public static String new00= API1+"act=zixun_show&siteid="; //新闻动态详情
}
