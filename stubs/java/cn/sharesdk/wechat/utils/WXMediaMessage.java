// Stand-in for a WeChat message: its title and media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
	public String title;
	public Object mediaObject;
}
