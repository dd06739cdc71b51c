package com.adapter;

import android.content.Intent;
import android.view.View;

import com.bean.MyVouchersub;
import com.view.VoucherDetailsActivity;

/**
 * Builds the same intent as VoucherDetailClickListener: the fixed title plus the voucher id as
 * text, started from the adapter's context.
 */
class VoucherButtonClickListener implements View.OnClickListener {
	final MyVoucherAdapter adapter;
	final MyVouchersub voucher;
	VoucherButtonClickListener(MyVoucherAdapter adapter,MyVouchersub voucher) {
		this.adapter=adapter;
		this.voucher=voucher;
		
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, VoucherDetailsActivity.class);
		intent.putExtra("title", "0元团详情");
		intent.putExtra("id", voucher.getId()+"");
		adapter.context.startActivity(intent);
	}

}
