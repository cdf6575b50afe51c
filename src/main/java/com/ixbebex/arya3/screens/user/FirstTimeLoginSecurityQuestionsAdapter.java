package com.ixbebex.arya3.screens.user;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.SecretQuestion;

import java.util.ArrayList;

/**
 * Array adapter that renders each SecretQuestion's question text as a single row.
 */
public class FirstTimeLoginSecurityQuestionsAdapter extends ArrayAdapter<SecretQuestion> {

    private static final String TAG = FirstTimeLoginSecurityQuestionsAdapter.class.getSimpleName();

    private Context context;
    private ArrayList<SecretQuestion> securityQuestionFirstTimeLoginList;

    private FirstTimeLoginSecurityQuestionsAdapter(FirstTimeLoginSecurityQuestionsActivity context, ArrayList<SecretQuestion> objects) {

        super(context, android.R.layout.simple_list_item_1, objects);
        this.context = context;
        this.securityQuestionFirstTimeLoginList= objects;
    }

    // This method is called to render data to the Views for each item in the list.
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are read from the same list passed to super, so position stays within the adapter's
        // count.
        SecretQuestion questionDTO = securityQuestionFirstTimeLoginList.get(position);

        // If no view is passed recycle view, inflate the layout for the item
        if (convertView == null) {
            // attachToRoot is false because the parent AdapterView adds the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_view, parent, false);
        }

        // Text is set only when the layout's root is a TextView; otherwise the inflated or
        // recycled view is returned unchanged.
        if (convertView instanceof TextView) {
            ((TextView) convertView).setText(questionDTO.getQuestion());
        }

        Log.i(TAG,"<Question>"+questionDTO.getQuestion());
        Log.i(TAG,"<Id>"+questionDTO.getQuestionId());

        // Return the view
        return convertView;
    }
}
