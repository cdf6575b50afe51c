/*
 * Runs the app's launch screen. If a network connection is reported, it starts a background task
 * that calls the server's init endpoint; otherwise it shows a blocking error dialog instead. The
 * task installs a fresh cookie manager as the process default and sends a GET. For 5xx-style
 * status codes it opens NetworkMaintenanceActivity. On HTTP 200 it copies the cookies into the
 * static listOfCookies and CommonUtil.cookieString, stores a Set-Cookie value in
 * CommonUtil.encryptionKey, and returns the body. Back on the main thread, the body is parsed into
 * the static initResponse before UserActivity starts; a null body only shows a toast.
 */
package com.ixbebex.arya3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixbebex.arya3.screens.user.NetworkMaintenanceActivity;
import com.ixbebex.arya3.screens.user.UserActivity;
import com.ixbebex.arya3.serverobjects.initResponse.InitResponse;
import com.ixbebex.arya3.utils.CheckNetworkConnection;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SplashScreenActivity extends Activity {

    /**
     * Parsed init payload, set on the main thread in onPostExecute before UserActivity is started.
     * It stays null if the call failed or has not finished yet. It is static so other screens can
     * read it without a reference to this activity.
     */
    public static InitResponse initResponse = null;

    private ImageView ivSplashScreen;
    private Thread mSplashThread;

    /**
     * Static state shared across the app; each cookie from the init call is appended in its
     * toString form. onCreate reassigns it to a new empty list, so launching this activity again
     * drops earlier entries before the task adds new ones.
     */
    public static List<String> listOfCookies = null;
    /**
     * The initial empty map is replaced by the connection's header map in creatingURLConnection,
     * and only after an HTTP 200.
     */
    private Map<String, List<String>> headerFields = new HashMap<>();

    ImageView splashImageView;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.activity_splash_screen);
        // Lets the window extend beyond the screen edges, so the splash layout can draw under the
        // system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        ivSplashScreen = (ImageView) findViewById(R.id.ivSplashScreen);

        listOfCookies = new ArrayList<>();

        listOfCookies = new ArrayList<>();

        // The background task only starts when a connection is reported. Without one, no request
        // is made and the dialogs below are shown instead.
        if (CheckNetworkConnection.isNetworkStatusAvialable(SplashScreenActivity.this)) {
            new getCookieData().execute();
        } else {
            AlertDialog.Builder adb = new AlertDialog.Builder(SplashScreenActivity.this);
            adb.setMessage("No network connection, Please try again");
            adb.setTitle("Network Connection Error");
            // Not cancelable, so back or an outside tap cannot dismiss it; the user has to press
            // one of its buttons.
            adb.setCancelable(false);
            adb.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });

            adb.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            adb.show();
            // Builds a second non-cancelable dialog with the same text through showAlert; its Ok
            // button also finishes the activity.
            showAlert("Network Connection Error", "No network connection, Please try again");
        }
    }

    /**
     * Runs the init request off the main thread. doInBackground does the blocking HTTP work
     * through creatingURLConnection, and onPostExecute, which runs on the main thread, parses the
     * result and navigates. The String parameters are unused, since execute is called with no
     * arguments.
     */
    public class getCookieData extends AsyncTask<String, String, String> {
        String response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The request URL is the BASE_URL string resource with "init" appended as is. For
            // example, a BASE_URL ending in "/api/" produces a path ending in "/api/init".
            response = creatingURLConnection(getResources().getString(R.string.BASE_URL) + "init");
            Log.d("Async Task ", "init:===> " + response);
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Null covers every failure path in creatingURLConnection: no connection, any non-200
            // status (including the codes that already opened the maintenance screen), or an
            // exception while reading.
            if (s == null) {
                Toast.makeText(SplashScreenActivity.this, "Network Unreachable, Please try again..", Toast.LENGTH_SHORT).show();
            } else {
                // Parsing happens before navigation, so initResponse is already set when
                // UserActivity starts.
                initResponse = VolleyUtils.parseGsonResponse(s, InitResponse.class);


                Intent intent = new Intent(SplashScreenActivity.this, UserActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds a non-cancelable dialog whose only button dismisses it and then finishes this
     * activity, which ends the splash screen.
     */
    private void showAlert(String title, String msg) {
        AlertDialog.Builder adb = new AlertDialog.Builder(SplashScreenActivity.this);
        adb.setMessage(msg);
        adb.setTitle(title);
        adb.setCancelable(false);
        adb.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        adb.show();
    }


    /**
     * Sends the init GET and returns its body, or null on any failure. getResponseCode sends the
     * request, so the status is known before anything is read. Only HTTP 200 goes on to collect
     * headers and cookies and read the body. This method has to run off the main thread because
     * its network calls block.
     */
    private String creatingURLConnection(String serviceRequest) {
        java.net.HttpURLConnection urlConnection = null;
        String buffer_string = "";
        java.net.URL url = null;

        // A new manager that accepts all cookies becomes the process-wide default, so
        // HttpURLConnection saves the server's cookies into this manager's store. The store is
        // read after the response arrives, and because the manager is new on each call it starts
        // empty.
        java.net.CookieManager cookieManager = new java.net.CookieManager();
        cookieManager.setCookiePolicy(java.net.CookiePolicy.ACCEPT_ALL);
        java.net.CookieHandler.setDefault(cookieManager);

        Boolean connected = false;

        StringBuilder response = new StringBuilder();

        try {
            url = new java.net.URL(serviceRequest);
            Log.d("Init call url", " : " + serviceRequest);

            try {
                // openConnection does not contact the server; the first getResponseCode call sends
                // the request and waits for the status.
                urlConnection = (java.net.HttpURLConnection) url.openConnection();
                Log.d("Init call url Response", " : " + urlConnection.getResponseCode());

                // For 500, 501, 502, 503, 504 and 505, the maintenance screen is opened; any other
                // non-200 code is only logged. In every case except 200, connected stays false and
                // the method returns null below.
                switch (urlConnection.getResponseCode()) {
                    case HttpURLConnection.HTTP_OK:
                        connected = true;
                        Log.d("HttpConnection", " **OK**");
                        break;
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        System.out.println("HttpConnection**http internal error");
                        // Opening the maintenance screen is posted to the main thread because this
                        // code runs on the AsyncTask's background thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showServiceInterruptionAlert();
                            }
                        });
                        break;
                    case HttpURLConnection.HTTP_BAD_GATEWAY:
                        System.out.println("HttpConnection**bad gateway");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showServiceInterruptionAlert();
                            }
                        });
                        break;
                    case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                        Log.d("HttpConnection", " **gateway timeout**");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showServiceInterruptionAlert();
                            }
                        });
                        break;
                    case HttpURLConnection.HTTP_NOT_IMPLEMENTED:
                        System.out.println("HttpConnection**http not implemented");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showServiceInterruptionAlert();
                            }
                        });
                        break;
                    case HttpURLConnection.HTTP_UNAVAILABLE:
                        System.out.println("HttpConnection**unavailable**");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showServiceInterruptionAlert();
                            }
                        });
                        break;
                    case HttpURLConnection.HTTP_VERSION:
                        Log.d("HttpConnection", " **HTTP_VERSION error **");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showServiceInterruptionAlert();
                            }
                        });
                        break;

                    default:
                        Log.d("HttpConnection", " **unknown response code**.");
                }
            } catch (Exception e) {
                // A failure here, such as an unreachable host, is logged and leaves connected
                // false. The method then returns null without touching the connection further.
                Log.d("Init call url Response", "Exception :  " + e.toString());
            }

            if (!connected) {
                Log.d("If Loop", "Connected==False");
                return null;
            } else {
                Log.d("Else Loop", "Connected==True");
            }

            urlConnection.getContent();

            // Keys are header names. The status line, if present, appears under a null key, which
            // is why the loop checks for null before comparing.
            headerFields = urlConnection.getHeaderFields();

            Log.d("headerFields", "" + headerFields.keySet().toString());

            Set<String> headerFieldsSet = headerFields.keySet();
            Iterator<String> hearerFieldsIter = headerFieldsSet.iterator();

            while (hearerFieldsIter.hasNext()) {

                String headerFieldKey = hearerFieldsIter.next();

                Log.d("headerFieldKey", "" + headerFieldKey);

                // Header names are matched without regard to case.
                if (headerFieldKey != null && headerFieldKey.equalsIgnoreCase("Set-Cookie")) {

                    List<String> headerFieldValue = headerFields.get(headerFieldKey);

                    // The value of the first cookie pair is used as the encryption key
                    for (String headerValue : headerFieldValue) {
                        // Each non-empty Set-Cookie value overwrites the key, so when several are
                        // sent, the last one in the list decides CommonUtil.encryptionKey. For
                        // "sid=abc; Path=/", splitting on ";" gives "sid=abc", and splitting that
                        // on "=" gives "abc".
                        if(headerValue.length()>0){
                            String[] valueSplit = headerValue.split(";");
                            String key = valueSplit[0];
                            String[] keySplit = key.split("=");
                            CommonUtil.encryptionKey = keySplit[1];
                        }
                    }
                }
            }

            // The store now holds only the cookies saved from this response. Each one is appended
            // to listOfCookies, and the whole list's toString, in bracketed comma-separated form,
            // becomes CommonUtil.cookieString.
            List<HttpCookie> cookies = cookieManager.getCookieStore().getCookies();

            for (HttpCookie httpCookie : cookies) {
                Log.d("Async Cokkie size", "" + cookies.size());
                listOfCookies.add(httpCookie.toString());
            }

            CommonUtil.cookieString = cookies.toString();

            Log.d("list Cokkie size", "" + listOfCookies.size());

            urlConnection.getResponseCode();

            InputStream inputStream;
            // The body is read 1024 chars at a time, using the platform default charset, and
            // appended until read returns -1.
            inputStream = urlConnection.getInputStream();

            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            int inputStreamData;
            char charArray[] = new char[1024];

            while ((inputStreamData = inputStreamReader.read(charArray)) != -1) {
                response.append(charArray, 0, inputStreamData);
            }

            buffer_string = response.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return buffer_string;
    }

    /**
     * Opens NetworkMaintenanceActivity rather than a dialog. It is reached only through
     * runOnUiThread from the status switch, so it always runs on the main thread.
     */
    private void showServiceInterruptionAlert() {
        Log.d("showServiceInterruption", "Invoked");

        Intent networkMaintenanceIntent = new Intent(SplashScreenActivity.this, NetworkMaintenanceActivity.class);
        startActivity(networkMaintenanceIntent);

    }
}
