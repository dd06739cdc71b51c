package com.comm;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.c_2;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.e_2;
import com.milatec.hequ.ui.R;

public class ImageLoaderHelper {

	private static ImageLoaderHelper instance;
	private static Context context;
	@SuppressWarnings("deprecation")
	private ImageLoaderHelper(Context context) {
		e_2 config = new e_2.a_2(context.getApplicationContext()).a(3).a()
				.a(new com.nostra13.universalimageloader.a.a.b.c())
				.b(60)
				.a(QueueProcessingType.LIFO)
				.b();
		d_2.a().a(config);
	}

	public static ImageLoaderHelper getInstance(Context c) {
		context=c;
		if (instance == null) {
			instance = new ImageLoaderHelper(context.getApplicationContext());
		}
		return instance;
	}

	public void display(ImageView imageView, String url) {
		displayWithResId(imageView, url, R.drawable.no_pic);
	}

	public void displayWithHandler(ImageView imageView, String url,int resid,Handler hander){
		if (url != null && url.length() > 0) {
			c_2 options = new c_2.a_2()
					.a(resid)
					.b(resid)
					.c(resid)
					.b(true)
					.c(true)
					.a(new com.nostra13.universalimageloader.core.b.c(0))
					.a(new com.nostra13.universalimageloader.core.b.b(0))
					.a(true).a();

			d_2.a().a(url, imageView,
					options, new ImageLoadListener(this, hander));
		}

	}
	
	public void displayWithResId(ImageView imageView, String url,int resid) {
		if (url != null && url.length() > 0) {
			c_2 options = new c_2.a_2()
					.a(resid)
					.b(resid)
					.c(resid)
					.b(true)
					.c(true)
					.a(new com.nostra13.universalimageloader.core.b.c(0))
					.a(new com.nostra13.universalimageloader.core.b.b(100))
					.a(true).a();

			d_2.a().a(url, imageView,
					options);
		}

	}
	
	public void displayRounded(ImageView imageView, String url,int resid,int cornerRadiusPixels) {

		if (url != null && url.length() > 0) {
			c_2 options = new c_2.a_2()
					.a(resid)
					.b(resid)
					.c(resid)
					.b(true)
					.c(true)
					.a(new com.nostra13.universalimageloader.core.b.b(100))
					.a(new com.nostra13.universalimageloader.core.b.c(cornerRadiusPixels))
					.a(true).a();

			d_2.a().a(url, imageView,
					options);
		}
		

	}
	
}
