// Stand-in for the Android host's tab hosting, which Robolectric only fakes: the real TabHost and TabActivity run, and LocalActivityManager starts each tab's activity through Robolectric with the tab activity as its parent.
package apphost;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

public class TabHosting {
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ShadowActivity {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends RealActivityGroup {
	}

	/** Tab activities by tab id; the shown one is resumed while its parent is. */
	@Implements(LocalActivityManager.class)
	public static class TabActivities {
		@RealObject
		LocalActivityManager real;
		final Map<String, ActivityController<? extends Activity>> tabs = new HashMap<>();
		String current;
		boolean resumed;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			ActivityController<? extends Activity> c = tabs.get(id);
			if (current != null && !current.equals(id) && resumed)
				tabs.get(current).pause();
			// A tab id already started keeps its activity whatever intent comes; Android's
			// LocalActivityManager destroys and recreates it when the new intent differs and no
			// single-top flag is set.
			if (c == null) {
				c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
				ReflectionHelpers.callInstanceMethod(c, "attach", ReflectionHelpers.ClassParameter.from(Bundle.class, null));
				Activity parent = ReflectionHelpers.getField(real, "mParent");
				ReflectionHelpers.setField(Activity.class, c.get(), "mParent", parent);
				Shadows.shadowOf(c.get()).setParent(parent);
				ReflectionHelpers.setField(Activity.class, c.get(), "mEmbeddedID", id);
				c.create().start().postCreate(null);
				tabs.put(id, c);
			} else if (current != null && current.equals(id))
				return c.get().getWindow();
			current = id;
			if (resumed)
				c.resume();
			return c.get().getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current == null ? null : tabs.get(current).get();
		}

		@Implementation
		protected Activity getActivity(String id) {
			return tabs.containsKey(id) ? tabs.get(id).get() : null;
		}

		@Implementation
		protected void dispatchResume() {
			resumed = true;
			if (current != null)
				tabs.get(current).resume();
		}

		@Implementation
		protected void dispatchPause(boolean finishing) {
			if (resumed && current != null)
				tabs.get(current).pause();
			resumed = false;
		}
	}
}
