package com.view;
import static com.view.AppRun.*;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HaShotTest {
	static void shot(View root, String f) throws Exception {
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
	}
	@Test
	public void t() throws Exception {
		NewsActivity news = LocationTest.newsAt(null, null);
		waitFor(() -> news.newsDialog != null && news.newsDialog.isShowing());
		shot(news.newsDialog.getWindow().getDecorView(), "/tmp/ha-dialog.png");
		news.newsDialog.dismiss();
		news.dialogCallback.onSelected(((com.bean.CartSummary) news.loactionDisplays.get(0)).cartItems.get(0));
		waitFor(() -> news.listItems.size() > 0);
		shot(news.getParent().getWindow().getDecorView(), "/tmp/ha-news.png");
		news.gridControl.performClick();
		shot(news.getParent().getWindow().getDecorView(), "/tmp/ha-news2.png");
	}
}
