/*
 * Hosts the screen shown after login. It is a drawer layout: the left drawer lists banking
 * features, the right drawer lists profile and security settings, and a content container slides
 * sideways as either drawer moves. onCreate sets up the header greeting, the last-login text and
 * the two drawer icons. On every onResume the class reads the saved preference flags, rebuilds
 * both menu lists from the static login response in LoginActivity, and then creates fresh adapters
 * and click handlers for them. Menu taps are matched by display text, start the matching screen
 * and close the drawer through onBackPressed, while logout and the positive pay login each post an
 * encrypted JSON envelope through VolleyUtils and react in its callbacks.
 */
package com.ixbebex.arya3.screens.sidemenu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;
import com.ixbebex.arya3.BaseActivity;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.SplashScreenActivity;
import com.ixbebex.arya3.dto.MenuModel;
import com.ixbebex.arya3.dto.RightMenuModel;
import com.ixbebex.arya3.screens.accounts.AccountsActivity;
import com.ixbebex.arya3.screens.accounts.CUAccountOverView;
import com.ixbebex.arya3.screens.positivePay.PositivePayMainActivity;
import com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayCustLoginResponse.PositivePayCustLoginResponse;
import com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.PositivePayLoginResponse;
import com.ixbebex.arya3.screens.user.DepositDisclosureAcitivityTwo;
import com.ixbebex.arya3.screens.user.FirstTimeLoginSecurityQuestionsActivity;
import com.ixbebex.arya3.screens.user.LoginActivity;
import com.ixbebex.arya3.screens.user.MPINSetupActivity;
import com.ixbebex.arya3.screens.user.PasswordSetupActivity;
import com.ixbebex.arya3.screens.user.ProfileInformationActivity;
import com.ixbebex.arya3.screens.user.QuickLinksCustomWebViewActivity;
import com.ixbebex.arya3.screens.user.RememberMePreferencesActivity;
import com.ixbebex.arya3.serverobjects.loginresponse.UserViews;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the NavigationView item listener for both navigation views, but the menus the user
 * actually taps are the two expandable lists filled in prepareLeftMenuData and
 * prepareRightMenuData.
 */
