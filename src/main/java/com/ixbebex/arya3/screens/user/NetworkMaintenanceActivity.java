/*
 * Full-screen maintenance notice whose only action closes the app's activity stack.
 */
package com.ixbebex.arya3.screens.user;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbebex.arya3.R;

public class NetworkMaintenanceActivity extends AppCompatActivity {
    private TextView txtViewExitNetworkMaintenance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_maintenance);
        Window window = getWindow();
        // FLAG_LAYOUT_NO_LIMITS lets the layout extend past the screen decorations, so it is drawn
        // edge to edge.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        txtViewExitNetworkMaintenance = findViewById(R.id.txtViewExitNetworkMaintenance);
    }

    /**
     * finishAffinity closes this activity and every activity below it in the same task, not just
     * this screen.
     */
    public void exit(View view) {
        finishAffinity();
    }
}
