package com.view;

import static com.view.AccountTest.*;
import static com.view.AppRun.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.milatec.hequ.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	static Intent in(Class<?> c) { return new Intent(RuntimeEnvironment.getApplication(), c); }
	@Test
	public void categoriesToGoods() throws Exception {
		server();
		ClassificationActivity c = start(in(ClassificationActivity.class));
		ListView list = (ListView) c.findViewById(R.id.classification_listview);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		System.out.println(text(c.getWindow().getDecorView()));
		ExplorationActivity e = start(in(ExplorationActivity.class));
		waitFor(() -> e.itemData.size() == 11);
		System.out.println(text(e.getWindow().getDecorView()));
	}
}
