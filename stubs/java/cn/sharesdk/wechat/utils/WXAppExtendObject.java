// Stand-in for a WeChat app-extend media object.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
	public String extInfo;
}
