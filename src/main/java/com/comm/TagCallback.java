/*
 * Callback for JPush tag requests; gotResult ignores the response code, alias and tags.
 */
package com.comm;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

final class TagCallback implements TagAliasCallback{

	@Override
	public void gotResult(int responseCode, String alias, Set tags) {
		
	}

}
