/*
 * Shows a slide-up form for filtering an account's transactions by date range, amount range and
 * check-number range, then hands the entered values to AccountTransactionsActivity. onCreate looks
 * up the views and picks labels and the date pattern from the geo in LoginActivity.loginResponse.
 * The range defaults to one year ago through now, and dates passed in the launching intent replace
 * those defaults. Two DatePickerDialogs bound each other through their listeners, and
 * updateCalendars syncs them with dateFrom and dateTo once both exist. Text watchers reformat
 * amount fields into two-decimal values as digits are typed, and Search forwards the raw trimmed
 * strings plus account extras from the launching intent.
 */
package com.ixbebex.arya3.screens.accounts;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.user.LoginActivity;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the filter state in fields shared by onCreate's anonymous listeners, updateCalendars and
 * the inner MyTextWatcher, so every callback reads and writes the same dates, dialogs and flags.
 */
public class FiltersActivity extends AppCompatActivity
{
    private static final String TAG = "FiltersActivity";

    // Initialization of variables
    private LinearLayout slideDownFiltersLayout;
    private RelativeLayout slideUpFiltersLayout;
    private TextInputLayout textInputLayoutFromAmount;
    private TextInputLayout textInputLayoutToAmount;
    private TextInputLayout textInputLayoutFromCheck;
    private TextInputLayout textInputLayoutToCheck;

    private ImageButton filtersSlideDownImageButton;

    private Button btnFilterAccTransSearch;
    private Button btnFilterAccTransClear;

    /**
     * Captured once in onCreate, so it marks the moment the screen opened and serves as the latest
     * date the to-dialog allows.
     */
    private Calendar calendar;
    /**
     * fromCalendar and toCalendar keep the day picked in each dialog; only year, month and day are
     * overwritten, so they carry the time of day from when they were created.
     */
    private Calendar fromCalendar;
    private Calendar toCalendar;
    Button filtersButton;
    LinearLayout moreLinearLayout, lessLinearLayout;

    /**
     * The two dialogs constrain each other: picking a from-date raises toDialog's minimum, and
     * picking a to-date lowers fromDialog's maximum.
     */
    private DatePickerDialog fromDialog;
    private DatePickerDialog toDialog;
    /**
     * The current range bounds, read when a dialog is reopened and by updateCalendars; they start
     * as fromDate and toDate and change on intent parsing or on a dialog pick.
     */
    private Date dateFrom;
    private Date dateTo;
    /**
     * The default range: fromDate becomes one year before now and toDate stays now.
     */
    private Date fromDate;
    private Date toDate;
    TextView tvCheckRangeFilters;

    private EditText editTextFilterFromDate;
    private EditText editTextFilterToDate;
    private EditText editTextFilterFromAmount;
    private EditText editTextFilterToAmount;
    private EditText editTextFilterFromCheck;
    private EditText editTextFilterToCheck;

    // Initialise first time Error for all fields to true
    private Boolean fromCheckNumberError = true;
    /**
     * All four flags start true and every watcher branch sets its flag back to true, and no code
     * in this class sets one to false, so each check on them passes.
     */
    private Boolean toCheckNumberError = true;
    private Boolean fromAmountError = true;
    private Boolean toAmountError = true;
    String sMessage;
    /**
     * Shared by both amount fields, so it holds the last positive value formatted by whichever
     * field changed most recently, or empty when that value is zero.
     */
    private String sAmount = "";
    /**
     * Raw date strings from the intent extras, shown in the date fields unchanged even when
     * parsing them fails.
     */
    private String intentFromDate= "", intentToDate= "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);

        // Must run right after setContentView, since every later step uses the views it looks up.
        initViews();

