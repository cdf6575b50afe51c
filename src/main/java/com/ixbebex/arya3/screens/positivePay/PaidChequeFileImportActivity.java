/*
 * Shows an import screen with an account number dropdown, a text field and two buttons, and closes
 * itself from either the back button or the cancel image. onCreate inflates the layout and calls
 * init, which binds the views, copies the keys of Constants.account_number into accountNumber_list
 * and only then builds the spinner adapter in callAccountNumber. The list must be filled before
 * that call, because the adapter is built over it. Choosing an item reads its text only when the
 * position is past 0.
 */
package com.ixbebex.arya3.screens.positivePay;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.Constants;

import java.util.ArrayList;

public class PaidChequeFileImportActivity extends AppCompatActivity {

    TextView textViewBarTitle;
    ImageButton imgBtnBackAddRecipients;

    Spinner paid_chq_file_import_acnt_number_spinner;
    ImageView paid_chq_file_import_cncl_img;
    TextInputLayout paid_chq_file_import_editTextWrapper;
    EditText paid_chq_file_import_editText;
    Button paid_chq_file_import_browse_btn;
    Button paid_chq_file_import_import_btn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.positive_pay_paid_cheque_file_import);

        init();

    }

    /**
     * Binds views by id first, because every listener set further down dereferences these fields.
     */
    public void init() {

        imgBtnBackAddRecipients = findViewById(R.id.imgBtnBackAddRecipients);
        textViewBarTitle = findViewById(R.id.textViewBarTitle);

        paid_chq_file_import_acnt_number_spinner = findViewById(R.id.paid_chq_file_import_acnt_number_spinner);
        paid_chq_file_import_cncl_img = findViewById(R.id.paid_chq_file_import_cncl_img);

        paid_chq_file_import_editTextWrapper = findViewById(R.id.paid_chq_file_import_editTextWrapper);
        paid_chq_file_import_editText = findViewById(R.id.paid_chq_file_import_editText);

        paid_chq_file_import_browse_btn = findViewById(R.id.paid_chq_file_import_browse_btn);
        paid_chq_file_import_import_btn = findViewById(R.id.paid_chq_file_import_import_btn);

        // A null title view would throw here; the catch keeps init going so the list and listeners
        // are still set up.
        try {
            textViewBarTitle.setText("Issue File Import");
        } catch (Exception e) {
        }

        // The dropdown order follows the key iteration order of Constants.account_number, and the
        // raw ArrayList carries those keys unchanged.
        accountNumber_list = new ArrayList(Constants.account_number.keySet());


        callAccountNumber();


        /**Backbutton action*/
        imgBtnBackAddRecipients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        paid_chq_file_import_cncl_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        paid_chq_file_import_acnt_number_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped, so the first key in the list counts as no selection.
                if (position != 0) {
                    String selectedItem = paid_chq_file_import_acnt_number_spinner.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Filled in init before callAccountNumber runs; the spinner adapter is built over this list.
     */
    private ArrayList accountNumber_list;

    /*AccountNumber Dropdown*/
    private void callAccountNumber() {

        // Uses the platform dropdown item layout for both the closed spinner and its popup rows,
        // showing each key through its toString.
        ArrayAdapter<CharSequence> dataAdapter_spinner = new ArrayAdapter(PaidChequeFileImportActivity.this, android.R.layout.simple_spinner_dropdown_item, accountNumber_list) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                // The override hands back the default drop-down row unchanged, so the popup looks
                // the same as with a plain ArrayAdapter.
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) super.getView(position, convertView, parent);
                return mView;
            }


        };
        dataAdapter_spinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paid_chq_file_import_acnt_number_spinner.setAdapter(dataAdapter_spinner);
        dataAdapter_spinner.notifyDataSetChanged();
    }


}
