package com.ixbebex.arya3.screens.user;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.SecretQuestion;
import com.ixbebex.arya3.dto.SecurityQuestions;
import com.ixbebex.arya3.dto.UpdateSecurityQuestions;
import com.ixbebex.arya3.screens.accounts.AccountsActivity;
import com.ixbebex.arya3.screens.accounts.CUAccountOverView;
import com.ixbebex.arya3.serverobjects.UserSecurityQuestionAndAnswer;
import com.ixbebex.arya3.serverobjects.changesecurityquestionsresponse.ChangeSecurityQuestions;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.serverobjects.firsttimeloginerrorr.FirstTimeLoginErrorResponse;
import com.ixbebex.arya3.serverobjects.mfafailed.MfaFailed;
import com.ixbebex.arya3.utils.CommonAlertWithActions;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public methods that take a single View (continueFirstTimeLogin, cancelFirstTimeLogin,
 * updateSecurityQuestions) have the click-handler signature; only updateSecurityQuestions is
 * attached in code here, as a method reference.
 */
public class FirstTimeLoginSecurityQuestionsActivity extends AppCompatActivity {

    private static final String TAG = "FirstTimeLoginSecurityQuestionsActivity";
    /**
     * One spinner per question set, matched by number to a set list, an answer field and a layout.
     * Position 0 of every spinner is the "Select Question" placeholder.
     */
    private Spinner spinnerOne, spinnerTwo, spinnerThree, spinnerFour, spinnerFive;
    /**
     * Answer fields one to five. Their text is trimmed for the blank and duplicate checks.
     */
    private EditText editTextSecurityQuestionsOne, editTextSecurityQuestionsTwo, editTextSecurityQuestionsThree, editTextSecurityQuestionsFour, editTextSecurityQuestionsFive;
    /**
     * Wrappers around the answer fields. Validation errors and the shake animation are shown on
     * these, not on the EditTexts themselves.
     */
    private TextInputLayout textInputLayoutSecurityQuestionsOne, textInputLayoutSecurityQuestionsTwo, textInputLayoutSecurityQuestionsThree, textInputLayoutSecurityQuestionsFour, textInputLayoutSecurityQuestionsFive;
    /**
     * Replaced with a new dialog at the start of every request. Callbacks dismiss whatever dialog
     * this field holds when they run, not necessarily the one their own request created.
     */
    private ProgressDialog progressDialog;
    /**
     * The single continue button is shown by default. The continue/cancel pair replaces it when
     * the intent carries "fromPasswordSetup".
     */
    private TextView textViewContinueSingleFirstTimeLogin, textViewContinueFirstTimeLogin, txtViewCancelFirstTimeLogin;
    private LinearLayout linearLayoutContinueSingleFirstTimeLogin, linearLayoutCancelContinueFirstTimeLogin;
    private SecurityQuestions securityQuestions;
    private Animation shake;
    private Vibrator vibe;
    /**
     * Each set*List is built in step with its set*Questions list: index 0 is the placeholder
     * (empty id) and index p is the question at spinner position p. The SecretQuestion entries
     * carry the question id that goes to the server, and the string lists feed the adapters.
     */
    private ArrayList<SecretQuestion> setOneList, setTwoList, setThreeList, setFourList, setFiveList;
    private ArrayList<String> setOneQuestions, setTwoQuestions, setThreeQuestions, setFourQuestions, setFiveQuestions;
    /**
     * Read from the "FROM" extra (default 0). continueFirstTimeLogin maps 1 to "question/change"
     * and 0 to "first/change"; for any other value it leaves url unchanged.
     */
    private int fromValue = 0;
    /**
     * Set by continueFirstTimeLogin immediately before firstTimeLoginMethod reads it. It stays
     * empty until then.
     */
    private String url = "";
    private ImageView imgActionBarBack;
    /**
     * Per-field gates for the checks in MyTextWatcher.afterTextChanged. Each starts true, and each
     * case sets its own flag back to true after checking, so the empty-answer check runs on every
     * edit.
     */
    private Boolean securityAnswerErrorOne = true, securityAnswerErrorTwo = true, securityAnswerErrorThree = true, securityAnswerErrorFour = true, securityAnswerErrorFive = true;
    private String sMessage;
    private TextView txtSuccessMessage;
    /**
     * Holds the most recently shown custom alert. The delayed runnables read this field rather
     * than a local, so they act on whichever alert was assigned last.
     */
    private AlertDialog al;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_time_login_security_questions);


        // Must run first, because every listener below is attached to a view that initViews looks
        // up.
        initViews();

        // Replaces the default action bar with a custom layout. getCustomView then returns that
        // inflated layout, whose back arrow and title are looked up next.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        View view = getSupportActionBar().getCustomView();

        imgActionBarBack = (ImageView) view.findViewById(R.id.imgActionBarBack);
        // The toolbar arrow always finishes the activity. The system back key, handled in
        // onBackPressed, only does so for the "fromNavigation" entry.
        imgActionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirstTimeLoginSecurityQuestionsActivity.this.finish();
            }
        });
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        // Default title. It is overwritten further down when the screen is opened with
        // "fromPasswordSetup".
        txtTitle.setText("SECURITY QUESTIONS");

        // Each watcher is bound to its own field. Its callbacks use the field's id to recolour the
        // text and to show or clear that field's error.
        editTextSecurityQuestionsOne.addTextChangedListener(new MyTextWatcher(editTextSecurityQuestionsOne));
        editTextSecurityQuestionsTwo.addTextChangedListener(new MyTextWatcher(editTextSecurityQuestionsTwo));
        editTextSecurityQuestionsThree.addTextChangedListener(new MyTextWatcher(editTextSecurityQuestionsThree));
        editTextSecurityQuestionsFour.addTextChangedListener(new MyTextWatcher(editTextSecurityQuestionsFour));
        editTextSecurityQuestionsFive.addTextChangedListener(new MyTextWatcher(editTextSecurityQuestionsFive));


        // Marks that the user has touched a spinner. Returning false leaves the touch unconsumed,
        // so the spinner still opens its drop-down.
        spinnerOne.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                defaultLoaded = true;
                return false;
            }
        });

        spinnerTwo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                defaultLoaded = true;
                return false;
            }
        });
        spinnerThree.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                defaultLoaded = true;
                return false;
            }
        });
        spinnerFour.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                defaultLoaded = true;
                return false;
            }
        });
        spinnerFive.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                defaultLoaded = true;

                return false;
            }
        });

        // Spinners two to five move focus to their answer field only when defaultLoaded is true,
        // that is, after a spinner has been touched since the lists were last loaded. Selections
        // made while the lists are filled therefore do not move focus.
        spinnerTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i(TAG, "SpinnerTwoSelected ");
                if (defaultLoaded)
                    editTextSecurityQuestionsTwo.requestFocus();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerThree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i(TAG, "SpinnerThreeSelected ");
                if (defaultLoaded)
                    editTextSecurityQuestionsThree.requestFocus();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerFour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i(TAG, "SpinnerFourSelected ");
                if (defaultLoaded)
                    editTextSecurityQuestionsFour.requestFocus();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerFive.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i(TAG, "SpinnerFiveSelected ");
                if (defaultLoaded)
                    editTextSecurityQuestionsFive.requestFocus();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Unlike the other four spinners, spinner one has no defaultLoaded check, so every
        // selection event (including the one that follows loading) focuses answer field one.
        spinnerOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i(TAG, "SpinnerOneSelected ");
                editTextSecurityQuestionsOne.requestFocus();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Asks for confirmation before leaving. YES opens LoginActivity and finishes this screen.
        // NO keeps the screen and every entered value unchanged.
        txtViewCancelFirstTimeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.alertWithActions(FirstTimeLoginSecurityQuestionsActivity.this, "Are you sure you want to cancel user setup? All entered details will be lost.", "YES", "NO", new CommonAlertWithActions() {
                    @Override
                    public void actionYes() {
                        Intent i = new Intent(FirstTimeLoginSecurityQuestionsActivity.this, LoginActivity.class);
                        startActivity(i);
                        finish();
                    }

                    @Override
                    public void actionNo() {

                    }
                });
            }
        });
        // Read before any submit, because continueFirstTimeLogin uses it to pick the endpoint.
        fromValue = getIntent().getIntExtra("FROM", 0);
        // Starts the asynchronous fetch of the question sets. The layout changes below run before
        // the response arrives.
        getSecurityQuestions(0);
        // During password setup the screen shows the continue/cancel pair and a different title
        // instead of the single continue button.
        if (getIntent().hasExtra("fromPasswordSetup")) {
            linearLayoutContinueSingleFirstTimeLogin.setVisibility(View.GONE);
            linearLayoutCancelContinueFirstTimeLogin.setVisibility(View.VISIBLE);
            txtTitle.setText("SECURITY QUESTIONS SETUP");
        }
        // In the navigation entry the single continue button posts to the update endpoint through
        // updateSecurityQuestions. This replaces any click handler the button already had.
        if (getIntent().hasExtra("fromNavigation")) {
            textViewContinueSingleFirstTimeLogin.setOnClickListener(this::updateSecurityQuestions);
        }
    }

    /**
     * False after the question lists are loaded and true once any spinner is touched. It gates
     * only the focus moves of spinners two to five.
     */
    private boolean defaultLoaded = false;

    /**
     * type 0 posts to "list/security/question" to load the five question sets, and type 1 posts to
     * "user/all/security/question" to load the user's saved questions and answers; any other type
     * leaves the URL empty. Type 1 depends on the set lists built by a type 0 response, which is
     * why it is only called from inside that response.
     */
    private void getSecurityQuestions(final int type) {


        // A new dialog is created on each call. When type 0 chains type 1, the field then points
        // to the second dialog.
        progressDialog = new ProgressDialog(FirstTimeLoginSecurityQuestionsActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.loading_firsttimeloginsecurityquestions));
        progressDialog.show();
        securityQuestions = new SecurityQuestions();
        String sBaseUrl = "";
        if(type == 0){
            sBaseUrl = getResources().getString(R.string.BASE_URL) +"list/security/question";
        }
        else if (type == 1){
            sBaseUrl = getResources().getString(R.string.BASE_URL)+"user/all/security/question";
        }
        // The encoded payload only carries the isEncrypted flag. The endpoint alone decides what
        // comes back.
        JSONObject encryptionKeyObject = new JSONObject();
        try {
            encryptionKeyObject.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The same three-field envelope is used for every POST in this class: "data" is the
        // payload encoded by JwtSecurity under CommonUtil.encryptionKey, "data2" is the SHA-256 of
        // that key, and "data3" is a string resource.
        String encryptionKey = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, encryptionKeyObject);
        String encryptionKeyData2 = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.accumulate("data", encryptionKey);
            jsonObject1.accumulate("data2", encryptionKeyData2);
            jsonObject1.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {

        }
        VolleyUtils.requestPostJSON(sBaseUrl, jsonObject1, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.i(TAG, "SecurityQuestion Error Message" + message);
                // A null result means the error text is not in the ResponseFailed shape. The raw
                // text is then shown with status "close", and its OK button calls finishAffinity.
                // A parsed error uses "open", whose OK button only dismisses the dialog.
                ResponseFailed responseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                if (responseFailed == null) {
                    showAlert("", message, "close");
                } else {
                    Log.i(TAG, responseFailed.getResponseData().getMessage() + "<Status>" + responseFailed.getStatus());
                    showAlert("Error", responseFailed.getResponseData().getMessage(), "open");
                }
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Object response) {
                // The response is decoded by JwtSecurity before Gson parses it into the type that
                // matches the request.
                String data = JwtSecurity.decodeToJSON("", response.toString());
                if(type == 0){
                    final ChangeSecurityQuestions changeSecurityQuestions = VolleyUtils.parseGsonResponse(data, ChangeSecurityQuestions.class);
                // The size of set one is read here, but set one is the last set to be built, after
                // spinners two to five are filled.
                final int size = (changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet1()).length;

                // Every set is built the same way: a "Select Question" placeholder with an empty
                // id, then the server's questions in the order received. For example, three
                // questions in set two give four entries, with positions 1 to 3 holding real
                // questions.
                setTwoList = new ArrayList<>();
                setTwoQuestions = new ArrayList<>();
                setTwoList.add(new SecretQuestion("Select Question", ""));
                setTwoQuestions.add("Select Question");

                for (int i = 0; i < (changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet2()).length; i++) {
                    setTwoList.add(new SecretQuestion(changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet2()[i].getQuestion(), changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet2()[i].getSNo()));
                    Log.i(TAG, "Response set2: " + changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet2()[i].getQuestion());
                    setTwoQuestions.add(changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet2()[i].getQuestion());
                }
                Log.i(TAG, "setTwoList.size(): " + setTwoList.size());
                // getCount reports the full size of the backing list, placeholder included.
                ArrayAdapter<String> setTwoListAdapter = new ArrayAdapter<String>(FirstTimeLoginSecurityQuestionsActivity.this, R.layout.spinner_item_view, setTwoQuestions) {
                    @Override
                    public int getCount() {
                        return (setTwoQuestions.size());
                    }
                };
                spinnerTwo.setAdapter(setTwoListAdapter);
                // Starts on the placeholder. validateAnswers treats position 0 as no choice made.
                spinnerTwo.setSelection(0);


                setThreeList = new ArrayList<>();
                setThreeQuestions = new ArrayList<>();
                setThreeList.add(new SecretQuestion("Select Question", ""));
                setThreeQuestions.add("Select Question");

                for (int i = 0; i < (changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet3()).length; i++) {
                    setThreeList.add(new SecretQuestion(changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet3()[i].getQuestion(), changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet3()[i].getSNo()));
                    Log.i(TAG, "Response set3: " + changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet3()[i].getQuestion());
                    setThreeQuestions.add(changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet3()[i].getQuestion());
                }
                Log.i(TAG, "setThreeList.size(): " + setThreeList.size());
                ArrayAdapter<String> setThreeListAdapter = new ArrayAdapter<String>(FirstTimeLoginSecurityQuestionsActivity.this, R.layout.spinner_item_view, setThreeQuestions) {
                    @Override
                    public int getCount() {
                        return (setThreeQuestions.size());
                    }
                };

                spinnerThree.setAdapter(setThreeListAdapter);
                spinnerThree.setSelection(0);


                setFourList = new ArrayList<>();
                setFourQuestions = new ArrayList<>();
                setFourList.add(new SecretQuestion("Select Question", ""));
                setFourQuestions.add("Select Question");

                for (int i = 0; i < (changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet4()).length; i++) {
                    setFourList.add(new SecretQuestion(changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet4()[i].getQuestion(), changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet4()[i].getSNo()));
                    Log.i(TAG, "Response set4: " + changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet4()[i].getQuestion());
                    setFourQuestions.add(changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet4()[i].getQuestion());
                }
                Log.i(TAG, "setFourList.size(): " + setFourList.size());
                ArrayAdapter<String> setFourListAdapter = new ArrayAdapter<String>(FirstTimeLoginSecurityQuestionsActivity.this, R.layout.spinner_item_view, setFourQuestions) {
                    @Override
                    public int getCount() {
                        return (setFourQuestions.size());
                    }
                };
                spinnerFour.setAdapter(setFourListAdapter);
                spinnerFour.setSelection(0);


                setFiveList = new ArrayList<>();
                setFiveQuestions = new ArrayList<>();
                setFiveList.add(new SecretQuestion("Select Question", ""));
                setFiveQuestions.add("Select Question");

                for (int i = 0; i < (changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet5()).length; i++) {
                    setFiveList.add(new SecretQuestion(changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet5()[i].getQuestion(), changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet5()[i].getSNo()));
                    Log.i(TAG, "Response set5: " + changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet5()[i].getQuestion());
                    setFiveQuestions.add(changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet5()[i].getQuestion());
                }
                Log.i(TAG, "setFiveList.size(): " + setFiveList.size());
                ArrayAdapter<String> setFiveListAdapter = new ArrayAdapter<String>(FirstTimeLoginSecurityQuestionsActivity.this, R.layout.spinner_item_view, setFiveQuestions) {
                    @Override
                    public int getCount() {
                        return (setFiveQuestions.size());
                    }
                };
                spinnerFive.setAdapter(setFiveListAdapter);
                spinnerFive.setSelection(0);


                // Set one follows the same placeholder-then-questions layout, using the size
                // captured at the top of this branch.
                setOneList = new ArrayList<>();
                setOneQuestions = new ArrayList<>();
                setOneList.add(new SecretQuestion("Select Question", ""));
                setOneQuestions.add("Select Question");
                for (int i = 0; i < size; i++) {
                    setOneList.add(new SecretQuestion(changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet1()[i].getQuestion(), changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet1()[i].getSNo()));
                    Log.i(TAG, "Response set1: " + changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet1()[i].getQuestion());
                    setOneQuestions.add(changeSecurityQuestions.getResponseData().getSecretQuestions().getSecretQuestionsSet1()[i].getQuestion());
                }

                Log.i(TAG, "setOnelist.size(): " + setOneList.size());
                ArrayAdapter<String> setOneListAdapter = new ArrayAdapter<String>(FirstTimeLoginSecurityQuestionsActivity.this, R.layout.spinner_item_view, setOneQuestions) {
                    @Override
                    public int getCount() {
                        return (setOneQuestions.size());
                    }
                };
                spinnerOne.setAdapter(setOneListAdapter);
                spinnerOne.setSelection(0);
                // Cleared after all five adapters are set, so spinners two to five do not move
                // focus until the user touches a spinner.
                defaultLoaded = false;
                progressDialog.dismiss();
                // The saved answers are fetched only in the navigation entry. That response looks
                // up saved question ids in the set lists built just above.
                if (getIntent().hasExtra("fromNavigation")) {
                    getSecurityQuestions(1);
                }


            }
            else if (type == 1){
                // The saved entries are read by position: index 0 fills field one and index 4
                // fills field five. The response therefore needs at least five entries, in the
                // same order as the sets.
                UserSecurityQuestionAndAnswer userSecurityQuestionAndAnswer = VolleyUtils.parseGsonResponse(data, UserSecurityQuestionAndAnswer.class);
                editTextSecurityQuestionsOne.setText(userSecurityQuestionAndAnswer.getResponseData().getSecurityQuestions()[0].getAnswer());
                editTextSecurityQuestionsTwo.setText(userSecurityQuestionAndAnswer.getResponseData().getSecurityQuestions()[1].getAnswer());
                editTextSecurityQuestionsThree.setText(userSecurityQuestionAndAnswer.getResponseData().getSecurityQuestions()[2].getAnswer());
                editTextSecurityQuestionsFour.setText(userSecurityQuestionAndAnswer.getResponseData().getSecurityQuestions()[3].getAnswer());
                editTextSecurityQuestionsFive.setText(userSecurityQuestionAndAnswer.getResponseData().getSecurityQuestions()[4].getAnswer());
                // Finds the set entry whose id equals the saved id (ignoring case) and selects its
                // position through indexOf on the text list. For example, a saved id matching
                // setTwoList entry 3 selects position 3, provided no earlier entry has the same
                // text. The placeholder's empty id matches only an empty saved id.
                for (int i = 0; i < setTwoList.size(); i++) {
                    if (userSecurityQuestionAndAnswer.getResponseData().getSecurityQuestions()[1].getQuestionId().equalsIgnoreCase(setTwoList.get(i).getQuestionId())) {
                        spinnerTwo.setSelection(setTwoQuestions.indexOf(setTwoList.get(i).getQuestion()));
                    }
                }
                for (int i = 0; i < setThreeList.size(); i++) {


                    if (userSecurityQuestionAndAnswer.getResponseData().getSecurityQuestions()[2].getQuestionId().equalsIgnoreCase(setThreeList.get(i).getQuestionId())) {
                        spinnerThree.setSelection(setThreeQuestions.indexOf(setThreeList.get(i).getQuestion()));
                    }
                }

                for (int i = 0; i < setFourList.size(); i++) {


                    if (userSecurityQuestionAndAnswer.getResponseData().getSecurityQuestions()[3].getQuestionId().equalsIgnoreCase(setFourList.get(i).getQuestionId())) {
                        spinnerFour.setSelection(setFourQuestions.indexOf(setFourList.get(i).getQuestion()));
                    }
                }

                for (int i = 0; i < setFiveList.size(); i++) {


                    if (userSecurityQuestionAndAnswer.getResponseData().getSecurityQuestions()[4].getQuestionId().equalsIgnoreCase(setFiveList.get(i).getQuestionId())) {
                        spinnerFive.setSelection(setFiveQuestions.indexOf(setFiveList.get(i).getQuestion()));
                    }
                }

                // Set one is matched last. Every entry that does not match, placeholder included,
                // writes a log line.
                for (int i = 0; i < setOneList.size(); i++) {

                    if (userSecurityQuestionAndAnswer.getResponseData().getSecurityQuestions()[0].getQuestionId().equalsIgnoreCase(setOneList.get(i).getQuestionId())) {

                        spinnerOne.setSelection(setOneQuestions.indexOf(setOneList.get(i).getQuestion()));
                        // setOneQuestions.get(i) is the matched text, because the two lists are
                        // kept in step.
                        Log.i(TAG, "the user first question is: " + setOneQuestions.get(i));
                    } else {
                        Log.i(TAG, "first question id not matched " + userSecurityQuestionAndAnswer.getResponseData().getSecurityQuestions()[0].getQuestionId());
                    }
                }





                // Ends the type 1 branch by dismissing the dialog that this field holds.
                progressDialog.dismiss();
            }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }


                // After either branch, focus ends on answer field one.
                editTextSecurityQuestionsOne.requestFocus();


            }
        });

    }

    /**
     * Looks up every view used by this class. It also loads the shake animation and the vibrator,
     * which are used as the error feedback in the validation code.
     */
    private void initViews() {
        spinnerOne = (Spinner) findViewById(R.id.spinnerOne);
        spinnerTwo = (Spinner) findViewById(R.id.spinnerTwo);
        spinnerThree = (Spinner) findViewById(R.id.spinnerThree);
        spinnerFour = (Spinner) findViewById(R.id.spinnerFour);
        spinnerFive = (Spinner) findViewById(R.id.spinnerFive);

        editTextSecurityQuestionsOne = (EditText) findViewById(R.id.editTextSecurityQuestionsOne);
        editTextSecurityQuestionsTwo = (EditText) findViewById(R.id.editTextSecurityQuestionsTwo);
        editTextSecurityQuestionsThree = (EditText) findViewById(R.id.editTextSecurityQuestionsThree);
        editTextSecurityQuestionsFour = (EditText) findViewById(R.id.editTextSecurityQuestionsFour);
        editTextSecurityQuestionsFive = (EditText) findViewById(R.id.editTextSecurityQuestionsFive);

        textViewContinueSingleFirstTimeLogin = (TextView) findViewById(R.id.textViewContinueSingleFirstTimeLogin);

        textInputLayoutSecurityQuestionsOne = (TextInputLayout) findViewById(R.id.textInputLayoutSecurityQuestionsOne);
        textInputLayoutSecurityQuestionsTwo = (TextInputLayout) findViewById(R.id.textInputLayoutSecurityQuestionsTwo);
        textInputLayoutSecurityQuestionsThree = (TextInputLayout) findViewById(R.id.textInputLayoutSecurityQuestionsThree);
        textInputLayoutSecurityQuestionsFour = (TextInputLayout) findViewById(R.id.textInputLayoutSecurityQuestionsFour);
        textInputLayoutSecurityQuestionsFive = (TextInputLayout) findViewById(R.id.textInputLayoutSecurityQuestionsFive);

        //Animations
        shake = AnimationUtils.loadAnimation(this, R.anim.buttonanimator);
        // The vibrator is used for a 50 ms buzz with every validation error.
        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        linearLayoutCancelContinueFirstTimeLogin = findViewById(R.id.linearLayoutCancelContinueFirstTimeLogin);
        linearLayoutContinueSingleFirstTimeLogin = findViewById(R.id.linearLayoutContinueSingleFirstTimeLogin);
        textViewContinueFirstTimeLogin = findViewById(R.id.textViewContinueFirstTimeLogin);
        txtViewCancelFirstTimeLogin = findViewById(R.id.txtViewCancelFirstTimeLogin);
    }

    /**
     * Shows a non-cancelable dialog with a single OK button. With status "close", OK calls
     * finishAffinity, which finishes this activity and the ones below it in the task that share
     * its affinity. Any other status only dismisses the dialog. An empty title is shown as given.
     */
    private void showAlert(String title, String message, final String status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FirstTimeLoginSecurityQuestionsActivity.this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (status.equals("close")) {
                            FirstTimeLoginSecurityQuestionsActivity.this.finishAffinity();
                        }
                        dialog.dismiss();
                    }
                });
        builder.show();
    }


    /**
     * Update path for a signed-in user, bound to the single continue button in the navigation
     * entry. It sends only the question array, without user name or password, to
     * "change/security/question".
     */
    public void updateSecurityQuestions(View view) {
        Log.i(TAG, "updateSecurityQuestions invoked.");
        String answerOne = editTextSecurityQuestionsOne.getText().toString().trim();
        String answerTwo = editTextSecurityQuestionsTwo.getText().toString().trim();
        String answerThree = editTextSecurityQuestionsThree.getText().toString().trim();
        String answerFour = editTextSecurityQuestionsFour.getText().toString().trim();
        String answerFive = editTextSecurityQuestionsFive.getText().toString().trim();

        // Only the first blank field is flagged, because of the else-if chain. For example, with
        // fields two and four blank, only field two gets the error and focus. The method then
        // returns without calling validateAnswers.
        if (answerOne.equals("") || answerTwo.equals("") || answerThree.equals("") || answerFour.equals("") || answerFive.equals("")) {
            if (answerOne.equals("")) {
                textInputLayoutSecurityQuestionsOne.startAnimation(shake);
                textInputLayoutSecurityQuestionsOne.setError(getApplicationContext().getString(R.string.validAnswer));
                vibe.vibrate(50);
                editTextSecurityQuestionsOne.requestFocus();

            } else if (answerTwo.equals("")) {
                textInputLayoutSecurityQuestionsTwo.startAnimation(shake);
                textInputLayoutSecurityQuestionsTwo.setError(getApplicationContext().getString(R.string.validAnswer));
                vibe.vibrate(50);
                editTextSecurityQuestionsTwo.requestFocus();

            } else if (answerThree.equals("")) {
                textInputLayoutSecurityQuestionsThree.startAnimation(shake);
                textInputLayoutSecurityQuestionsThree.setError(getApplicationContext().getString(R.string.validAnswer));
                vibe.vibrate(50);
                editTextSecurityQuestionsThree.requestFocus();

            } else if (answerFour.equals("")) {
                textInputLayoutSecurityQuestionsFour.startAnimation(shake);
                textInputLayoutSecurityQuestionsFour.setError(getApplicationContext().getString(R.string.validAnswer));
                vibe.vibrate(50);
                editTextSecurityQuestionsFour.requestFocus();

            } else if (answerFive.equals("")) {
                textInputLayoutSecurityQuestionsFive.startAnimation(shake);
                textInputLayoutSecurityQuestionsFive.setError(getApplicationContext().getString(R.string.validAnswer));
                vibe.vibrate(50);
                editTextSecurityQuestionsFive.requestFocus();

            }
            return;
        } else {
            // The progress dialog is shown only after validation passes, so a rejected submit
            // leaves the screen as it is.
            if (validateAnswers()) {
                progressDialog = new ProgressDialog(FirstTimeLoginSecurityQuestionsActivity.this);
                progressDialog.setMessage(getResources().getString(R.string.loading_firsttimeloginsecurityquestions));
                progressDialog.show();

                List<UpdateSecurityQuestions> questionLists = new ArrayList<>();
                // For each set, every entry whose text equals the selected text (ignoring case)
                // adds one entry, carrying the raw, untrimmed answer. With unique texts per set
                // this adds exactly one entry per set in the order one to five, which the get(0)
                // to get(4) calls below rely on.
                for (int i = 0; i < setOneList.size(); i++) {
                    if (setOneQuestions.get(spinnerOne.getSelectedItemPosition()).equalsIgnoreCase(setOneList.get(i).getQuestion())) {
                        questionLists.add(new UpdateSecurityQuestions(setOneList.get(i).getQuestionId(), setOneQuestions.get(spinnerOne.getSelectedItemPosition()), editTextSecurityQuestionsOne.getText().toString()));
                    }
                }

                for (int i = 0; i < setTwoList.size(); i++) {
                    if (setTwoQuestions.get(spinnerTwo.getSelectedItemPosition()).equalsIgnoreCase(setTwoList.get(i).getQuestion())) {
                        questionLists.add(new UpdateSecurityQuestions(setTwoList.get(i).getQuestionId(), setTwoQuestions.get(spinnerTwo.getSelectedItemPosition()), editTextSecurityQuestionsTwo.getText().toString()));
                    }
                }

                for (int i = 0; i < setThreeList.size(); i++) {
                    if (setThreeQuestions.get(spinnerThree.getSelectedItemPosition()).equalsIgnoreCase(setThreeList.get(i).getQuestion())) {
                        questionLists.add(new UpdateSecurityQuestions(setThreeList.get(i).getQuestionId(), setThreeQuestions.get(spinnerThree.getSelectedItemPosition()), editTextSecurityQuestionsThree.getText().toString()));
                    }
                }

                for (int i = 0; i < setFourList.size(); i++) {
                    if (setFourQuestions.get(spinnerFour.getSelectedItemPosition()).equalsIgnoreCase(setFourList.get(i).getQuestion())) {
                        questionLists.add(new UpdateSecurityQuestions(setFourList.get(i).getQuestionId(), setFourQuestions.get(spinnerFour.getSelectedItemPosition()), editTextSecurityQuestionsFour.getText().toString()));
                    }
                }

                for (int i = 0; i < setFiveList.size(); i++) {
                    if (setFiveQuestions.get(spinnerFive.getSelectedItemPosition()).equalsIgnoreCase(setFiveList.get(i).getQuestion())) {
                        questionLists.add(new UpdateSecurityQuestions(setFiveList.get(i).getQuestionId(), setFiveQuestions.get(spinnerFive.getSelectedItemPosition()), editTextSecurityQuestionsFive.getText().toString()));
                    }
                }

                // The array keeps the order question one to five.
                JSONArray secutiryQuestionArray = new JSONArray();

                JSONObject questionOneJsonObject = new JSONObject();
                try {
                    questionOneJsonObject.accumulate("questionId", questionLists.get(0).getQuestionId());
                    questionOneJsonObject.accumulate("question", questionLists.get(0).getQuestion());
                    questionOneJsonObject.accumulate("answer", questionLists.get(0).getAnswer());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                secutiryQuestionArray.put(questionOneJsonObject);

                JSONObject questionTwoJsonObject = new JSONObject();
                try {
                    questionTwoJsonObject.accumulate("questionId", questionLists.get(1).getQuestionId());
                    questionTwoJsonObject.accumulate("question", questionLists.get(1).getQuestion());
                    questionTwoJsonObject.accumulate("answer", questionLists.get(1).getAnswer());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                secutiryQuestionArray.put(questionTwoJsonObject);

                JSONObject questionThreeJsonObject = new JSONObject();
                try {
                    questionThreeJsonObject.accumulate("questionId", questionLists.get(2).getQuestionId());
                    questionThreeJsonObject.accumulate("question", questionLists.get(2).getQuestion());
                    questionThreeJsonObject.accumulate("answer", questionLists.get(2).getAnswer());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                secutiryQuestionArray.put(questionThreeJsonObject);

                JSONObject questionFourJsonObject = new JSONObject();
                try {
                    questionFourJsonObject.accumulate("questionId", questionLists.get(3).getQuestionId());
                    questionFourJsonObject.accumulate("question", questionLists.get(3).getQuestion());
                    questionFourJsonObject.accumulate("answer", questionLists.get(3).getAnswer());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                secutiryQuestionArray.put(questionFourJsonObject);

                JSONObject questionFiveJsonObject = new JSONObject();
                try {
                    questionFiveJsonObject.accumulate("questionId", questionLists.get(4).getQuestionId());
                    questionFiveJsonObject.accumulate("question", questionLists.get(4).getQuestion());
                    questionFiveJsonObject.accumulate("answer", questionLists.get(4).getAnswer());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                secutiryQuestionArray.put(questionFiveJsonObject);


                // The inner payload is encoded by JwtSecurity below and sent inside the usual
                // data/data2/data3 envelope.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.accumulate("securityQuestion", secutiryQuestionArray);
                    jsonObject.accumulate("isEncrypted", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String updateSecurityQuestionsUrl = getResources().getString(R.string.BASE_URL) + "change/security/question";
                Log.i(TAG, "updateSecurityQuestions: Right Menu ChangeSecurityQuestions URL : " + updateSecurityQuestionsUrl);

                String encryptionKey = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonObject);

                String encryptionKeyData2 = JwtSecurity.SHA256(CommonUtil.encryptionKey);

                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.accumulate("data", encryptionKey);
                    jsonObject1.accumulate("data2", encryptionKeyData2);
                    jsonObject1.accumulate("data3", getResources().getString(R.string.data3));
                } catch (JSONException e) {

                }
                VolleyUtils.requestPostJSON(updateSecurityQuestionsUrl, jsonObject1, new VolleyResponseListener() {
                    @Override
                    public void onError(String message) {
                        // Both error branches use status "open", so the user stays on the screen
                        // and can retry.
                        progressDialog.dismiss();
                        ResponseFailed responseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                        if (responseFailed == null) {
                            showAlert("", message, "open");
                        } else {
                            showAlert("Error", responseFailed.getResponseData().getMessage(), "open");
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        String data = JwtSecurity.decodeToJSON("", response.toString());
                        // The success body is parsed as MfaFailed. Its status is a string,
                        // compared with "200" ignoring case.
                        MfaFailed mfaFailed = VolleyUtils.parseGsonResponse(data, MfaFailed.class);


                        if (mfaFailed.getStatus().equalsIgnoreCase("200")) {

                            String message = mfaFailed.getResponseData().getMessage();
                            Log.i(TAG, "MFA Failed Message" + message);
                            // This alert gets an empty nextStep. After 2.8 s it opens
                            // CUAccountOverView for a US "CUMember" and nothing for anyone else,
                            // so each user reaches exactly one accounts screen: that one, or the
                            // AccountsActivity started immediately below.
                            showCustomAlert(message, "");
                            // Reads the static LoginActivity.loginResponse, which must already
                            // hold geo and role values. Every user except a US "CUMember" goes
                            // straight to AccountsActivity while the alert is still showing.
                            if (!(LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US") && LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember"))) {
                                Intent intent = new Intent(FirstTimeLoginSecurityQuestionsActivity.this, AccountsActivity.class);
                                startActivity(intent);
                            }

                        } else {


                            showAlert("Error", mfaFailed.getResponseData().getMessage(), "open");


                        }
                        // Runs after either branch, so the dialog closes whether the update
                        // succeeded or not.
                        progressDialog.dismiss();

                    }
                });

            }
            return;

        }

    }

    /**
     * Opens LoginActivity but does not finish this activity, unlike the YES path of the cancel
     * confirmation.
     */
    public void cancelFirstTimeLogin(View view) {
        startActivity(new Intent(FirstTimeLoginSecurityQuestionsActivity.this, LoginActivity.class));
    }

    /**
     * Submit path for first-time setup. It applies the same blank check as
     * updateSecurityQuestions, then picks the endpoint and hands off to firstTimeLoginMethod.
     */
    public void continueFirstTimeLogin(View view) {
        Log.i(TAG, "continueFirstTimeLogin invoked.");
        String answerOne = editTextSecurityQuestionsOne.getText().toString().trim();
        String answerTwo = editTextSecurityQuestionsTwo.getText().toString().trim();
        String answerThree = editTextSecurityQuestionsThree.getText().toString().trim();
        String answerFour = editTextSecurityQuestionsFour.getText().toString().trim();
        String answerFive = editTextSecurityQuestionsFive.getText().toString().trim();


        // Flags only the first blank field, in order one to five, then returns before any
        // selection or duplicate check runs.
        if (answerOne.equals("") || answerTwo.equals("") || answerThree.equals("") || answerFour.equals("") || answerFive.equals("")) {

            if (answerOne.equals("")) {
                textInputLayoutSecurityQuestionsOne.startAnimation(shake);
                textInputLayoutSecurityQuestionsOne.setError(getApplicationContext().getString(R.string.validAnswer));
                vibe.vibrate(50);
                editTextSecurityQuestionsOne.requestFocus();

            } else if (answerTwo.equals("")) {
                textInputLayoutSecurityQuestionsTwo.startAnimation(shake);
                textInputLayoutSecurityQuestionsTwo.setError(getApplicationContext().getString(R.string.validAnswer));
                vibe.vibrate(50);
                editTextSecurityQuestionsTwo.requestFocus();

            } else if (answerThree.equals("")) {
                textInputLayoutSecurityQuestionsThree.startAnimation(shake);
                textInputLayoutSecurityQuestionsThree.setError(getApplicationContext().getString(R.string.validAnswer));
                vibe.vibrate(50);
                editTextSecurityQuestionsThree.requestFocus();

            } else if (answerFour.equals("")) {
                textInputLayoutSecurityQuestionsFour.startAnimation(shake);
                textInputLayoutSecurityQuestionsFour.setError(getApplicationContext().getString(R.string.validAnswer));
                vibe.vibrate(50);
                editTextSecurityQuestionsFour.requestFocus();

            } else if (answerFive.equals("")) {
                textInputLayoutSecurityQuestionsFive.startAnimation(shake);
                textInputLayoutSecurityQuestionsFive.setError(getApplicationContext().getString(R.string.validAnswer));
                vibe.vibrate(50);
                editTextSecurityQuestionsFive.requestFocus();

            }


            return;


        } else {


            if (validateAnswers()) {

                // Password setup with a "password" extra always uses "first/change", whatever
                // fromValue holds.
                if (getIntent().hasExtra("fromPasswordSetup") && getIntent().hasExtra("password")) {
                    url = getResources().getString(R.string.BASE_URL) + "first/change";

                } else {
                    // Otherwise fromValue decides: 1 gives "question/change" and 0 gives
                    // "first/change". Any other value keeps the previous url, which is empty on a
                    // first submit.
                    if (fromValue == 1) {
                        Log.i(TAG, "continueFirstTimeLogin: if fromValue" + fromValue);
                        url = getResources().getString(R.string.BASE_URL) + "question/change";
                    } else if (fromValue == 0) {
                        Log.i(TAG, "continueFirstTimeLogin: else fromValue" + fromValue);
                        url = getResources().getString(R.string.BASE_URL) + "first/change";
                    }
                }
                firstTimeLoginMethod();
            }
            return;
        }
    }

    /**
     * Returns true only if all five spinners are off the placeholder and no two trimmed answers
     * match ignoring case. Errors are set on the fields as a side effect.
     */
    private boolean validateAnswers() {

        String answerOne = editTextSecurityQuestionsOne.getText().toString().trim();
        String answerTwo = editTextSecurityQuestionsTwo.getText().toString().trim();
        String answerThree = editTextSecurityQuestionsThree.getText().toString().trim();
        String answerFour = editTextSecurityQuestionsFour.getText().toString().trim();
        String answerFive = editTextSecurityQuestionsFive.getText().toString().trim();

        String[] answersArray = new String[5];
        answersArray[0] = answerOne;
        answersArray[1] = answerTwo;
        answersArray[2] = answerThree;
        answersArray[3] = answerFour;
        answersArray[4] = answerFive;
        // A missing selection in any spinner fails at once, with a vibration and the short alert,
        // before the answers are compared.
        if (spinnerOne.getSelectedItemPosition() == 0 || spinnerTwo.getSelectedItemPosition() == 0 || spinnerThree.getSelectedItemPosition() == 0 || spinnerFour.getSelectedItemPosition() == 0 || spinnerFive.getSelectedItemPosition() == 0) {
            vibe.vibrate(50);
            showCustomAlert("Please select all security questions.");
            return false;
        }
        boolean noErrors = true;
        // Compares every pair i < j and flags the later field j, so field one is never flagged.
        // For example, with answers "Rex", "x", "rex", "y", "z", the pair (0, 2) matches and only
        // field three gets the error. Every matching pair is flagged, and focus ends on the last
        // one flagged.
        for (int i = 0; i < answersArray.length; i++) {
            for (int j = i + 1; j < answersArray.length; j++) {
                if (answersArray[i].equalsIgnoreCase(answersArray[j])) {
                    if (j == 1) {
                        textInputLayoutSecurityQuestionsTwo.startAnimation(shake);
                        textInputLayoutSecurityQuestionsTwo.setError(getApplicationContext().getString(R.string.securityAnswerCannotBeSame));
                        vibe.vibrate(50);
                        editTextSecurityQuestionsTwo.requestFocus();

                    }
                    if (j == 2) {
                        textInputLayoutSecurityQuestionsThree.startAnimation(shake);
                        textInputLayoutSecurityQuestionsThree.setError(getApplicationContext().getString(R.string.securityAnswerCannotBeSame));
                        vibe.vibrate(50);
                        editTextSecurityQuestionsThree.requestFocus();

                    }
                    if (j == 3) {
                        textInputLayoutSecurityQuestionsFour.startAnimation(shake);
                        textInputLayoutSecurityQuestionsFour.setError(getApplicationContext().getString(R.string.securityAnswerCannotBeSame));
                        vibe.vibrate(50);
                        editTextSecurityQuestionsFour.requestFocus();

                    }
                    if (j == 4) {
                        textInputLayoutSecurityQuestionsFive.startAnimation(shake);
                        textInputLayoutSecurityQuestionsFive.setError(getApplicationContext().getString(R.string.securityAnswerCannotBeSame));
                        vibe.vibrate(50);
                        editTextSecurityQuestionsFive.requestFocus();

                    }
                    // Once any pair matches, the result is false, but the loops keep going so that
                    // every duplicate field is marked.
                    noErrors = false;
                }
            }
        }
        return noErrors;

    }

    /**
     * The system back key only leaves the screen in the navigation entry. Otherwise the event is
     * swallowed because super is not called, so during setup the user must use the cancel action
     * to leave.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().hasExtra("fromNavigation")) {
            finish();
        } else {
            return;
        }
    }

    /**
     * Shows the message in a borderless, non-cancelable layout and closes it after 2800 ms through
     * a Handler on the thread that called this method. Navigation happens only if the alert is
     * still showing: a US "CUMember" goes to CUAccountOverView whatever nextStep is; otherwise
     * "nextAccOverview" opens AccountsActivity and any other value leaves the user here.
     */
    private void showCustomAlert(String sMessage, String nextStep) {
        al = new AlertDialog.Builder(this).create();
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.custom_alert_recipientadded, null);
        view.findViewById(R.id.txtViewSuccessMsg);
        txtSuccessMessage = (TextView) view.findViewById(R.id.txtViewSuccessMsg);
        al.setView(view);
        txtSuccessMessage.setText(sMessage);
        al.setCancelable(false);
        // The transparent window background lets the inflated layout define the alert's visible
        // shape.
        al.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        al.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (al.isShowing()) {
                    al.dismiss();
                    // Reads the static LoginActivity.loginResponse when the timer fires, not when
                    // the alert is created.
                    if(LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US") && LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember")){
                        Intent mindentent = new Intent(FirstTimeLoginSecurityQuestionsActivity.this, CUAccountOverView.class);
                        startActivity(mindentent);
                    }
                    else {
                        if (nextStep.equals("nextAccOverview")) {
                            Intent mIntentent = new Intent(FirstTimeLoginSecurityQuestionsActivity.this, AccountsActivity.class);
                            startActivity(mIntentent);
                        }
                    }
                }
            }
        }, 2800);
    }

    /**
     * Same timed, non-cancelable alert as the two-argument version, but it only dismisses itself.
     * Used for the missing-selection message in validateAnswers.
     */
    private void showCustomAlert(String sMessage) {
        al = new AlertDialog.Builder(this).create();
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.custom_alert_recipientadded, null);
        view.findViewById(R.id.txtViewSuccessMsg);
        TextView textViewSuccessMsg = (TextView) view.findViewById(R.id.txtViewSuccessMsg);
        al.setView(view);
        textViewSuccessMsg.setText(sMessage);
        al.setCancelable(false);
        al.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        al.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (al.isShowing()) {
                    al.dismiss();

                }
            }
        }, 2800);
    }

    /**
     * Builds the five question entries from the spinner selections, adds the user name and
     * password from the intent extras, and posts everything to the url chosen by
     * continueFirstTimeLogin. On success the nextStep from the server decides, inside
     * showCustomAlert, where the user goes next.
     */
    private void firstTimeLoginMethod() {
        List<UpdateSecurityQuestions> questionLists = new ArrayList<>();


        // Same case-insensitive text match as in updateSecurityQuestions. The answers are the raw
        // field text, and the list must end up with exactly one entry per set, in order, for the
        // get(0) to get(4) calls below to pair each question with its answer.
        for (int i = 0; i < setOneList.size(); i++) {
            if (setOneQuestions.get(spinnerOne.getSelectedItemPosition()).equalsIgnoreCase(setOneList.get(i).getQuestion())) {
                questionLists.add(new UpdateSecurityQuestions(setOneList.get(i).getQuestionId(), setOneQuestions.get(spinnerOne.getSelectedItemPosition()), editTextSecurityQuestionsOne.getText().toString()));
            }
        }

        for (int i = 0; i < setTwoList.size(); i++) {
            if (setTwoQuestions.get(spinnerTwo.getSelectedItemPosition()).equalsIgnoreCase(setTwoList.get(i).getQuestion())) {
                questionLists.add(new UpdateSecurityQuestions(setTwoList.get(i).getQuestionId(), setTwoQuestions.get(spinnerTwo.getSelectedItemPosition()), editTextSecurityQuestionsTwo.getText().toString()));
            }
        }

        for (int i = 0; i < setThreeList.size(); i++) {
            if (setThreeQuestions.get(spinnerThree.getSelectedItemPosition()).equalsIgnoreCase(setThreeList.get(i).getQuestion())) {
                questionLists.add(new UpdateSecurityQuestions(setThreeList.get(i).getQuestionId(), setThreeQuestions.get(spinnerThree.getSelectedItemPosition()), editTextSecurityQuestionsThree.getText().toString()));
            }
        }

        for (int i = 0; i < setFourList.size(); i++) {
            if (setFourQuestions.get(spinnerFour.getSelectedItemPosition()).equalsIgnoreCase(setFourList.get(i).getQuestion())) {
                questionLists.add(new UpdateSecurityQuestions(setFourList.get(i).getQuestionId(), setFourQuestions.get(spinnerFour.getSelectedItemPosition()), editTextSecurityQuestionsFour.getText().toString()));
            }
        }

        for (int i = 0; i < setFiveList.size(); i++) {
            if (setFiveQuestions.get(spinnerFive.getSelectedItemPosition()).equalsIgnoreCase(setFiveList.get(i).getQuestion())) {
                questionLists.add(new UpdateSecurityQuestions(setFiveList.get(i).getQuestionId(), setFiveQuestions.get(spinnerFive.getSelectedItemPosition()), editTextSecurityQuestionsFive.getText().toString()));
            }
        }


        // The dialog is shown only after the list is built. Both callbacks dismiss it.
        progressDialog = new ProgressDialog(FirstTimeLoginSecurityQuestionsActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.loading_firsttimeloginsecurityquestions));
        progressDialog.show();

        Log.i(TAG, "continueFirstTimeLogin: URL : " + url);

        JSONObject questionOneJsonObject = new JSONObject();
        try {
            questionOneJsonObject.accumulate("questionId", questionLists.get(0).getQuestionId());
            questionOneJsonObject.accumulate("question", questionLists.get(0).getQuestion());
            questionOneJsonObject.accumulate("answer", questionLists.get(0).getAnswer());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject questionTwoJsonObject = new JSONObject();
        try {
            questionTwoJsonObject.accumulate("questionId", questionLists.get(1).getQuestionId());
            questionTwoJsonObject.accumulate("question", questionLists.get(1).getQuestion());
            questionTwoJsonObject.accumulate("answer", questionLists.get(1).getAnswer());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject questionThreeJsonObject = new JSONObject();
        try {
            questionThreeJsonObject.accumulate("questionId", questionLists.get(2).getQuestionId());
            questionThreeJsonObject.accumulate("question", questionLists.get(2).getQuestion());
            questionThreeJsonObject.accumulate("answer", questionLists.get(2).getAnswer());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject questionFourJsonObject = new JSONObject();
        try {
            questionFourJsonObject.accumulate("questionId", questionLists.get(3).getQuestionId());
            questionFourJsonObject.accumulate("question", questionLists.get(3).getQuestion());
            questionFourJsonObject.accumulate("answer", questionLists.get(3).getAnswer());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject questionFiveJsonObject = new JSONObject();
        try {
            questionFiveJsonObject.accumulate("questionId", questionLists.get(4).getQuestionId());
            questionFiveJsonObject.accumulate("question", questionLists.get(4).getQuestion());
            questionFiveJsonObject.accumulate("answer", questionLists.get(4).getAnswer());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Array order follows spinners one to five.
        JSONArray secutiryQuestionArray = new JSONArray();

        secutiryQuestionArray.put(questionOneJsonObject);
        secutiryQuestionArray.put(questionTwoJsonObject);
        secutiryQuestionArray.put(questionThreeJsonObject);
        secutiryQuestionArray.put(questionFourJsonObject);
        secutiryQuestionArray.put(questionFiveJsonObject);

        JSONObject jsObject = new JSONObject();
        try {

            // The user name comes from the "userID" extra and the password from the "password"
            // extra. The launching intent must carry extras, because getExtras() is dereferenced
            // directly.
            jsObject.accumulate("userName", getIntent().getExtras().getString("userID"));
            jsObject.accumulate("password", getIntent().getExtras().getString("password"));
            jsObject.accumulate("checkUserId", true);
            jsObject.accumulate("securityQuestion", secutiryQuestionArray);
            jsObject.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String encryptionKey = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsObject);

        String encryptionKeyData2 = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.accumulate("data", encryptionKey);
            jsonObject1.accumulate("data2", encryptionKeyData2);
            jsonObject1.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {

        }
        // Posts to the url set by continueFirstTimeLogin, either "first/change" or
        // "question/change".
        VolleyUtils.requestPostJSON(url, jsonObject1, new VolleyResponseListener() {
            @Override
            public void onError(String message) {

                Log.i(TAG, "First Time Login Error: " + message);
                progressDialog.dismiss();
                // Errors are parsed as FirstTimeLoginErrorResponse. Both branches show an untitled
                // alert with status "open", so the screen stays for another try.
                FirstTimeLoginErrorResponse firstTimeLoginErrorResponse = VolleyUtils.parseGsonResponse(message, FirstTimeLoginErrorResponse.class);
                if (firstTimeLoginErrorResponse == null) {
                    showAlert("", message, "open");
                } else {
                    showAlert("", firstTimeLoginErrorResponse.getResponseData().getMessage(), "open");
                }


                return;
            }

            @Override
            public void onResponse(Object response) {
                String data = JwtSecurity.decodeToJSON("", response.toString());
                // Parsed into the same MfaFailed shape as the update response. Status "200" counts
                // as success.
                MfaFailed firstTimeLoginResponse = VolleyUtils.parseGsonResponse(data, MfaFailed.class);

                if (firstTimeLoginResponse.getStatus().equalsIgnoreCase("200")) {

                    String message = firstTimeLoginResponse.getResponseData().getMessage();
                    Log.i(TAG, "FirstTime Login Message" + message);
                    Log.i(TAG, "FirstTime Login Next Step" + firstTimeLoginResponse.getResponseData().getNextStep().equals("nextAccOverview"));

                    // Both branches make the same call. showCustomAlert routes by nextStep: for
                    // example, "nextAccOverview" for a user who is not a US "CUMember" opens
                    // AccountsActivity after 2.8 s, and any other value only closes the alert.
                    // nextStep must be non-null, because equals is called on it.
                    if (firstTimeLoginResponse.getResponseData().getNextStep().equals("nextAccOverview")) {


                        showCustomAlert(message, firstTimeLoginResponse.getResponseData().getNextStep());


                    } else {
                        showCustomAlert(message, firstTimeLoginResponse.getResponseData().getNextStep());
                    }


                } else {


                    showAlert("Error", firstTimeLoginResponse.getResponseData().getMessage(), "open");


                }
                // Dismissed after both the success and failure branches.
                progressDialog.dismiss();
            }
        });


    }

    /**
     * One instance per answer field. It recolours the text while the user types and shows or
     * clears that field's empty-answer error after each change.
     */
    private class MyTextWatcher implements TextWatcher {

        /**
         * Only the view's id is used, to choose which field's colour and error to update.
         */
        private View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each keystroke resets the field's text colour to the lightnavy colour resource.
            switch (view.getId()) {
                case R.id.editTextSecurityQuestionsFive:
                    editTextSecurityQuestionsFive.setTextColor(getResources().getColor(R.color.lightnavy));
                    break;
                case R.id.editTextSecurityQuestionsFour:
                    editTextSecurityQuestionsFour.setTextColor(getResources().getColor(R.color.lightnavy));
                    break;

                case R.id.editTextSecurityQuestionsOne:
                    editTextSecurityQuestionsOne.setTextColor(getResources().getColor(R.color.lightnavy));
                    break;
                case R.id.editTextSecurityQuestionsThree:
                    editTextSecurityQuestionsThree.setTextColor(getResources().getColor(R.color.lightnavy));
                    break;
                case R.id.editTextSecurityQuestionsTwo:
                    editTextSecurityQuestionsTwo.setTextColor(getResources().getColor(R.color.lightnavy));
                    break;

            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (view.getId()) {
                case R.id.editTextSecurityQuestionsFive:
                    // Clearing the field shows the validAnswer error. Typing any character removes
                    // it, and setErrorEnabled(false) also removes the space reserved for the
                    // error. For example, deleting the last letter shows the error again, and
                    // typing "a" clears it.
                    if (securityAnswerErrorFive) {
                        if (editTextSecurityQuestionsFive.getText().toString().isEmpty()) {
                            sMessage = sMessage + "Answer should not be empty..";
                            textInputLayoutSecurityQuestionsFive.setError(getApplicationContext().getString(R.string.validAnswer));
                        } else if (!(editTextSecurityQuestionsFive.getText().toString().isEmpty())) {
                            textInputLayoutSecurityQuestionsFive.setErrorEnabled(false);
                        }

                    }
                    // Set back to true after each check, so the next edit is checked as well.
                    securityAnswerErrorFive = true;
                    break;
                case R.id.editTextSecurityQuestionsFour:
                    if (securityAnswerErrorFour) {
                        if (editTextSecurityQuestionsFour.getText().toString().isEmpty()) {
                            sMessage = sMessage + "Answer should not be empty..";
                            textInputLayoutSecurityQuestionsFour.setError(getApplicationContext().getString(R.string.validAnswer));
                        } else if (!(editTextSecurityQuestionsFour.getText().toString().isEmpty())) {
                            textInputLayoutSecurityQuestionsFour.setErrorEnabled(false);
                        }

                    }
                    securityAnswerErrorFour = true;
                    break;

                case R.id.editTextSecurityQuestionsOne:
                    // Field one follows the same rule as the other fields: empty shows the error,
                    // and anything else disables it.
                    if (securityAnswerErrorOne) {
                        if (editTextSecurityQuestionsOne.getText().toString().isEmpty()) {
                            sMessage = sMessage + "Answer should not be empty..";
                            textInputLayoutSecurityQuestionsOne.setError(getApplicationContext().getString(R.string.validAnswer));
                        } else if (!(editTextSecurityQuestionsOne.getText().toString().isEmpty())) {
                            textInputLayoutSecurityQuestionsOne.setErrorEnabled(false);
                        }

                    }
                    securityAnswerErrorOne = true;
                    break;
                case R.id.editTextSecurityQuestionsThree:
                    if (securityAnswerErrorThree) {
                        if (editTextSecurityQuestionsThree.getText().toString().isEmpty()) {
                            sMessage = sMessage + "Answer should not be empty..";
                            textInputLayoutSecurityQuestionsThree.setError(getApplicationContext().getString(R.string.validAnswer));
                        } else if (!(editTextSecurityQuestionsThree.getText().toString().isEmpty())) {
                            textInputLayoutSecurityQuestionsThree.setErrorEnabled(false);
                        }

                    }
                    securityAnswerErrorThree = true;
                    break;
                case R.id.editTextSecurityQuestionsTwo:
                    if (securityAnswerErrorTwo) {
                        if (editTextSecurityQuestionsTwo.getText().toString().isEmpty()) {
                            sMessage = sMessage + "Answer should not be empty..";
                            textInputLayoutSecurityQuestionsTwo.setError(getApplicationContext().getString(R.string.validAnswer));
                        } else if (!(editTextSecurityQuestionsTwo.getText().toString().isEmpty())) {
                            textInputLayoutSecurityQuestionsTwo.setErrorEnabled(false);
                        }

                    }
                    securityAnswerErrorTwo = true;
                    break;
            }

        }
    }



}