        // US and IN get their own check-range label and hints; any other geo keeps whatever the
        // layout defines.
        if(LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US"))
        {
            tvCheckRangeFilters.setText(getResources().getString(R.string.us_checkrange_filtersactivity));
            editTextFilterFromCheck.setHint(getResources().getString(R.string.us_fromcheck_filtersactivity));
            editTextFilterToCheck.setHint(getResources().getString(R.string.us_tocheck_filtersactivity));
        }
        else if(LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN"))
        {
            tvCheckRangeFilters.setText(getResources().getString(R.string.check_range_filtersactivity));
            editTextFilterFromCheck.setHint(getResources().getString(R.string.from_check_filtersactivity));
            editTextFilterToCheck.setHint(getResources().getString(R.string.to_check_filtersactivity));
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);

        // Each field gets its own watcher instance, and the watcher tells fields apart by the id
        // of the view it holds.
        editTextFilterFromAmount.addTextChangedListener(new MyTextWatcher(editTextFilterFromAmount));
        editTextFilterToAmount.addTextChangedListener(new MyTextWatcher(editTextFilterToAmount));
        editTextFilterFromCheck.addTextChangedListener(new MyTextWatcher(editTextFilterFromCheck));
        editTextFilterToCheck.addTextChangedListener(new MyTextWatcher(editTextFilterToCheck));

        fromDate = new Date();
        toDate = new Date();
        Calendar c = Calendar.getInstance();
        //Setting the Calendar date and time to the given date and time
        c.setTime(fromDate);

        // Calendar.add rolls the year back while keeping month and day, giving the default start
        // of the range.
        c.add(Calendar.YEAR,-1);

        //Date one year before the given date
        fromDate = c.getTime();

        // Used only for the debug log of the default range below.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat sdf1 = null;

        // The two branches are exact opposites, so sdf1 is always set: IN uses day-first parsing
        // and every other geo uses month-first.
        if(!LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN"))
        {
            sdf1 = new SimpleDateFormat("MM/dd/yyyy");
        }
        else if(LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN"))
        {
            sdf1 = new SimpleDateFormat("dd/MM/yyyy");
        }

        calendar = Calendar.getInstance();
        dateFrom = fromDate;
        dateTo = toDate;

        // On a ParseException dateFrom keeps the one-year-ago default while the field still shows
        // the raw string. SimpleDateFormat is lenient by default, so an out-of-range month or day
        // rolls over into a later date rather than failing.
        if (getIntent().hasExtra("fromTransDate"))
        {
            intentFromDate = getIntent().getExtras().getString("fromTransDate");
            Log.i(TAG,"onCreate intentFromDate : "+intentFromDate);
            try
            {
                dateFrom = sdf1.parse(intentFromDate);
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
            Log.i(TAG, "onCreate: dateFrom : " + dateFrom);


            editTextFilterFromDate.setText(intentFromDate);

        }
        // Same handling as the from-date: a parse failure leaves dateTo at now, yet the field
        // shows the raw string.
        if (getIntent().hasExtra("toTransDate"))
        {
            intentToDate = getIntent().getExtras().getString("toTransDate");
            Log.i(TAG,"onCreate intentToDate : "+intentToDate);
            try
            {
                dateTo = sdf1.parse(intentToDate);
            } catch (ParseException e) {
                Log.i(TAG, "onCreate dateTo : " + dateTo);
                e.printStackTrace();
            }

            editTextFilterToDate.setText(intentToDate);
        }

        // Both start at the current moment; the dialogs built from them open on today until
        // updateCalendars moves them to dateFrom and dateTo.
        fromCalendar = Calendar.getInstance();
        toCalendar = Calendar.getInstance();

        // Writes the picked day into fromCalendar and dateFrom and shows it without zero padding,
        // since monthOfYear is zero-based. For example month index 2 and day 5 appear as 3/5
        // followed by the year for non-IN geos and as 5/3 for IN, which sdf1's patterns still
        // parse. Setting toDialog's minimum afterwards keeps the to-date from being picked before
        // the new from-date.
        final DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth)
            {

                fromCalendar.set(Calendar.YEAR, year);
                fromCalendar.set(Calendar.MONTH, monthOfYear);
                fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                dateFrom = fromCalendar.getTime();

                String myFormat = "";

                if (!LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN"))
                {
                    myFormat = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;

                    Log.i(TAG, "fromDate onDateSet" + myFormat + " date from: " + dateFrom);

                }else if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN"))
                {
                    myFormat = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

                }

                editTextFilterFromDate.setText(myFormat);

                toDialog.getDatePicker().setMinDate(dateFrom.getTime());
            }
        };

        // Mirrors the from-listener: stores the pick in toCalendar and dateTo, shows it in the
        // geo's order, then caps fromDialog so the start cannot be picked after the new end.
        final DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth)
            {

                toCalendar.set(Calendar.YEAR, year);
                toCalendar.set(Calendar.MONTH, monthOfYear);
                toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                dateTo = toCalendar.getTime();

                String myFormat = "";

                if(!LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN"))
                {
                    myFormat = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;

                    Log.i(TAG, "toDate onDateSet" + myFormat + " date to: " + dateTo);

                }else if(LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN"))
                {
                    myFormat = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                }

                editTextFilterToDate.setText(myFormat);

                fromDialog.getDatePicker().setMaxDate(dateTo.getTime());
            }
        };

        // Both dialogs must exist before either listener fires or updateCalendars runs, because
        // each listener and updateCalendars call methods on them.
        fromDialog = new DatePickerDialog(this, fromDateListener, fromCalendar
                .get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH),
                fromCalendar.get(Calendar.DAY_OF_MONTH));

        toDialog = new DatePickerDialog(this, toDateListener, toCalendar
                .get(Calendar.YEAR), toCalendar.get(Calendar.MONTH),
                toCalendar.get(Calendar.DAY_OF_MONTH));


        // Reopens the dialog on dateFrom by reading year, month and day back as strings through
        // DateFormat; "MM" is one-based, hence the minus one for DatePicker. Of the two setMaxDate
        // calls the later one takes effect, so the upper limit comes from toCalendar. fromCalendar
        // is reset to the same day so the listener's later set keeps the calendars aligned.
        editTextFilterFromDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int year = (Integer.valueOf((String) DateFormat.format("yyyy", dateFrom)));
                int month = (Integer.valueOf((String) DateFormat.format("MM", dateFrom)));
                int day = (Integer.valueOf((String) DateFormat.format("dd", dateFrom)));

                fromDialog.updateDate(year, month - 1, day);
                fromDialog.getDatePicker().setMaxDate(dateTo.getTime());
                fromDialog.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());

                fromCalendar.set(year, month - 1, day);
                fromDialog.show();
            }
        });

        // A from-date must be in the field first, otherwise a toast asks for one. When the screen
        // was opened with both intent dates, the dialog is moved to dateTo; otherwise it opens
        // where it last was. In both cases nothing after the moment the screen opened can be
        // picked.
        editTextFilterToDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(!editTextFilterFromDate.getText().toString().isEmpty())
                {
                    if (getIntent().hasExtra("fromTransDate") && getIntent().hasExtra("toTransDate"))
                    {
                        int year = (Integer.valueOf((String) DateFormat.format("yyyy", dateTo)));
                        int month = (Integer.valueOf((String) DateFormat.format("MM", dateTo)));
                        int day = (Integer.valueOf((String) DateFormat.format("dd", dateTo)));

                        toDialog.updateDate(year, month - 1, day);
                        toDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

                        toCalendar.set(year, month - 1, day);
                        toDialog.show();
                    }
                    else
                    {
                        toDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                        toDialog.show();
                    }
                }
                else
                {
                    Toast.makeText(FiltersActivity.this, "Please Select From Date", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Log.d(TAG, "<FromData>" + fromDate + "<ToDate>" + sdf.format(toDate));

        // Runs after both dialogs exist so it can move them to dateFrom and dateTo and set their
        // limits.
        updateCalendars();

        // Closes the screen with a slide-down animation; when the layout is not visible the tap
        // does nothing and the activity stays open.
        filtersSlideDownImageButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Animation slideDownAnimation = AnimationUtils.loadAnimation(FiltersActivity.this, R.anim.slide_down_account_transactions);

                if (slideUpFiltersLayout.getVisibility() == View.VISIBLE)
                {
                    slideUpFiltersLayout.startAnimation(slideDownAnimation);
                    slideUpFiltersLayout.setVisibility(View.GONE);
                    finish();
                }
            }
        });

        // Sends the trimmed field text as-is, with no parsing or range checks, so empty strings
        // mean that filter was left blank. Like the close button, it acts only while the filter
        // layout is visible.
        btnFilterAccTransSearch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String fromAmount = editTextFilterFromAmount.getText().toString().trim().trim();
                String toAmount = editTextFilterToAmount.getText().toString().trim().trim();

                String fromDate = editTextFilterFromDate.getText().toString().trim().trim();
                String toDate = editTextFilterToDate.getText().toString().trim();

                String fromCheck = editTextFilterFromCheck.getText().toString().trim();
                String toCheck = editTextFilterToCheck.getText().toString().trim();

                Log.d(TAG, "<FromAmount>" + fromAmount + "<ToAmount>" + toAmount);
                Log.d(TAG, "<FromCheck>" + fromCheck + "<ToCheck>" + toCheck);
                Log.d(TAG, "<FromDate>" + fromDate + "<ToDate>" + toDate);

                Animation slideDownAnimation = AnimationUtils.loadAnimation(FiltersActivity.this, R.anim.slide_down_account_transactions);

                if (slideUpFiltersLayout.getVisibility() == View.VISIBLE)
                {
                    slideUpFiltersLayout.startAnimation(slideDownAnimation);
                    slideUpFiltersLayout.setVisibility(View.GONE);

                    Intent filtersIntent = new Intent(FiltersActivity.this, AccountTransactionsActivity.class);
                    Bundle filtersBundle = new Bundle();
                    filtersBundle.putBoolean("fromFiltersActivity", true);
                    filtersBundle.putString("fromAmount", fromAmount);
                    filtersBundle.putString("toAmount", toAmount);
                    filtersBundle.putString("fromDate", fromDate);
                    filtersBundle.putString("toDate", toDate);
                    filtersBundle.putString("fromCheck", fromCheck);
                    filtersBundle.putString("toCheck", toCheck);

                    // Account details are copied from the launching intent's extras so the
                    // transactions screen can rebuild its header; accCategory is always DEPOSIT
                    // and "from" falls back to 10 when the extra is absent.
                    filtersBundle.putString("accNo", getIntent().getExtras().getString("accNo"));
                    filtersBundle.putString("accCategory", "DEPOSIT");
                    filtersBundle.putString("accType", getIntent().getExtras().getString("accType"));
                    filtersBundle.putString("availableBalance", getIntent().getExtras().getString("availableBalance"));
                    filtersBundle.putString("productName", getIntent().getExtras().getString("productName"));
                    filtersBundle.putString("lastStatementDate", getIntent().getExtras().getString("lastStatementDate"));
                    filtersBundle.putString("interestRate", getIntent().getExtras().getString("interestRate"));
                    filtersBundle.putInt("from", getIntent().getIntExtra("from", 10));

                    // Marker extra alongside the fromFiltersActivity boolean that the receiving
                    // activity can check.
                    filtersBundle.putString("from_Filters","from_Filters");

                    filtersIntent.putExtras(filtersBundle);

                    startActivity(filtersIntent);

                    // Finishing here removes the filter screen from the back stack, leaving the
                    // newly started transactions screen.
                    finish();
                }
            }
        });

        // Empties only the text; dateFrom, dateTo, the calendars and the dialog limits keep their
        // values. The amount watchers skip empty fields, so clearing does not trigger
        // reformatting.
        btnFilterAccTransClear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                editTextFilterFromDate.setText("");
                editTextFilterToDate.setText("");
                editTextFilterFromAmount.setText("");
                editTextFilterToAmount.setText("");
                editTextFilterFromCheck.setText("");
                editTextFilterToCheck.setText("");
            }
        });
    }

    /**
     * Moves both dialogs and calendars to dateFrom and dateTo and sets their limits. fromDialog's
     * maximum is read from toCalendar before toCalendar is moved below, so at this point it is
     * still the time toCalendar was created. fromCalendar is set before toDialog's minimum is
     * taken from it, so the to-dialog cannot go earlier than dateFrom nor later than the opening
     * moment.
     */
    private void updateCalendars()
    {
        // Date fields are read by formatting to strings and parsing them back; "MM" is one-based,
        // so the month is reduced by one for DatePicker and Calendar.
        int year = (Integer.valueOf((String) DateFormat.format("yyyy", dateFrom)));
        int month = (Integer.valueOf((String) DateFormat.format("MM", dateFrom)));
        int day = (Integer.valueOf((String) DateFormat.format("dd", dateFrom)));

        fromDialog.updateDate(year, month - 1, day);
        fromDialog.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());

        fromCalendar.set(year, month - 1, day);

        int year1 = (Integer.valueOf((String) DateFormat.format("yyyy", dateTo)));
        int month1 = (Integer.valueOf((String) DateFormat.format("MM", dateTo)));
        int day1 = (Integer.valueOf((String) DateFormat.format("dd", dateTo)));

        toDialog.updateDate(year1, month1 - 1, day1);
        toDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        toDialog.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());

        toCalendar.set(year1, month1 - 1, day1);
    }

    /**
     * Binds each field to its layout view; the clear button is the view with the Cancel id.
     * slideDownFiltersLayout is looked up but not used elsewhere in this class.
     */
    private void initViews()
    {
        slideUpFiltersLayout = findViewById(R.id.slideUpFiltersLayout);

        slideDownFiltersLayout = findViewById(R.id.slideDownFiltersLayout);

        btnFilterAccTransSearch = findViewById(R.id.btnFilterAccTransSearch);
        btnFilterAccTransClear = findViewById(R.id.btnFilterAccTransCancel);

        editTextFilterFromDate = findViewById(R.id.editTextFilterFromDate);
        editTextFilterToDate = findViewById(R.id.editTextFilterToDate);
        editTextFilterFromAmount = findViewById(R.id.editTextFilterFromAmount);
        editTextFilterToAmount = findViewById(R.id.editTextFilterToAmount);
        editTextFilterFromCheck = findViewById(R.id.editTextFilterFromCheck);
        editTextFilterToCheck = findViewById(R.id.editTextFilterToCheck);

        textInputLayoutFromAmount = findViewById(R.id.textInputLayoutFromAmount);
        textInputLayoutToAmount = findViewById(R.id.textInputLayoutToAmount);
        textInputLayoutFromCheck = findViewById(R.id.textInputLayoutFromCheck);
        textInputLayoutToCheck = findViewById(R.id.textInputLayoutToCheck);

        filtersSlideDownImageButton = findViewById(R.id.filtersSlideDownImageButton);

        tvCheckRangeFilters = findViewById(R.id.tvCheckRangeFilters);
    }

    /**
     * A touch that starts outside the focused EditText's on-screen bounds clears its focus and
     * hides the keyboard. Raw coordinates are compared with the global visible rect because both
     * are in screen space. super is called in every case, so the touch still reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Log.i("LoginActivity", "(error!=null) : 1234546789");
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Clears the input layout errors and formats amount fields while the user types.
     */
    public class MyTextWatcher implements TextWatcher
    {

        /**
         * The EditText this watcher is attached to; its id decides which switch branch handles
         * each change.
         */
        private View view;

        public MyTextWatcher(View view)
        {
            this.view = view;
        }

        /**
         * Only logs; no state depends on text before a change.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
            Log.i(TAG, "beforeTextChanged() invoked.");
        }

        /**
         * Each branch hides its layout's error once its field holds text, then sets the tested
         * flag back to true.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            Log.i(TAG, "onTextChanged() invoked.");
            switch (view.getId())
            {
                case R.id.editTextFilterFromAmount:
                    if (toCheckNumberError && !TextUtils.isEmpty(editTextFilterFromAmount.getText().toString()))
                    {
                        textInputLayoutFromAmount.setErrorEnabled(false);
                    }
                    toCheckNumberError = true;
                    break;

                case R.id.editTextFilterToAmount:
                    if (toCheckNumberError && !TextUtils.isEmpty(editTextFilterToAmount.getText().toString()))
                    {
                        textInputLayoutToAmount.setErrorEnabled(false);
                    }
                    toCheckNumberError = true;
                    break;

                case R.id.editTextFilterFromCheck:
                    if (fromCheckNumberError && !TextUtils.isEmpty(editTextFilterFromCheck.getText().toString()))
                    {
                        textInputLayoutFromCheck.setErrorEnabled(false);
                    }
                    fromCheckNumberError = true;
                    break;

                case R.id.editTextFilterToCheck:
                    Log.i(TAG, "Edit text to check on text changed: " + editTextFilterToCheck.getText().toString());
                    if (toCheckNumberError && !TextUtils.isEmpty(editTextFilterToCheck.getText().toString()))
                    {
                        textInputLayoutToCheck.setErrorEnabled(false);
                    }
                    toCheckNumberError = true;
                    break;
            }
        }

        /**
         * Amount fields are rebuilt from their digits so the value always shows two decimals;
         * check-number fields only have their error hidden.
         */
        @Override
        public void afterTextChanged(Editable editable)
        {
            Log.i(TAG, "afterTextChanged() invoked.");

            String cleanString;

            switch (view.getId())
            {
                case R.id.editTextFilterFromAmount:
                    if (fromAmountError && !editTextFilterFromAmount.getText().toString().isEmpty())
                    {
                        // The listener is detached while setText runs, because setText fires this
                        // watcher again and would otherwise recurse without end.
                        editTextFilterFromAmount.removeTextChangedListener(this);

                        // Strips $, commas and the point, treats the digits as cents and divides
                        // by 100. For example typing 5 after 12.34 gives 12345, which becomes
                        // 123.45; deleting a digit from 123.45 gives 1234, which becomes 12.34.
                        // divide with a rounding mode keeps the two-decimal scale of 12345.00.
                        cleanString = editable.toString().replaceAll("[$,.]", "");
                        if (cleanString.isEmpty()) cleanString = "0";

                        Log.d("clean string: ", cleanString);

                        BigDecimal parsed = new BigDecimal(cleanString).setScale(2, BigDecimal.ROUND_FLOOR)
                                .divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);

                        // US currency formatting adds grouping commas and a dollar sign, which are
                        // stripped again, so 1234.5 shows as 1234.50.
                        String formatted = NumberFormat.getCurrencyInstance(new Locale("en", "US")).format(parsed).replaceAll("[$,]", "");

                        editTextFilterFromAmount.setText(formatted);
                        // Moves the cursor to the end so further digits keep shifting in from the
                        // right.
                        editTextFilterFromAmount.setSelection(formatted.length());

                        editTextFilterFromAmount.addTextChangedListener(this);

                        // A formatted value of zero, such as after typing only zeros, leaves
                        // sAmount empty; any positive value is stored as shown.
                        if (Double.parseDouble(editTextFilterFromAmount.getText().toString()) <= 0.0)
                        {
                            sAmount = "";
                        }
                        else
                        {
                            sAmount = editTextFilterFromAmount.getText().toString();
                        }
                        Log.d("after clean String", sAmount);

                        textInputLayoutFromAmount.setErrorEnabled(false);
                    }
                    Log.d("outside switchString", sAmount);
                    fromAmountError = true;
                    break;

                // Same cents-based reformatting as the from-amount branch, for the upper bound;
                // its result also goes into the shared sAmount.
                case R.id.editTextFilterToAmount:
                    if (toAmountError && !editTextFilterToAmount.getText().toString().isEmpty())
                    {
                        editTextFilterToAmount.removeTextChangedListener(this);

                        cleanString = editable.toString().replaceAll("[$,.]", "");
                        if (cleanString.isEmpty()) cleanString = "0";

                        Log.d("clean string: ", cleanString);

                        BigDecimal parsed = new BigDecimal(cleanString).setScale(2, BigDecimal.ROUND_FLOOR)
                                .divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);

                        String formatted = NumberFormat.getCurrencyInstance(new Locale("en", "US")).format(parsed).replaceAll("[$,]", "");

                        editTextFilterToAmount.setText(formatted);
                        editTextFilterToAmount.setSelection(formatted.length());

                        editTextFilterToAmount.addTextChangedListener(this);

                        if (Double.parseDouble(editTextFilterToAmount.getText().toString()) <= 0.0)
                        {
                            sAmount = "";
                        }
                        else
                        {
                            sAmount = editTextFilterToAmount.getText().toString();
                        }
                        Log.d("after clean String",sAmount);

                        textInputLayoutToAmount.setErrorEnabled(false);
                    }
                    Log.d("outside switchString", sAmount);
                    toAmountError = true;
                    break;

                // Check numbers are not reformatted; only the error display is hidden once the
                // field has text.
                case R.id.editTextFilterFromCheck:
                    if (fromCheckNumberError && !TextUtils.isEmpty(editTextFilterFromCheck.getText().toString()))
                    {
                        textInputLayoutFromCheck.setErrorEnabled(false);
                    }
                    fromCheckNumberError = true;
                    break;

                // Same handling as the from-check branch, with the tests nested and logging added.
                case R.id.editTextFilterToCheck:
                    Log.i(TAG, "ToCheck value: " + editTextFilterToCheck.toString());
                    if (toCheckNumberError)
                    {
                        Log.i(TAG, "if ToCheck value: " + editTextFilterToCheck.toString());
                        if (!TextUtils.isEmpty(editTextFilterToCheck.getText().toString()))
                        {
                            Log.i(TAG, "else ToCheck value: " + editTextFilterToCheck.toString());
                            textInputLayoutToCheck.setErrorEnabled(false);
                        }
                    }
                    toCheckNumberError = true;
                    break;
            }
        }
    }
}
