/*
 * Shows the signed-in customer's accounts in a single list with collapsible sections, plus a
 * totals strip and a panel that switches between an image pager and a payments calendar. onCreate
 * inserts the layout into the inherited container and may show an M-PIN setup prompt and a
 * password-expiry prompt. It then wires the toggles and calls getAccountsData. That call posts a
 * JWT-wrapped customer inquiry. Its success callback stores the parsed result in the static
 * customerInquiry, calls loadTotalBalances (which reads that field), and sorts each account into
 * favourite, deposit, loan or share lists. It then turns those lists into header and row items for
 * one adapter and publishes them through static holders. onResume fetches again while the static
 * isAccountsHide flag is set, and the back key offers logout through aryaLogOut.
 */
package com.ixbebex.arya3.screens.accounts;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.SplashScreenActivity;
import com.ixbebex.arya3.ViewPagerAdapter;
import com.ixbebex.arya3.dto.AccountData;
import com.ixbebex.arya3.dto.AccountTotalBalancesData;
import com.ixbebex.arya3.dto.AccountsReorderData;
import com.ixbebex.arya3.screens.Constants;
import com.ixbebex.arya3.screens.sidemenu.NavigationActivity;
import com.ixbebex.arya3.screens.user.LoginActivity;
import com.ixbebex.arya3.screens.user.MPINSetupActivity;
import com.ixbebex.arya3.screens.user.PasswordSetupActivity;
import com.ixbebex.arya3.serverobjects.CustomerInquiry.CustomerInquiry;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.ConvertAmountToDecimal;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.utils.StaticVariableAcccountsList;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.model.CalendarEvent;
import devs.mulham.horizontalcalendar.utils.CalendarEventsPredicate;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own page-change listener, which moves the dot indicator under the image pager. It is
 * also the click listener for the reorder and finish buttons, handled in onClick by view id.
 */
