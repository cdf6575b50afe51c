/*
 * Shows a modal alert built from the service interruption layout, wiring its contact and logout
 * buttons before the dialog appears. The static method needs a Context that can host a dialog.
 */
package com.ixbebex.arya3.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.ixbebex.arya3.R;

public class ServiceInterruption {

    Context context;
    public static void showServiceInterruptionAlert(Context context) {


        Log.d("showServiceInterruption","Invoked");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the builder attaches the view itself through
        // setView.
        View view = layoutInflater.inflate(R.layout.service_interruption_popup, null);

        Button btnServiceInterruptionContactUs = (Button)view.findViewById(R.id.btnServiceInterruptionContactUs);
        Button btnServiceInterruptionLogout = (Button)view.findViewById(R.id.btnServiceInterruptionLogout);

        btnServiceInterruptionContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btnServiceInterruptionLogout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Logout ends the whole process at once rather than only closing the dialog.
                System.exit(0);

            }
        });


        builder.setView(view);
        builder.show();
    }
}
