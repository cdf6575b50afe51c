// Stand-in for the bank's backend (stubs/server): policy, first-time setup, security questions, passwords, forgot flows, captcha.
package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import bankserver.BankServer.Call;
import bankserver.BankServer.Fail;
import bankserver.BankServer.Reply;
import bankserver.State.User;

/**
 * Part of the stand-in for the bank's backend: the user-ID and password policy and its rules, first-time setup,
 * security questions, password change, forgot password (security questions, or an OTP), forgot user ID, and the
 * captcha (a random text drawn into a PNG, single use, also shown in the outbox).
 */
final class SettingsApi {
    private static final String SPECIALS = "!&^%$*#@()/_.";

    private SettingsApi() {
    }

    static void register(BankServer s) {
        s.get("generateCaptcha", SettingsApi::captcha);
        s.post("show/policy", c -> c.reply(200, Json.object(c.state.config, "policy")), "anon");
        s.post("check/availability", SettingsApi::availability, "firstTimeLogin");
        s.post("list/security/question", SettingsApi::catalogue, "firstTimeLogin", "addNewSecurityQ", "done");
        s.post("user/all/security/question", SettingsApi::ownQuestions, "done");
        s.post("first/change", SettingsApi::firstChange, "firstTimeLogin");
        s.post("question/change", SettingsApi::questionChange, "addNewSecurityQ");
        s.post("change/security/question", c -> {
            c.user().answers = answers(c);
            return c.ok("message", "Your security questions are updated");
        }, "done");
        s.postPlain("change/password", SettingsApi::changePassword, "changePassword", "done");
        s.post("user/security/question", SettingsApi::forgotQuestions, "anon");
        s.post("verify/security/question", SettingsApi::forgotAnswers, "anon");
        s.post("forgot/password", SettingsApi::forgotPassword, "anon");
        s.post("verify/emailId", SettingsApi::forgotUserId, "anon");
    }

