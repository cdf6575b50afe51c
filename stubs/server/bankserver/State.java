// Stand-in for the bank's backend (stubs/server): its state, loaded from stubs/server/seed.json.
package bankserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the bank's backend: what the server remembers. It is loaded fresh from the seed file
 * stubs/server/seed.json (users, their accounts, transactions and security answers, positive-pay issues, and the
 * bank's configuration) and then changed only by the requests. Dates in the seed are ISO dates or "-30d"/"+90d"
 * (days from today), so that the seeded history always falls in the app's default date ranges.
 */
final class State {
    static final Path SEED = Paths.get("stubs", "server", "seed.json");

    JsonObject config;
    List<User> users = new ArrayList<>();
    List<Issue> issues = new ArrayList<>();
    final transient Map<String, String> captchas = new HashMap<>();
    final transient Map<String, GeneratedFile> files = new HashMap<>();

    static final class User {
        String userId, userName, password, customerId, customerName, customerType = "Personal";
        String customerRole = "BankCustomer", geo = "US", email, phone, isSubUser = "false";
        JsonObject address = new JsonObject(), userViews = new JsonObject();
        boolean firstTime, temporaryPassword, termsAccepted = true, rdcAccepted, showTotalBalance = true, positivePay;
        String passwordChanged = "-1d", lastLogin, transactionViewType = "Standard", mpin, mpinFactor;
        int failedLogins;
        List<String> passwordHistory = new ArrayList<>(), devices = new ArrayList<>(), touchIds = new ArrayList<>();
        List<Answer> answers = new ArrayList<>();
        List<Account> accounts = new ArrayList<>();

        boolean employee() {
            return "BankEmployee".equals(customerRole);
        }

        Account account(String accountNo) {
            for (Account a : accounts) {
                if (a.accountNo.equals(accountNo)) {
                    return a;
                }
            }
            return null;
        }

        String date(LocalDate d) {
            return d.format(DateTimeFormatter.ofPattern("IN".equals(geo) ? "dd/MM/yyyy" : "MM/dd/yyyy"));
        }

        /** A date as this user's screens write it (US M/d/yyyy, IN d/M/yyyy, leading zeros or not); null when empty or unreadable. */
        LocalDate parseDate(String s) {
            try {
                return s.isEmpty() ? null : LocalDate.parse(s.replace('-', '/'),
                        DateTimeFormatter.ofPattern("IN".equals(geo) ? "d/M/yyyy" : "M/d/yyyy"));
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    static final class Answer {
        String questionId, answer;
    }

    static final class Account {
        String accountNo, accountType, accountTypeDesc, nickName = "", productName, productTypeName;
        String branchName = "Main Branch", statusCode = "Active", bankId = "001", openDate = "-1500d";
        String maturityDate = "", nextPaymentDate = "", term = "", tenure = "";
        boolean favourite, hidden, positivePay;
        /** Available balance; for loans the principal still owed. */
        double balance, interestRate, apy, ytdInterest, previousYtdInterest, overdraftLimit;
        double loanAmount, maturityAmount, installmentAmount;
        int pendingInstallments;
        List<Txn> transactions = new ArrayList<>();

        /** DEPOSIT, LOAN, SHARE or INVESTMENT, from the account type (US, IN and credit-union types). */
        String category() {
            String t = accountType;
            return t.contains("LOAN") || t.equals("LN") || t.equals("OD") ? "LOAN"
                    : t.equals("SH") ? "SHARE" : t.equals("INVESTMENT") ? "INVESTMENT" : "DEPOSIT";
        }

        /** Newest first, each with the balance after it, worked back from today's balance. */
        List<Txn> history() {
            List<Txn> list = new ArrayList<>(transactions);
            list.sort(Comparator.comparing((Txn t) -> day(t.date)).thenComparing(t -> t.sequence).reversed());
            double after = balance;
            for (Txn t : list) {
                t.runningBalance = after;
                after -= t.credit != "LOAN".equals(category()) ? t.amount : -t.amount;
                t.balanceBefore = after;
            }
            return list;
        }

        /** The balance at the end of the day. */
        double balanceAt(LocalDate end) {
            double b = balance;
            for (Txn t : history()) {
                if (!day(t.date).isAfter(end)) {
                    return t.runningBalance;
                }
                b = t.balanceBefore;
            }
            return b;
        }

        /** The months that have ended since the account's first transaction: one statement each. */
        List<YearMonth> statementMonths() {
            List<YearMonth> months = new ArrayList<>();
            YearMonth first = null;
            for (Txn t : transactions) {
                YearMonth m = YearMonth.from(day(t.date));
                first = first == null || m.isBefore(first) ? m : first;
            }
            for (YearMonth m = YearMonth.now().minusMonths(1); first != null && !m.isBefore(first); m = m.minusMonths(1)) {
                months.add(m);
            }
            return months;
        }
    }

    static final class Txn {
        String date, description, reference = "", checkNumber = "", transcode = "", payee = "";
        double amount, principal, interest;
        boolean credit, paperItem;
        transient int sequence;
        transient double runningBalance, balanceBefore;
    }

    static final class Issue {
        String issueInputId, accountNo, checkNo, issueDate, payeeName, type = "Manual", status = "Pending";
        String draweeBankName = "", draweeBranchRoutingNumber = "", san = "", transactionCodeType = "29", fileName = "";
        /** The cheque's images as the app sends them (Base64 JPEG); empty when none was taken. */
        String frontImage = "", rearImage = "";
        double amount;
    }

    static final class GeneratedFile {
        final String fileName, fileExt, contentType;
        final byte[] content;

        GeneratedFile(String fileName, String fileExt, String contentType, byte[] content) {
            this.fileName = fileName;
            this.fileExt = fileExt;
            this.contentType = contentType;
            this.content = content;
        }
    }

    static State load() throws IOException {
        try (Reader in = Files.newBufferedReader(SEED, StandardCharsets.UTF_8)) {
            State s = Json.GSON.fromJson(in, State.class);
            for (User u : s.users) {
                for (Account a : u.accounts) {
                    for (int i = 0; i < a.transactions.size(); i++) {
                        a.transactions.get(i).sequence = i + 1;
                    }
                }
            }
            return s;
        }
    }

    /** An ISO date, or "-30d" / "+90d" counted from today. */
    static LocalDate day(String s) {
        return s.endsWith("d") ? LocalDate.now().plusDays(Long.parseLong(s.substring(0, s.length() - 1).replace("+", "")))
                : LocalDate.parse(s);
    }

    String cfg(String key) {
        return Json.str(config, key);
    }

    User userByName(String userName) {
        for (User u : users) {
            if (u.userName.equalsIgnoreCase(userName)) {
                return u;
            }
        }
        return null;
    }

    /** The user who owns the account, or null. */
    User owner(String accountNo) {
        for (User u : users) {
            if (u.account(accountNo) != null) {
                return u;
            }
        }
        return null;
    }

    /** Keeps a generated file for the file/ download paths and returns its path (the "date" of the app's token). */
    String keepFile(GeneratedFile file) {
        String path = "files/" + Json.token(8);
        files.put(path, file);
        return path;
    }
}
