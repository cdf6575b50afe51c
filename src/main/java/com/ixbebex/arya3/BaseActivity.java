/*
 * An AppCompatActivity subclass that adds no fields or behaviour of its own.
 */
package com.ixbebex.arya3;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