public class AccountsActivity extends NavigationActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    RecyclerView recyclerViewFavoriteAcc, recyclerViewDepositAcc, recyclerViewLoanAcc, recyclerViewTotalBalances;
    LinearLayout layoutFavorites, layoutDepositAccounts, layoutLoanAccounts, layoutShareAccounts, layoutBrandingInfo4;
    LinearLayout linearLayoutDeposit, linearLayoutLoan, linearLayoutShare, linearLayoutTotalBalancesAccountsActivity, linearLayoutRecyclerViewIdeasViewAll;
    ImageButton imgBtnFavArrowDown, imgBtnFavArrowUp;
    ImageButton imgBtnDepositAccArrowDown, imgBtnDepositAccArrowUp;
    ImageButton imgBtnLoanAccArrowDown, imgBtnLoanAccArrowUp;
    View viewFav, viewDeposit, viewLoan, separatorView, separatorView1;
    TextView txtViewFavorites, txtViewDepositAccounts, txtViewLoanAccounts, textViewDepositAmount, textViewShareAmount;
    RelativeLayout layoutParentAccounts, layoutBillPayWizard;
    protected View view;
    LinearLayout layoutPaymentsDue;
    HorizontalCalendar paymentsDueCalendar;
    AccountsAdapter accountsAdapter;
    private RecyclerView recyclerViewCalendar;
    List<String> calendarEventList;
    private ViewPagerAdapter mAdapter;
    private LinearLayout pager_indicator;
    String customerId;
    List<AccountTotalBalancesData> totalBlancesList;
    RecyclerViewTotalBalancesAdapter recyclerViewTotalBalancesAdapter;
    TextView textViewLoanAmount;
    /**
     * Both fields are static, so other screens can read the last inquiry after this activity is
     * gone. Each successful fetch parses the decoded response text twice, once into each field.
     */
    public static CustomerInquiry customerInquiry, customerInquiryCopy;
    public static String coreBankId = "";
    private int dotsCount;
    private ImageView[] dots;
    /**
     * Five drawables feed ViewPagerAdapter. setUiPageViewController sizes the dot row from the
     * adapter's count, so adding or removing an entry here changes the number of dots.
     */
    private int[] mImageResources = {
            R.drawable.ic_location,
            R.drawable.hide_72,
            R.drawable.ic_heart_empty,
            R.drawable.ic_locked,
            R.drawable.ic_user
    };
    // Animation
    private AnimatorSet animatorSetIn, animatorSetOut;
    private LinearLayout calendarViewButtonLinearLayout, ideasButtonLinearLayout, viewAllButtonLinearLayout;
    private RelativeLayout horizontalCalendarRelativeLayout, ideasRelativeLayout;
    private LinearLayout viewPagerLinearLayout;
    ViewPager intro_images;
    ImageView image1, image2;
    TextView textViewNoAccounts;
    Button searchAccounts;
    Button addAll, btnReorderAccounts;
    public static final String TAG = "AccountsActivity";

    ImageButton btnFinish;

    List<AccountsReorderData> allAcctList;
    /**
     * When true, onResume starts a new inquiry. The success callback of getAccountsData sets it
     * back to false, so one set of the flag causes one refetch.
     */
    public static boolean isAccountsHide;

    ProgressDialog progressDialog;
    /**
     * These start as null and are replaced by empty lists in onCreate before the reorder button
     * can be pressed. Each successful inquiry replaces them again with fresh lists.
     */
    List<AccountData> dataFavAcctList = null;
    List<AccountData> dataDepositAcctList = null;
    List<AccountData> dataLoanAcctList = null;
    List<AccountData> dataShareAccList = null;
    ArrayList<String> cardButtonsList;

    /**
     * Section codes stored through AccountData.setType: 0 favourite, 1 deposit, 2 loan, 3 share.
     */
    private int favAcc = 0;
    private int depositAcc = 1;
    private int loanAcc = 2;
    private int shareAcc = 3;

    private int favIndex, depositIndex, loanIndex;


    /**
     * Copied from the login response in onCreate. The text form appears in the expiry dialog and
     * becomes the first row of the calendar event list. It stays 0 and "" when there is no login
     * response.
     */
    int daysBeforeExpiry = 0;
    String daysBeforeExpiryText = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs first because the layout is added below to activityContainer, which is not declared
        // here and so comes from the base class.
        super.onCreate(savedInstanceState);
        cardButtonsList = new ArrayList<>();
        // Any exception while reading the login response is only printed. daysBeforeExpiry then
        // keeps 0 and its text stays empty.
        try {
            if (LoginActivity.loginResponse != null) {
                daysBeforeExpiry = LoginActivity.loginResponse.getResponseData().getDaysBeforeExpiry();
                daysBeforeExpiryText = Integer.toString(daysBeforeExpiry);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Launches carrying "fromNavigation" or "fromChangePassword" skip both prompts below. Only
        // a launch with neither extra can show the M-PIN or expiry dialog.
        if(getIntent().hasExtra("fromNavigation")) {

        }else if(getIntent().hasExtra("fromChangePassword")){
            Log.d(TAG, "onCreate: fromIntent"+getIntent().getExtras().toString());
        }else {
            if (SplashScreenActivity.initResponse != null) {
                // The M-PIN offer needs all of: login PIN enabled in the init config, no stored
                // M-PIN factor, a login response present, and a login geo equal to "IN" in any
                // case.
                if(SplashScreenActivity.initResponse.getMPinConfig().getIsLoginPinEnabled() && CommonUtil.getMPinFactor(this) == null && LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setMessage("You may log into device with the M-PIN instead of entering your User ID and Password.");

                    builder.setCancelable(false);

                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    // "Set Up" opens MPINSetupActivity with the fromAccountsActivity flag. Because
                    // the dialog is not cancelable, the user must choose one of its two buttons.
                    builder.setPositiveButton("Set Up", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(AccountsActivity.this, MPINSetupActivity.class);
                            intent.putExtra("fromAccountsActivity",true);
                            startActivity(intent);
                        }
                    });
                    builder.show();
                }
            }

            if (!getIntent().hasExtra("fromChangePassword")) {

                if (LoginActivity.loginResponse != null) {
                    if (LoginActivity.loginResponse != null
                            && LoginActivity.loginResponse.getResponseData().getShowExpiryWarning()) {
                        // The expiry prompt needs showExpiryWarning true and a positive day count.
                        // For example, a login response with showExpiryWarning true and
                        // daysBeforeExpiry 0 shows no prompt.
                        if (LoginActivity.loginResponse != null
                                && LoginActivity.loginResponse.getResponseData().getDaysBeforeExpiry() > 0) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(this);

                            builder.setMessage("Your password has expire " + daysBeforeExpiryText + " days.You must change your password to continue.");

                            builder.setCancelable(false);

                            // The negative button, "Do Now", opens PasswordSetupActivity marked as
                            // coming from this screen. The positive button, "Do Later", only
                            // dismisses the dialog.
                            builder.setNegativeButton("Do Now", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(AccountsActivity.this, PasswordSetupActivity.class);
                                    intent.putExtra("fromAccountsActivity",true);
                                    startActivity(intent);
                                }
                            });

                            builder.setPositiveButton("Do Later", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                    }

                }
            }
        }
        // The layout is inflated without a parent and added as child 0 of the inherited container.
        // Several lookups in initViews use the activity's findViewById, so this add must happen
        // before initViews.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_accounts, null, false);//Attach the Parent layout
        activityContainer.addView(view, 0);

        // Every listener and adapter set up below dereferences fields filled here, so this call
        // must stay ahead of them.
        initViews(view);

        Log.d(TAG, "<<<<--OnCreate-->>>>>");


        // Stops every child of the accounts layout, such as the RecyclerViews, from taking focus.
        layoutParentAccounts.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // The dialog is not cancelable. The only dismiss calls are in the two callbacks of
        // getAccountsData, so it stays up until the inquiry returns or fails.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loadingaccounts_accounts));
        progressDialog.setCancelable(false);
        progressDialog.show();

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The value is null when the key is absent. It must be read before getAccountsData runs
        // further down, because the request body includes it.
        customerId = defaultSharedPreferences.getString("CUSTOMERID", null);

        // Each set is loaded once and retargeted on every panel swap. All four swap handlers share
        // the same two instances.
        animatorSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.in_animatiom);
        animatorSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.out_animation);


        // The reorder button is visible only for geo "US" in any case. Its click listener is
        // attached either way.
        if(LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
            btnReorderAccounts.setVisibility(View.VISIBLE);
        } else {
            btnReorderAccounts.setVisibility(View.GONE);
        }
        btnReorderAccounts.setOnClickListener(this);                //Reorder Account Activity

        // Swaps the calendar and the image pager. If the calendar is showing, the pager is
        // animated in and the calendar out, and the visibilities are set right after the animators
        // start, without waiting for them to finish.
        ideasButtonLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    Log.i(TAG, "Ideas button Linear Layout clicked");
                    if (horizontalCalendarRelativeLayout.getVisibility() == View.VISIBLE) {
                    animatorSetIn.setTarget(viewPagerLinearLayout);
                    animatorSetOut.setTarget(horizontalCalendarRelativeLayout);

                    animatorSetIn.start();
                    animatorSetOut.start();

                        horizontalCalendarRelativeLayout.setVisibility(View.GONE);
                        viewPagerLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    animatorSetOut.setTarget(viewPagerLinearLayout);
                    animatorSetIn.setTarget(horizontalCalendarRelativeLayout);

                    animatorSetOut.start();
                    animatorSetIn.start();

                        horizontalCalendarRelativeLayout.setVisibility(View.VISIBLE);
                        viewPagerLinearLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        // When the pager is showing, the calendar is animated in and takes its place. The same
        // logic is repeated in calendarViewButton.
        calendarViewButtonLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewPagerLinearLayout.getVisibility() == View.VISIBLE) {
                    animatorSetIn.setTarget(horizontalCalendarRelativeLayout);
                    animatorSetOut.setTarget(viewPagerLinearLayout);

                    animatorSetIn.start();
                    animatorSetOut.start();

                    viewPagerLinearLayout.setVisibility(View.GONE);
                    horizontalCalendarRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    animatorSetOut.setTarget(horizontalCalendarRelativeLayout);
                    animatorSetIn.setTarget(viewPagerLinearLayout);

                    animatorSetOut.start();
                    animatorSetIn.start();

                    horizontalCalendarRelativeLayout.setVisibility(View.VISIBLE);
                    viewPagerLinearLayout.setVisibility(View.GONE);
                }
            }
        });

        // Same swap as the ideas button listener above, attached to the ideas area itself. Either
        // control toggles between the two panels.
        ideasRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "Ideas button clicked");
                if (horizontalCalendarRelativeLayout.getVisibility() == View.VISIBLE) {
                    animatorSetIn.setTarget(viewPagerLinearLayout);
                    animatorSetOut.setTarget(horizontalCalendarRelativeLayout);

                    animatorSetIn.start();
                    animatorSetOut.start();

                    horizontalCalendarRelativeLayout.setVisibility(View.GONE);
                    viewPagerLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    animatorSetOut.setTarget(viewPagerLinearLayout);
                    animatorSetIn.setTarget(horizontalCalendarRelativeLayout);

                    animatorSetOut.start();
                    animatorSetIn.start();

                    horizontalCalendarRelativeLayout.setVisibility(View.VISIBLE);
                    viewPagerLinearLayout.setVisibility(View.GONE);
                }
            }
        });

        // The finish button goes to the btn_finish case of onClick, which closes this activity.
        btnFinish.setOnClickListener(this);

        if (intro_images != null) {
            intro_images.setClipToPadding(false);
            // set padding manually, the more you set the padding the more you see of prev & next page
            intro_images.setPadding(40, 0, 40, 0);
            // sets a margin b/w individual pages to ensure that there is a gap b/w them
            intro_images.setPageMargin(20);
        }

        // The adapter must be set before setUiPageViewController, which reads mAdapter.getCount()
        // to build the dots.
        mAdapter = new ViewPagerAdapter(this, mImageResources);

        intro_images.setAdapter(mAdapter);
        intro_images.setCurrentItem(0);
        // Page changes go to onPageSelected, which highlights the dot at the new index.
        intro_images.setOnPageChangeListener(this);
        setUiPageViewController();

        searchAccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the search screen with request code 0.
                Intent SEAT_Intent = new Intent(AccountsActivity.this, SearchAccountsActivity.class);
                startActivityForResult(SEAT_Intent, 0);
            }
        });


        /**
         * start date = current date - 2 weeks
         * end date = current date + 2 weeks
         */
        Calendar startDate = Calendar.getInstance();
        // Subtracting two WEEK_OF_MONTH units moves the date back 14 days. For example, today on
        // 15 March gives a range from 1 March to 29 March, with today selected by default.
        startDate.add(Calendar.WEEK_OF_MONTH, -2);

        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.WEEK_OF_MONTH, 2);

        Calendar defaultDate = Calendar.getInstance();

        // range for calendar
        paymentsDueCalendar = new HorizontalCalendar.Builder(this, R.id.payment_dues_horizontalcalendar)
                .range(startDate, endDate)
                .datesNumberOnScreen(7)
                .configure()
                .formatTopText("MMM")
                .formatMiddleText("dd")
                .formatBottomText("EEE")
                .showTopText(true)
                .showBottomText(true)
                .textColor(Color.BLACK, Color.BLUE)
                .colorTextMiddle(Color.LTGRAY, Color.parseColor("#ffd54f"))
                .end()
                .defaultSelectedDate(defaultDate)
                .addEvents(new CalendarEventsPredicate() {
                    // rnd.nextInt(1) always returns 0, so the loop runs exactly once. Every date
                    // therefore gets one event with a random RGB colour, each channel between 0
                    // and 255.
                    Random rnd = new Random();

                    @Override
                    public List<CalendarEvent> events(Calendar date) {
                        List<CalendarEvent> events = new ArrayList<>();
                        int count = rnd.nextInt(1);

                        for (int i = 0; i <= count; i++) {
                            events.add(new CalendarEvent(Color.rgb(rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256)), "event"));
                        }
                        return events;
                    }
                }).build();

        Log.i("Default Date", DateFormat.format("EEE, MMM d, yyyy", defaultDate).toString());

        // using spannable with a foreground color span
        SpannableStringBuilder eventSpan = new SpannableStringBuilder("● AT&T" + "*2313 for 65.00");
        // The red colour covers characters 0 to 5; the end index of 6 is exclusive.
        eventSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        calendarEventList = new ArrayList<>();

        // The first row of the event list is the password-expiry day count as text, which is empty
        // when there was no login response. The two fixed strings follow it.
        calendarEventList.add(String.valueOf(daysBeforeExpiryText));

        calendarEventList.add("Sample Payee *payee@mail.example for 50.00");
        calendarEventList.add("Spectrum *2313 for 149.99");


        // Declared final so the date-selection listener below can reuse this same adapter.
        final CalendarRecyclerViewAdapter calendarRecyclerViewAdapter = new CalendarRecyclerViewAdapter(this, calendarEventList);
        RecyclerView.LayoutManager calendarLayoutManager = new LinearLayoutManager(this);

        recyclerViewCalendar.setNestedScrollingEnabled(false);
        recyclerViewCalendar.setLayoutManager(calendarLayoutManager);
        recyclerViewCalendar.setAdapter(calendarRecyclerViewAdapter);


        // On each date tap, the ideas/view-all row is shown and the same event list is set back
        // into the adapter. The rows do not change with the chosen date.
        paymentsDueCalendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {
                String selectedDateStr = DateFormat.format("EEE, MMM d, yyyy", date).toString();

                linearLayoutRecyclerViewIdeasViewAll.setVisibility(View.VISIBLE);

                Log.i("onDateSelected", selectedDateStr + " - Position = " + position);

                calendarRecyclerViewAdapter.setCalendarEventList(calendarEventList);
                calendarRecyclerViewAdapter.notifyDataSetChanged();
            }
        });


        // The lists start empty so that the reorder button, if pressed before the inquiry returns,
        // passes sizes of 0 rather than failing on null.
        dataFavAcctList = new ArrayList<>();
        dataDepositAcctList = new ArrayList<>();
        dataLoanAcctList = new ArrayList<>();
        dataShareAccList = new ArrayList<>();

        // viewFav marks the collapsed state. When it is GONE the section is open, and a tap hides
        // the list and shows the marker and the up arrow; the next tap reverses this. The deposit
        // and loan headers below follow the same pattern.
        layoutFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewFav.getVisibility() == View.GONE) {
                    recyclerViewFavoriteAcc.setVisibility(View.GONE);
                    viewFav.setVisibility(View.VISIBLE);
                    imgBtnFavArrowDown.setVisibility(View.GONE);
                    imgBtnFavArrowUp.setVisibility(View.VISIBLE);
                } else if (viewFav.getVisibility() == View.VISIBLE) {
                    recyclerViewFavoriteAcc.setVisibility(View.VISIBLE);
                    viewFav.setVisibility(View.GONE);
                    imgBtnFavArrowDown.setVisibility(View.VISIBLE);
                    imgBtnFavArrowUp.setVisibility(View.GONE);
                }
            }
        });

        layoutDepositAccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewDeposit.getVisibility() == View.GONE) {
                    recyclerViewDepositAcc.setVisibility(View.GONE);
                    viewDeposit.setVisibility(View.VISIBLE);
                    imgBtnDepositAccArrowDown.setVisibility(View.GONE);
                    imgBtnDepositAccArrowUp.setVisibility(View.VISIBLE);
                } else if (viewDeposit.getVisibility() == View.VISIBLE) {
                    recyclerViewDepositAcc.setVisibility(View.VISIBLE);
                    viewDeposit.setVisibility(View.GONE);
                    imgBtnDepositAccArrowDown.setVisibility(View.VISIBLE);
                    imgBtnDepositAccArrowUp.setVisibility(View.GONE);
                }
            }
        });

        layoutLoanAccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewLoan.getVisibility() == View.GONE) {
                    recyclerViewLoanAcc.setVisibility(View.GONE);
                    viewLoan.setVisibility(View.VISIBLE);
                    imgBtnLoanAccArrowDown.setVisibility(View.GONE);
                    imgBtnLoanAccArrowUp.setVisibility(View.VISIBLE);
                } else if (viewLoan.getVisibility() == View.VISIBLE) {
                    recyclerViewLoanAcc.setVisibility(View.VISIBLE);
                    viewLoan.setVisibility(View.GONE);
                    imgBtnLoanAccArrowDown.setVisibility(View.VISIBLE);
                    imgBtnLoanAccArrowUp.setVisibility(View.GONE);
                }
            }
        });


        // The request is asynchronous, so the adapter below is first built on an empty list. The
        // success callback later replaces both the list and the adapter.
        getAccountsData();
        allAcctList = new ArrayList<AccountsReorderData>();
        Log.d("List", "List_Size:===>" + allAcctList.size() + "/" + cardButtonsList.size());
        accountsAdapter = new AccountsAdapter(this, allAcctList, cardButtonsList);


        // All sections are rows of this one RecyclerView. The deposit and loan RecyclerViews get
        // no adapter in this code.
        RecyclerView.LayoutManager layoutManager12 = new LinearLayoutManager(this);
        recyclerViewFavoriteAcc.setLayoutManager(layoutManager12);
        recyclerViewFavoriteAcc.setItemAnimator(new DefaultItemAnimator());
        recyclerViewFavoriteAcc.setAdapter(accountsAdapter);
        recyclerViewFavoriteAcc.setNestedScrollingEnabled(false);
        // Nested scrolling is turned off both directly and through ViewCompat, so the list moves
        // with the enclosing scrolling layout instead of scrolling by itself.
        ViewCompat.setNestedScrollingEnabled(recyclerViewFavoriteAcc, false);


    }

    /**
     * Some views are looked up in the inflated tree and others through the activity. The activity
     * lookups depend on the tree having been added to the container before this runs.
     */
    private void initViews(View view) {

        recyclerViewFavoriteAcc = view.findViewById(R.id.recyclerViewFavoriteAccounts);
        recyclerViewDepositAcc = view.findViewById(R.id.recyclerViewDepositAccounts);
        recyclerViewLoanAcc = view.findViewById(R.id.recyclerViewLoanAccounts);

        layoutFavorites = view.findViewById(R.id.layoutFavourites);
        layoutDepositAccounts = view.findViewById(R.id.layoutDepositAccounts);
        layoutLoanAccounts = view.findViewById(R.id.linearLayoutLoanAccounts);

        txtViewFavorites = view.findViewById(R.id.txtViewFavorites);
        txtViewDepositAccounts = view.findViewById(R.id.txtViewDepositAccounts);
        txtViewLoanAccounts = view.findViewById(R.id.txtViewLoanAccounts);

        imgBtnFavArrowDown = view.findViewById(R.id.imgBtnFavArrrowDown);
        imgBtnFavArrowUp = view.findViewById(R.id.imgBtnFavArrrowUp);

        imgBtnDepositAccArrowDown = view.findViewById(R.id.imgBtnDepositAccArrowDown);
        imgBtnDepositAccArrowUp = view.findViewById(R.id.imgBtnDepositAccArrowUp);

        imgBtnLoanAccArrowDown = view.findViewById(R.id.imgBtnLoanAccArrowDown);
        imgBtnLoanAccArrowUp = view.findViewById(R.id.imgBtnLoanAccArrowUp);

        viewFav = view.findViewById(R.id.viewFavourites);
        viewDeposit = view.findViewById(R.id.viewDepositAccounts);
        viewLoan = view.findViewById(R.id.viewLoanAccounts);

        layoutParentAccounts = (RelativeLayout) findViewById(R.id.layoutParentAccounts);
        layoutBillPayWizard = (RelativeLayout) findViewById(R.id.layoutBillPayWizard);
        layoutPaymentsDue = (LinearLayout) findViewById(R.id.layoutPaymentsDue);
        linearLayoutRecyclerViewIdeasViewAll = (LinearLayout) findViewById(R.id.linearLayoutRecyclerviewIdeasViewAll);

        recyclerViewCalendar = view.findViewById(R.id.recyclerViewCalendar);

        searchAccounts = (Button) findViewById(R.id.searchAccountsButton);


        pager_indicator = (LinearLayout) findViewById(R.id.viewPagerCountDots);
        intro_images = (ViewPager) findViewById(R.id.viewPager);
        intro_images = (ViewPager) findViewById(R.id.viewPager);

        addAll = (Button) findViewById(R.id.addBillButton);
        btnReorderAccounts = (Button) findViewById(R.id.btnReorderAccounts);

        btnFinish = (ImageButton) findViewById(R.id.btn_finish);

        horizontalCalendarRelativeLayout = (RelativeLayout) findViewById(R.id.horizontalCalendarRelativeLayout);
        viewPagerLinearLayout = (LinearLayout) findViewById(R.id.viewPagerLinearLayout);


        ideasButtonLinearLayout = (LinearLayout) findViewById(R.id.ideasButtonLinearLayout);
        viewAllButtonLinearLayout = (LinearLayout) findViewById(R.id.viewAllButtonLinearLayout);
        calendarViewButtonLinearLayout = (LinearLayout) findViewById(R.id.calendarViewButtonLinearLayout);

        ideasRelativeLayout = (RelativeLayout) findViewById(R.id.ideasRelativeLayout);

        linearLayoutTotalBalancesAccountsActivity = findViewById(R.id.linearLayoutTotalBalancesAccountsActivity);
        linearLayoutDeposit = findViewById(R.id.linearLayoutDeposit);
        linearLayoutLoan = findViewById(R.id.linearLayoutLoan);
        linearLayoutShare = findViewById(R.id.linearLayoutShareAC);
        textViewLoanAmount = findViewById(R.id.textViewLoanAmount);
        textViewShareAmount = findViewById(R.id.textViewShareAmount);
        textViewDepositAmount = findViewById(R.id.textViewDepositAmount);
        separatorView = findViewById(R.id.total_bal_widgets_Separator);
        separatorView1 = findViewById(R.id.total_bal_widgets_Separator1);

        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);

        layoutBrandingInfo4 = (LinearLayout) findViewById(R.id.layoutBrandingInfo4);

        textViewNoAccounts = (TextView) findViewById(R.id.textViewNoAccounts);
        // Branding images are loaded only when the init response names one particular bank,
        // compared in any case. With no init response or any other bank name, the branding block
        // is hidden.
        if(SplashScreenActivity.initResponse != null && SplashScreenActivity.initResponse.getBankName().equalsIgnoreCase("PointBank"))
        {
            try {
                // Each URL is the Branding_URL resource plus a fixed path. Glide loads them
                // asynchronously. Only an exception thrown while starting a load hides the block;
                // a load that fails later leaves it visible.
                Glide.with(this)
                        .load(getResources().getString(R.string.Branding_URL)+"/imgs/branding/EN/powered-by-vsoft.png").into(image1);
                Glide.with(this)
                        .load(getResources().getString(R.string.Branding_URL)+"/imgs/branding/EN/other-brands.png").into(image2);
            }catch (Exception e)
            {
                layoutBrandingInfo4.setVisibility(View.GONE);
            }
        }
        else
            layoutBrandingInfo4.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        // accountsAdapter was assigned in onCreate, which always runs before onResume, so it is
        // never null here. Notifying it redraws rows whose shared data may have changed on another
        // screen.
        accountsAdapter.notifyDataSetChanged();
        Log.d(TAG, "BillPAyStatus OnResume "+ CommonUtil.billPayStatus);
        Log.d(TAG, "BillPAyStatus OnResume "+LoginActivity.loginResponse);
        // Both branches hide the bill-pay wizard and the payments-due section, so both stay hidden
        // whatever billPayStatus holds.
        if(CommonUtil.billPayStatus)
        {
            layoutBillPayWizard.setVisibility(View.GONE);
            layoutPaymentsDue.setVisibility(View.GONE);
        }
        else if (!CommonUtil.billPayStatus){
            layoutBillPayWizard.setVisibility(View.GONE);
            layoutPaymentsDue.setVisibility(View.GONE);
        }
        // isShowAccounts is set true by the inquiry callback when every account is hidden. With
        // totals enabled and that flag true, the strip's visibility is left as it was; with totals
        // disabled, it is always hidden.
        if (CommonUtil.totalBalances) {
            if(!CommonUtil.isShowAccounts)
                linearLayoutTotalBalancesAccountsActivity.setVisibility(View.VISIBLE);
        } else
            linearLayoutTotalBalancesAccountsActivity.setVisibility(View.GONE);

        // A refetch rebuilds the lists, adapter and totals, and clears isAccountsHide on success.
        if(isAccountsHide)
        {
            getAccountsData();
        }
        // super.onResume runs after the screen state above has been updated.
        super.onResume();
    }

    /**
     * Removes focus from whatever view currently holds it, then returns the protected view field.
     */
    public View getView() {

        // Clear focus from the currently focused view

        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            focusedView.clearFocus();
        }

        return view;
    }


    /**
     * With status "close", finishAffinity closes this activity and the ones below it in the same
     * task; any other value finishes only this screen. status must not be null, since equals is
     * called on it.
     */
    private void showAlert(String title, String message, final String status) {

        Log.d("in show alert", "entered");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(message);

        builder.setTitle(title);

        builder.setCancelable(false);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (status.equals("close")) {
                    AccountsActivity.this.finishAffinity();
                } else {
                    AccountsActivity.this.finish();
                }

            }
        });

        builder.show();

        Log.d("in show alert", "completed");
    }

    /**
     * Public and taking a View, the form a layout onClick attribute requires. The swap logic
     * matches the ideas listeners in onCreate.
     */
    public void ideasButton(View view) {
        {
            Log.i(TAG, "Ideas Button clicked");
            if (horizontalCalendarRelativeLayout.getVisibility() == View.VISIBLE) {
                animatorSetIn.setTarget(viewPagerLinearLayout);
                animatorSetOut.setTarget(horizontalCalendarRelativeLayout);

                animatorSetIn.start();
                animatorSetOut.start();

                horizontalCalendarRelativeLayout.setVisibility(View.GONE);
                viewPagerLinearLayout.setVisibility(View.VISIBLE);
            } else {
                animatorSetOut.setTarget(viewPagerLinearLayout);
                animatorSetIn.setTarget(horizontalCalendarRelativeLayout);

                animatorSetOut.start();
                animatorSetIn.start();

                horizontalCalendarRelativeLayout.setVisibility(View.VISIBLE);
                viewPagerLinearLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Creates one unselected dot per page with 4-pixel side margins and adds it to the indicator
     * row. At least one page is required, because dots[0] is then marked selected; the five
     * drawables give five dots.
     */
    private void setUiPageViewController() {

        dotsCount = mAdapter.getCount();
        Log.i(TAG, "dotsCount is :" + dotsCount);
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(4, 0, 4, 0);

            pager_indicator.addView(dots[i], params);
        }
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    /**
     * Every dot is reset to unselected before the one at position is highlighted. position must be
     * below dotsCount, which holds while the adapter's count does not change after
     * setUiPageViewController.
     */
    @Override
    public void onPageSelected(int position) {
        Log.i(TAG, "the selected page is : " + position);
        Log.i(TAG, "onPageSelected dotsCount is :" + dotsCount);

        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }

        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Before the reorder screen opens, the four current lists are stored in the static holder and
     * their sizes are passed as extras. Java assigns references here, so the reorder screen works
     * on these same list objects.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnReorderAccounts:

                StaticVariableAcccountsList.dataFavAcctList = dataFavAcctList;
                StaticVariableAcccountsList.dataDepositAcctList = dataDepositAcctList;
                StaticVariableAcccountsList.dataLoanAccList = dataLoanAcctList;
                StaticVariableAcccountsList.dataShareAccList = dataShareAccList;

                Intent favIntent = new Intent(AccountsActivity.this, AccountsReorderActivity.class);
                favIntent.putExtra("favListSize", dataFavAcctList.size());
                favIntent.putExtra("depListSize", dataDepositAcctList.size());
                favIntent.putExtra("loanListSize", dataLoanAcctList.size());
                favIntent.putExtra("shareListSize", dataShareAccList.size());
                startActivity(favIntent);


                break;

            case R.id.btn_finish:
                finish();
                break;

        }
    }


    /**
     * Same swap as the calendar button listener in onCreate. Public with a View parameter so a
     * layout can call it by name.
     */
    public void calendarViewButton(View view) {
        if (viewPagerLinearLayout.getVisibility() == View.VISIBLE) {
            animatorSetIn.setTarget(horizontalCalendarRelativeLayout);
            animatorSetOut.setTarget(viewPagerLinearLayout);

            animatorSetIn.start();
            animatorSetOut.start();

            viewPagerLinearLayout.setVisibility(View.GONE);
            horizontalCalendarRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            animatorSetOut.setTarget(horizontalCalendarRelativeLayout);
            animatorSetIn.setTarget(viewPagerLinearLayout);

            animatorSetOut.start();
            animatorSetIn.start();

            horizontalCalendarRelativeLayout.setVisibility(View.VISIBLE);
            viewPagerLinearLayout.setVisibility(View.GONE);
        }
    }

    public void rearrangeAccounts(View v) {
    }

    public void viewAllButton(View v) {
    }


    /**
     * Only the back key is intercepted. Returning true stops the default back action from closing
     * the screen. "Yes" starts aryaLogOut, "No" only closes the dialog, and every other key goes
     * to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("Are you sure you want to logout ?");

            builder.setTitle("");

            builder.setCancelable(false);

            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();

                            aryaLogOut();

                        }
                    });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            builder.show();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts to BASE_URL plus "logout". Success and error both dismiss the progress dialog, finish
     * this screen and open LoginActivity with a "logout" extra, so the user ends on the login
     * screen whatever the server answers.
     */
    public void aryaLogOut() {
        String URL = getResources().getString(R.string.BASE_URL) + "logout";  //api for log out
        // A new dialog replaces the field, so a dialog still held from the inquiry is no longer
        // reachable through it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Logging Out Please Wait....");
        progressDialog.show();
        //Jwt Security
        JSONObject json = new JSONObject();
        try {
            json.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same request envelope as getAccountsData: "data" holds the inner JSON encoded with
        // CommonUtil.encryptionKey, "data2" holds that key passed through JwtSecurity.SHA256, and
        // "data3" holds a string resource.
        String jwtEncode = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, json);
        String jwtHash = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        JSONObject jsonRootObject = new JSONObject();
        try {
            jsonRootObject.accumulate("data", jwtEncode);
            jsonRootObject.accumulate("data2", jwtHash);
            jsonRootObject.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {
        }

        VolleyUtils.requestPostJSON(URL, jsonRootObject, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("LogoutError", "" + message);
                progressDialog.dismiss();
                AccountsActivity.this.finish();
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.putExtra("logout", "logout");
                startActivity(intent);
            }

            @Override
            public void onResponse(Object response) {

                //Jwt Security
                JwtSecurity.decodeToJSON("", response.toString());
                // The decoded body is not used. Only the fact that a response arrived matters for
                // the navigation that follows.
                progressDialog.dismiss();
                AccountsActivity.this.finish();
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.putExtra("logout", "logout");
                startActivity(intent);
            }
        });


    }

    /**
     * Builds the inner JSON with customerId and isEncrypted, wraps it in the data, data2 and data3
     * envelope, and posts it to BASE_URL plus "customer/inquiry". The response is handled in the
     * callback below.
     */
    public void getAccountsData() {
        String URL = getResources().getString(R.string.BASE_URL) + "customer/inquiry";
        Log.d("url", "URL:====>" + URL);
        //Jwt security
        JSONObject json = new JSONObject();
        try {
            json.accumulate("customerId", customerId);
            json.accumulate("isEncrypted", true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "Enquiry API  call begin");
        String jwtEncode = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, json);
        String jwtHash = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        JSONObject jsonRootObject = new JSONObject();
        try {
            jsonRootObject.accumulate("data", jwtEncode);
            jsonRootObject.accumulate("data2", jwtHash);
            jsonRootObject.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {
        }

        // On failure the progress dialog is dismissed and the message is shown in an alert. Both
        // branches call okAlert the same way. The lists and the adapter keep whatever they held
        // before.
        VolleyUtils.requestPostJSON(URL, jsonRootObject, new VolleyResponseListener() {
            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                if (error.equalsIgnoreCase("Network not reachable"))
                    CommonUtil.okAlert(getApplicationContext(), error, () -> {
                    });
                else
                    CommonUtil.okAlert(getApplicationContext(), error, () -> {
                    });
            }

            @Override
            public void onResponse(Object response) {
                // The decoded text is parsed into both static fields. loadTotalBalances and the
                // account loop below read customerInquiry, so the parse must come first.
                progressDialog.dismiss();
                //Jwt Security
                String decodedResponse = JwtSecurity.decodeToJSON("", response.toString());

                //Gson Parsing
                customerInquiry = VolleyUtils.parseGsonResponse(decodedResponse, CustomerInquiry.class);

                customerInquiryCopy = VolleyUtils.parseGsonResponse(decodedResponse, CustomerInquiry.class);

                // The returned values are discarded. These calls only dereference the nested
                // response objects, including the phone and default address below.
                customerInquiry.getResponseData().getUserName();

                // New lists on every response, so a refetch from onResume rebuilds the sections
                // instead of adding rows twice.
                allAcctList = new ArrayList<>();
                dataLoanAcctList = new ArrayList<>();
                dataFavAcctList = new ArrayList<>();
                dataDepositAcctList = new ArrayList<>();
                dataShareAccList = new ArrayList<>();

                // Reads the static customerInquiry assigned just above and updates the totals
                // strip before the account rows are built.
                loadTotalBalances();

                customerInquiry.getResponseData().getCellPhoneNumberData().getPhoneNumber();
                customerInquiry.getResponseData().getDefaultAddress().getAddressLine1();
                customerInquiry.getResponseData().getDefaultAddress().getAddressLine2();
                customerInquiry.getResponseData().getDefaultAddress().getAddressType();
                customerInquiry.getResponseData().getDefaultAddress().getCity();
                customerInquiry.getResponseData().getDefaultAddress().getState();

                for (int i = 0; i < customerInquiry.getResponseData().getCustomerAccounts().length; i++) {

                    Log.d(TAG, "Length:======>" + customerInquiry.getResponseData().getCustomerAccounts().length);

                    Log.d(TAG, "Fav ID" + customerInquiry.getResponseData().getCustomerAccounts()[i].getIsFavourite());

                    Log.i(TAG, "customerInquiry.getResponseData().getCustomerAccounts()[i].getIsHideStatus(): " + customerInquiry.getResponseData().getCustomerAccounts()[i].getIsHideStatus());
                    // A login response whose geo is not exactly "IN" uses the first scheme. Unlike
                    // the other geo checks, this comparison is case-sensitive. A missing login
                    // response or geo "IN" uses the second scheme.
                    if(LoginActivity.loginResponse != null && !LoginActivity.loginResponse.getResponseData().getGeo().equals("IN")) {
                        // In this scheme any isFavourite value other than the string "false" sends
                        // the account to favourites regardless of its type. Non-favourite accounts
                        // of types outside the deposit and loan sets are dropped, and hidden
                        // accounts are kept.
                        if (customerInquiry.getResponseData().getCustomerAccounts()[i].getIsFavourite().equals("false")) {


                            if (customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType().equals("SAVINGS")
                                    || customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType().equals("CHECKING")
                                    || customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType().equals("CD")) {

                                AccountData data = new AccountData();
                                data.setAccNo(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountNo());
                                data.setAccName(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType());
                                data.setAcctType(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType());
                                data.setHIdden(customerInquiry.getResponseData().getCustomerAccounts()[i].getIsHideStatus());
                                data.setType(depositAcc);
                                data.setCreditORDebit(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getDebitOrCredit());
                                data.setNickName(customerInquiry.getResponseData().getCustomerAccounts()[i].getNickName());

                                if (customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getDebitOrCredit() == 0)
                                    data.setAmount(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getAmount());
                                else
                                    data.setAmount(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getAmount());
                                dataDepositAcctList.add(data);
                            } else if (customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType().equals("REAL_ESTATE_LOAN")
                                    || customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType().equals("INSTALLMENT_LOAN")
                                    || customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType().equals("COMMERCIAL_LOAN")
                                    || customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType().equals("CONSTRUCTION_LOAN")
                                    || customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType().equals("USER_DEFINED_LOAN")) {
                                AccountData data = new AccountData();
                                data.setAccNo(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountNo());
                                data.setAccName(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType());
                                data.setAcctType(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType());
                                // For loans the shown amount comes from the principal balance,
                                // while the credit/debit flag comes from the available balance.
                                if (customerInquiry.getResponseData().getCustomerAccounts()[i].getPrincipleBalance().getDebitOrCredit() == 1)
                                    data.setAmount(customerInquiry.getResponseData().getCustomerAccounts()[i].getPrincipleBalance().getAmount());
                                else
                                    data.setAmount(customerInquiry.getResponseData().getCustomerAccounts()[i].getPrincipleBalance().getAmount());
                                data.setCreditORDebit(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getDebitOrCredit());
                                data.setHIdden(customerInquiry.getResponseData().getCustomerAccounts()[i].getIsHideStatus());
                                data.setNickName(customerInquiry.getResponseData().getCustomerAccounts()[i].getNickName());
                                data.setType(loanAcc);
                                dataLoanAcctList.add(data);
                            }
                        } else {
                            AccountData data = new AccountData();
                            data.setAccNo(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountNo());
                            data.setAccName(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType());
                            data.setAcctType(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType());
                            data.setHIdden(customerInquiry.getResponseData().getCustomerAccounts()[i].getIsHideStatus());
                            data.setAmount(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getAmount());
                            data.setNickName(customerInquiry.getResponseData().getCustomerAccounts()[i].getNickName());
                            data.setType(favAcc);
                            data.setCreditORDebit(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getDebitOrCredit());
                            dataFavAcctList.add(data);
                        }
                    } else {

                        // Second scheme: types "SB" and "CR" go into the first section, whose
                        // header reads "Transaction Accounts" unless geo is "US". Hidden accounts
                        // are left out here and in the other branches of this scheme.
                        if (customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType().equals("SB")
                                || customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType().equals("CR")) {

                            AccountData data = new AccountData();
                            data.setAccNo(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountNo());
                            data.setAccName(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType());
                            data.setAcctType(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType());
                            data.setHIdden(customerInquiry.getResponseData().getCustomerAccounts()[i].getIsHideStatus());
                            data.setType(favAcc);
                            data.setCreditORDebit(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getDebitOrCredit());
                            data.setNickName(customerInquiry.getResponseData().getCustomerAccounts()[i].getNickName());
                            if (customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getDebitOrCredit() == 0)
                                data.setAmount(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getAmount());
                            else
                                data.setAmount(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getAmount());
                            if (!data.getHIdden()) {
                                dataFavAcctList.add(data);
                            }
                        } else if (customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType().equals("LN")
                                || customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType().equals("OD")) {
                            AccountData data = new AccountData();
                            data.setAccNo(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountNo());

                            // The loan row's name is the nickname when it is non-null and
                            // non-empty, and otherwise the account type.
                            if(customerInquiry.getResponseData().getCustomerAccounts()[i].getNickName() != null && !customerInquiry.getResponseData().getCustomerAccounts()[i].getNickName().equals(""))
                                data.setAccName(customerInquiry.getResponseData().getCustomerAccounts()[i].getNickName());
                            else
                                data.setAccName(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType());

                            data.setAcctType(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType());

                            data.setCreditORDebit(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getDebitOrCredit());
                            if (customerInquiry.getResponseData().getCustomerAccounts()[i].getPrincipleBalance().getDebitOrCredit() == 1)
                                data.setAmount(customerInquiry.getResponseData().getCustomerAccounts()[i].getPrincipleBalance().getAmount());
                            else
                                data.setAmount(customerInquiry.getResponseData().getCustomerAccounts()[i].getPrincipleBalance().getAmount());

                            data.setHIdden(customerInquiry.getResponseData().getCustomerAccounts()[i].getIsHideStatus());
                            data.setNickName(customerInquiry.getResponseData().getCustomerAccounts()[i].getNickName());
                            data.setType(loanAcc);
                            if (!data.getHIdden())
                                dataLoanAcctList.add(data);
                        } else if (customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType().equals("SH")) {
                            // "SH" accounts form the share section. The type is first set to
                            // favAcc and then overwritten with shareAcc further down, so it ends
                            // as 3.
                            AccountData data1 = new AccountData();
                            data1.setAccNo(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountNo());
                            data1.setAccName(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType());
                            data1.setAcctType(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType());
                            data1.setHIdden(customerInquiry.getResponseData().getCustomerAccounts()[i].getIsHideStatus());
                            data1.setType(favAcc);
                            data1.setCreditORDebit(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getDebitOrCredit());

                            data1.setNickName(customerInquiry.getResponseData().getCustomerAccounts()[i].getNickName());

                            if(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getDebitOrCredit() == 0)
                                data1.setAmount(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getAmount());
                            else
                                data1.setAmount(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getAmount());

                            data1.setType(shareAcc);
                            if (!data1.getHIdden()){
                                dataShareAccList.add(data1);
                            }
                        } else {
                            // Every type not matched above falls through to the deposit section,
                            // so in this scheme only hidden accounts are dropped.
                            AccountData data = new AccountData();
                            data.setAccNo(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountNo());
                            data.setCreditORDebit(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getDebitOrCredit());
                            data.setAccName(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType());
                            data.setAcctType(customerInquiry.getResponseData().getCustomerAccounts()[i].getAccountType());

                            if (customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getDebitOrCredit() == 0)
                                data.setAmount(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getAmount());
                            else
                                data.setAmount(customerInquiry.getResponseData().getCustomerAccounts()[i].getAvailableBalance().getAmount());

                            data.setHIdden(customerInquiry.getResponseData().getCustomerAccounts()[i].getIsHideStatus());
                            data.setNickName(customerInquiry.getResponseData().getCustomerAccounts()[i].getNickName());
                            data.setType(depositAcc);
                            if (!data.getHIdden())
                                dataDepositAcctList.add(data);
                        }

                    }
                    Log.i(TAG, "Sizesss : ===>  fav :-->" + dataFavAcctList.size() + " loan :-->" + dataLoanAcctList.size() + " share :-->" + dataShareAccList.size() + " deposit :-->" + dataDepositAcctList.size());
                    // Both statics are overwritten on every pass, so coreBankId ends with the last
                    // account's bank id. When the account array is empty neither is set.
                    Constants.coreBankId = customerInquiry.getResponseData().getCustomerAccounts()[i].getBankId();
                    Constants.MobileNumber = customerInquiry.getResponseData().getCellPhoneNumberData().getPhoneNumber();
                }

                // The hidden counters are compared with section sizes below. In the second scheme
                // hidden accounts never enter the lists, so each count stays 0 and matches only an
                // empty section.
                int favHiddenAccCount = 0;
                int depositHiddenAccCount = 0;
                int loanHiddenAccCount = 0;
                int shareHiddenAccCount = 0;


                // Each non-empty section adds a header item (first argument 0) followed by its
                // rows (first argument 1). The header title is "Favorites" for geo "US" and
                // "Transaction Accounts" otherwise.
                if (dataFavAcctList.size() != 0) {
                    if(LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US"))
                        allAcctList.add(new AccountsReorderData(0, "Favorites", "", "", "", 2, false, null, null, true, false));
                    else
                        allAcctList.add(new AccountsReorderData(0, "Transaction Accounts", "", "", "", 2, false, null, null, true, false));
                    for (int j = 0; j < dataFavAcctList.size(); j++) {
                        String accName = "";
                        // The displayed name is the nickname when it is non-null and non-empty,
                        // and otherwise the stored account name.
                        if (dataFavAcctList.get(j).getNickName() == null || dataFavAcctList.get(j).getNickName().length() == 0 || dataFavAcctList.get(j).getNickName().equals("")) {
                            accName = dataFavAcctList.get(j).getAccName();
                        } else {
                            accName = dataFavAcctList.get(j).getNickName();
                        }
                        String acctType = dataFavAcctList.get(j).getAcctType();
                        int creditORDebit = dataFavAcctList.get(j).getCreditORDebit();

                        // Only favourite rows pass true as the seventh argument; the deposit, loan
                        // and share rows pass false.
                        AccountsReorderData data = new AccountsReorderData(1, "", dataFavAcctList.get(j).getAccNo(), accName, acctType, creditORDebit, true, dataFavAcctList.get(j).getNickName(), dataFavAcctList.get(j).getAmount(), false, dataFavAcctList.get(j).getHIdden());

                        if (dataFavAcctList.get(j).getHIdden())
                            ++favHiddenAccCount;

                        allAcctList.add(data);
                    }
                    // Favourites are always added first, so their header is at index 0. The header
                    // is marked hidden when every favourite row is hidden.
                    if (favHiddenAccCount == dataFavAcctList.size())
                        allAcctList.get(0).setAccHidden(true);
                }

                if (dataDepositAcctList.size() != 0) {
                    allAcctList.add(new AccountsReorderData(0, "Deposit Accounts", "", "", "", 2, false, null, null, true, false));
                    for (int j = 0; j < dataDepositAcctList.size(); j++) {
                        String accName = "";
                        if (dataDepositAcctList.get(j).getNickName() == null || dataDepositAcctList.get(j).getNickName().length() == 0 || dataDepositAcctList.get(j).getNickName().equals("")) {
                            accName = dataDepositAcctList.get(j).getAccName();
                        } else {
                            accName = dataDepositAcctList.get(j).getNickName();
                        }
                        String acctType = dataDepositAcctList.get(j).getAcctType();
                        int creditORDebit = dataDepositAcctList.get(j).getCreditORDebit();
                        AccountsReorderData data = new AccountsReorderData(1, "", dataDepositAcctList.get(j).getAccNo(), accName, acctType, creditORDebit, false, dataDepositAcctList.get(j).getNickName(), dataDepositAcctList.get(j).getAmount(), false, dataDepositAcctList.get(j).getHIdden());
                        if (dataDepositAcctList.get(j).getHIdden())
                            ++depositHiddenAccCount;

                        allAcctList.add(data);
                    }
                    if (depositHiddenAccCount == dataDepositAcctList.size()) {
                        // The section header sits just before its rows. For example, favourites as
                        // a header plus 2 rows take indices 0 to 2; deposits then add a header at
                        // 3 and rows 4 to 6, giving size 7, and 7 - 3 - 1 = 3 is the deposit
                        // header.
                        allAcctList.get(allAcctList.size() - dataDepositAcctList.size() - 1).setAccHidden(true);
                    }
                }

                if (dataLoanAcctList.size() != 0) {
                    allAcctList.add(new AccountsReorderData(0, "Loan Accounts", "", "", "", 2, false, null, null, true, false));
                    for (int j = 0; j < dataLoanAcctList.size(); j++) {
                        String accName = "";
                        if (dataLoanAcctList.get(j).getNickName() == null || dataLoanAcctList.get(j).getNickName().length() == 0 || dataLoanAcctList.get(j).getNickName().equals("")) {
                            accName = dataLoanAcctList.get(j).getAccName();
                        } else {
                            accName = dataLoanAcctList.get(j).getNickName();
                        }
                        String acctType = dataLoanAcctList.get(j).getAcctType();
                        int creditORDebit = dataLoanAcctList.get(j).getCreditORDebit();
                        AccountsReorderData data = new AccountsReorderData(1, "", dataLoanAcctList.get(j).getAccNo(), accName, acctType, creditORDebit, false, dataLoanAcctList.get(j).getNickName(), dataLoanAcctList.get(j).getAmount(), false, dataLoanAcctList.get(j).getHIdden());

                        if (dataLoanAcctList.get(j).getHIdden())
                            ++loanHiddenAccCount;
                        allAcctList.add(data);
                    }
                    if (loanHiddenAccCount == dataLoanAcctList.size()) {
                        allAcctList.get(allAcctList.size() - dataLoanAcctList.size() - 1).setAccHidden(true);
                    }
                }

                if (dataShareAccList.size() != 0) {
                    allAcctList.add(new AccountsReorderData(0, "Share Accounts", "", "", "", 2, false, null, null, true, false));
                    for (int j = 0; j < dataShareAccList.size(); j++) {

                        String accName = "";
                        if (dataShareAccList.get(j).getNickName() == null || dataShareAccList.get(j).getNickName().length() == 0 || dataShareAccList.get(j).getNickName().equals("")) {
                            accName = dataShareAccList.get(j).getAccName();
                        } else {
                            accName = dataShareAccList.get(j).getNickName();
                        }

                        String acctType = dataShareAccList.get(j).getAcctType();
                        int creditORDebit = dataShareAccList.get(j).getCreditORDebit();


                        AccountsReorderData data = new AccountsReorderData(1, "", dataShareAccList.get(j).getAccNo(), accName, acctType, creditORDebit, false, dataShareAccList.get(j).getNickName(), dataShareAccList.get(j).getAmount(), false, dataShareAccList.get(j).getHIdden());

                        if (dataShareAccList.get(j).getHIdden())
                            ++shareHiddenAccCount;
                        allAcctList.add(data);
                    }
                    if (shareHiddenAccCount == dataShareAccList.size()) {
                        allAcctList.get(allAcctList.size() - dataShareAccList.size() - 1).setAccHidden(true);
                    }
                }


                /*
                 * Assign the created accountList to the static variable
                 * public static List<AccountsReorderData> accountList = new ArrayList<>();
                 * in StaticVariableAcccountsList.java
                 * */
                StaticVariableAcccountsList.accountList=new ArrayList<>();
                // The static holder gets the same list object that is passed to the adapter below,
                // unless the all-hidden branch swaps the adapter's list for an empty one.
                StaticVariableAcccountsList.accountList=allAcctList;

                // True when every section's hidden count equals its size. This includes the case
                // with no accounts at all (0 == 0 for every section), which shows the "no
                // accounts" text, hides the totals and gives the adapter an empty list. The static
                // holder keeps the full list.
                if(favHiddenAccCount == dataFavAcctList.size() && depositHiddenAccCount == dataDepositAcctList.size() && loanHiddenAccCount == dataLoanAcctList.size() && shareHiddenAccCount == dataShareAccList.size()) {
                    textViewNoAccounts.setVisibility(View.VISIBLE);
                    CommonUtil.isShowAccounts = true;
                    linearLayoutTotalBalancesAccountsActivity.setVisibility(View.GONE);
                    allAcctList = new ArrayList<>();
                }
                else {
                    CommonUtil.isShowAccounts = false;
                    if (CommonUtil.totalBalances)
                        linearLayoutTotalBalancesAccountsActivity.setVisibility(View.VISIBLE);
                    textViewNoAccounts.setVisibility(View.GONE);
                }
                // Clearing the flag stops onResume from fetching again until something sets it
                // back to true.
                isAccountsHide = false;
                // A fresh adapter replaces the old one on every response. The field is updated so
                // that onResume notifies the adapter currently attached.
                accountsAdapter = new AccountsAdapter(AccountsActivity.this, allAcctList, cardButtonsList);
                recyclerViewFavoriteAcc.setAdapter(accountsAdapter);
                accountsAdapter.notifyDataSetChanged();
                // The field is cleared after the list is handed over. The adapter, and possibly
                // the static holder, still hold the list.
                allAcctList = null;
            }
        });
    }

    /**
     * Does nothing but hide the strip when totals are disabled. Otherwise, the "US" branch uses
     * the US totals and formatUSAmount, and every other case uses the IN totals and formatAmount
     * and adds a share row. The asset totals go through Double.valueOf, so they must be numeric
     * strings.
     */
    private void loadTotalBalances() {
        ConvertAmountToDecimal convertAmountToDecimal = new ConvertAmountToDecimal();
        if (CommonUtil.totalBalances) {

            if(LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {

                // Loan and deposit display
                totalBlancesList = new ArrayList<>();
                AccountTotalBalancesData depositTotalBalanceData = new AccountTotalBalancesData();
                depositTotalBalanceData.setTitle("DEPOSITS");

                depositTotalBalanceData.setBalance(convertAmountToDecimal.formatAmount(customerInquiry.getResponseData().getTotalAssets()));
                totalBlancesList.add(depositTotalBalanceData);

                AccountTotalBalancesData loanTotalBalanceData = new AccountTotalBalancesData();
                loanTotalBalanceData.setTitle("LOANS");
                loanTotalBalanceData.setBalance(convertAmountToDecimal.formatAmount(customerInquiry.getResponseData().getTotalLiability()));

                totalBlancesList.add(loanTotalBalanceData);

                // A deposit total of exactly zero matches neither branch, so the deposit row keeps
                // its earlier visibility. For example, "0" leaves it unchanged, while "-5" shows
                // it.
                if (Double.valueOf(customerInquiry.getResponseData().getTotalAssets()) > 0.0) {
                    linearLayoutTotalBalancesAccountsActivity.setVisibility(View.VISIBLE);
                    linearLayoutDeposit.setVisibility(View.VISIBLE);
                    separatorView.setVisibility(View.VISIBLE);

                    //currency format
                    String usCurrency = convertAmountToDecimal.formatUSAmount(customerInquiry.getResponseData().getTotalAssets());
                    textViewDepositAmount.setText(usCurrency);
                }else if(Double.valueOf(customerInquiry.getResponseData().getTotalAssets()) < 0){
                    linearLayoutTotalBalancesAccountsActivity.setVisibility(View.VISIBLE);
                    linearLayoutDeposit.setVisibility(View.VISIBLE);
                    separatorView.setVisibility(View.VISIBLE);

                    //currency format
                    String usCurrency = convertAmountToDecimal.formatUSAmount(customerInquiry.getResponseData().getTotalAssets());
                    textViewDepositAmount.setText(usCurrency);
                }

                // Loan Amount from Customer Inq
                linearLayoutTotalBalancesAccountsActivity.setVisibility(View.VISIBLE);
                linearLayoutLoan.setVisibility(View.VISIBLE);
                // The loan row and separator are shown first, then hidden again if the formatted
                // loan text, trimmed, is "", "0.00" or ".00" in any case.
                separatorView.setVisibility(View.VISIBLE);

                String usCurrency = convertAmountToDecimal.formatUSAmount(customerInquiry.getResponseData().getTotalLiability());
                textViewLoanAmount.setText(usCurrency);


                if (textViewLoanAmount.getText().toString().trim().equalsIgnoreCase("") || textViewLoanAmount.getText().toString().trim().equalsIgnoreCase("0.00") || textViewLoanAmount.getText().toString().trim().equalsIgnoreCase(".00")) {
                    linearLayoutLoan.setVisibility(View.GONE);
                    separatorView.setVisibility(View.GONE);
                }

            } else {
                totalBlancesList = new ArrayList<>();
                AccountTotalBalancesData depositTotalBalanceData = new AccountTotalBalancesData();
                depositTotalBalanceData.setTitle("DEPOSITS");

                depositTotalBalanceData.setBalance(convertAmountToDecimal.formatAmount(customerInquiry.getResponseData().getTotalINAssets()));
                totalBlancesList.add(depositTotalBalanceData);

                AccountTotalBalancesData loanTotalBalanceData = new AccountTotalBalancesData();
                loanTotalBalanceData.setTitle("LOANS");
                loanTotalBalanceData.setBalance(convertAmountToDecimal.formatAmount(customerInquiry.getResponseData().getTotalINLiability()));

                totalBlancesList.add(loanTotalBalanceData);

                AccountTotalBalancesData shareTotalBalanceData = new AccountTotalBalancesData();
                shareTotalBalanceData.setTitle("SHARE");
                shareTotalBalanceData.setBalance(convertAmountToDecimal.formatAmount(customerInquiry.getResponseData().getTotalINShares()));

                totalBlancesList.add(shareTotalBalanceData);

                if (Double.valueOf(customerInquiry.getResponseData().getTotalINAssets()) > 0.0) {
                    linearLayoutTotalBalancesAccountsActivity.setVisibility(View.VISIBLE);
                    linearLayoutDeposit.setVisibility(View.VISIBLE);
                    separatorView.setVisibility(View.VISIBLE);

                    String indianCurrency = convertAmountToDecimal.formatAmount(customerInquiry.getResponseData().getTotalINAssets());
                    textViewDepositAmount.setText(indianCurrency);
                } else{
                    // In this branch a zero or negative asset total hides the deposit row and its
                    // separator.
                    linearLayoutDeposit.setVisibility(View.GONE);
                    separatorView.setVisibility(View.GONE);
                }

                // Loan Amount from Customer Inq
                linearLayoutTotalBalancesAccountsActivity.setVisibility(View.VISIBLE);
                linearLayoutLoan.setVisibility(View.VISIBLE);
                // This shows the separator even if the deposit branch just hid it; the zero-text
                // check below may hide it again together with the loan row.
                separatorView.setVisibility(View.VISIBLE);

                String indianCurrency = convertAmountToDecimal.formatAmount(customerInquiry.getResponseData().getTotalINLiability());
                textViewLoanAmount.setText(indianCurrency);

                if (textViewLoanAmount.getText().toString().trim().equalsIgnoreCase("") || textViewLoanAmount.getText().toString().trim().equalsIgnoreCase("0.00") || textViewLoanAmount.getText().toString().trim().equalsIgnoreCase(".00")) {
                    linearLayoutLoan.setVisibility(View.GONE);
                    separatorView.setVisibility(View.GONE);
                }

                // The share text is set only when the share total is non-null and non-empty.
                // Otherwise the text view keeps what it held before, and the check below decides
                // visibility from that text.
                if (customerInquiry.getResponseData().getTotalINShares() != null && !customerInquiry.getResponseData().getTotalINShares().equalsIgnoreCase("")) {
                    String indianCurrencyForShare = convertAmountToDecimal.formatAmount(customerInquiry.getResponseData().getTotalINShares());
                    textViewShareAmount.setText(indianCurrencyForShare);
                }

                linearLayoutShare.setVisibility(View.VISIBLE);
                separatorView1.setVisibility(View.VISIBLE);

                if (textViewShareAmount.getText().toString().trim().equalsIgnoreCase("") || textViewShareAmount.getText().toString().trim().equalsIgnoreCase("0.00") || textViewShareAmount.getText().toString().trim().equalsIgnoreCase(".00")) {
                    linearLayoutShare.setVisibility(View.GONE);
                    separatorView1.setVisibility(View.GONE);
                }
            }

        } else {
            linearLayoutTotalBalancesAccountsActivity.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the "no accounts" text when the argument is true and hides it otherwise; nothing else
     * on the screen changes.
     */
    public void updateListView(boolean isAccHiddenAccounts) {
        if (isAccHiddenAccounts) {
            textViewNoAccounts.setVisibility(View.VISIBLE);
        } else {
            textViewNoAccounts.setVisibility(View.GONE);
        }
        Log.d("AccountsAdapter", "isAccHidden hidden  accounts=" + isAccHiddenAccounts);
    }




}
