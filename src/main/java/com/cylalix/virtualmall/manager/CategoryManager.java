/*
 * Parses a category reply into CategoryBean objects holding id, name, icon image, sort order and
 * description. praseCategorys checks the status and the item array, then praseArray builds one
 * bean per object entry. A null reply, unparsed JSON, a nonzero status, or a missing or empty
 * array gives null. parseChild maps an array into CategoryChild objects, but none of the methods
 * here call it.
 */
package com.cylalix.virtualmall.manager;

import android.content.Context;

import com.cylalix.virtualmall.bean.CategoryBean;
import com.cylalix.virtualmall.bean.CategoryChild;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryManager extends AbstractWebLoadManager<List<CategoryBean>> {

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param url
	 */
	public CategoryManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected List<CategoryBean> paserJSON(String json) {
		return (json != null ? praseCategorys(json) : null);
	}

	/**
	 * 解析分类
	 * 
	 * @param json
	 * @return
	 */
	private List<CategoryBean> praseCategorys(String json) {
		JSONObject obj = DataUtils.stringToJsonObject(json);
		if (obj != null) {
			// optInt yields 0 when status is missing or not a number, so such a reply is treated
			// the same as status 0.
			int status = obj.optInt("status");
			if (status == 0) {
				JSONArray array = obj.optJSONArray("item");
				if (array != null)
					return praseArray(array);
			}
		}
		return null;
	}

	/**
	 * 解析集合
	 * 
	 * @param array
	 * @return
	 */
	private List<CategoryBean> praseArray(JSONArray array) {
		// An empty array returns null rather than an empty list; callers cannot tell it apart from
		// a failed status.
		if (array.length() == 0)
			return null;
		List<CategoryBean> list = new ArrayList<CategoryBean>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.optJSONObject(i);
			if (obj != null) {
				CategoryBean bean = new CategoryBean();
				bean.setCategoryid(obj.optString("cate_id"));
				bean.setCategoryname(obj.optString("cate_name"));
				bean.setUrl(obj.optString("ico_img"));
				// sort_order is stored through setDesc and the description text through setChilds,
				// so readers of CategoryBean get these fields under those names.
				bean.setDesc(obj.optString("sort_order"));
				bean.setChilds(obj.optString("description"));
				list.add(bean);
			}
		}
		return list;
	}

	/**
	 * Builds CategoryChild objects with id, name, parent id and sort order; a null or empty array
	 * gives null and non-object entries are skipped.
	 */
	private List<CategoryChild> parseChild(JSONArray array) {
		if (array == null || array.length() == 0)
			return null;
		List<CategoryChild> list = new ArrayList<CategoryChild>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.optJSONObject(i);
			if (obj != null) {
				CategoryChild child = new CategoryChild();
				child.setCateID(obj.optString("cate_id"));
				child.setCateName(obj.optString("cate_name"));
				child.setCateParentID(obj.optString("parent_id"));
				child.setCateSort(obj.optString("sort_order"));
				list.add(child);
			}
		}
		return list;
	}

}
