package com.dratetor.templte;

/*所有的资源文件索引信息都放在这个类里面。*/
public final class R {
	public static final class attr {
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f060000;
		public static final int activity_vertical_margin=0x7f060001;
		public static final int updatebar_content_height=0x7f060003;
		public static final int updatebar_height=0x7f060002;
		public static final int updatebar_padding=0x7f060004;
	}
	public static final class drawable {
		public static final int address_icon=0x7f020000;
		public static final int arrow_down=0x7f020001;
		public static final int arrow_gray_right=0x7f020002;
		public static final int arrow_up=0x7f020003;
		public static final int b10=0x7f020004;
		public static final int b11=0x7f020005;
		public static final int b20=0x7f020006;
		public static final int b21=0x7f020007;
		public static final int b30=0x7f020008;
		public static final int b31=0x7f020009;
		public static final int b40=0x7f02000a;
		public static final int b41=0x7f02000b;
		public static final int b50=0x7f02000c;
		public static final int b51=0x7f02000d;
		public static final int back=0x7f02000e;
		public static final int bbgx=0x7f02000f;
		public static final int bbgx1=0x7f020010;
		public static final int bfg_line=0x7f020011;
		public static final int bj=0x7f020012;
		public static final int cd=0x7f020013;
		public static final int cdbj=0x7f020014;
		public static final int cp1=0x7f020015;
		public static final int cp2=0x7f020016;
		public static final int cptext=0x7f020017;
		public static final int cpxqtext=0x7f020018;
		public static final int dbbj=0x7f020019;
		public static final int dot_focused=0x7f02001a;
		public static final int dot_normal=0x7f02001b;
		public static final int drawer_imgv_default=0x7f02001c;
		public static final int drawer_imgv_press=0x7f02001d;
		public static final int drawer_item_bj=0x7f02001e;
		public static final int email_icon=0x7f02001f;
		public static final int fax_icon=0x7f020020;
		public static final int fg_line=0x7f020021;
		public static final int fgline=0x7f020022;
		public static final int gd1=0x7f020023;
		public static final int gd2=0x7f020024;
		public static final int gqsj1=0x7f020025;
		public static final int gqsj2=0x7f020026;
		public static final int gqtext=0x7f020027;
		public static final int gqxqtext=0x7f020028;
		public static final int gywm=0x7f020029;
		public static final int gywm1=0x7f02002a;
		public static final int gywmtext=0x7f02002b;
		public static final int home_cp=0x7f02002c;
		public static final int home_hqjg=0x7f02002d;
		public static final int home_qyk=0x7f02002e;
		public static final int home_tk=0x7f02002f;
		public static final int home_xw=0x7f020030;
		public static final int home_zsdl=0x7f020031;
		public static final int hometext=0x7f020032;
		public static final int ic_launcher=0x7f020033;
		public static final int icon=0x7f020034;
		public static final int imagejiantou=0x7f020035;
		public static final int line=0x7f020036;
		public static final int line_gywm=0x7f020037;
		public static final int lm_button=0x7f020038;
		public static final int load=0x7f020039;
		public static final int main_side_shadow=0x7f02003a;
		public static final int mm_listitem_normal=0x7f02003b;
		public static final int mm_listitem_pressed=0x7f02003c;
		public static final int mm_listitem_simple=0x7f02003d;
		public static final int more_bg=0x7f02003e;
		public static final int more_bj=0x7f02003f;
		public static final int more_n=0x7f020040;
		public static final int more_sprlit_line=0x7f020041;
		public static final int morebj=0x7f020042;
		public static final int moretext=0x7f020043;
		public static final int newtext=0x7f020044;
		public static final int newxqtext=0x7f020045;
		public static final int qchc=0x7f020046;
		public static final int qchc1=0x7f020047;
		public static final int search=0x7f020048;
		public static final int search1=0x7f020049;
		public static final int search_bj=0x7f02004a;
		public static final int search_button=0x7f02004b;
		public static final int search_edittext_bj=0x7f02004c;
		public static final int search_imgb_click=0x7f02004d;
		public static final int search_imgb_default=0x7f02004e;
		public static final int search_text=0x7f02004f;
		public static final int searchtext=0x7f020050;
		public static final int srbj=0x7f020051;
		public static final int srtb=0x7f020052;
		public static final int ssbutton=0x7f020053;
		public static final int tel_icon=0x7f020054;
		public static final int titlebj=0x7f020055;
		public static final int titlebj1=0x7f020056;
		public static final int tmbj=0x7f020057;
		public static final int top_bg=0x7f020058;
		public static final int top_cd=0x7f020059;
		public static final int typebtn=0x7f02005a;
		public static final int wbj=0x7f02005b;
		public static final int welcome=0x7f02005c;
		public static final int xbtl=0x7f02005d;
		public static final int xwzx1=0x7f02005e;
		public static final int xwzx2=0x7f02005f;
		public static final int yellow_line=0x7f020060;
		public static final int yjbd=0x7f020061;
		public static final int yjbd1=0x7f020062;
		public static final int zh1=0x7f020063;
		public static final int zh2=0x7f020064;
		public static final int zhankai=0x7f020065;
		public static final int zktb=0x7f020066;
	}
	public static final class color {
		public static final int drawer_text_color=0x7f050001;
		public static final int title_color=0x7f050000;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f080000;
		public static final int AppTheme=0x7f080001;
		public static final int dot_style=0x7f080002;
	}
	public static final class id {
		public static final int addr=0x7f09000e;//公司地址
		public static final int back_button=0x7f090000;
		public static final int bbgx=0x7f090022;//版本更新
		public static final int chatting_load_progress=0x7f090033;//下拉加载进度
		public static final int content=0x7f090025;//新闻选项界面的内容
		public static final int count1=0x7f090029;//新闻个数
		public static final int cp=0x7f09003c;//产品
		public static final int cz=0x7f090007;
		public static final int description=0x7f09000a;//产品简介
		public static final int email=0x7f09000c;//电子邮箱
		public static final int empty_main=0x7f090026;//新闻内容
		public static final int fax=0x7f09000d;//公司传真
		public static final int gfwz=0x7f090023;//官方网站
		public static final int gqsj=0x7f09003e;
		public static final int gsdz=0x7f090008;//公司地址
		public static final int gsjj=0x7f090004;//公司简介
		public static final int gywm=0x7f09001e;//关于我们
		public static final int home_top_bg=0x7f09002d;
		public static final int hqjg=0x7f09003f;//货期价格
		public static final int iamge01=0x7f090046;//图片1
		public static final int iamge02=0x7f090048;//图片2
		public static final int iamge03=0x7f09004a;//图片3
		public static final int iamge04=0x7f09004c;//图片4
		public static final int iamge05=0x7f09004e;//图片5
		public static final int id_left_slider_content=0x7f09002c;
		public static final int id_money_btn=0x7f090044;
		public static final int imgb_cp=0x7f09001b;
		public static final int imgb_hqjg=0x7f09001c;
		public static final int imgb_qyk=0x7f09001d;
		public static final int imgb_tk=0x7f09001a;
		public static final int imgb_xw=0x7f090018;
		public static final int imgb_zsdl=0x7f090019;
		public static final int iv_content=0x7f090037;//新闻内容
		public static final int keyword=0x7f090039;//搜索关键词
		public static final int layout_content=0x7f09002b;//新闻内容界面
		public static final int layout_more=0x7f09002e;//更多
		public static final int line=0x7f090031;
		public static final int list=0x7f090017;
		public static final int logo=0x7f090009;//公司图标
		public static final int lv_menu=0x7f090030;//菜单
		public static final int lxdh=0x7f090006;//联系电话
		public static final int lxr=0x7f090005;//联系人
		public static final int main_layout=0x7f090027;
		public static final int more_list=0x7f09002f;
		public static final int qchc=0x7f090021;//汽车品牌
		public static final int qyk=0x7f090040;//企业库
		public static final int radio_button0=0x7f090045;
		public static final int radio_button1=0x7f090047;
		public static final int radio_button2=0x7f090049;
		public static final int radio_button3=0x7f09004b;
		public static final int radio_button4=0x7f09004d;
		public static final int ref=0x7f090034;//更多选项跳转
		public static final int refbar=0x7f090035;
		public static final int search=0x7f090038;//搜索布局
		public static final int search_button=0x7f090002;//搜索键
		public static final int sreach_list=0x7f090016;//搜索列表
		public static final int ssbutton=0x7f09003a;
		public static final int tel=0x7f09000b;//联系电话
		public static final int text1=0x7f09000f;
		public static final int thumb=0x7f090024;//新闻资讯列表图标
		public static final int title=0x7f090003;
		public static final int title_content=0x7f090032;//侧边栏内容
		public static final int title_text=0x7f090001;
		public static final int tk=0x7f090043;//推广
		public static final int tupian=0x7f090028;//新闻图片界面
		public static final int tupiangywm=0x7f09001f;//关于我们界面
		public static final int tv_item=0x7f09002a;//侧边栏和更多选项界面
		public static final int tv_title=0x7f090036;
		public static final int type=0x7f09003b;//搜索类型
		public static final int v_dot0=0x7f090011;
		public static final int v_dot1=0x7f090012;
		public static final int v_dot2=0x7f090013;
		public static final int v_dot3=0x7f090014;
		public static final int v_dot4=0x7f090015;
		public static final int vp=0x7f090010;//活动轮播界面
		public static final int xwzx=0x7f09003d;//新闻资讯
		public static final int yjbd=0x7f090020;
		public static final int zlzh=0x7f090042;//资料综合
		public static final int zsdl=0x7f090041;//招商代理
	}
	
