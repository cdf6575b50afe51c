/*
 * Shows a screen titled "Previous Inputs" built from previous_inputs_activity: init binds six
 * TextInputLayout wrappers, their six EditText fields and one button, and the header back button
 * closes the activity. No values are read from or written to the fields here, so what they show
 * comes from the layout and from what the user types.
 */
package com.ixbebex.arya3.screens.positivePay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.ixbebex.arya3.R;

public class PreviousInputsActivity extends AppCompatActivity {
    ImageButton imgBtnBackAddRecipients;
    TextView textViewBarTitle;
    /**
     * Each wrapper shares its id prefix with one EditText field declared below.
     */
    TextInputLayout prvs_inputs_acnt_number_editTextWrapper, prvs_inputs_issue_date_editTextWrapper,
            prvs_inputs_payee_editTextWrapper, prvs_inputs_cheque_number_editTextWrapper,
            prvs_inputs_amount_editTextWrapper, prvs_inputs_trnsactn_type_editTextWrapper;
    EditText prvs_inputs_acnt_number_editText, prvs_inputs_issue_date_editText,
            prvs_inputs_payee_editText, prvs_inputs_cheque_number_editText,
            prvs_inputs_amount_editText, prvs_inputs_trnsactn_type_editText;
    Button previous_input_bal_input_btn;

    /**
     * The layout must be set before init, because every findViewById call there searches it; an id
     * it cannot find leaves that field null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previous_inputs_activity);
        init();
    }

    /**
     * Runs once from onCreate, looking up all views before any listener is attached.
     */
    public void init() {
        imgBtnBackAddRecipients = (ImageButton) findViewById(R.id.imgBtnBackAddRecipients);
        textViewBarTitle = (TextView) findViewById(R.id.textViewBarTitle);
        prvs_inputs_acnt_number_editTextWrapper = (TextInputLayout) findViewById(R.id.prvs_inputs_acnt_number_editTextWrapper);
        prvs_inputs_issue_date_editTextWrapper = (TextInputLayout) findViewById(R.id.prvs_inputs_issue_date_editTextWrapper);
        prvs_inputs_payee_editTextWrapper = (TextInputLayout) findViewById(R.id.prvs_inputs_payee_editTextWrapper);
        prvs_inputs_cheque_number_editTextWrapper = (TextInputLayout) findViewById(R.id.prvs_inputs_cheque_number_editTextWrapper);
        prvs_inputs_amount_editTextWrapper = (TextInputLayout) findViewById(R.id.prvs_inputs_amount_editTextWrapper);
        prvs_inputs_trnsactn_type_editTextWrapper = (TextInputLayout) findViewById(R.id.prvs_inputs_trnsactn_type_editTextWrapper);

        prvs_inputs_acnt_number_editText = (EditText) findViewById(R.id.prvs_inputs_acnt_number_editText);
        prvs_inputs_issue_date_editText = (EditText) findViewById(R.id.prvs_inputs_issue_date_editText);
        prvs_inputs_payee_editText = (EditText) findViewById(R.id.prvs_inputs_payee_editText);
        prvs_inputs_cheque_number_editText = (EditText) findViewById(R.id.prvs_inputs_cheque_number_editText);
        prvs_inputs_amount_editText = (EditText) findViewById(R.id.prvs_inputs_amount_editText);
        prvs_inputs_trnsactn_type_editText = (EditText) findViewById(R.id.prvs_inputs_trnsactn_type_editText);

        previous_input_bal_input_btn = (Button) findViewById(R.id.previous_input_bal_input_btn);

        // A failure while setting the title is swallowed, so the listeners below are still
        // attached.
        try {
            textViewBarTitle.setText("Previous Inputs");
        } catch (Exception e) {
        }

        // Back only finishes this activity, returning to whichever screen started it.
        imgBtnBackAddRecipients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        previous_input_bal_input_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }


}
