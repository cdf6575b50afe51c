/*
 * Adapter for the right-hand menu, shown as an ExpandableListView whose groups never have
 * children. Each RightMenuModel becomes one row. The model's flags choose between a centred bold
 * heading on a dark background, a plain key line, or a vertically centred header line. The "Change
 * Password" row also shows an expiry notice based on the static LoginActivity.loginResponse.
 */
package com.ixbebex.arya3.screens.sidemenu;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.RightMenuModel;
import com.ixbebex.arya3.screens.user.LoginActivity;

import java.util.List;

public class RightMenuExpandableListAdapter extends BaseExpandableListAdapter {

	private Context context;
	/**
	 * Each model is one row, and its index in this list is both its position and its ID.
	 */
	private List<RightMenuModel> listDataHeader;

	int nav_icons[] = new int[] {R.drawable.home, 0 ,R.drawable.calendar, R.drawable.page, R.drawable.wallet, R.drawable.note,
			0, R.drawable.msg, R.drawable.cross, R.drawable.brll};

	public RightMenuExpandableListAdapter(Context context, List<RightMenuModel> groupList) {
		this.context = context;
		listDataHeader = groupList;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Right menu items have no children
		return null;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// With zero children per group, group rows are the only rows, and getChild and
		// getChildView are not used to build the list.
		return 0;
	}

	@Override
	public RightMenuModel getGroup(int groupPosition) {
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
		String menuKey = getGroup(groupPosition).menuKey;
		String menuValue = getGroup(groupPosition).menuValue;
		// isCentre and itemIsCenter are unboxed in the if tests below, so each model needs
		// non-null values for both.
		Boolean isCentre = getGroup(groupPosition).isCentre;
		Boolean itemIsCenter = getGroup(groupPosition).itemIsCenter;

		Log.d("RightMenuData", "<Key>" + menuKey + "<Value>" + menuValue + "<IsCenter>" + isCentre);

		View view = convertView;
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = infalInflater.inflate(R.layout.right_menu_header, null);
		}

		RelativeLayout rightNavListItem = (RelativeLayout) view.findViewById(R.id.layoutRightNavListItem);
		TextView txtRightNavHeader = (TextView) view.findViewById(R.id.txtRightNavHeader);
		TextView txtRightNavKey = (TextView) view.findViewById(R.id.txtRightNavKey);
		TextView txtExpiryDays = (TextView) view.findViewById(R.id.txtViewRightmenuExpiryDays);

		// The original background of a new row is stored in its tag. A centre row paints the row
		// MenuDark, so when a recycled view later shows a non-centre row, the stored drawable is
		// put back.
		if (convertView == null) {
			rightNavListItem.setTag(rightNavListItem.getBackground());
		}

		txtRightNavKey.setTypeface(null, Typeface.BOLD);

		// Only a key containing "Change Password" can show the notice, and only at 10 days or
		// fewer. For example, 7 shows "Expires in 7 days", while 15 hides it. This reads
		// LoginActivity.loginResponse, so login must already have filled it.
		if (menuKey.contains("Change Password")){
			txtExpiryDays.setVisibility(View.VISIBLE);
			if (LoginActivity.loginResponse.getResponseData().getDaysBeforeExpiry() <= 10){
				txtExpiryDays.setText("Expires in " + LoginActivity.loginResponse.getResponseData().getDaysBeforeExpiry() + " days");
			}else{
				txtExpiryDays.setVisibility(View.GONE);
			}
		} else {
			txtExpiryDays.setVisibility(View.GONE);
		}
		// Centre rows hide the key text and show the key as a bold, centred heading on MenuDark.
		if (isCentre) {
			txtRightNavKey.setVisibility(View.GONE);
			txtRightNavHeader.setVisibility(View.VISIBLE);
			txtRightNavHeader.setTypeface(txtRightNavHeader.getTypeface(), Typeface.BOLD);
			txtRightNavHeader.setText(menuKey);
			txtRightNavHeader.setGravity(Gravity.CENTER);
			rightNavListItem.setBackgroundResource(R.color.MenuDark);
		} else {
			rightNavListItem.setBackground((Drawable) rightNavListItem.getTag());
			txtRightNavKey.setTypeface(txtRightNavHeader.getTypeface(),Typeface.NORMAL);
			txtRightNavKey.setText(menuKey);
			// itemIsCenter rows keep the default background but show the key in the header view,
			// centred vertically; other rows show only the key view.
			if (itemIsCenter) {
				txtRightNavKey.setVisibility(View.GONE);
				txtRightNavHeader.setVisibility(View.VISIBLE);
				txtRightNavHeader.setText(menuKey);
				txtRightNavHeader.setGravity(Gravity.CENTER_VERTICAL);
			} else {
				txtRightNavKey.setVisibility(View.VISIBLE);
				txtRightNavHeader.setVisibility(View.GONE);
			}
		}
		return view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows cannot be selected as children, which matches having no children at all.
		return false;
	}

	@Override
	public RightMenuModel getChild(int groupPosition, int childPosititon) {
		return null;
	}

}
