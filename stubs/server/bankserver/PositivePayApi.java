// Stand-in for the bank's backend (stubs/server): positive-pay endpoints.
package bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import bankserver.BankServer.Call;
import bankserver.BankServer.Fail;
import bankserver.BankServer.Reply;
import bankserver.State.Account;
import bankserver.State.Issue;
import bankserver.State.User;

/**
 * Part of the stand-in for the bank's backend: positive pay (answers in plain JSON). A member or a bank employee
 * logs in by mobile number and OTP (a bank employee's login sends that OTP too), or a member is already logged in;
 * a customer sees the issued cheques of their own positive-pay accounts, a bank employee those of any account.
 * Issues are listed with filters, deleted while pending, exported, imported or entered by hand.
 */
final class PositivePayApi {
    private PositivePayApi() {
    }

    static void register(BankServer s) {
        s.postPlain("PosPayMember/login", PositivePayApi::login, "anon");
        s.postPlain("PosPayMember/login/validate", PositivePayApi::validate, "anon");
        s.postPlain("check/accountnumber/availability", PositivePayApi::accountCheck, "anon");
        s.postPlain("list/issue/input", PositivePayApi::list, "anon");
        s.postPlain("delete/issue/input", PositivePayApi::delete, "anon");
        s.postPlain("list/issue/input/download", PositivePayApi::export, "anon");
        s.postPlain("add/file/issue/input", PositivePayApi::importFile, "anon");
    }

    private static User member(Call c, String mobileNo) {
        for (User u : c.state.users) {
            if ((u.positivePay || u.employee()) && u.phone != null && u.phone.equals(mobileNo)) {
                return u;
            }
        }
        throw new Fail("No positive pay member has the mobile number " + mobileNo);
    }

    /** Who acts: the member proven by OTP, or the logged-in user when a member or a bank employee. */
    private static User actor(Call c) {
        User u = c.session.posPayUser != null ? c.session.posPayUser : "done".equals(c.session.stage) ? c.user() : null;
        if (u == null || !u.positivePay && !u.employee()) {
            throw new Fail("Please log in to positive pay first");
        }
        return u;
    }

    private static boolean allowed(Call c, User u, String accountNo) {
        User owner = c.state.owner(accountNo);
        return owner != null && owner.account(accountNo).positivePay && (u.employee() || owner == u);
    }

    private static Reply login(Call c) {
        User u = member(c, c.str("mobileNo"));
        return c.ok("message", "An OTP has been sent to " + Json.mask(u.phone), "nextStep", "OTP", "userId", u.userId,
                "customerId", u.customerId, "customerName", u.customerName, "result", otpLogin(c, u));
    }

    /**
     * Sends u the OTP that opens positive pay and returns u's details with the positive-pay accounts u works on
     * (a bank employee: every one): the "result" of the positive-pay login, and of a bank employee's login.
     */
    static JsonObject otpLogin(Call c, User u) {
        List<JsonObject> accounts = new ArrayList<>();
        for (User owner : u.employee() ? c.state.users : List.of(u)) {
            for (Account a : owner.accounts) {
                if (a.positivePay) {
                    accounts.add(Json.obj("accountNo", a.accountNo, "TransactionCodeType", "29", "MICRNumber", c.state.cfg("micr")));
                }
            }
        }
        LoginApi.sendOtp(c, u, "posPayLogin", () -> {
            c.session.posPayUser = u;
            return Json.obj("message", "Logged in to positive pay");
        });
        String[] names = u.customerName.split(" ", 2);
        return Json.obj("SNo", u.userId, "_id", u.userId, "CustomerId", u.customerId, "FirstName", names[0],
                "MiddleName", "", "LastName", names.length > 1 ? names[1] : "", "mobileNo", u.phone, "EmailId", u.email,
                "IFSCcode", c.state.cfg("ifsc"), "MICRNumber", c.state.cfg("micr"),
                "institutionId", c.state.cfg("institutionId"), "CustomerAccounts", accounts);
    }

