/*
 * Shows a read-only cheque details screen: onCreate inflates the layout and calls init, which
 * binds every view field to its id, sets the bar title and makes the back button close the screen.
 * The fields stay null until init runs, and no data is written into them here.
 */
package com.ixbebex.arya3.screens.positivePay;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.ixbebex.arya3.R;

public class PositivePayHistoryChequeDetailsActivity extends AppCompatActivity {

    ImageButton imgBtnBackAddRecipients;

    TextView textViewBarTitle, 
    	     chq_dtls_paid_chq_file_import_txtvw, chq_dtls_frnt_img_txt, chq_dtls_back_img_txt;
    
    /**
     * The TextInputLayout wrappers are kept apart from the EditTexts inside them, so a wrapper
     * (hint, error) and its text field are reached through two separate fields.
     */
    TextInputLayout chq_dtls_acnt_number_editTextWrapper, chq_dtls_chq_nmbr_editTextWrapper, 
    				chq_dtls_issue_date_editTextWrapper, chq_dtls_status_editTextWrapper, 
    				chq_dtls_amount_editTextWrapper, chq_dtls_paid_chq_nmbr_editTextWrapper, 
    				chq_dtls_paid_chq_amount_editTextWrapper;
    
    EditText chq_dtls_acnt_number_editText, chq_dtls_chq_nmbr_editText, 
    		 chq_dtls_issue_date_editText, chq_dtls_status_editText, 
    		 chq_dtls_amount_editText, chq_dtls_paid_chq_nmbr_editText, 
    		 chq_dtls_paid_chq_amount_editText;
    
    LinearLayout chq_dtls_img_lay;
    ImageView chq_dtls_frnt_imgvw, chq_dtls_back_imgvw;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.positive_pay_history_cheque_details);
        // init must run after setContentView, because findViewById only searches the layout that
        // is already inflated; called earlier, every lookup would return null.
        init();
    }

    /**
     * Each id must exist in positive_pay_history_cheque_details, or its field stays null and any
     * later call on it throws a NullPointerException.
     */
    public void init(){
    	imgBtnBackAddRecipients = findViewById(R.id.imgBtnBackAddRecipients);
        textViewBarTitle = findViewById(R.id.textViewBarTitle);
        chq_dtls_paid_chq_file_import_txtvw = findViewById(R.id.chq_dtls_paid_chq_file_import_txtvw);
        chq_dtls_acnt_number_editTextWrapper = findViewById(R.id.chq_dtls_acnt_number_editTextWrapper);
        chq_dtls_chq_nmbr_editTextWrapper = findViewById(R.id.chq_dtls_chq_nmbr_editTextWrapper);
        chq_dtls_issue_date_editTextWrapper = findViewById(R.id.chq_dtls_issue_date_editTextWrapper);
        chq_dtls_status_editTextWrapper = findViewById(R.id.chq_dtls_status_editTextWrapper);
        chq_dtls_amount_editTextWrapper = findViewById(R.id.chq_dtls_amount_editTextWrapper);
        chq_dtls_paid_chq_nmbr_editTextWrapper = findViewById(R.id.chq_dtls_paid_chq_nmbr_editTextWrapper);
        chq_dtls_paid_chq_amount_editTextWrapper = findViewById(R.id.chq_dtls_paid_chq_amount_editTextWrapper);
        
        chq_dtls_acnt_number_editText = findViewById(R.id.chq_dtls_acnt_number_editText);
    	chq_dtls_chq_nmbr_editText = findViewById(R.id.chq_dtls_chq_nmbr_editText);
    	chq_dtls_issue_date_editText = findViewById(R.id.chq_dtls_issue_date_editText);
    	chq_dtls_status_editText = findViewById(R.id.chq_dtls_status_editText);
    	chq_dtls_amount_editText = findViewById(R.id.chq_dtls_amount_editText);
    	chq_dtls_paid_chq_nmbr_editText = findViewById(R.id.chq_dtls_paid_chq_nmbr_editText);
    	chq_dtls_paid_chq_amount_editText = findViewById(R.id.chq_dtls_paid_chq_amount_editText);
    	
    	chq_dtls_img_lay = findViewById(R.id.chq_dtls_img_lay);
    	chq_dtls_frnt_img_txt = findViewById(R.id.chq_dtls_frnt_img_txt);
    	chq_dtls_back_img_txt = findViewById(R.id.chq_dtls_back_img_txt);
    	chq_dtls_frnt_imgvw = findViewById(R.id.chq_dtls_frnt_imgvw);
    	chq_dtls_back_imgvw = findViewById(R.id.chq_dtls_back_imgvw);
    	
    	
    	// Setting the title sits in a try, so an exception there, such as a null title view, is
    	// swallowed and init still goes on to wire the back button.
    	try {
    		textViewBarTitle.setText("Cheque Details");
            
            } catch (Exception e) {
            }

    	imgBtnBackAddRecipients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish pops only this activity, so the user lands back on whichever screen
                // launched it.
                finish();
            }
        });
    	
    }
}