	public static final class anim {
		public static final int rotate_down=0x7f040000;
		public static final int rotate_up=0x7f040001;
	}
	
	public static final class layout {
		public static final int activity_company=0x7f030000;
		public static final int activity_gywm=0x7f030001;
		public static final int activity_lxwm=0x7f030002;
		public static final int activity_main=0x7f030003;
		public static final int activity_main1_1=0x7f030004;//首页
		public static final int activity_menu1_2=0x7f030005;
		public static final int activity_menu2=0x7f030006; //菜单栏
		public static final int activity_more=0x7f030007;
		public static final int activity_search=0x7f030008;//搜索布局
		public static final int activity_xq32=0x7f030009;
		public static final int empty_main=0x7f03000a;
		public static final int item=0x7f03000b;//菜单列表参数
		public static final int item1=0x7f03000c;//新闻列表参数
		public static final int main=0x7f03000d;//界面切换
		public static final int main_content=0x7f03000e;//起始启动界面
		public static final int main_menu=0x7f03000f;//菜单布局
		public static final int menu=0x7f030010;
		public static final int more_item=0x7f030011;//更多选项界面
		public static final int ref=0x7f030012;//更多选项类
		public static final int ref2=0x7f030013;//新闻侧边栏界面
		public static final int refresh_bar=0x7f030014;//版本更新，参数
		public static final int searchactivity=0x7f030015;//搜索列表
		public static final int tabhost_bootom_menu1=0x7f030016;//底部界面
		public static final int welcome=0x7f030017;//欢迎界面
	}
	
	public static final class string {
		public static final int app_name=0x7f070000;
		public static final int hello_world=0x7f070002;
		public static final int menu_settings=0x7f070001;
		public static final int site=0x7f070004;
		public static final int siteid=0x7f070003;
	}
}