    private static Reply validate(Call c) {
        member(c, c.str("mobileNo"));
        return c.reply(200, LoginApi.useOtp(c, "posPayLogin", c.str("otp")));
    }

    private static Reply accountCheck(Call c) {
        User owner = c.state.owner(c.str("accountNo"));
        boolean known = owner != null && owner.account(c.str("accountNo")).positivePay;
        return c.ok("message", known ? "The account is registered for positive pay" : "The account is not registered for positive pay",
                "accountNo", c.str("accountNo"));
    }

    private static double number(String s) {
        return s.isEmpty() ? Double.NaN : Double.parseDouble(s.replace(",", ""));
    }

    /** The issues of the asked accounts (all the actor may see when none is named) within the claims' filters. */
    private static List<Issue> search(Call c) {
        User u = actor(c);
        List<String> accounts = new ArrayList<>();
        for (JsonElement e : Json.array(c.claims, "accNo")) {
            if (!e.getAsString().trim().isEmpty()) {
                accounts.add(e.getAsString().trim());
            }
        }
        LocalDate from = ddMMyyyy(c.str("issueFromDate"));
        LocalDate to = ddMMyyyy(c.str("issueToDate"));
        double low = number(c.str("fromAmount"));
        double high = number(c.str("toAmount"));
        double first = number(c.str("fromCheckNo"));
        double last = number(c.str("toCheckNo"));
        String status = c.str("status");
        List<Issue> found = new ArrayList<>();
        for (Issue i : c.state.issues) {
            LocalDate day = State.day(i.issueDate);
            double check = Double.parseDouble(i.checkNo);
            if (allowed(c, u, i.accountNo) && (accounts.isEmpty() || accounts.contains(i.accountNo))
                    && (status.isEmpty() || status.equalsIgnoreCase("All") || status.equalsIgnoreCase(i.status))
                    && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))
                    && !(i.amount < low) && !(i.amount > high) && !(check < first) && !(check > last)) {
                found.add(i);
            }
        }
        return found;
    }

    private static LocalDate ddMMyyyy(String s) {
        return s.isEmpty() ? null : LocalDate.parse(s.replace('-', '/'), java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    private static Reply list(Call c) {
        List<Issue> issues = search(c);
        List<JsonObject> rows = new ArrayList<>();
        for (Issue i : issues) {
            rows.add(Json.obj("issueInputId", i.issueInputId, "accountNo", i.accountNo, "checkNo", i.checkNo,
                    "date", State.day(i.issueDate).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")),
                    "payeeName", i.payeeName, "type", i.type, "amount", Json.money(i.amount), "status", i.status));
        }
        return c.ok("count", String.valueOf(issues.size()), "issueInputs", rows);
    }

    private static Reply delete(Call c) {
        User u = actor(c);
        int deleted = 0;
        for (JsonElement e : Json.array(c.claims, "issueInputList")) {
            String id = Json.str(e.getAsJsonObject(), "issueInputId");
            Issue issue = c.state.issues.stream().filter(i -> i.issueInputId.equals(id)).findFirst().orElse(null);
            if (issue == null || !allowed(c, u, issue.accountNo)) {
                throw new Fail("There is no issued cheque " + id);
            }
            if (!issue.status.equals("Pending")) {
                throw new Fail("Cheque " + issue.checkNo + " is " + issue.status + " and can no longer be deleted");
            }
            c.state.issues.remove(issue);
            deleted++;
        }
        return c.ok("message", deleted + " issued cheque(s) deleted");
    }

    private static Reply export(Call c) {
        List<List<String>> rows = new ArrayList<>();
        for (Issue i : search(c)) {
            rows.add(List.of(State.day(i.issueDate).toString(), i.accountNo, i.checkNo, i.payeeName, Json.money(i.amount), i.type, i.status));
        }
        State.GeneratedFile file = AccountsApi.table("IssueHistory_" + LocalDate.now(), c.str("download").toLowerCase(Locale.US),
                List.of(c.state.cfg("bankName") + " - Positive pay issue history", ""),
                List.of("Issue date", "Account", "Cheque", "Payee", "Amount", "Type", "Status"), rows);
        return c.ok("path", c.state.keepFile(file), "fileName", file.fileName, "fileExt", file.fileExt);
    }

    /**
     * Adds the rows of an imported file (type File) or entered by hand (Manual, with their cheque images) as pending
     * issues after checking each; rejects them all on the first bad row.
     */
    private static Reply importFile(Call c) {
        User u = actor(c);
        List<Issue> added = new ArrayList<>();
        List<JsonObject> results = new ArrayList<>();
        for (JsonElement e : Json.array(c.claims, "fileIssueInputList")) {
            JsonObject row = e.getAsJsonObject();
            Issue i = new Issue();
            i.accountNo = cell(row, "accountNo");
            i.checkNo = cell(row, "checkNo");
            i.amount = number(Json.str(row, "amount"));
            i.payeeName = Json.str(row, "payeeName");
            i.draweeBankName = Json.str(row, "draweeBankName");
            i.draweeBranchRoutingNumber = cell(row, "draweeBranchRoutingNumber");
            i.san = cell(row, "san");
            i.transactionCodeType = cell(row, "TransactionCodeType");
            i.fileName = Json.str(row, "fileName");
            i.type = i.fileName.isEmpty() ? "Manual" : "File";
            i.frontImage = Json.str(row, "frontImage");
            i.rearImage = Json.str(row, "rearImage");
            LocalDate day = ddMMyyyyOrIso(Json.str(row, "issueDate"));
            String problem = !allowed(c, u, i.accountNo) ? "account " + i.accountNo + " is not registered for positive pay"
                    : !i.checkNo.matches("0*[1-9]\\d*") ? "cheque number " + i.checkNo + " is not a number above 0"
                    : !(i.amount > 0) ? "the amount of cheque " + i.checkNo + " must be more than 0"
                    : day == null ? "the issue date of cheque " + i.checkNo + " is not a date"
                    : duplicate(c, added, i) ? "cheque " + i.checkNo + " of account " + i.accountNo + " is already issued" : null;
            if (problem != null) {
                throw new Fail("Row " + (results.size() + 1) + ": " + problem);
            }
            i.issueDate = day.toString();
            i.checkNo = String.format("%06d", Long.parseLong(i.checkNo));
            i.issueInputId = "II-" + Json.token(4);
            added.add(i);
            results.add(Json.obj("accountNo", i.accountNo, "checkNo", i.checkNo, "status", "Pending", "issueInputId", i.issueInputId));
        }
        c.state.issues.addAll(added);
        return c.ok("message", added.size() + " issued cheque(s) imported", "finalResponse", results);
    }

    /** A spreadsheet cell as text: numbers read as doubles ("1.2894638493849E15", "101.0") written out plainly. */
    private static String cell(JsonObject row, String key) {
        String s = Json.str(row, key);
        return s.matches("\\d+(\\.\\d+)?(E\\d+)?") ? new java.math.BigDecimal(s).stripTrailingZeros().toPlainString() : s;
    }

    private static boolean duplicate(Call c, List<Issue> added, Issue issue) {
        List<Issue> all = new ArrayList<>(c.state.issues);
        all.addAll(added);
        return all.stream().anyMatch(i -> i.accountNo.equals(issue.accountNo) && Double.parseDouble(i.checkNo) == Double.parseDouble(issue.checkNo));
    }

    private static LocalDate ddMMyyyyOrIso(String s) {
        try {
            return s.contains("-") && s.indexOf('-') == 4 ? LocalDate.parse(s) : ddMMyyyy(s);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