@SuppressWarnings("deprecation")
public class NavigationActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final String TAG = "NavigationActivity";

    /**
     * Holds the parsed reply of the latest successful positive pay login. callPositivePayLogin
     * writes it before opening PositivePayMainActivity, and because it is static it can be read
     * without a reference to this activity.
     */
    public static PositivePayLoginResponse positivePayLoginResponse;

    private NavigationView navigationView1;
    private NavigationView navigationView2;

    private Toolbar toolbar;
    private DrawerLayout drawer;
    private ExpandableListView expandableListViewLeftMenu;
    private ExpandableListView expandableListViewRightMenu;
    private ExpandableListAdapter expandableListAdapter;
    private RightMenuExpandableListAdapter rightMenuExpandableListAdapter;
    public FrameLayout activityContainer;
    private TextView txt_nav_header_username, txt_nav_header_lastlogin, txtWish;
    /**
     * Static references that onCreate assigns from the layout of the most recently created
     * instance of this activity.
     */
    public static ImageView backButton, search, downloadPdf;
    


    /**
     * handlePreferences rewrites this and rememberMeStatus to "Enabled" or "Disabled" on every
     * onResume.
     */
    private String touchStatus = "Disabled";

    private String rememberMeStatus = "Disabled";

    LinearLayout layoutNavHeaderLeftLogout, layoutNavHeaderRightLogout;

    /**
     * The left adapter receives these same list objects on each onResume, so they are cleared and
     * refilled in place rather than replaced.
     */
    private List<MenuModel> headerList = new ArrayList<>();
    private List<RightMenuModel> rightHeaderList = new ArrayList<>();
    /**
     * Maps a left-menu group model to its child entries. ACH Transfer registers its sub-entries
     * here, and onChildClick looks children up using the group model taken from headerList.
     */
    private HashMap<MenuModel, List<MenuModel>> childList = new HashMap<>();

    ImageView img_nav_header_icon;

    RelativeLayout layout_logout_tandc, layout_parent;


    /**
     * Set to true by both logout callbacks, just before LoginActivity is started with the logout
     * extra.
     */
    public static Boolean logout = false;
    private String billPayWebUrl;

    /**
     * Icon resources picked by index in prepareLeftMenuData. The slots read for section titles (1,
     * 6, 10, 16) hold 0, and some entries share a slot: both transfer entries use 2, and the three
     * disclosure items use 19.
     */
    private int[] nav_icons = {
            R.drawable.ic_accounts,
            0,
            R.drawable.ic_account_transfer,
            R.drawable.ic_bill_pay,
            R.drawable.ic_order_checks,
            R.drawable.ic_deposit_checks,
            0,
            R.drawable.ic_mail,
            R.drawable.ic_stop_payment,
            R.drawable.ic_alerts,
            0,
            R.drawable.ic_sub_user_menu_icon,
            R.drawable.ic_disclosures,
            R.drawable.achicon,
            R.drawable.wireicon,
            R.drawable.positivepayicon,
            0,
            0,
            0,
            R.drawable.elctrnc_dsclsrs_five_twelve,
            R.drawable.wallet
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before any findViewById call below; otherwise each lookup
        // returns null.
        setContentView(R.layout.activity_navigation);
        navigationView1 = (NavigationView) findViewById(R.id.navViewLeftMenu);
        navigationView2 = (NavigationView) findViewById(R.id.navViewRightMenu);
        ImageView headerLogo = (ImageView) findViewById(R.id.imageView2);
        backButton = (ImageView) findViewById(R.id.back);
        downloadPdf = (ImageView)findViewById(R.id.headerDownloadPdf);
        // Address that the Bill Pay entry passes to QuickLinksCustomWebViewActivity as its url
        // extra.
        billPayWebUrl = "https://cw411.checkfreeweb.com/imm/Auth/Login/13714";

        // The logo address is the branding base URL resource plus a fixed path. Picasso loads it
        // in the background. The empty catch means that if the load cannot be started, the logo
        // view keeps whatever the layout defines.
        String imageURL = getResources().getString(R.string.Branding_URL) + "/imgs/branding/EN/header_logo.png";

        try {
            Picasso.get().load(imageURL).into(headerLogo);
        } catch (Exception e) {
        }

        //clearing right header list
        if (rightHeaderList.size() > 0) {
            // prepareRightMenuData also clears this list before each rebuild.
            rightHeaderList.clear();
        }


        // The name, last-login and greeting views belong to the first header of the left
        // NavigationView, not to the activity layout, so they must be looked up through that
        // header view.
        View headerLayout = navigationView1.getHeaderView(0);
        txt_nav_header_username = (TextView) headerLayout.findViewById(R.id.txt_nav_header_username);
        txt_nav_header_lastlogin = (TextView) headerLayout.findViewById(R.id.txt_nav_header_lastlogin);
        txtWish = (TextView) headerLayout.findViewById(R.id.txtWish);

        // Hour of day runs 0 to 23, and the three ranges below cover every value. For example, 14
        // falls in 12 to 16 and shows Good Afternoon, 11 shows Good Morning, and 17 shows Good
        // Evening.
        int timeOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if (timeOfDay >= 0 && timeOfDay < 12) {
            txtWish.setText("Good Morning");
        } else if (timeOfDay >= 12 && timeOfDay < 17) {
            txtWish.setText("Good Afternoon");
        } else if (timeOfDay >= 17 && timeOfDay < 24) {
            txtWish.setText("Good Evening");
        }

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The container that both slide callbacks move sideways, so the content stays beside
        // whichever drawer is opening.
        activityContainer = (FrameLayout) findViewById(R.id.activity_content);
        ImageView ivHeaderMenu = (ImageView) findViewById(R.id.menuLeft);
        ImageView iconViewRight = (ImageView) findViewById(R.id.menuRight);
        ImageView headerIcon_pdf = (ImageView) findViewById(R.id.headerDownloadPdf);

        // The left icon hides the soft keyboard, toggles the start drawer, and then installs a
        // toggle whose slide callback pushes the content to the right.
        ivHeaderMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                CommonUtil.hideKeyboard(NavigationActivity.this);

                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START); //close left drawer
                } else {
                    drawer.openDrawer(Gravity.START); //open left drawer
                }

                // A new toggle is built on every tap. setDrawerListener replaces whichever
                // listener either icon installed last, so the direction of the content shift
                // follows the icon tapped most recently.
                ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(NavigationActivity.this, drawer,
                        toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {
                        Log.d("NavigationAct", " Left Invoked");
                        super.onDrawerSlide(drawerView, slideOffset);
                        // Example: a 300 px drawer at slideOffset 0.5 moves the content 150 px to
                        // the right, and at offset 1.0 the full 300 px.
                        float moveX = drawerView.getWidth() * slideOffset;

                        activityContainer.setTranslationX(moveX);

                    }

                };

                drawer.setDrawerListener(actionBarDrawerToggle);
            }
        });

        // Unlike the left icon, this handler does not hide the keyboard before toggling the end
        // drawer.
        iconViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (drawer.isDrawerOpen(Gravity.END)) {
                    drawer.closeDrawer(Gravity.END);//CLOSE Right DRAWER
                } else {
                    drawer.openDrawer(Gravity.END);//OPEN Right DRAWER
                }
                ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(NavigationActivity.this, drawer,
                        toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {

                        Log.d("NavigationAct", " Right Invoked");
                        super.onDrawerSlide(drawerView, slideOffset);
                        float moveX = drawerView.getWidth() * slideOffset;

                        // The translation is negated so the content moves left, away from the end
                        // drawer; a 300 px drawer at offset 0.5 gives -150.
                        activityContainer.setTranslationX(-moveX);

                    }
                };

                drawer.setDrawerListener(actionBarDrawerToggle);

            }
        });



        // Locks both drawers against swipe gestures. They still open and close through the
        // openDrawer and closeDrawer calls made by the icons and handlers.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        expandableListViewLeftMenu = (ExpandableListView) findViewById(R.id.expandableListViewLeftMenu);
        expandableListViewRightMenu = (ExpandableListView) findViewById(R.id.expandableListViewRightMenu);

        // Lets the list itself take focus before any of its row views do.
        expandableListViewLeftMenu.setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);

        // Both navigation views report selections to onNavigationItemSelected, which only closes
        // the open drawer.
        navigationView1.setNavigationItemSelectedListener(this);
        navigationView2.setNavigationItemSelectedListener(this);


        // The header name and last-login text come from the default shared preferences. A missing
        // custName leaves the name view empty, and lastLogin goes through getConvertedtime.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String customerId = sharedPref.getString("CUSTOMERID", null);
        String custName = sharedPref.getString("custName", null);
        String lastLogin = sharedPref.getString("lastLogin", null);
        Log.d("SharedPref Values", "" + custName + "," + lastLogin);
        txt_nav_header_username.setText(custName);
        txt_nav_header_lastlogin.setText("Last Login " + getConvertedtime(lastLogin));
    }

    /**
     * Reformats a timestamp of pattern yyyy-MM-dd'T'HH:mm:ss.SSS into "dd MMM, yyyy @ hh:mm a" and
     * inserts an ordinal suffix after the two-digit day. A value whose day is 22 comes out as
     * "22nd <month>, <year> @ <hour>:<minute> <AM/PM>". Text that does not match is logged and
     * yields an empty string, so the header then reads just "Last Login ".
     */
    public String getConvertedtime(String dateUI) {

        // Both formats use the device's default locale and time zone, so month abbreviations and
        // the AM/PM marker follow device settings.
        DateFormat destDf = new SimpleDateFormat("dd MMM, yyyy @ hh:mm a");
        String convertedDate = "";
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Log.d(TAG, "Date : " + dateUI);
        Date date = null;
        try {
            // parse reads from the start of the text. A value that does not match throws
            // ParseException, which is caught below, leaving date null.
            date = parser.parse(dateUI);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date != null) {
            convertedDate = destDf.format(date);
            Log.d("Formatted Date", "" + convertedDate);
            // The dd field is zero-padded, for example 05, so the first two characters are always
            // the day. The suffix is spliced in between the day and the rest of the text.
            String suffix = getDateSuffix(convertedDate.substring(0, 2));
            convertedDate = convertedDate.substring(0, 2) + suffix + convertedDate.substring(2);
            Log.d("Formatted Date", "after" + convertedDate);
        }

        return convertedDate;
    }

    /**
     * Takes the zero-padded day text. 01, 21 and 31 get st; 02 and 22 get nd; 03 and 23 get rd;
     * every other day, including 11, 12 and 13, gets th.
     */
    private String getDateSuffix(String day) {
        String suffix = "";
        switch (day) {

            case "01":
            case "21":
            case "31":
                suffix = "st";
                break;
            case "02":
            case "22":
                suffix = "nd";
                break;
            case "03":
            case "23":
                suffix = "rd";
                break;
            default:
                suffix = "th";
                break;
        }

        return suffix;
    }

    @Override
    protected void onResume() {
        // The order matters: the preference flags are read first, then both prepare methods refill
        // the shared lists, then populateExpandableList builds new adapters over them. Returning
        // from any opened screen therefore redraws both menus from the current login response.
        handlePreferences();
        prepareLeftMenuData();
        prepareRightMenuData();
        populateExpandableList();
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // The start drawer is checked first, so if both drawers were open, one press closes only
        // the left. The default back action runs only when no drawer is open. The click handlers
        // call this method after starting a screen so the drawer closes.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Has the signature of a view click handler and forwards to logOut, which asks for
     * confirmation before any request is sent.
     */
    public void logoutNavHeader(View view) {
        logOut(view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; every selection goes on to the superclass.
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.

        int id = item.getItemId();

        // Closes whichever drawer is open, checking the left one first, and returns true so the
        // tapped item shows as selected. No screen is started from here.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);//CLOSE LEFT DRAWER
        } else if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);//CLOSE Right DRAWER
        }

        return true;
    }


    /**
     * Rebuilds headerList from the privilege flags in LoginActivity.loginResponse, split by geo
     * code. US and IN each get their own sections, and any other geo gets only Accounts. Section
     * titles pass 17 where ordinary entries pass 16. Everything runs inside one try block, so an
     * exception part-way, such as a null in the response chain, stops adding entries and keeps the
     * list as built up to that point.
     */
    private void prepareLeftMenuData() {

        try {
            headerList.clear();
            // Accounts is always the first entry, whatever the geo.
            MenuModel menuModel = new MenuModel("Accounts", true, false, nav_icons[0], 16, 0, false);
            headerList.add(menuModel);



            UserViews userViews = new UserViews();

            // The login response is static in LoginActivity and must already be set when this
            // screen resumes; every check below reads from it.
            userViews = LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews();


            //MONEY MOVEMENT
                if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                    // The MONEY MOVEMENT title appears when at least one of funds transfer, bill
                    // pay or check deposit is allowed.
                    if(userViews.getPayments().getFundsTransfer() || userViews.getPayments().getBillPay() || userViews.getCheckDeposit().getDepositCheck() ) {
                        menuModel = new MenuModel("MONEY MOVEMENT", true, false, nav_icons[1] , 17, 0, false);
                        headerList.add(menuModel);
                    }
                    Log.i(TAG, "LoginRespo GetFundsTransfer" + LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getPayments().getFundsTransfer() );
                    // Either the personal or the business funds transfer privilege is enough to
                    // show Account Transfer.
                    if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getPayments().getFundsTransfer() || LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServices().getBusinessFundsTransfer()) {

                        menuModel = new MenuModel("Account Transfer", true, false, nav_icons[2], 16, 0, false);
                        headerList.add(menuModel);
                    }

                    if(LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN") && LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getPayments().getTransferMoneyAtOtherFI()) {
                        menuModel = new MenuModel("Inter Bank Transfer", true, false, nav_icons[2], 16, 0, false);
                        headerList.add(menuModel);
                    }

                        menuModel = new MenuModel("Bill Pay", true, false, nav_icons[3], 16, 0, false);
                        headerList.add(menuModel);

                    if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getCheckDeposit().getDepositCheck()) {
                        menuModel = new MenuModel("Deposit Checks", true, false, nav_icons[5], 16, 0, false);
                        headerList.add(menuModel);
                    }

                //BUSINESS SERVICES
                if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServicesPositivePay().getIssueInput()) {
                    menuModel = new MenuModel("BUSINESS SERVICES", true, false, nav_icons[16], 17, 0, false);

                    headerList.add(menuModel);
                }



                //Positive Pay
                if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServicesPositivePay().getIssueInput()) {

                    menuModel = new MenuModel("Positive Pay", true, false, nav_icons[15], 16, 0, false);
                    headerList.add(menuModel);
                }

                //Wire Transfer
                if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServicesWireTransfer().getListBeneficiary() || LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServicesWireTransfer().getWireTransferAuthorization() || LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServicesWireTransfer().getWireTransferHistory()
                        || LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServicesWireTransfer().getWireTransferInstruction() || LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServicesWireTransfer().getWireTransferRequest()) {

                    menuModel = new MenuModel("Wire Transfer", true, false, nav_icons[14], 16, 0, false);

                    headerList.add(menuModel);
                }

                //ACH Transfer
                if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServicesACH().getACHAddNewRecipients() || LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServicesACH().getACHBatchAuthorization() || LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServicesACH().getACHFileImport()
                        || LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServicesACH().getACHFileImportAuthorization() || LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServicesACH().getAddBatchOrphan() || LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServicesACH().getCreateNewBatch()) {

                    // The only left entry created with children, with its third and last flags
                    // true. The four sub-entries below are registered under this model in
                    // childList, so the adapter can list them when the group expands.
                    menuModel = new MenuModel("ACH Transfer", true, true, nav_icons[13], 16, 0, true); //Menu of Menu

                    headerList.add(menuModel);
                    List<MenuModel> childModelsList = new ArrayList<>();

                        childModelsList.add(new MenuModel("Manual Batches", false, false, 0, 16, 0, false));
                        childModelsList.add(new MenuModel("File Import", false, false, 0, 16, 0, false));
                        childModelsList.add(new MenuModel("Batch Approval", false, false, 0, 16, 0, false));
                        childModelsList.add(new MenuModel("", false, false, 0, 16, 0, false));



                    if (menuModel.hasChildren) {
                        Log.d("API123", "here");
                        childList.put(menuModel, childModelsList);
                    }
                }


                //SERVICES
                boolean bankMail = LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getBankMail();
                boolean orderChecks = LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getOrderChecks();
                boolean stopPayments = LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getStopPayments();
                boolean alerts = LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getAlerts();

                if (bankMail || orderChecks || stopPayments || alerts) {

                    menuModel = new MenuModel("SERVICES", true, false, nav_icons[6], 17, 0, false);

                    headerList.add(menuModel);
                }


                if (!menuModel.hasChildren) {
                    childList.put(menuModel, null);
                }

                if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getBankMail()) {
                    menuModel = new MenuModel("Message Center", true, false, nav_icons[7], 16, 0, false);
                    headerList.add(menuModel);
                }

                if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getOrderChecks()) {
                    menuModel = new MenuModel("Order Checks", true, false, nav_icons[4], 16, 0, false);
                    headerList.add(menuModel);
                }

                if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getStopPayments()) {
                    menuModel = new MenuModel("Stop Payment", true, false, nav_icons[8], 16, 0, false);
                    headerList.add(menuModel);
                }

                if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getAlerts()) {
                    menuModel = new MenuModel("Alerts", true, false, nav_icons[9], 16, 0, false);

                    headerList.add(menuModel);
                }


                //ADMINISTRATIVE TOOLS
                if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getAdministrativeToolsUserManagement().getUsers()) {
                    // ADMINISTRATIVE TOOLS and Sub User Management are added together, both gated
                    // on the user-management privilege.
                    menuModel = new MenuModel("ADMINISTRATIVE TOOLS", false, false, nav_icons[10], 17, 0, false);
                    headerList.add(menuModel);

                    menuModel = new MenuModel("Sub User Management", true, false, nav_icons[11], 16, 0, false);
                    headerList.add(menuModel);
                }

                //ELECTRONIC DISCLOSURES
                menuModel = new MenuModel("ELECTRONIC DISCLOSURE", false, false, nav_icons[10], 17, 0, false);
                headerList.add(menuModel);

                menuModel = new MenuModel("Internet Banking Terms", true, false, nav_icons[19], 16, 0, false);
                headerList.add(menuModel);

                menuModel = new MenuModel("Mobile Deposit Disclosure", true, false, nav_icons[19], 16, 0, false);
                headerList.add(menuModel);


                menuModel = new MenuModel("Fingerprint ID", true, false, nav_icons[19], 16, 0, false);
                headerList.add(menuModel);



            }

            // This is a separate check after the US block; since geo is compared ignoring case, at
            // most one of the two blocks runs.
            if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN")){

                //MPassbook
                menuModel = new MenuModel("MPASSBOOK", true, false, nav_icons[5], 16 , 0, false);
                headerList.add(menuModel);

                //MONEY MOVEMENT
                if(userViews.getPayments().getFundsTransfer() || userViews.getPayments().getBillPay() || userViews.getCheckDeposit().getDepositCheck() ) {
                    menuModel = new MenuModel("MONEY MOVEMENT", true, false, nav_icons[1] , 17, 0, false);
                    headerList.add(menuModel);
                }
                Log.i(TAG, "LoginRespo GetFundsTransfer" + LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getPayments().getFundsTransfer() );
                if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getPayments().getFundsTransfer() || LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServices().getBusinessFundsTransfer()) {

                    menuModel = new MenuModel("Account Transfer", true, false, nav_icons[2], 16, 0, false);
                    headerList.add(menuModel);
                }

                // Inter Bank Transfer depends on the transfer-at-other-institution privilege.
                if(userViews.getPayments().getTransferMoneyAtOtherFI()) {
                    menuModel = new MenuModel("Inter Bank Transfer", true, false, nav_icons[2], 16, 0, false);
                    headerList.add(menuModel);
                }

                // For IN, Bill Pay is gated on the business-services bill pay flag rather than the
                // payments one used in the MONEY MOVEMENT title check.
                if(userViews.getBusinessServices().getBillPay()) {
                    menuModel = new MenuModel("Bill Pay", true, false, nav_icons[3], 16, 0, false);
                    headerList.add(menuModel);
                }


                //SERVICES
                boolean bankMail = LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getBankMail();
                boolean orderChecks = LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getOrderChecks();
                boolean stopPayments = LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getStopPayments();
                boolean alerts = LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getAlerts();

                if (bankMail || orderChecks || stopPayments || alerts) {

                    menuModel = new MenuModel("SERVICES", true, false, nav_icons[6], 17, 0, false);

                    headerList.add(menuModel);
                }

                                if (userViews.getOtherServices().getOrderChecks()) {
                    menuModel = new MenuModel("Order Checks", true, false, nav_icons[4], 16, 0, false);
                    headerList.add(menuModel);
                }

               if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getStopPayments()) {
                    menuModel = new MenuModel("Stop Payment", true, false, nav_icons[8], 16, 0, false);
                    headerList.add(menuModel);
                }

                // Positive Pay is added for every IN user with no privilege check. Tapping it
                // triggers callPositivePayLogin.
                menuModel = new MenuModel("Positive Pay", true, false, nav_icons[4], 16 , 0, false);
                headerList.add(menuModel);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Refills rightHeaderList in display order: Personal Information if allowed, Accounts &
     * Widgets, the LOGIN & SECURITY title, a Remember Me entry, MPIN Preferences for IN, then the
     * password and security-answer entries by privilege. Unlike the left builder, it has no try
     * block around the response reads.
     */
    private void prepareRightMenuData() {

        RightMenuModel rightMenuModel;


        rightHeaderList.clear();

        if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getProfileManagement().getViewPersonalInfo()) {

            rightMenuModel = new RightMenuModel("Personal Information", "  ", false, true);
            rightHeaderList.add(rightMenuModel);
        }

        rightMenuModel = new RightMenuModel("Accounts & Widgets", " ", false, true);
        rightHeaderList.add(rightMenuModel);

        // The LOGIN & SECURITY title is added for every user, with its last two flags reversed
        // compared with the ordinary entries.
        rightMenuModel = new RightMenuModel("LOGIN & SECURITY", "", true, false);

        rightHeaderList.add(rightMenuModel);


        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Remember Me entries appear only while CommonUtil.LOGIN_WITH_DIFFERENT_USER is false.
        if (!CommonUtil.LOGIN_WITH_DIFFERENT_USER) {

            // FingerprintManager exists only from API 23, so below that the plain Remember Me
            // entry is shown. On 23 and above, the label mentions biometrics only when fingerprint
            // hardware is detected, and nothing is added if the service lookup returns null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);

                if (fingerprintManager != null) {
                    if (fingerprintManager.isHardwareDetected()) {
                        Log.i(TAG, "Finger Print Hardware Available");


                        rightMenuModel = new RightMenuModel("Remember Me & Biometric", "", false, true);
                        rightHeaderList.add(rightMenuModel);

                    } else {
                        // The label keeps its trailing space. The click handler matches with
                        // contains("Remember Me"), which finds both label variants.
                        rightMenuModel = new RightMenuModel("Remember Me ", "", false, true);
                        rightHeaderList.add(rightMenuModel);

                    }
                }
            } else {
                rightMenuModel = new RightMenuModel("Remember Me ", "", false, true);
                rightHeaderList.add(rightMenuModel);
            }
        }


        if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN")) {
            // Also needs the MPIN login flag from SplashScreenActivity.initResponse, which must
            // already be set when this runs.
            if (SplashScreenActivity.initResponse.getMPinConfig().getIsLoginPinEnabled()) {
                rightMenuModel = new RightMenuModel("MPIN Preferences", "", false, true);
                rightHeaderList.add(rightMenuModel);
            }
        }

        if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getProfileManagement().getChangePassword()) {
            rightMenuModel = new RightMenuModel("Change Password", "", false, true);
            rightHeaderList.add(rightMenuModel);
        }

        if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getProfileManagement().getChangeSecurityQuestion()) {
            rightMenuModel = new RightMenuModel("Change Security Answers", "", false, true);
            rightHeaderList.add(rightMenuModel);
        }

    }

    /**
     * Builds new adapters over the current lists on every call and reattaches the click listeners,
     * each replacing the one set on the previous onResume. Entries are recognised by their text,
     * so renaming an entry in a prepare method also requires changing the matching contains check
     * here.
     */
    private void populateExpandableList() {

        expandableListAdapter = new ExpandableListAdapter(NavigationActivity.this, headerList, childList);
        expandableListViewLeftMenu.setAdapter(expandableListAdapter);

        rightMenuExpandableListAdapter = new RightMenuExpandableListAdapter(NavigationActivity.this, rightHeaderList);
        expandableListViewRightMenu.setAdapter(rightMenuExpandableListAdapter);


        expandableListViewLeftMenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Only models whose isGroup is true react. Entries without children start screens,
                // and entries with children toggle their expanded flag.
                if (headerList.get(groupPosition).isGroup) {
                    if (!headerList.get(groupPosition).hasChildren) {
                        Log.d("Header list", "<Clicked pos>" + groupPosition);

                        if (headerList.get(groupPosition).menuName.contains("Accounts")) {


                            // CUMember users reach CUAccountOverView only in the US. A
                            // BankCustomer goes to AccountsActivity in any geo, and any other role
                            // opens nothing.
                            if (LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember") && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                                Intent intent = new Intent(getApplicationContext(), CUAccountOverView.class);
                                startActivity(intent);

                            } else if (LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("BankCustomer")) {
                                Intent intent = new Intent(getApplicationContext(), AccountsActivity.class);
                                intent.putExtra("fromNavigation", true);
                                startActivity(intent);
                            }
                        } else if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN") && headerList.get(groupPosition).menuName.contains("UPI Payment")) {
                            // no screen is opened for this entry

                        } else if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN") && headerList.get(groupPosition).menuName.contains("Bill Payment")) {
                            // no screen is opened for this entry

                        } else if (headerList.get(groupPosition).menuName.contains("Bill Pay")) {
                            // Reached only after the IN "Bill Payment" check above, which matters
                            // because "Bill Payment" also contains "Bill Pay". Here the fixed bill
                            // pay address goes to the web view as the url extra.
                            Intent intent = new Intent(NavigationActivity.this, QuickLinksCustomWebViewActivity.class);
                            intent.putExtra("url", billPayWebUrl);
                            startActivity(intent);

                        } else if (headerList.get(groupPosition).menuName.contains("Mobile Deposit Disclosure")) {
                            Intent intent = new Intent(NavigationActivity.this, DepositDisclosureAcitivityTwo.class);
                            startActivity(intent);

                        } else if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN") && headerList.get(groupPosition).menuName.contains("Positive Pay")) {

                            // Only IN users reach this. It reads the phone number from
                            // AccountsActivity.customerInquiry, which must already hold a
                            // response, and the login reply decides whether
                            // PositivePayMainActivity opens. For US users, the Positive Pay entry
                            // matches no branch and only closes the drawer.
                            callPositivePayLogin(AccountsActivity.customerInquiry.getResponseData().getCellPhoneNumberData().getPhoneNumber());
                        }
                        // Closes the open drawer after any tap on an entry without children,
                        // including entries that match no branch above.
                        onBackPressed();
                    } else {
                        Log.d(TAG, "onGroupClick: else");

                        // Flips the model's own expanded flag and redraws. Returning false below
                        // still lets the list run its default expand or collapse.
                        if (headerList.get(groupPosition).isItemExpanded) {
                            headerList.get(groupPosition).setItemExpanded(false);
                        } else {
                            headerList.get(groupPosition).setItemExpanded(true);
                        }
                        expandableListAdapter.notifyDataSetChanged();
                    }
                }
                // Returning false hands the click on to ExpandableListView's default handling.
                return false;
            }
        });


        expandableListViewLeftMenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Children are looked up using the tapped group's model as the key. If no list is
                // registered, nothing happens; if one is, the list redraws and the drawer closes.
                if (childList.get(headerList.get(groupPosition)) != null) {
                    MenuModel model = childList.get(headerList.get(groupPosition)).get(childPosition);
                    expandableListAdapter.notifyDataSetChanged();
                    onBackPressed();
                }

                return false;
            }
        });


        expandableListViewRightMenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                Log.d("Header list", "<Clicked pos>" + groupPosition);

                // Right entries are matched by menuKey text in this order. Accounts & Widgets and
                // the title match none of the branches and only close the drawer.
                if (rightHeaderList.get(groupPosition).menuKey.contains("Personal Information")) {

                    Intent intent = new Intent(getApplicationContext(), ProfileInformationActivity.class);
                    startActivity(intent);

                } else if (rightHeaderList.get(groupPosition).menuKey.contains("Remember Me") || rightHeaderList.get(groupPosition).menuKey.contains("Biometric")) {

                    Intent intent = new Intent(getApplicationContext(), RememberMePreferencesActivity.class);

                    // Fingerprint availability is checked again at tap time, with the same API 23
                    // and hardware test used when building the menu, and sent to
                    // RememberMePreferencesActivity as isTouchAvailable.
                    boolean isTouchAvailable = false;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
                        if (fingerprintManager != null) {
                            if (fingerprintManager.isHardwareDetected()) {
                                isTouchAvailable = true;
                            }
                        }
                    }

                    intent.putExtra("isTouchAvailable", isTouchAvailable);

                    startActivity(intent);

                } else if (rightHeaderList.get(groupPosition).menuKey.contains("Change Password")) {

                    Intent intent = new Intent(getApplicationContext(), PasswordSetupActivity.class);
                    intent.putExtra("fromNavigation", true);
                    startActivity(intent);
                } else if (rightHeaderList.get(groupPosition).menuKey.contains("Change Security Answers")) {
                    Intent intent = new Intent(getApplicationContext(), FirstTimeLoginSecurityQuestionsActivity.class);
                    intent.putExtra("fromNavigation", true);
                    startActivity(intent);
                } else if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN") && rightHeaderList.get(groupPosition).menuKey.contains("MPIN Preferences")) {
                    // The MPIN entry opens only for IN, the same geo that adds it. Its extra key
                    // is fromNavigationActivity, not the fromNavigation key the other screens
                    // receive.
                    Intent intent = new Intent(getApplicationContext(), MPINSetupActivity.class);
                    intent.putExtra("fromNavigationActivity", true);
                    startActivity(intent);
                }

                // Runs after every right-menu tap to close the end drawer.
                onBackPressed();

                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.i(TAG, "Base Activity onActivity Result invoked.");

        // Request code 100 is only logged; no other request code or result is acted on here.
        if (requestCode == 100) {

            Log.i(TAG, "From ACCOUNT TRANSFER");

        }

    }

    /**
     * Shows a confirmation dialog that cannot be cancelled, so back presses and outside taps
     * cannot dismiss it. Only Yes calls aryaLogOut; No just closes the dialog.
     */
    private void logOut(View view) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("Are you sure you want to logout ?");
        alertDialog.setTitle("");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

                aryaLogOut();

            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        alertDialog.show();

    }

    /**
     * A dialog that cannot be cancelled, whose Ok button finishes this activity.
     */
    private void showAlert(String title, String message) {
        Log.d("in show alert", "entered");
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(message);
        alertDialog.setTitle(title);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        alertDialog.show();
        Log.d("in show alert", "completed");

    }

    /**
     * Posts to the logout endpoint under BASE_URL with an envelope: the JSON {isEncrypted: true}
     * encoded by JwtSecurity.encodeJSON with CommonUtil.encryptionKey as data, the SHA256 of that
     * key as data2, and the data3 string resource. Both callbacks end the same way, so the local
     * session ends whether or not the server accepted the request.
     */
    private void aryaLogOut() {

        String urlString = getResources().getString(R.string.BASE_URL) + "logout";

        // Shown before the request and dismissed in whichever callback runs once the request
        // finishes.
        final ProgressDialog progressDialog = new ProgressDialog(this);

        progressDialog.setMessage("Logging Out Please Wait....");
        progressDialog.show();

        JSONObject object = new JSONObject();
        try {
            // On this fresh object, accumulate stores the value under a plain key, just as put
            // would. A JSONException would only leave the flag out of the inner object.
            object.accumulate("isEncrypted", true);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both values are derived from the same shared key: the encoded inner object and a hash of
        // the key itself.
        final String dataIV = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, object);
        final String dataAES = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        JSONObject json = new JSONObject();
        try {
            json.accumulate("data", dataIV);
            json.accumulate("data2", dataAES);
            json.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {

        }
        Log.d("Final Json Data", "" + json.toString());


        VolleyUtils.requestPostJSON(urlString, json, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                // The error path mirrors success: the progress dialog is dismissed, this activity
                // finishes, logout is raised, and the login screen starts with the logout extra.
                Log.d("LogoutError", "" + message);
                progressDialog.dismiss();
                finish();
                logout = true;
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.putExtra("logout", "logout");
                startActivity(intent);

            }

            @Override
            public void onResponse(Object response) {

                Log.d("Logout Response", "" + response.toString());

                String encryptedJsonData = response.toString();
                // The reply goes through JwtSecurity.decodeToJSON, but the steps after it are the
                // same as in onError.
                JwtSecurity.decodeToJSON("", encryptedJsonData);

                progressDialog.dismiss();
                finish();
                logout = true;
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.putExtra("logout", "logout");
                startActivity(intent);

            }
        });

    }


    /**
     * Toggles the end drawer. Each call adds another toggle with addDrawerListener, which keeps
     * earlier listeners. During a slide, the toggle brings the drawer view to the front, requests
     * a layout, and clears the scrim so the content behind is not dimmed.
     */
    public void iconRightNavigationDrawer(MenuItem item) {

        // toggles the right drawer open or closed

        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        final ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout,
                toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

                Log.d("NavigationAct", " Right Invoked");
                super.onDrawerSlide(drawerView, slideOffset);
                drawerLayout.bringChildToFront(drawerView);
                drawerLayout.requestLayout();
                drawerLayout.setScrimColor(Color.TRANSPARENT);
            }
        };
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Aligns the toggle's indicator with the drawer's current open state before the toggle
        // below.
        actionBarDrawerToggle.syncState();


        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.openDrawer(Gravity.END);
        }

    }

    /**
     * Replaces the right NavigationView's listener, which onCreate pointed at this activity, with
     * one that shows a short toast and closes the end drawer.
     */
    private void displayRightNavigation() {


        NavigationView navigationView = (NavigationView) findViewById(R.id.navViewRightMenu);
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {

                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        int id = menuItem.getItemId();

                        Toast.makeText(NavigationActivity.this, "Handle from navigation right", Toast.LENGTH_SHORT).show();
                        // close drawer when item is tapped
                        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                        drawer.closeDrawer(Gravity.END);

                        return true;
                    }
                });
    }


    /**
     * Derives the two status strings from saved preferences. A key that is present and holds a
     * string other than "null" (in any case) means Enabled. A missing key, or a stored "null",
     * means Disabled.
     */
    private void handlePreferences() {

        Log.d(TAG, "HandlePreferences Invoked in NavActivity");

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Log.d("X factor Preferences", "" + sharedPref.contains(CommonUtil.XFACTOR));

        Log.d("Touch Id Preferences", "" + sharedPref.contains(CommonUtil.TOUCHFACTOR));


        // The "null" default passed to getString is only used when the key is missing, which the
        // contains check has already ruled out in this branch.
        if (sharedPref.contains(CommonUtil.XFACTOR)) {

            if (!sharedPref.getString(CommonUtil.XFACTOR, "null").equalsIgnoreCase("null")) {
                rememberMeStatus = "Enabled";
            } else if (sharedPref.getString(CommonUtil.XFACTOR, "null").equalsIgnoreCase("null")) {
                rememberMeStatus = "Disabled";
            }

        } else {
            rememberMeStatus = "Disabled";
        }

        if (sharedPref.contains(CommonUtil.TOUCHFACTOR)) {

            if (!sharedPref.getString(CommonUtil.TOUCHFACTOR, "null").equalsIgnoreCase("null")) {
                touchStatus = "Enabled";
            } else if (sharedPref.getString(CommonUtil.TOUCHFACTOR, "null").equalsIgnoreCase("null")) {
                touchStatus = "Disabled";
            }

        } else {
            touchStatus = "Disabled";
        }

    }


    /**
     * Uses the same envelope as aryaLogOut, with mobileNo added to the inner object and a fixed
     * data3 value in place of the resource string, posted to PosPayMember/login. On success, the
     * reply is parsed into this class's static positivePayLoginResponse and into
     * LoginActivity.positivePayCustLoginResponse. PositivePayMainActivity opens when the first
     * parse is not null.
     */
    private void callPositivePayLogin(String mobileNo) {

        String urlString = getResources().getString(R.string.BASE_URL) + "PosPayMember/login";

        final ProgressDialog progressDialog = new ProgressDialog(this);

        progressDialog.setMessage("Please Wait....");
        progressDialog.show();

        JSONObject object = new JSONObject();
        try {
            object.accumulate("mobileNo", mobileNo);
            object.accumulate("isEncrypted", true);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String dataIV = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, object);
        final String dataAES = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        JSONObject json = new JSONObject();
        try {
            json.accumulate("data", dataIV);
            json.accumulate("data2", dataAES);
            json.accumulate("data3", "300000000000200");
        } catch (JSONException e) {

        }
        Log.d("Final Json Data", "" + json.toString());


        VolleyUtils.requestPostJSON(urlString, json, new VolleyResponseListener() {
            @Override
            public void onError(String message) {

                Log.d("Login", "PositivePay Login error Response:===> " + message);
                // On error, the progress dialog is only dismissed; no message is shown and no
                // screen opens.
                progressDialog.dismiss();

            }

            @Override
            public void onResponse(Object response) {

                progressDialog.dismiss();
                Log.d("Login", "PositivePay Login succes Response:===> " + response.toString());

                // Both parses read the same reply text, each into its own response type, and both
                // results are kept in static fields.
                positivePayLoginResponse = VolleyUtils.parseGsonResponse(response.toString(), PositivePayLoginResponse.class);
                LoginActivity.positivePayCustLoginResponse = VolleyUtils.parseGsonResponse(response.toString(), PositivePayCustLoginResponse.class);

                // A null parse result leaves the user on this screen with the drawer already
                // closed by the tap handler.
                if (positivePayLoginResponse != null) {
                    Intent intent = new Intent(getApplicationContext(), PositivePayMainActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

}
