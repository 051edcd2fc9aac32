/*
 * Public static, non-final WeChat payment settings, so any caller can read or reassign them at
 * runtime.
 */
package me.sybebex.www.wxapi;

public class ApiWxConfig {

	public static String WX_APPID = "YOUR_WX_APPID"; // 微信appId
	public static String WX_KEY = "YOUR_WX_KEY"; // 在线商城key(签名)
	public static String WX_PARTNERID = "YOUR_WX_PARTNERID"; // 微信商户号id
	public static String WX_PACKAGE = "Sign=WXPay";  // 统一固定值
	
}