    private static Reply captcha(Call c) throws Exception {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            text.append(letters.charAt(Json.RANDOM.nextInt(letters.length())));
        }
        String uuid = Json.token(16);
        c.state.captchas.put(uuid, text.toString());
        c.server.note("captcha " + uuid + " reads " + text);
        BufferedImage image = new BufferedImage(180, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, 180, 60);
        g.setStroke(new BasicStroke(2));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(Json.RANDOM.nextInt(0xFFFFFF)).brighter());
            g.drawLine(Json.RANDOM.nextInt(180), Json.RANDOM.nextInt(60), Json.RANDOM.nextInt(180), Json.RANDOM.nextInt(60));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 34));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(Json.RANDOM.nextInt(0x60), Json.RANDOM.nextInt(0x60), Json.RANDOM.nextInt(0x90)));
            g.drawString(String.valueOf(text.charAt(i)), 12 + i * 32, 42 + Json.RANDOM.nextInt(10) - 5);
        }
        g.dispose();
        return c.ok("uuid", uuid,
                "captchaImage", "data:image/png;base64," + Base64.getEncoder().encodeToString(BankServer.png(image)));
    }

    /** The claims' captcha must be the text of the claims' uuid; each captcha is good for one try. */
    static void checkCaptcha(Call c) {
        String text = c.state.captchas.remove(c.str("uuid"));
        if (text == null || !text.equalsIgnoreCase(c.str("captcha"))) {
            throw new Fail("The captcha is not correct. Please try the new one.");
        }
    }

    static String question(State st, String questionId) {
        for (JsonElement set : st.config.getAsJsonArray("securityQuestions")) {
            for (JsonElement q : set.getAsJsonArray()) {
                if (Json.str(q.getAsJsonObject(), "sNo").equals(questionId)) {
                    return Json.str(q.getAsJsonObject(), "question");
                }
            }
        }
        return null;
    }

    private static JsonObject restrictions(Call c, String name) {
        return Json.object(Json.object(c.state.config, "policy"), name);
    }

    private static int count(String s, String kind) {
        int n = 0;
        for (char ch : s.toCharArray()) {
            n += kind.equals("numeric") && Character.isDigit(ch) || kind.equals("alpha") && Character.isLetter(ch)
                    || kind.equals("upper") && Character.isUpperCase(ch) || kind.equals("lower") && Character.isLowerCase(ch)
                    || kind.equals("special") && SPECIALS.indexOf(ch) >= 0 ? 1 : 0;
        }
        return n;
    }

    private static String rule(JsonObject restrictions, String key, String s, String kind, String what) {
        int min = Integer.parseInt(Json.str(restrictions, key));
        return (kind == null ? s.length() : count(s, kind)) < min ? "at least " + min + " " + what : null;
    }

    /** What the policy finds wrong with a new user ID, or null. */
    static String userIdProblem(Call c, String userId) {
        JsonObject r = restrictions(c, "userIdRestrictions");
        List<String> problems = new ArrayList<>();
        for (String p : new String[]{rule(r, "minimumLength", userId, null, "characters"),
                rule(r, "minimumNumericChars", userId, "numeric", "digit(s)"),
                rule(r, "minimumAlphaChars", userId, "alpha", "letter(s)"),
                rule(r, "minimumSpecialChars", userId, "special", "special character(s)")}) {
            if (p != null) {
                problems.add(p);
            }
        }
        if (!userId.matches(c.state.cfg("restrictedCharSet"))) {
            problems.add("only letters, digits and @ . _ -");
        }
        return problems.isEmpty() ? null : "The user ID needs " + String.join(", ", problems) + ".";
    }

    /** What the policy finds wrong with a new password for the user, or null. */
    static String passwordProblem(Call c, User u, String userName, String password) {
        JsonObject r = restrictions(c, "passwordRestrictions");
        List<String> problems = new ArrayList<>();
        for (String p : new String[]{rule(r, "minimumLength", password, null, "characters"),
                rule(r, "minimumNumericChars", password, "numeric", "digit(s)"),
                rule(r, "minimumUpperCaseChars", password, "upper", "upper-case letter(s)"),
                rule(r, "minimumLowerCaseChars", password, "lower", "lower-case letter(s)"),
                rule(r, "minimumSpecialChars", password, "special", "special character(s) of " + SPECIALS)}) {
            if (p != null) {
                problems.add(p);
            }
        }
        if (!problems.isEmpty()) {
            return "The password needs " + String.join(", ", problems) + ".";
        }
        JsonObject policy = Json.object(c.state.config, "policy");
        if (Json.bool(policy, "restrictUserIdInPassword") && password.toLowerCase().contains(userName.toLowerCase())) {
            return "The password must not contain the user ID.";
        }
        int history = Integer.parseInt(Json.str(Json.object(policy, "checkLastPasswordInfo"), "numberOfPasswordCheck"));
        List<String> recent = new ArrayList<>(u.passwordHistory);
        recent.add(u.password);
        if (Json.bool(policy, "checkLastPassword") && recent.subList(Math.max(0, recent.size() - history), recent.size()).contains(password)) {
            return "The password must differ from your last " + history + " passwords.";
        }
        return null;
    }

    private static void setPassword(User u, String password) {
        u.passwordHistory.add(u.password);
        u.password = password;
        u.temporaryPassword = false;
        u.passwordChanged = LocalDate.now().toString();
    }

    private static Reply availability(Call c) {
        String userId = c.str("userName");
        String problem = userIdProblem(c, userId);
        User holder = c.state.userByName(userId);
        boolean free = problem == null && (holder == null || holder == c.user());
        String message = problem != null ? problem : free ? "The user ID " + userId + " is available"
                : "The user ID " + userId + " is already taken";
        return c.ok("availability", free, "isAvailability", free, "message", message);
    }

    private static Reply catalogue(Call c) {
        JsonObject sets = new JsonObject();
        JsonArray all = c.state.config.getAsJsonArray("securityQuestions");
        for (int i = 0; i < all.size(); i++) {
            JsonArray set = new JsonArray();
            for (JsonElement q : all.get(i).getAsJsonArray()) {
                String id = Json.str(q.getAsJsonObject(), "sNo");
                set.add(Json.obj("sNo", id, "SNo", id, "question", Json.str(q.getAsJsonObject(), "question")));
            }
            sets.add("secretQuestionsSet" + (i + 1), set);
        }
        return c.ok("secretQuestions", sets);
    }

    private static Reply ownQuestions(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (State.Answer a : c.user().answers) {
            list.add(Json.obj("questionId", a.questionId, "question", question(c.state, a.questionId), "answer", a.answer));
        }
        return c.ok("securityQuestions", list, "securityQuestion", list);
    }

    /** The claims' securityQuestion list as answers: one question of each set, each answered. */
    private static List<State.Answer> answers(Call c) {
        JsonArray given = Json.array(c.claims, "securityQuestion");
        List<State.Answer> answers = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (JsonElement e : given) {
            State.Answer a = new State.Answer();
            a.questionId = Json.str(e.getAsJsonObject(), "questionId");
            a.answer = Json.str(e.getAsJsonObject(), "answer");
            if (question(c.state, a.questionId) == null || a.answer.isEmpty() || ids.contains(a.questionId)) {
                throw new Fail("Please choose " + c.state.config.getAsJsonArray("securityQuestions").size()
                        + " different questions and answer each of them.");
            }
            ids.add(a.questionId);
            answers.add(a);
        }
        if (answers.size() != c.state.config.getAsJsonArray("securityQuestions").size()) {
            throw new Fail("Please answer one question of each set.");
        }
        return answers;
    }

    private static Reply firstChange(Call c) {
        User u = c.user();
        String userId = c.str("userName");
        String password = c.str("password");
        User holder = c.state.userByName(userId);
        String problem = userIdProblem(c, userId);
        if (problem == null && holder != null && holder != u) {
            problem = "The user ID " + userId + " is already taken";
        }
        problem = problem != null ? problem : passwordProblem(c, u, userId, password);
        if (problem != null) {
            throw new Fail(problem);
        }
        boolean withQuestions = !Json.array(c.claims, "securityQuestion").isEmpty();
        List<State.Answer> answers = withQuestions ? answers(c) : u.answers;
        Runnable apply = () -> {
            u.userName = userId;
            setPassword(u, password);
            u.answers = answers;
            u.firstTime = false;
            c.session.deviceProven = true;
        };
        if (!withQuestions) {
            JsonObject response = LoginApi.sendOtp(c, u, "firstTimeLogin", () -> {
                apply.run();
                return Json.obj("message", "Your user ID and password are set up", "nextStep", LoginApi.advance(c)[0]);
            });
            return c.ok("message", "An OTP has been sent to your mobile " + Json.mask(u.phone), "nextStep", "otp",
                    "response", response);
        }
        apply.run();
        return c.ok("message", "Your user ID, password and security questions are set up", "nextStep", LoginApi.advance(c)[0]);
    }

    private static Reply questionChange(Call c) {
        c.user().answers = answers(c);
        c.session.deviceProven = true;
        return c.ok("message", "Your security questions are set up", "nextStep", LoginApi.advance(c)[0]);
    }

    private static Reply changePassword(Call c) {
        User u = c.user();
        if (!u.password.equals(c.str("currentPassword"))) {
            throw new Fail("The current password is not correct.");
        }
        String problem = passwordProblem(c, u, u.userName, c.str("newPassword"));
        if (problem != null) {
            throw new Fail(problem);
        }
        setPassword(u, c.str("newPassword"));
        String next = c.session.stage.equals("done") ? "nextAccOverview" : LoginApi.advance(c)[0];
        return c.ok("message", "Your password has been changed", "nextStep", next);
    }

    private static User forgetter(Call c, String captchaSetting) {
        if (Json.bool(Json.object(c.state.config, "captcha"), captchaSetting)) {
            checkCaptcha(c);
        }
        User u = c.state.userByName(c.str("userName"));
        if (u == null) {
            throw new Fail("There is no user with this user ID.");
        }
        c.session.resetting = u;
        return u;
    }

    private static Reply forgotQuestions(Call c) {
        User u = forgetter(c, "forgotPassword");
        if (u.answers.isEmpty()) {
            throw new Fail("This user has no security questions; please call the bank.");
        }
        List<JsonObject> questions = LoginApi.askQuestions(c, u);
        return c.ok("userId", u.userId, "securityQuestion", questions, "securityQuestions", questions);
    }

    private static Reply forgotAnswers(Call c) {
        User u = c.session.resetting;
        if (u == null || !u.userId.equals(c.str("userId"))) {
            throw new Fail("Please start again from Forgot Password.");
        }
        if (!LoginApi.answered(c, u)) {
            throw new Fail("The answers to the security questions are not correct.");
        }
        c.session.resetting = null;
        return c.ok("message", resetPassword(c, u), "nextStep", "login");
    }

    private static Reply forgotPassword(Call c) {
        User u = forgetter(c, "forgotPassword");
        JsonObject response = LoginApi.sendOtp(c, u, "forgotPassword", () -> Json.obj("message", resetPassword(c, u)));
        return c.ok("message", "An OTP has been sent to your mobile " + Json.mask(u.phone), "nextStep", "otp",
                "response", response);
    }

    /** Gives the user a temporary password (mailed), unlocks them, and says so. */
    private static String resetPassword(Call c, User u) {
        String temporary = "Tmp#" + Json.digits(4);
        u.passwordHistory.add(u.password);
        u.password = temporary;
        u.temporaryPassword = true;
        u.failedLogins = 0;
        c.server.tell(u.email + " (" + u.userName + ")", "mail \"Temporary password\": " + temporary);
        return "A temporary password has been e-mailed to " + Json.mask(u.email)
                + ". You will be asked to change it when you log in.";
    }

    private static Reply forgotUserId(Call c) {
        if (Json.bool(Json.object(c.state.config, "captcha"), "forgotUsername")) {
            checkCaptcha(c);
        }
        List<String> ids = new ArrayList<>();
        for (User u : c.state.users) {
            if (u.email != null && u.email.equalsIgnoreCase(c.str("emailId"))) {
                ids.add(u.userName);
            }
        }
        if (ids.isEmpty()) {
            throw new Fail("No user is registered with this e-mail address.");
        }
        c.server.tell(c.str("emailId"), "mail \"Your user ID\": " + String.join(", ", ids));
        return c.ok("message", "Your user ID has been e-mailed to " + Json.mask(c.str("emailId")));
    }
}
