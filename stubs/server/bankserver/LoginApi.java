// Stand-in for the bank's backend (stubs/server): login, MFA, terms, Touch ID, MPIN and OTP endpoints.
package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import bankserver.BankServer.Call;
import bankserver.BankServer.Fail;
import bankserver.BankServer.Reply;
import bankserver.BankServer.Session;
import bankserver.State.User;

/**
 * Part of the stand-in for the bank's backend: logging in (password, fingerprint token, MPIN) and the next step
 * computed from the user's state, logout, the two-question MFA and remembered devices, the terms and Touch-ID
 * enrolment, MPIN registration and reset, and the OTPs, which are made per service and shown in the outbox.
 */
final class LoginApi {
    private LoginApi() {
    }

    /** An OTP waiting in a session for one service, and what its right entry does. */
    static final class Otp {
        final String code;
        final long expires = System.currentTimeMillis() + 5 * 60_000;
        final Supplier<JsonObject> action;
        int misses;

        Otp(String code, Supplier<JsonObject> action) {
            this.code = code;
            this.action = action;
        }
    }

    static void register(BankServer s) {
        s.post("login", LoginApi::login, "anon");
        s.post("biometric/login", LoginApi::biometricLogin, "anon");
        s.post("mpin/login", LoginApi::mpinLogin, "anon");
        s.post("logout", LoginApi::logout, "any");
        s.post("mfa/question", LoginApi::mfaQuestion, "mfa");
        s.post("verify/mfa", LoginApi::verifyMfa, "mfa");
        s.post("internetBankingDisclosure/acceptDisclosure", LoginApi::acceptTerms, "internetBankingTerms");
        s.post("internetBankingDisclosure/emailDisclosure", c -> mail(c, "internetBankingTerms"), "internetBankingTerms", "done");
        s.post("biometric/emailterms", c -> mail(c, "touchIdTerms"), "touchIdTerms", "done");
        s.post("rdc/emailSendRdcDisclosure", c -> mail(c, "rdcDisclosure"), "done");
        s.post("rdc/acceptRdcDisclosure", LoginApi::acceptRdc, "done");
        s.post("verify/biometrics", LoginApi::verifyBiometrics, "touchIdTerms", "done");
        s.post("register/mpin", LoginApi::registerMpin, "done");
        s.post("forgot/mpin", LoginApi::forgotMpin, "any");
        s.post("deregister/mpin", LoginApi::deregisterMpin, "done");
        s.post("validate/otp", LoginApi::validateOtp, "any");
        s.post("validate/forgot/password/otp", LoginApi::validateOtp, "anon");
    }

    private static Reply login(Call c) {
        if (Json.bool(Json.object(c.state.config, "captcha"), "login")) {
            SettingsApi.checkCaptcha(c);
        }
        User u = knownUser(c);
        if (!Json.sha256(u.password).equals(c.str("password"))) {
            throw refuse(c, u, "Invalid user ID or password.");
        }
        return loggedIn(c, u, u.devices.contains(c.str("x-factor")));
    }

    private static Reply biometricLogin(Call c) {
        User u = knownUser(c);
        if (!u.touchIds.contains(c.str("touchIdFactor"))) {
            throw new Fail("Touch ID is not set up for this user on this device. Please log in with your password.");
        }
        return loggedIn(c, u, true);
    }

    private static Reply mpinLogin(Call c) {
        User u = knownUser(c);
        if (u.mpinFactor == null || !u.mpinFactor.equals(c.str("mPinValidationFactor"))) {
            throw new Fail("MPIN login is not set up for this user on this device. Please log in with your password.");
        }
        if (!u.mpin.equals(c.str("mpin"))) {
            throw refuse(c, u, "The MPIN is not correct.");
        }
        return loggedIn(c, u, true);
    }

    private static User knownUser(Call c) {
        User u = c.state.userByName(c.str("userName"));
        if (u == null) {
            throw new Fail("Invalid user ID or password.");
        }
        if (u.failedLogins >= limit(c)) {
            throw new Fail("Your user ID is locked after " + limit(c) + " failed attempts. Use Forgot Password to unlock it.");
        }
        return u;
    }

