/*
 * Holds the server endpoint URLs as public static strings, each formed by appending a path to
 * baseUrl when the class is first loaded. Request code can pass these to
 * RequestSigner.buildSignedUrl, which adds a signed query string and, for two of them, fixed
 * paging parameters.
 */
package com.comm;

public class ApiUrls {

	/**
	 * Read from the shop.api system property, falling back to the built-in default. The property
	 * has to be set before this class is first touched, since every other field is derived from it
	 * at that moment.
	 */
	public static String baseUrl = System.getProperty("shop.api", "http://api.shop-service.example/xsapi3.0");
	/**
	 * Each derived field copies baseUrl once during static initialization, so reassigning baseUrl
	 * later leaves all of these unchanged.
	 */
	public static String extra = baseUrl + "/extra";
	public static String login = baseUrl + "/login";
	public static String register = baseUrl + "/register";
	/**
	 * The {userId} token is left in the string as a literal and is not filled in here.
	 */
	public static String badge = baseUrl + "/badge?userId={userId}";
	public static String msgList = baseUrl + "/user/msg/list";
	public static String msgRemove = baseUrl + "/user/msg/remove";	
	public static String orderDetail = baseUrl + "/user/order/detail";	
	public static String userTicketList = baseUrl + "/user/ticket/list";	
	public static String addrList = baseUrl + "/user/addr/list";
	public static String changePass = baseUrl + "/user/changepass";	
	public static String addrAdd = baseUrl + "/user/addr/add";
	public static String addrUpdate = baseUrl + "/user/addr/update";
	
	public static String ticketList = baseUrl + "/ticket/list";
	public static String ticketGain = baseUrl + "/user/ticket/gain";
	
	public static String commodityCategories = baseUrl + "/commodity/categorylist";//商品分类
	public static String commodityLatest = baseUrl + "/commodity/latest";//最新商品     
	public static String articleCategories = baseUrl + "/article/categorylist";//文章分类
	public static String articleList = baseUrl + "/article/list";//文章列表     
	
	public static String phoneCategories = baseUrl + "/tool/phone/categorylist";//电话分类
	public static String phoneList = baseUrl + "/tool/phone/phonelist";//电话列表
	/**
	 * Holds the same path as phoneList.
	 */
	public static String phoneListAll = baseUrl + "/tool/phone/phonelist";//电话列表
	public static String busList = baseUrl + "/tool/bus/list";//公交列表
	public static String busSearch = baseUrl + "/tool/bus/search";//发送公交搜索词
	
	
	/**
	 * Carries its own query: a literal {keyword} token and a fixed first page of 20 results.
	 */
	public static String phoneCategorySearch = baseUrl + "/tool/phone/categorylist?keyword={keyword}&page=1&limit=20";//搜索电话
	
	public static String busDetail = baseUrl + "/tool/bus/detail";//公交详情
	
	public static String commodityDetail = baseUrl + "/commodity/detail";//商品详情
	/**
	 * buildSignedUrl tests url.contains against this value and then appends page=1&limit=200, so
	 * any endpoint whose URL contains this one gets the same paging.
	 */
	public static String commoditySearch = baseUrl + "/commodity/search";//商品搜索     
	
	/**
	 * Same path as ticketList.
	 */
	public static String ticketListAll = baseUrl + "/ticket/list";
	
	
	/**
	 * Points at an .html page under the API base.
	 */
	public static String creditDesc = baseUrl + "/asset/credit_desc.html";//电子钱包使用提示
	/**
	 * Matched the same way by buildSignedUrl, which appends limit=2000 to URLs built from it.
	 */
	public static String commodityGet = baseUrl + "/commodity/get";
	
	public static String cartList = baseUrl + "/user/cart/list";//商品购物车列表
	public static String cartAdd = baseUrl + "/user/cart/add";//添加到购物车	
	public static String orderCommodityDetail = baseUrl + "/user/order/detail/commodity";//商品订单详情	
	
	public static String orderCancel = baseUrl + "/user/order/cancel";//取消订单
	public static String orderAddFromCart = baseUrl + "/user/order/addfromcart";//通过购物车创建订单
	public static String cartUpdate = baseUrl + "/user/cart/update";//修改购物车
	
	
	
	public static String userTicketDetail = baseUrl + "/user/ticket/detail";//我的代金券详情
	public static String ticketDetail = baseUrl + "/ticket/detail";//代金券详情
	
	public static String getVcode = baseUrl + "/getvcode";//获取验证码接口
	public static String checkVcode = baseUrl + "/checkvcode";//核实验证码接口
	public static String updatePass = baseUrl + "/updatepass";//密码重置接口
	public static String getVcodeRegister = baseUrl + "/getvcode4regist";//注册时获取验证码
	public static String orderPay = baseUrl + "/user/order/pay";//订单支付
	
	
	public static String cartRemove = baseUrl + "/user/cart/remove";//从购物车移除
	
    public static String addrRemove = baseUrl + "/user/addr/remove";//删除地址
    
    public static String orderList = baseUrl + "/user/order/list";//商品订单列表
    
    
    public static String version = baseUrl + "/version";//获得版本信息
    
    public static String merchantAll = baseUrl + "/merchant/all";//获得商家列表
    public static String merchantLocal = baseUrl + "/merchant/local";//获得本地商家列表
    
    public static String updateNick = baseUrl + "/user/update-nick";//修改昵称
    
    
    public static String merchantUserUpdate = baseUrl + "/merchant/user/update";//更新商家用户
    
    public static String commoditySku = baseUrl + "/commodity/sku";//获取商品的sku
    
}
