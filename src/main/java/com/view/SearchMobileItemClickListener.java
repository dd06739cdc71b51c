/*
 * Opens the phone detail screen for a tapped search row. The row goes in as a Serializable under
 * searchmobile and its id as an int under categoryId; a null item opens nothing.
 */
package com.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bean.SearchMobilesub;

class SearchMobileItemClickListener implements AdapterView.OnItemClickListener {
	final SearchMobileActivity activity;
	
	SearchMobileItemClickListener(SearchMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SearchMobilesub searchmobile=(SearchMobilesub) parent.getItemAtPosition(position);
		if(searchmobile!=null){
			Intent intent=new Intent();
			intent.setClass(activity.context, MobileActivity.class);
			Bundle bundle=new Bundle();
			bundle.putSerializable("searchmobile", searchmobile);
			bundle.putInt("categoryId", searchmobile.getId());
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}

}
