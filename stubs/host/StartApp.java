// Stand-in for the Android host: starts the shop server stand-in, launches the manifest's launcher activity under Robolectric, follows the screens it opens, prints the one shown with its visible text and saves it as a PNG.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.view.AppRun;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		ShopServer.start();
		Activity shown = AppRun.launch();
		for (int hop = 0; hop < 5; hop++) {
			Intent next = null;
			for (int n = 0; n < 120 && next == null && !shown.isFinishing(); n++) {
				AppRun.waitFor(() -> true);
				next = shadowOf(shown).getNextStartedActivity();
				Thread.sleep(25);
			}
			if (next == null)
				next = shadowOf(shown).getNextStartedActivity();
			if (next == null)
				break;
			shown = AppRun.start(next);
		}
		AppRun.waitFor(() -> true);
		View root = shown.getWindow().getDecorView();
		// Draws at a fixed 480 by 800 pixels, where a device uses its own screen size, and follows
		// at most five screen changes.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		String png = System.getProperty("screen.png", "target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Activity shown: " + shown.getClass().getName());
		System.out.println("Visible text:\n" + AppRun.text(root));
		System.out.println("Screen saved to " + png);
	}
}