    private static int limit(Call c) {
        return Integer.parseInt(Json.str(Json.object(Json.object(c.state.config, "policy"), "passwordRestrictions"),
                "failedLoginAttempts"));
    }

    /** Counts a failed proof of identity; the user is locked at the policy's limit. */
    static Fail refuse(Call c, User u, String message) {
        u.failedLogins++;
        int left = limit(c) - u.failedLogins;
        return new Fail(message + (left > 0 ? " " + left + " attempt(s) left." : " Your user ID is now locked."));
    }

    private static Reply loggedIn(Call c, User u, boolean deviceProven) {
        Session s = c.session;
        s.user = u;
        s.deviceProven = deviceProven;
        s.rememberDevice = Json.bool(c.claims, "rememberDevice");
        s.touchSelected = Json.bool(c.claims, "isTouchEnableSeletcted");
        s.otps.clear();
        u.failedLogins = 0;
        String[] next = advance(c);
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        String lastLogin = u.lastLogin == null ? now : u.lastLogin;
        u.lastLogin = now;
        long age = ChronoUnit.DAYS.between(State.day(u.passwordChanged), LocalDate.now());
        JsonObject expiry = Json.object(Json.object(c.state.config, "policy"), "passwordExpirationInfo");
        long expireDays = Long.parseLong(Json.str(expiry, "numberOfDaysPasswordExpire"));
        JsonObject views = c.state.config.getAsJsonObject("userViews").deepCopy();
        for (Map.Entry<String, JsonElement> e : u.userViews.entrySet()) {
            if (e.getValue().isJsonObject()) {
                e.getValue().getAsJsonObject().entrySet().forEach(f -> views.getAsJsonObject(e.getKey()).add(f.getKey(), f.getValue()));
            } else {
                views.add(e.getKey(), e.getValue());
            }
        }
        List<JsonObject> access = new ArrayList<>();
        u.accounts.forEach(a -> access.add(Json.obj("accountNo", a.accountNo)));
        Reply r = c.ok("userName", u.userName, "userId", u.userId, "customerId", u.customerId,
                "customerName", u.customerName, "customerType", u.customerType, "customerRole", u.customerRole,
                "geo", u.geo, "lastLogin", lastLogin, "nextStep", next[0], "nextStepAfter", next[1],
                "message", "Login successful", "daysBeforeExpiry", Math.max(0, expireDays - age),
                "showExpiryWarning", age >= Long.parseLong(Json.str(expiry, "expiryWarningAfter")),
                "showTotalBalance", u.showTotalBalance, "transactionViewType", u.transactionViewType,
                "isSubUser", u.isSubUser, "isRdcDisclosureAccepted", u.rdcAccepted,
                "checkfreeBillPay", Json.object(c.state.config, "checkfreeBillPay"),
                "downloadTypesConfig", Json.object(c.state.config, "downloadTypesConfig"),
                "privileges", Json.obj("access", Json.obj("accountsAccess", access), "userViews", views),
                "systemConfiguration", Json.object(c.state.config, "systemConfiguration"),
                "result", next[0].equals("OTP") ? PositivePayApi.otpLogin(c, u) : null);
        r.cookie = s.key;
        return r;
    }

    /**
     * Works out the session user's next step from their state and what this session has proven, makes it the
     * session's stage, and returns {nextStep, nextStepAfter} (the step after the terms, when the terms come first).
     * A bank employee goes on to positive pay, whose OTP the login sends.
     */
    static String[] advance(Call c) {
        Session s = c.session;
        User u = s.user;
        boolean mfaOn = Json.bool(c.state.config, "isMFAEnabledInClient");
        JsonObject expiry = Json.object(Json.object(c.state.config, "policy"), "passwordExpirationInfo");
        boolean expired = !State.day(u.passwordChanged).plusDays(Long.parseLong(Json.str(expiry, "numberOfDaysPasswordExpire")))
                .isAfter(LocalDate.now());
        String next = u.firstTime ? "firstTimeLogin"
                : u.temporaryPassword || expired ? "changePassword"
                : mfaOn && u.answers.isEmpty() ? "addNewSecurityQ"
                : mfaOn && !s.deviceProven ? "mfa"
                : s.touchSelected && u.touchIds.isEmpty() ? "touchIdTerms"
                : u.employee() ? "OTP"
                : "nextAccOverview";
        String after = null;
        if (!u.termsAccepted && List.of("firstTimeLogin", "mfa", "nextAccOverview").contains(next)) {
            after = next;
            next = "internetBankingTerms";
        }
        s.stage = next.equals("nextAccOverview") ? "done" : next;
        return new String[]{next, after};
    }

