/*
 * Supplies an Android ExpandableListView with a side menu built from MenuModel items: a list of
 * top-level headers and a map from each header to its child items. The list view asks for counts,
 * items and ids by position, then calls getGroupView and getChildView to bind rows, handing back
 * recycled rows as convertView. Group rows take their label, gravity, icon and expanded state from
 * the header model, while child rows show only a menu name. The constructor stores the given list
 * and map directly, so later changes to them show up the next time the view asks for data.
 */
package com.ixbebex.arya3.screens.sidemenu;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.MenuModel;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<MenuModel> listDataHeader;
	private HashMap<MenuModel, List<MenuModel>> listDataChild;
	int nav_icons[] = new int[] { R.drawable.home, 0, R.drawable.calendar, R.drawable.page, R.drawable.wallet, R.drawable.note, 0, R.drawable.msg, R.drawable.cross, R.drawable.brll };

	/**
	 * Children are found by looking up the header object itself in the map, so each key must match
	 * an entry of groupList under MenuModel's equals and hashCode.
	 */
	public ExpandableListAdapter(Context context, List<MenuModel> groupList, HashMap<MenuModel, List<MenuModel>> groupChildArray) {
		this.context = context;
		listDataHeader = groupList;
		listDataChild = groupChildArray;
	}

	@Override
	public MenuModel getChild(int groupPosition, int childPosititon) {
		// Expects a child list for this header; getChildrenCount reports zero for headers without
		// one, so the list view should not ask for their children.
		return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which matches hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		String childText = getChild(groupPosition, childPosition).menuName;
		// A recycled row is reused as is, so every property changed below must be set again on
		// each call.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_group_child, null);
		}

		Log.d(NavigationActivity.TAG, "getChildView: menu name : " + childText);

		TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);
		txtListChild.setText(childText);

		// An empty menu name is drawn as a thin divider line
		ViewGroup.LayoutParams params = txtListChild.getLayoutParams();
		// A 5-pixel tall row is used as the divider marker: the else branch gives a recycled
		// divider its wrap-content height back when it is reused for a named item, otherwise that
		// item would stay squashed.
		if (childText.isEmpty() || childText.equals("")) {
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = 5;
			txtListChild.setLayoutParams(params);
		} else if (params.height == 5) {
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			txtListChild.setLayoutParams(params);
		}

		txtListChild.setBackgroundResource(R.color.colorPrimaryDark);
		txtListChild.setTextColor(Color.WHITE);

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A header with no map entry counts as having zero children instead of failing.
		if (listDataChild.get(listDataHeader.get(groupPosition)) != null){
			Log.d(NavigationActivity.TAG, "getChildrenCount: " + listDataChild.get(listDataHeader.get(groupPosition)).size());
			return listDataChild.get(listDataHeader.get(groupPosition)).size();
		}else
			return 0;
	}

	@Override
	public MenuModel getGroup(int groupPosition) {
		return this.listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
		String headerName = getGroup(groupPosition).menuName;
		int gravity = getGroup(groupPosition).gravity;
		int image = getGroup(groupPosition).image;
		int txtimage = getGroup(groupPosition).txtImage;
		View view = convertView;
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = infalInflater.inflate(R.layout.list_group_header, null);
		}

		RelativeLayout navListItem = (RelativeLayout) view.findViewById(R.id.layoutNavListItem);
		TextView lblListHeader = (TextView) view.findViewById(R.id.lblListHeader);
		ImageView navHeaderImgBtn = (ImageView) view.findViewById(R.id.imgBtn_navHeader);
		ImageView imgBtnNavArrowRight = (ImageView) view.findViewById(R.id.imgBtnNavArrowRight);
		TextView arya = (TextView) view.findViewById(R.id.lblListHeaderArya);

		RelativeLayout layout_parent = (RelativeLayout) view.findViewById(R.id.layout_parent);
		RelativeLayout layout_tandc = (RelativeLayout) view.findViewById(R.id.layout_tandC);

		lblListHeader.setGravity(gravity);
		// The arrow follows the model's isItemExpanded flag rather than the isExpanded argument,
		// so that flag has to be kept in step by whoever expands or collapses groups.
		if (getGroup(groupPosition).hasChildren) {
			Log.d(NavigationActivity.TAG, "getGroupView: isItemExpanded -->" + getGroup(groupPosition).isItemExpanded);
			if (!getGroup(groupPosition).isItemExpanded) {
				lblListHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up_white, 0);
			} else {
				lblListHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_white, 0);

			}
		} else {
			lblListHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
		}

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) navHeaderImgBtn.getLayoutParams();
		// Sets a 30-pixel left margin on the icon's existing layout params object.
		params.setMargins(30, 0, 0, 0);
		// When txtImage is nonzero, layout_parent keeps whatever visibility the row already had,
		// which on a recycled row may come from an earlier item.
		if (txtimage == 0) {
			layout_parent.setVisibility(View.VISIBLE);
			layout_tandc.setVisibility(View.GONE);
			arya.setVisibility(View.GONE);
		} else {
			layout_tandc.setVisibility(View.VISIBLE);
			arya.setVisibility(View.VISIBLE);
		}
		if (headerName.equals("Disclosures PaperLess")){
			navListItem.setBackgroundResource(R.color.colorPrimaryDark);
		}
		navHeaderImgBtn.setBackgroundResource(image);
		// Every row gets its background set here: items with an icon show the right arrow on the
		// primary dark color, items without one hide it and use MenuDark.
		if (image != 0) {
			imgBtnNavArrowRight.setVisibility(View.VISIBLE);
			navListItem.setBackgroundResource(R.color.colorPrimaryDark);
		}
		else if (image == 0) {
			imgBtnNavArrowRight.setVisibility(View.GONE);
			navListItem.setBackgroundResource(R.color.MenuDark);
		}

		lblListHeader.setText(headerName);

		return view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row can be clicked.
		return true;
	}

}
