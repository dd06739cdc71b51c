/*
 * Opens VoucherDetailsActivity through the adapter's context, passing a fixed title and the
 * voucher id as string extras.
 */
package com.adapter;

import android.content.Intent;
import android.view.View;

import com.bean.MyVouchersub;
import com.view.VoucherDetailsActivity;

class VoucherDetailClickListener implements View.OnClickListener {
	final MyVouchersub voucher;
	final MyVoucherAdapter adapter;
	VoucherDetailClickListener(MyVoucherAdapter adapter,MyVouchersub voucher ){
		this.voucher=voucher;
		this.adapter=adapter;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, VoucherDetailsActivity.class);
		intent.putExtra("title", "0元团详情");
		// Appending "" turns the id into a String extra.
		intent.putExtra("id", voucher.getId()+"");
		adapter.context.startActivity(intent);
	}

}
