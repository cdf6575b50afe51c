/*
 * Shows the activity_success_pop_up layout and has no logic of its own.
 */
package com.ixbebex.arya3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public  class SuccessPopUpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_pop_up);
    }
}