    private static Reply logout(Call c) {
        Session s = c.session;
        s.user = null;
        s.stage = null;
        s.otps.clear();
        s.posPayUser = null;
        return c.ok("message", "You have been logged out");
    }

    /** Two of the user's own security questions, drawn at random; the session remembers which. */
    static List<JsonObject> askQuestions(Call c, User u) {
        List<State.Answer> answers = new ArrayList<>(u.answers);
        Collections.shuffle(answers, Json.RANDOM);
        c.session.asked.clear();
        List<JsonObject> questions = new ArrayList<>();
        for (State.Answer a : answers.subList(0, Math.min(2, answers.size()))) {
            c.session.asked.add(a.questionId);
            questions.add(Json.obj("questionId", a.questionId, "question", SettingsApi.question(c.state, a.questionId)));
        }
        return questions;
    }

    /** Whether the claims' securityQuestion answers are the user's answers to exactly the questions asked. */
    static boolean answered(Call c, User u) {
        JsonArray given = Json.array(c.claims, "securityQuestion");
        boolean caseSensitive = Json.bool(Json.object(Json.object(c.state.config, "policy"), "authRestrictions"),
                "isSecurityAnswerCaseSensitive");
        int right = 0;
        for (JsonElement e : given) {
            String id = Json.str(e.getAsJsonObject(), "questionId");
            String answer = Json.str(e.getAsJsonObject(), "answer");
            for (State.Answer a : u.answers) {
                if (a.questionId.equals(id) && c.session.asked.contains(id)
                        && (caseSensitive ? a.answer.trim().equals(answer) : a.answer.trim().equalsIgnoreCase(answer))) {
                    right++;
                }
            }
        }
        return !c.session.asked.isEmpty() && right == c.session.asked.size() && given.size() == right;
    }

    private static Reply mfaQuestion(Call c) {
        List<JsonObject> questions = askQuestions(c, c.user());
        return c.ok("userId", c.user().userId, "securityQuestion", questions, "securityQuestions", questions);
    }

    private static Reply verifyMfa(Call c) {
        User u = c.user();
        if (!answered(c, u)) {
            throw refuse(c, u, "The answers to the security questions are not correct.");
        }
        u.failedLogins = 0;
        Session s = c.session;
        s.deviceProven = true;
        s.touchSelected |= Json.bool(c.claims, "isTouchEnableSeletcted");
        JsonObject xFactor = null;
        if (Json.bool(c.claims, "rememberDevice") || s.rememberDevice) {
            String token = Json.token(16);
            u.devices.add(token);
            xFactor = Json.obj(u.userName, token);
        }
        String[] next = advance(c);
        return c.ok("message", "Verified", "nextStep", next[0], "x-factor", xFactor, "xFactor", xFactor);
    }

    private static Reply acceptTerms(Call c) {
        c.user().termsAccepted = true;
        String[] next = advance(c);
        return c.ok("message", "Internet banking disclosure accepted", "nextStep", next[0]);
    }

    private static Reply acceptRdc(Call c) {
        c.user().rdcAccepted = true;
        return c.ok("message", "Mobile deposit disclosure accepted");
    }

    /** Mails the terms page the app sent (or, when it sent none, the link to the server's own page). */
    private static Reply mail(Call c, String claim) {
        String page = c.str(claim).isEmpty() ? c.server.baseUrl + "tpl/bank_data/EN/" + claim + ".html"
                : c.str(claim).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        c.server.tell(c.user().email, "mail \"" + claim + "\": " + page);
        return c.ok("message", "The disclosure has been e-mailed to " + Json.mask(c.user().email));
    }

