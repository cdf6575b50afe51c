/*
 * Screen where a new user picks a user ID. It reads ID rules (minimum length, digits, letters,
 * special characters) from the static LoginActivity.policyresponse, shows one hint line per rule
 * above zero, and colours those hints grey or black as the user types. The text watcher and the
 * Continue button both reset the shared flag fields and the count tally, set the length flag, and
 * call UserIDValidation, which sets the other flags and isUserIdValidated. Only when Continue
 * finds a non-empty, validated ID does checkAvailability post it to the server. An available ID
 * opens PasswordSetupActivity with the trimmed ID.
 */
package com.ixbebex.arya3.screens.user;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.serverobjects.UserIdAvailabilityResponse;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.utils.CommonAlertWithActions;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class UserIDSetup extends AppCompatActivity {
    private static final String TAG = "UserIDSetup";
    private EditText editTextUserID;
    private TextInputLayout textInputLayoutUserID;
    private TextView minimumcharactersTextviewUserID, oneNumberTextviewUserID, oneAlphaCharacterTextviewUserID,oneSpecialCharacterTextViewUserID;
    private LinearLayout linearLayoutValidationUserID;
    private Vibrator vibe;
    private Animation shake;
    private TextView textViewContinueUserIDSetup, txtViewCancelUserIDSetup;
    /**
     * isUserIdValidated is written only at the end of UserIDValidation and is read by the Continue
     * handler; isUserIdAvailable records the last server answer.
     */
    private Boolean isUserIdAvailable = false,isUserIdValidated = false;
    /**
     * Policy minimums parsed in onCreate. They stay 0 when the policy has no response data, which
     * makes every rule an automatic pass. userIdSize is the length at which the text watcher
     * starts its full check.
     */
    private int minimumCharactersLength = 0, minimumAlphaCharacters = 0, minimumNumbers = 0, minimumSpecialCharacters = 0, userIdSize = 0;
    /**
     * One flag per rule, true once the rule is met or when its minimum is 0; isUSerIDValidated
     * needs all four. UserIDValidation only ever sets them to true, so each pass must reset them
     * first.
     */
    private Boolean isAlphaCharacter = false, isNumber = false, is8Characters = false, isSpecialCharacter = false;
    /**
     * count tallies the rules met in the current pass; it is reset together with the flags and is
     * only written to the log.
     */
    private int count = 0, specialCount = 0, elphaCount = 0, numberCount = 0;
    private UserIdAvailabilityResponse userIdAvailabilityResponse;
    private ProgressDialog progressDialog;
    private ImageView imgActionBarBack;
    private Boolean editTextUserIDError = true;
    private String sMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_idsetup);
        initViews();
        // Without response data, the hint views keep their layout visibility and all minimums stay
        // 0.
        if (LoginActivity.policyresponse.getResponseData() != null) {

            // Integer.parseInt throws NumberFormatException, ending onCreate, if a policy value is
            // not a plain integer.
            minimumCharactersLength = Integer.parseInt(LoginActivity.policyresponse.getResponseData().getUserIdRestrictions().getMinimumLength());
            minimumNumbers = Integer.parseInt(LoginActivity.policyresponse.getResponseData().getUserIdRestrictions().getMinimumNumericChars());
            minimumAlphaCharacters = Integer.parseInt(LoginActivity.policyresponse.getResponseData().getUserIdRestrictions().getMinimumAlphaChars());
            minimumSpecialCharacters = Integer.parseInt(LoginActivity.policyresponse.getResponseData().getUserIdRestrictions().getMinimumSpecialChars());

            // A rule with minimum 0 hides its hint; otherwise the hint shows the raw policy text,
            // e.g. a minimum length of 6 reads as a bullet followed by "6 characters minimum".
            if (minimumCharactersLength > 0) {
                minimumcharactersTextviewUserID.setVisibility(View.VISIBLE);
                minimumcharactersTextviewUserID.setText("\u2022 " + LoginActivity.policyresponse.getResponseData().getUserIdRestrictions().getMinimumLength() + " characters minimum");
                // Only a positive length rule sets userIdSize; otherwise it stays 0 and the
                // watcher runs its full branch for any text.
                userIdSize = Integer.parseInt(LoginActivity.policyresponse.getResponseData().getUserIdRestrictions().getMinimumLength());

            } else {
                minimumcharactersTextviewUserID.setVisibility(View.GONE);
            }

            if (minimumNumbers > 0) {
                oneNumberTextviewUserID.setVisibility(View.VISIBLE);
                oneNumberTextviewUserID.setText("\u2022 " + LoginActivity.policyresponse.getResponseData().getUserIdRestrictions().getMinimumNumericChars() + " number(s)");
            } else {
                oneNumberTextviewUserID.setVisibility(View.GONE);
            }

            if (minimumAlphaCharacters > 0) {
                oneAlphaCharacterTextviewUserID.setVisibility(View.VISIBLE);
                oneAlphaCharacterTextviewUserID.setText("\u2022 " + LoginActivity.policyresponse.getResponseData().getUserIdRestrictions().getMinimumAlphaChars() +  " alpha character(s)");
            } else {
                oneAlphaCharacterTextviewUserID.setVisibility(View.GONE);
            }

            if (minimumSpecialCharacters > 0) {
                oneSpecialCharacterTextViewUserID.setVisibility(View.VISIBLE);
                oneSpecialCharacterTextViewUserID.setText("\u2022 " + LoginActivity.policyresponse.getResponseData().getUserIdRestrictions().getMinimumSpecialChars() + "  special character(s) (ex. $#*@)");
            } else {
                oneSpecialCharacterTextViewUserID.setVisibility(View.GONE);
            }
        }
        // Replaces the action bar with a custom layout. Its back icon opens LoginActivity with
        // startActivity alone, leaving this screen on the back stack.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        View view = getSupportActionBar().getCustomView();
        imgActionBarBack = (ImageView) view.findViewById(R.id.imgActionBarBack);
        imgActionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserIDSetup.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        txtTitle.setText("USER ID SETUP");
        txtTitle.setGravity(Gravity.CENTER);
        if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData() != null) {

            shake = AnimationUtils.loadAnimation(UserIDSetup.this, R.anim.buttonanimator);
        }
        // Ensures shake is loaded whatever the login state, since the Continue handler starts it
        // on every rejected attempt.
        if (shake == null) {
            shake = AnimationUtils.loadAnimation(UserIDSetup.this, R.anim.buttonanimator);
        }
        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        txtViewCancelUserIDSetup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks before leaving. YES opens LoginActivity without finishing this screen; NO
                // does nothing here, so the typed ID stays.
                CommonUtil.alertWithActions(UserIDSetup.this, "Are you sure you want to cancel user setup? All entered details will be lost.", "YES", "NO", new CommonAlertWithActions() {
                    @Override
                    public void actionYes() {
                        Intent intent = new Intent(UserIDSetup.this, LoginActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void actionNo() {

                    }
                });

            }
        });
        textViewContinueUserIDSetup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isUSerIDValidated is called here only for the log, before the flags are reset,
                // so it reports the previous pass.
                Log.i(TAG, "UserIDValidationOnClickContinue: " + isUSerIDValidated());
                // Starts a fresh pass: every flag goes back to false, the tally to 0, and two
                // hints to grey, because UserIDValidation can only turn flags on.
                is8Characters = false;
                count = 0;
                isAlphaCharacter = false;
                isNumber = false;
                isSpecialCharacter = false;
                oneAlphaCharacterTextviewUserID.setTextColor(Color.GRAY);
                minimumcharactersTextviewUserID.setTextColor(Color.GRAY);
                // The length flag must be set before UserIDValidation runs, since its last step
                // reads it through isUSerIDValidated. For example, with a minimum of 6, "abc123"
                // sets is8Characters and raises count to 1.
                if (minimumCharactersLength > 0) {
                    if (editTextUserID.getText().toString().length() >= minimumCharactersLength && !is8Characters) {
                        Log.i(TAG, "8 characters  satisfied ");
                        is8Characters = true;
                        minimumcharactersTextviewUserID.setTextColor(Color.BLACK);
                        count++;
                    }
                } else {
                    is8Characters = true;
                }
                Log.i(TAG, "is8Characters: " + is8Characters);
                editTextUserID.setTextColor(getResources().getColor(R.color.lightnavy));
                Log.i(TAG, "Length of new password : " + editTextUserID.getText().toString().length());
                Log.i(TAG, "count : " + count);
                // Recomputes the other flags and isUserIdValidated from the trimmed text. This
                // call decides the branch below, whatever the text watcher last computed.
                UserIDValidation(editTextUserID.getText().toString().trim());

                // Only a non-empty, fully validated ID goes to the availability check. Anything
                // else shakes the field, vibrates, and shows the prompt error.
                if (!editTextUserID.getText().toString().trim().equals("") && isUserIdValidated) {

                    checkAvailability();
                } else {
                    textInputLayoutUserID.startAnimation(shake);
                    // vibrate takes milliseconds, so this is a 50 ms pulse alongside the shake.
                    vibe.vibrate(50);
                    textInputLayoutUserID.setError(getResources().getString(R.string.validUserNameFirst));
                }

            }
        });
        editTextUserID.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Hides the rule hints during the edit; onTextChanged and afterTextChanged show
                // them again.
                linearLayoutValidationUserID.setVisibility(View.GONE);
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                linearLayoutValidationUserID.setVisibility(View.VISIBLE);
                is8Characters = false;
                // Inside this callback the parameter count (characters just inserted) hides the
                // field of the same name, so the tally is reached through UserIDSetup.this.count.
                UserIDSetup.this.count = 0;
                isAlphaCharacter = false;
                isNumber = false;
                isSpecialCharacter= false;
                oneAlphaCharacterTextviewUserID.setTextColor(Color.GRAY);
                minimumcharactersTextviewUserID.setTextColor(Color.GRAY);
                // Below userIdSize only the character rules are checked, so is8Characters stays
                // false and the length hint stays grey.
                if (editTextUserID.getText().toString().length() >= userIdSize) {
                    // This pass runs while is8Characters is still false from the reset above, so
                    // with a positive length rule isUserIdValidated comes out false at this point.
                    UserIDValidation(editTextUserID.getText().toString());
                    if (minimumCharactersLength > 0) {
                        if (editTextUserID.getText().toString().length() >= minimumCharactersLength && !is8Characters) {
                            Log.i(TAG, "8 characters  satisfied ");
                            is8Characters = true;
                            minimumcharactersTextviewUserID.setTextColor(Color.BLACK);
                            UserIDSetup.this.count++;
                        }
                    } else {
                        is8Characters = true;
                    }
                    Log.i(TAG, "is8Characters: " + is8Characters);
                    // For a single typed or deleted character, validation runs again now that
                    // is8Characters is current. Flags that are already true do not raise the tally
                    // twice, so only the hint colours and isUserIdValidated change. Edits of
                    // several characters at once, such as a paste, skip this re-run.
                    if (count - before == 1) {
                        Log.i(TAG, "Character added.");
                        UserIDValidation(editTextUserID.getText().toString());
                    } else if (before - count == 1) {
                        Log.i(TAG, "Character deleted.");
                        String ch = editTextUserID.getText().toString();
                        Log.i(TAG, "The character sequence ch is: " + ch);
                        UserIDValidation(ch);
                    }
                    editTextUserID.setTextColor(getResources().getColor(R.color.lightnavy));
                    Log.i(TAG, "Length of new password : " + editTextUserID.getText().toString().length());
                    Log.i(TAG, "count : " + UserIDSetup.this.count);
                } else {

                    UserIDValidation(editTextUserID.getText().toString());
                }
            }

            public void afterTextChanged(Editable s) {
                linearLayoutValidationUserID.setVisibility(View.VISIBLE);

                // editTextUserIDError starts true and is set back to true below, so an empty field
                // shows the prompt error and any text turns the error line off.
                if (editTextUserIDError) {
                    if (TextUtils.isEmpty(editTextUserID.getText().toString())) {
                        sMessage = sMessage + getApplicationContext().getString(R.string.validUserNameFirst);
                        textInputLayoutUserID.setError(getApplicationContext().getString(R.string.validUserNameFirst));
                    } else {
                        textInputLayoutUserID.setErrorEnabled(false);
                    }
                }
                editTextUserIDError = true;
            }
        });
    }

    /**
     * Looks up the form views. It must run right after setContentView and before onCreate touches
     * any hint view, or those fields are still null.
     */
    private void initViews() {
        editTextUserID = (EditText) findViewById(R.id.editTextUserID);
        textInputLayoutUserID = (TextInputLayout) findViewById(R.id.textInputLayoutUserID);
        minimumcharactersTextviewUserID = (TextView) findViewById(R.id.minimumCharactersTextviewUserId);
        oneNumberTextviewUserID = (TextView) findViewById(R.id.oneNumberTextview2UserId);
        oneAlphaCharacterTextviewUserID = (TextView) findViewById(R.id.oneAlphaCharacterTextviewUserId);
        linearLayoutValidationUserID = (LinearLayout) findViewById(R.id.linearLayoutValidationUserID);
        textViewContinueUserIDSetup = (TextView) findViewById(R.id.textViewContinueUserIDSetup);
        txtViewCancelUserIDSetup = (TextView) findViewById(R.id.txtViewCancelUserIDSetup);
        oneSpecialCharacterTextViewUserID = (TextView) findViewById(R.id.oneSpecialCharacterTextViewUserId);

    }

    /**
     * Checks the text in two ways. The regexes set the presence flags and bump count the first
     * time each is met, while the per-character counts are compared with the real minimums to
     * colour the hints. isUserIdValidated becomes true only when all counts reach their minimums
     * and isUSerIDValidated accepts all four flags.
     */
    private void UserIDValidation(CharSequence charSequence) {
        Pattern pattern;
        Pattern pattern2;
        Pattern pattern3;

        Matcher matcher2;

        // matches() must cover the whole input, so the .* on each side turns these into "contains
        // at least one" tests.
        pattern = Pattern.compile("(.*[0-9]+.*)");
        pattern2 = Pattern.compile("(.*[a-zA-Z]+.*)");
        pattern3 = Pattern.compile(".*[!&^%$*#@()/]+.*");


        if (minimumNumbers > 0) {
            if (pattern.matcher(charSequence).matches() && !isNumber) {
                isNumber = true;
                Log.i(TAG, "Number case satisfied");
                count++;
            }
        } else{
            isNumber = true;
        }

        if (minimumAlphaCharacters > 0) {
            Log.i(TAG, "Character sequence: " + charSequence);
            matcher2 = pattern2.matcher(charSequence);
            if (matcher2.matches() && !isAlphaCharacter) {
                isAlphaCharacter = true;
                Log.i(TAG, "AlphaCharacter  satisfied ");
                count++;
            } else {
                Log.i(TAG, "UserIDValidation pattern2.matcher(charSequence).matches(): " + pattern2.matcher(charSequence).matches());
                Log.i(TAG, "UserIDValidation Is alphacharacter: " + isAlphaCharacter + " " + charSequence);
            }
        } else {
            // With no alpha rule, the minimum-length hint is made visible on every call, whatever
            // the length rule.
            minimumcharactersTextviewUserID.setVisibility(View.VISIBLE);
            isAlphaCharacter = true;
        }

        if(minimumSpecialCharacters > 0){
            if (pattern3.matcher(charSequence).matches() && !isSpecialCharacter) {
                isSpecialCharacter = true;
                Log.i(TAG, "Special Character satisfied ");
                count++;
            }
        }else{
            isSpecialCharacter = true;
        }

        // The counting set holds the eleven regex characters plus '_' and '.', so the two checks
        // can disagree. With a special minimum of 1, "ab_1" counts one special character, yet
        // pattern3 finds none, which leaves isSpecialCharacter false and the ID invalid.
        Set<Character> SPECIAL_CHARACTERS = new HashSet<>();

        SPECIAL_CHARACTERS.add('!');
        SPECIAL_CHARACTERS.add('&');
        SPECIAL_CHARACTERS.add('^');
        SPECIAL_CHARACTERS.add('%');
        SPECIAL_CHARACTERS.add('$');
        SPECIAL_CHARACTERS.add('*');
        SPECIAL_CHARACTERS.add('#');
        SPECIAL_CHARACTERS.add('@');
        SPECIAL_CHARACTERS.add('(');
        SPECIAL_CHARACTERS.add(')');
        SPECIAL_CHARACTERS.add('/');

        SPECIAL_CHARACTERS.add('_');
        SPECIAL_CHARACTERS.add('.');

        int specialCount = 0;
            String STR = charSequence.toString();
            int STRLEN = STR.length();
            for (int i = 0; i < STRLEN; i++) {
                if (SPECIAL_CHARACTERS.contains(STR.charAt(i))) {
                    specialCount++;
                }
            }

        // Only ASCII digits count as numbers, the same as the [0-9] class above.
        Set<Character> NUMBER = new HashSet<>();
        NUMBER.add('0');
        NUMBER.add('1');
        NUMBER.add('2');
        NUMBER.add('3');
        NUMBER.add('4');
        NUMBER.add('5');
        NUMBER.add('6');
        NUMBER.add('7');
        NUMBER.add('8');
        NUMBER.add('9');


        int numberCount = 0;
            STR = charSequence.toString();
            STRLEN = STR.length();
            for (int i = 0; i < STRLEN; i++) {
                if (NUMBER.contains(STR.charAt(i))) {
                    numberCount++;
                }
            }
            // everything that is neither special nor numeric counts as alpha
            int alphaCount = charSequence.length() - (specialCount + numberCount);
            // Worked example with minimums of 1 special, 2 numbers and 3 alpha: "abc12!" gives
            // specialCount 1, numberCount 2 and alphaCount 6 - 3 = 3, so all three hints turn
            // black.
            if(specialCount >= minimumSpecialCharacters)
                oneSpecialCharacterTextViewUserID.setTextColor(Color.BLACK);
            else
                oneSpecialCharacterTextViewUserID.setTextColor(Color.GRAY);

            if(numberCount >= minimumNumbers)
                oneNumberTextviewUserID.setTextColor(Color.BLACK);
            else
                oneNumberTextviewUserID.setTextColor(Color.GRAY);

            if(alphaCount >= minimumAlphaCharacters)
                oneAlphaCharacterTextviewUserID.setTextColor(Color.BLACK);
            else
                oneAlphaCharacterTextviewUserID.setTextColor(Color.GRAY);

            // Meeting every count still defers to the flags, so a missing length or regex flag
            // keeps the ID invalid; failing any count forces false.
            if(specialCount >= minimumSpecialCharacters && numberCount >= minimumNumbers && alphaCount >= minimumAlphaCharacters) {
                                isUserIdValidated = isUSerIDValidated();
            }else {
                isUserIdValidated = false;
            }
    }


    /**
     * The callers force the flag of every zero-minimum rule to true, so only rules with a positive
     * minimum can fail here.
     */
    private boolean isUSerIDValidated() {
        return isAlphaCharacter && isNumber && is8Characters && isSpecialCharacter;
    }

    /**
     * Posts the ID to BASE_URL + "check/availability" and moves on or stays based on the reply.
     * The progress dialog is not cancelable, so the screen stays blocked until one of the two
     * callbacks dismisses it.
     */
    private void checkAvailability() {
        progressDialog = new ProgressDialog(UserIDSetup.this);
        progressDialog.setMessage(getResources().getString(R.string.loadingaccounts_accounts));
        progressDialog.setCancelable(false);
        progressDialog.show();
         String URL = getResources().getString(R.string.BASE_URL)+"check/availability";
        JSONObject request = new JSONObject();
        try {
            // accumulate on a new object simply sets the key; the ID is sent as typed, not
            // trimmed.
            request.accumulate("userName", editTextUserID.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data ="";
        String data2 = "";
        // The request goes through JwtSecurity.encodeJSON with the shared
        // CommonUtil.encryptionKey. The wrapper carries that result, JwtSecurity.SHA256 of the
        // key, and a resource string under data, data2 and data3.
        data = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, request);
        data2 = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        JSONObject requestJson = new JSONObject();
        try {
            requestJson.accumulate("data", data);
            requestJson.accumulate("data2", data2);
            requestJson.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {

        }
        VolleyUtils.requestPostJSON(URL, requestJson, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                // Error bodies are first read as ResponseFailed; if that yields null, the raw
                // message is shown instead.
                ResponseFailed failed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                if (failed == null) {
                    showAlert(message);
                } else {
                    showAlert(failed.getResponseData().getMessage());
                }

            }

            @Override
            public void onResponse(Object response) {
                progressDialog.dismiss();
                // The reply goes through JwtSecurity.decodeToJSON before Gson parsing. Only status
                // 200 is acted on; any other status just leaves the dialog dismissed and the
                // screen unchanged.
                String body= JwtSecurity.decodeToJSON("",response.toString());
                userIdAvailabilityResponse = VolleyUtils.parseGsonResponse(body, UserIdAvailabilityResponse.class);
                if (userIdAvailabilityResponse.getStatus() == 200) {

                    if (userIdAvailabilityResponse.getResponseData().isAvailability()) {
                        isUserIdAvailable = true;
                        // On success the server message goes into the error slot but coloured
                        // green. PasswordSetupActivity then opens with the trimmed ID and a
                        // fromUserIDSetup flag, and this screen is not finished.
                        textInputLayoutUserID.setError(userIdAvailabilityResponse.getResponseData().getMessage());
                        textInputLayoutUserID.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.green)));
                        Intent intent = new Intent(UserIDSetup.this, PasswordSetupActivity.class);
                        intent.putExtra("userID", editTextUserID.getText().toString().trim());
                        intent.putExtra("fromUserIDSetup", true);
                        startActivity(intent);
                    } else {
                        // An unavailable ID keeps the message in the normal error colour, so the
                        // user can edit it and press Continue again.
                        textInputLayoutUserID.setError(userIdAvailabilityResponse.getResponseData().getMessage());
                        isUserIdAvailable = false;
                    }
                }
            }
        });
    }
    /**
     * Modal message box that is not cancelable, so the Ok button is its only way out.
     */
    private void showAlert(String alert) {
        Log.d("in show alert", "entered");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(alert);
        builder.setTitle(" ");
        builder.setCancelable(false);

        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                });
        builder.show();
        Log.d("in show alert", "completed");
    }
    /**
     * The body is empty and does not call super, so the system back action is ignored; the action
     * bar icon and Cancel are the ways out.
     */
    @Override
    public void onBackPressed() {
    }
}
