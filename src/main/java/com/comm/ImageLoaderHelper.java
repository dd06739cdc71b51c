/*
 * Wraps the global Universal Image Loader. The first getInstance call configures and initializes
 * it, and the display methods then load a URL into an ImageView. One resource id serves as the
 * placeholder while loading, for an empty URI and on failure. Images are cached in memory and on
 * disk. displayWithHandler also reports the outcome as Handler messages through ImageLoadListener,
 * and displayRounded takes a corner radius.
 */
package com.comm;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.milatec.hequ.ui.R;

public class ImageLoaderHelper {

	private static ImageLoaderHelper instance;
	private static Context context;
	@SuppressWarnings("deprecation")
	private ImageLoaderHelper(Context context) {
		// Thread priority 3, one cached size per image in memory, MD5-named disk cache files
		// capped at 60, and LIFO queueing so the most recently requested image is fetched first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext()).threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
				.diskCacheFileCount(60)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);
	}

	public static ImageLoaderHelper getInstance(Context c) {
		// The static context is replaced by the application context on every call, while the
		// loader is configured only on the first.
		context=c.getApplicationContext();
		if (instance == null) {
			instance = new ImageLoaderHelper(context.getApplicationContext());
		}
		return instance;
	}

	public void display(ImageView imageView, String url) {
		// Uses the no_pic drawable as the placeholder.
		displayWithResId(imageView, url, R.drawable.no_pic);
	}

	public void displayWithHandler(ImageView imageView, String url,int resid,Handler hander){
		// A null or empty URL returns at once and leaves the ImageView untouched: no placeholder
		// is set and no message is sent.
		if (url != null && url.length() > 0) {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(resid)
					.showImageForEmptyUri(resid)
					.showImageOnFail(resid)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0))
					.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(0))
					.resetViewBeforeLoading(true).build();

			ImageLoader.getInstance().displayImage(url, imageView,
					options, new ImageLoadListener(this, hander));
		}

	}
	
	public void displayWithResId(ImageView imageView, String url,int resid) {
		if (url != null && url.length() > 0) {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(resid)
					.showImageForEmptyUri(resid)
					.showImageOnFail(resid)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0))
					.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
					.resetViewBeforeLoading(true).build();

			ImageLoader.getInstance().displayImage(url, imageView,
					options);
		}

	}
	
	public void displayRounded(ImageView imageView, String url,int resid,int cornerRadiusPixels) {

		if (url != null && url.length() > 0) {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(resid)
					.showImageForEmptyUri(resid)
					.showImageOnFail(resid)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
					.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(cornerRadiusPixels))
					.resetViewBeforeLoading(true).build();

			ImageLoader.getInstance().displayImage(url, imageView,
					options);
		}
		

	}
	
}
