/*
 * Opens the car detail screen for a tapped search row. The row is passed as a Serializable extra
 * under the key searchcar, and a null item opens nothing.
 */
package com.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bean.SearchCarsub;

class SearchCarItemClickListener implements AdapterView.OnItemClickListener {
	final SearchCarActivity activity;
	
	SearchCarItemClickListener(SearchCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SearchCarsub searchcar=(SearchCarsub) parent.getItemAtPosition(position);
		if(searchcar!=null){
			Intent intent=new Intent();
			intent.setClass(activity.context, CarActivity.class);
			Bundle bundle=new Bundle();
			bundle.putSerializable("searchcar", searchcar);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}

}