    private static Reply verifyBiometrics(Call c) {
        String token = Json.token(16);
        c.user().touchIds.add(token);
        String next = c.session.stage.equals("done") ? "nextAccOverview" : advance(c)[0];
        return c.ok("touchIdFactor", token, "nextStep", next, "message", "Touch ID is set up");
    }

    private static String newMpin(Call c) {
        String mpin = c.str("mpin");
        if (!Json.bool(c.state.config, "mpinEnabled") || !"IN".equals(c.user().geo)) {
            throw new Fail("MPIN login is not offered for this user");
        }
        if (!mpin.matches("\\d{" + c.state.cfg("mpinSize") + "}")) {
            throw new Fail("The MPIN must be " + c.state.cfg("mpinSize") + " digits");
        }
        return mpin;
    }

    private static Reply registerMpin(Call c) {
        User u = c.user();
        String mpin = newMpin(c);
        if (u.mpin != null) {
            throw new Fail("An MPIN is already registered; de-register it first");
        }
        return otpSent(c, u, "mpinRegistration", () -> {
            u.mpin = mpin;
            u.mpinFactor = Json.token(16);
            return Json.obj("message", "Your MPIN is registered", "mPinValidationFactor", u.mpinFactor, "isXfactorChanged", "false");
        });
    }

    private static Reply forgotMpin(Call c) {
        User u = c.user();
        String mpin = newMpin(c);
        if (u.mpin == null || !c.str("mPinValidationFactor").isEmpty() && !c.str("mPinValidationFactor").equals(u.mpinFactor)) {
            throw new Fail("No MPIN is registered for this device");
        }
        return otpSent(c, u, "mpinForgot", () -> {
            u.mpin = mpin;
            return Json.obj("message", "Your MPIN is changed", "mPinValidationFactor", u.mpinFactor, "isXfactorChanged", "false");
        });
    }

    private static Reply deregisterMpin(Call c) {
        User u = c.user();
        if (u.mpin == null || !c.str("mPinValidationFactor").equals(u.mpinFactor)) {
            throw new Fail("No MPIN is registered for this device");
        }
        if (!u.mpin.equals(c.str("mpin"))) {
            throw new Fail("The MPIN is not correct");
        }
        return otpSent(c, u, "mpinDeregistration", () -> {
            u.mpin = null;
            u.mpinFactor = null;
            return Json.obj("message", "Your MPIN is de-registered", "isXfactorChanged", "false");
        });
    }

    private static Reply otpSent(Call c, User u, String service, Supplier<JsonObject> action) {
        return c.ok("message", "An OTP has been sent to your mobile " + Json.mask(u.phone),
                "response", sendOtp(c, u, service, action));
    }

    /** Makes an OTP for the service, "sends" it to the user's phone (the outbox) and returns {otpForService}. */
    static JsonObject sendOtp(Call c, User u, String service, Supplier<JsonObject> action) {
        String code = Json.digits(Integer.parseInt(c.state.cfg("otpLength")));
        c.session.otps.put(service, new Otp(code, action));
        c.server.tell(u.phone + " (" + u.userName + ")", "OTP " + code + " for " + service);
        return Json.obj("otpForService", service);
    }

    /** Checks the OTP for the service and, when right, does what it was sent for and returns that answer. */
    static JsonObject useOtp(Call c, String service, String code) {
        Otp otp = c.session.otps.get(service);
        if (otp == null || otp.expires < System.currentTimeMillis()) {
            c.session.otps.remove(service);
            throw new Fail("No OTP is waiting for this request; please ask for a new one");
        }
        if (!otp.code.equals(code)) {
            if (++otp.misses >= 3) {
                c.session.otps.remove(service);
                throw new Fail("The OTP is not correct; please ask for a new one");
            }
            throw new Fail("The OTP is not correct");
        }
        c.session.otps.remove(service);
        return otp.action.get();
    }

    private static Reply validateOtp(Call c) {
        return c.reply(200, useOtp(c, c.str("otpService"), c.str("otp")));
    }
}
