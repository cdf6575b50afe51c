/*
 * Hosts an account's detail screen as a toolbar plus a tab strip over a ViewPager with an ACTIVITY
 * tab and, for some accounts, a STATEMENTS tab. onCreate copies the launching intent's extras into
 * fields; onResume rebuilds the pager and tabs each time, and the pager adapter's getItem packs
 * those fields into the activity fragment's arguments. Which tabs exist depends on the logged-in
 * user's role and geo from LoginActivity.loginResponse and on the account category. Page changes
 * call the fragments' pause and resume hooks, and a press outside a focused EditText clears its
 * focus and hides the keyboard.
 */
package com.ixbebex.arya3.screens.accounts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixbebex.arya3.BaseActivity;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.AccountInfo;
import com.ixbebex.arya3.screens.Constants;
import com.ixbebex.arya3.screens.user.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class AccountTransactionsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private static final String TAG = "AccountTransactionsActivity";
    private String accountNumber;
    private String accounType;
    private String productName;
    private String lastStatementDate;
    private String accountCategory, interestPaidYTD;
    private String interestRate;
    private String availableBalance;
    private String overdraftLimit;
    /**
     * Both can be overwritten from intent extras in getIntentData and are passed to the activity
     * fragment in its arguments.
     */
    private int from = 0;
    private int selectedCUAccountItem = -1;
    /**
     * Refer to the fragments the pager currently shows; set by getItem and refreshed in
     * instantiateItem, and null until the pager creates them.
     */
    private AccountTransactionsActivityFragment accountTransactionsActivityFragment;
    private AccountTransactionsStatementsFragment accountTransactionsStatementsFragment;
    /**
     * Static, so the view is reachable without an instance; it is looked up again in init and on
     * every onResume.
     */
    public static RelativeLayout back_to_account_layout;

    public static List<AccountInfo> accountInfo, accountInfoduplicate;

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");

        setContentView(R.layout.activity_account_transactions);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Must run before onResume, which builds the pager from the fields set here.
        getIntentData();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getIntent().hasExtra("from")) {
            from = getIntent().getIntExtra("from", 0);
        }
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // The modalViewSelected preference is read only for the log line below.
        String selectedModalView = sharedPref.getString("modalViewSelected", null);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        back_to_account_layout = (RelativeLayout) findViewById(R.id.back_to_account_layout);
        viewPager.setOnPageChangeListener(this);
        // Runs on every resume, so returning to this screen builds a new adapter and fragment list
        // and rebinds the tabs to it.
        setUpViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
        Log.d(TAG, "SharedPref onResume:" + selectedModalView);

    }

    private void setUpViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // LoginActivity.loginResponse must already hold a response; a CUMember user in the US gets
        // only the ACTIVITY tab.
        if ((LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember")) && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
            adapter.addFragment(new AccountTransactionsActivityFragment(AccountTransactionsActivity.this), "ACTIVITY");
            viewPager.setAdapter(adapter);
        } else {

            adapter.addFragment(new AccountTransactionsActivityFragment(AccountTransactionsActivity.this), "ACTIVITY");

            // Each matching branch is empty, so STATEMENTS is added only for a US user whose
            // category is none of the six listed: a non-US user, or a US user with CD, gets one
            // tab, while a US user with any other category gets two. accountCategory must be
            // non-null for a US user here.
            if (!(LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")))
                ;
            else if (accountCategory.equals("REAL_ESTATE_LOAN")) ;
            else if (accountCategory.equals("INSTALLMENT_LOAN")) ;
            else if (accountCategory.equals("COMMERCIAL_LOAN")) ;
            else if (accountCategory.equals("CONSTRUCTION_LOAN")) ;
            else if (accountCategory.equals("USER_DEFINED_LOAN")) ;
            else if (accountCategory.equals("CD")) ;
            else
                adapter.addFragment(new AccountTransactionsStatementsFragment(AccountTransactionsActivity.this), "STATEMENTS");

            viewPager.setAdapter(adapter);

        }


    }


    /**
     * Keeps tab titles and a fragment list whose size sets the page count; getItem builds fresh
     * fragments by position instead of returning the stored ones.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentListTitle = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            // Only the ACTIVITY fragment receives this bundle; the statements fragment at position
            // 1 gets no arguments.
            Bundle bundle = new Bundle();
            bundle.putString("interestRate", interestRate);
            bundle.putString("accNo", accountNumber);
            bundle.putString("accType", accounType);
            bundle.putString("accCategory", accountCategory);
            bundle.putString("availableBalance", availableBalance);
            bundle.putString("productName", productName);
            bundle.putString("overdraftLimit", overdraftLimit);
            bundle.putString("lastStatementDate", lastStatementDate);
            bundle.putString("interestPaidYTD", interestPaidYTD);

            bundle.putInt("from", from);
            bundle.putInt("selectedItem", selectedCUAccountItem);

            // Positions beyond 1 return null; setUpViewPager adds at most two fragments, so
            // getCount never reaches them.
            switch (position) {
                case 0:

                    accountTransactionsActivityFragment = new AccountTransactionsActivityFragment(AccountTransactionsActivity.this);
                    accountTransactionsActivityFragment.setArguments(bundle);
                    fragment = accountTransactionsActivityFragment;
                    break;

                case 1:
                    accountTransactionsStatementsFragment = new AccountTransactionsStatementsFragment(AccountTransactionsActivity.this);
                    fragment = accountTransactionsStatementsFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter can hand back a fragment the FragmentManager already holds, for
            // instance after re-creation, without calling getItem, so the fields are re-pointed at
            // the instance actually shown.
            Object item = super.instantiateItem(container, position);
            if (item instanceof AccountTransactionsActivityFragment) {
                accountTransactionsActivityFragment = (AccountTransactionsActivityFragment) item;
            } else if (item instanceof AccountTransactionsStatementsFragment) {
                accountTransactionsStatementsFragment = (AccountTransactionsStatementsFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentListTitle.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come in the order addFragment was called, matching the page positions.
            return mFragmentListTitle.get(position);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        accountNumber = intent.getStringExtra("accNo");
        accountCategory = intent.getStringExtra("accCategory");
        accounType = intent.getStringExtra("accType");
        availableBalance = intent.getStringExtra("availableBalance");
        productName = intent.getStringExtra("productName");
        // lastStatementDate is filled from the lastPaymentDate extra.
        lastStatementDate = intent.getStringExtra("lastPaymentDate");
        interestPaidYTD = intent.getStringExtra("interestPaidYTD");
        interestRate = intent.getStringExtra("interestRate");
        Log.d("InterestPaid", "InterestPaid_one:===> " + interestPaidYTD);
        try {
            // Written to the static Constants.from_Filters, so it replaces any earlier value, with
            // null when the extra is absent.
            Constants.from_Filters = intent.getStringExtra("from_Filters");
        } catch (Exception ignored) {
        }
        if (intent.hasExtra("from")) {
            from = intent.getIntExtra("from", 0);
        }
        // Only read when present, so the field keeps -1 when the extra is missing.
        if (intent.hasExtra("selectedItem")) {
            selectedCUAccountItem = intent.getIntExtra("selectedItem", 0);
        }

    }

    public void leftArrowActionBarButton(View v) {
        finish();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 1 pauses both fragments, page 0 resumes only the activity fragment; page 1 exists
        // only when STATEMENTS was added.
        if (position == 1) {
            accountTransactionsStatementsFragment.onPauseFragment();
            accountTransactionsActivityFragment.onPauseFragment();
        } else if (position == 0) {
            accountTransactionsActivityFragment.onResumeFragment();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sets the left and right margin of each tab in the strip, the TabLayout's first child, to
     * marginOffset pixels, then requests layout so the change takes effect; nothing happens if
     * that child is not a ViewGroup.
     */
    public static void reduceMarginsInTabs(TabLayout tabLayout, int marginOffset) {
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            for (int i = 0; i < ((ViewGroup) tabStrip).getChildCount(); i++) {
                View tabView = tabStripGroup.getChildAt(i);
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = marginOffset;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = marginOffset;
                }
            }
            tabLayout.requestLayout();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press outside the focused EditText's visible bounds, focus is cleared and the
        // keyboard hidden; the event still goes to super, so the touched view receives it as
        // usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    Log.i(TAG, "(error!=null) : 1234546789");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void init() {
        // onResume looks up the same view again into this static field.
        back_to_account_layout = (RelativeLayout) findViewById(R.id.back_to_account_layout);
    }


}
