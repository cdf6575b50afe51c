// Stand-in for the bank's backend (stubs/server): accounts, transactions, check images, statements and generated files.
package bankserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import bankserver.BankServer.Call;
import bankserver.BankServer.Fail;
import bankserver.BankServer.Reply;
import bankserver.State.Account;
import bankserver.State.GeneratedFile;
import bankserver.State.Txn;
import bankserver.State.User;

/**
 * Part of the stand-in for the bank's backend: the customer's accounts and totals, favourites, account details,
 * transactions (date, amount and check-number ranges, paging), check images drawn from the item, monthly
 * statements, and the files made from the data (PDF, CSV, TSV, fixed-length text, QFX/QBO) that the file/ paths serve.
 */
final class AccountsApi {
    private AccountsApi() {
    }

    static void register(BankServer s) {
        s.post("customer/inquiry", AccountsApi::customerInquiry, "done");
        s.post("account/favourite/add", c -> favourite(c, true), "done");
        s.post("account/favourite/delete", c -> favourite(c, false), "done");
        s.post("account/inquiry", AccountsApi::accountInquiry, "done");
        s.post("user/update/transactionViewType", AccountsApi::viewType, "done");
        s.post("v3/transaction/inquiry", AccountsApi::transactions, "done");
        s.post("check/image", AccountsApi::checkImage, "done");
        s.post("v3/statement/download", AccountsApi::statements, "done");
        s.post("statements/statement/file", AccountsApi::statementFile, "done");
        s.post("statements/transaction/inquiry/download", AccountsApi::export, "done");
        s.get("file/", AccountsApi::download);
        s.get("statements/file/", AccountsApi::download);
    }

    private static Account own(Call c, String accountNo) {
        Account a = c.user().account(accountNo);
        if (a == null) {
            throw new Fail("Account " + accountNo + " is not one of yours.");
        }
        return a;
    }

    private static JsonObject amount(double value) {
        return Json.obj("amount", Math.abs(value), "debitOrCredit", value < 0 ? 0 : 1);
    }

    private static String date(User u, String day) {
        return day.isEmpty() ? "" : u.date(State.day(day));
    }

    private static String total(User u, String category, boolean ytd) {
        double sum = 0;
        for (Account a : u.accounts) {
            sum += a.category().equals(category) ? ytd ? a.ytdInterest : a.balance : 0;
        }
        return Json.money(sum);
    }

    private static Reply customerInquiry(Call c) {
        User u = c.user();
        if (!u.customerId.equals(c.str("customerId"))) {
            throw new Fail("Customer " + c.str("customerId") + " is not you.");
        }
        List<JsonObject> accounts = new ArrayList<>();
        for (Account a : u.accounts) {
            accounts.add(Json.obj("accountNo", a.accountNo, "accountNoSecondary", "", "accountType", a.accountType,
                    "accountTypeDesc", a.accountTypeDesc, "nickName", a.nickName, "isFavourite", String.valueOf(a.favourite),
                    "isHideStatus", a.hidden, "availableBalance", amount(a.balance), "principleBalance", amount(a.balance),
                    "ledgerBalance", amount(a.balance), "amountPayoff", amount(a.category().equals("LOAN") ? a.balance : a.maturityAmount),
                    "ytdInterest", Json.obj("amount", a.ytdInterest), "rateOfInterest", String.valueOf(a.interestRate),
                    "openDate", date(u, a.openDate), "maturityDate", Json.obj("date", date(u, a.maturityDate)),
                    "dueDate", Json.obj("date", date(u, a.nextPaymentDate)),
                    "installmentAmount", a.installmentAmount > 0 ? Json.money(a.installmentAmount) : "",
                    "lastInterestPostedDate", Json.obj("date", u.date(YearMonth.now().minusMonths(1).atEndOfMonth())),
                    "bankId", a.bankId, "productName", a.productName, "productTypeName", a.productTypeName,
                    "branchName", a.branchName, "statusCode", a.statusCode, "responsibilityType", "Owner", "irsPlanNumber", "",
                    "accountString", a.accountType + " - ****" + a.accountNo.substring(a.accountNo.length() - 4)));
        }
        List<Object> none = List.of();
        return c.ok("userName", u.userName, "emailAddress", u.email,
                "cellPhoneNumberData", Json.obj("phoneNumber", u.phone), "defaultAddress", u.address,
                "totalAssets", total(u, "DEPOSIT", false), "totalLiability", total(u, "LOAN", false),
                "totalINAssets", total(u, "DEPOSIT", false), "totalINLiability", total(u, "LOAN", false),
                "totalINShares", total(u, "SHARE", false),
                "totalInvestments", total(u, "INVESTMENT", false), "totalLoans", total(u, "LOAN", false),
                "totalInvestmentsYTDInterest", total(u, "INVESTMENT", true), "totalLoansYTDInterest", total(u, "LOAN", true),
                "customerAccounts", accounts, "customerTransferAccounts", none, "customerAchAccounts", none,
                "customerWireAccounts", none, "customerPositivePayAccounts", none, "achAccounts", none);
    }

    private static Reply favourite(Call c, boolean favourite) {
        Account a = own(c, c.str("accountNo"));
        a.favourite = favourite;
        return c.ok("message", "Account " + a.accountNo + (favourite ? " added to" : " removed from") + " your favorites");
    }

    private static Reply viewType(Call c) {
        if (!List.of("Standard", "Detailed", "Basic").contains(c.str("viewType"))) {
            throw new Fail("Unknown view type " + c.str("viewType"));
        }
        c.user().transactionViewType = c.str("viewType");
        return c.ok("message", "Your transaction view is now " + c.str("viewType"));
    }

    private static Reply accountInquiry(Call c) {
        User u = c.user();
        Account a = own(c, c.str("accountNo"));
        boolean loan = a.category().equals("LOAN");
        List<YearMonth> months = a.statementMonths();
        return c.ok("accountSummaryData", Json.obj("accountNo", a.accountNo, "accountType", a.accountType,
                "accountTypeDesc", a.accountTypeDesc, "accountStatus", a.statusCode, "productName", a.productName,
                "productTypeName", a.productTypeName, "branch", Json.obj("name", a.branchName),
                "statementDate", Json.obj("date", months.isEmpty() ? "" : u.date(months.get(0).atEndOfMonth())),
                "openDate", Json.obj("date", date(u, a.openDate)), "interestRate", String.valueOf(a.interestRate),
                "annualPercentage", String.valueOf(a.apy), "previousYtdInterestPaid", Json.obj("amount", Json.money(a.previousYtdInterest)),
                "ytdInterest", Json.obj("amount", Json.money(a.ytdInterest)),
                "overdraftLimit", a.overdraftLimit > 0 ? Json.obj("amount", (int) a.overdraftLimit) : null,
                "primaryOwnerData", Json.obj("customer", Json.obj("customerType", u.customerType,
                        "fullName", u.customerName, "organizationName", u.customerName)),
                "principleBalance", Json.obj("amount", Json.money(a.balance)), "ledgerBalance", Json.obj("amount", a.balance),
                "amountPayoff", Json.obj("amount", Json.money(loan ? a.balance : a.maturityAmount)),
                "maturityDate", Json.obj("date", date(u, a.maturityDate)), "loanAmount", Json.obj("amount", Json.money(a.loanAmount)),
                "amountNextPayment", Json.obj("amount", Json.money(a.installmentAmount)),
                "dateNextPayment", Json.obj("date", date(u, a.nextPaymentDate)), "term", a.term, "tenure", a.tenure,
                "noofPendingInstallments", String.valueOf(a.pendingInstallments), "nextLoanEligibleDate", "",
                "guarantorList", List.of(), "shareAmount", a.category().equals("SHARE") ? a.balance : 0,
                "oldLoanPrincpal", 0, "interest", loan ? a.ytdInterest : 0, "otherDeduction", 0,
                "netsanctionAmount", a.loanAmount));
    }

    private static double number(String s) {
        return s.isEmpty() ? Double.NaN : Double.parseDouble(s.replace(",", ""));
    }

    /** The account's transactions, newest first, within the claims' date, amount and check-number ranges. */
    private static List<Txn> query(Call c, User u, Account a) {
        JsonObject dates = Json.object(c.claims, "queryDate");
        LocalDate from = u.parseDate(Json.str(Json.object(dates, "fromDate"), "date"));
        LocalDate to = u.parseDate(Json.str(Json.object(dates, "toDate"), "date"));
        JsonObject amounts = Json.object(c.claims, "queryAmount");
        double low = number(Json.str(Json.object(amounts, "fromAmount"), "amount"));
        double high = number(Json.str(Json.object(amounts, "toAmount"), "amount"));
        JsonObject checks = Json.object(c.claims, "queryCheque");
        double first = number(Json.str(checks, "chequeNoFrom"));
        double last = number(Json.str(checks, "chequeNoTo"));
        List<Txn> list = new ArrayList<>();
        for (Txn t : a.history()) {
            LocalDate day = State.day(t.date);
            double check = t.checkNumber.isEmpty() ? Double.NaN : Double.parseDouble(t.checkNumber);
            if ((from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))
                    && !(t.amount < low) && !(t.amount > high)
                    && (Double.isNaN(first) && Double.isNaN(last) || !Double.isNaN(check) && !(check < first) && !(check > last))) {
                list.add(t);
            }
        }
        return list;
    }

    private static Reply transactions(Call c) {
        User u = c.user();
        Account a = own(c, c.str("accountNo"));
        List<Txn> list = query(c, u, a);
        int total = list.size();
        if (c.claims.has("start")) {
            int start = Math.min(total, (int) number(c.str("start")));
            list = list.subList(start, Math.min(total, start + (int) number(c.str("length"))));
        }
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        for (Txn t : list) {
            String day = date(u, t.date);
            days.computeIfAbsent(day, k -> new ArrayList<>()).add(Json.obj("debitOrCredit", t.credit ? "CREDIT" : "DEBIT",
                    "currentAmount", Json.money(t.amount), "stmtRunningBal", Json.money(t.runningBalance),
                    "description", t.description, "reference", t.reference, "checkNumber", t.checkNumber,
                    "transcode", t.transcode, "sequence", String.valueOf(t.sequence), "isPaperItem", t.paperItem,
                    "postedDate", Json.obj("date", day), "entryDate", Json.obj("date", day),
                    "principal", Json.money(t.principal), "interest", Json.money(t.interest), "accountNumber", a.accountNo,
                    "traceNumber", a.accountNo + "-" + t.sequence, "showPostedDate", true, "lastFourDigitsCardNumber", ""));
        }
        List<JsonObject> groups = new ArrayList<>();
        days.forEach((day, items) -> groups.add(Json.obj("date", day, "transactionsData", items)));
        return c.ok("totalRecords", total, "transactions", groups);
    }

    private static Reply checkImage(Call c) throws Exception {
        User u = c.user();
        Account a = own(c, c.str("accountNumber"));
        for (Txn t : a.transactions) {
            if (t.paperItem && t.checkNumber.equals(c.str("checkNumber")) && date(u, t.date).equals(c.str("entryDate"))
                    && (c.str("amount").isEmpty() || number(c.str("amount")) == t.amount)) {
                return c.ok("checkImageStatus", "Front/Back", "images", List.of(Json.obj(
                        "frontImage", drawCheck(c, u, a, t, true), "rearImage", drawCheck(c, u, a, t, false))));
            }
        }
        throw new Fail("No check image is on file for check " + c.str("checkNumber"));
    }

    /** A picture of the paper check drawn from the item (front), or its endorsement (rear), as base64 PNG. */
    private static String drawCheck(Call c, User u, Account a, Txn t, boolean front) throws Exception {
        BufferedImage image = new BufferedImage(640, 280, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(front ? new Color(0xE8F1E4) : new Color(0xF4F4F4));
        g.fillRect(0, 0, 640, 280);
        g.setColor(Color.DARK_GRAY);
        g.drawRect(6, 6, 627, 267);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 18));
        if (front) {
            g.drawString(u.customerName, 24, 40);
            g.drawString("No. " + t.checkNumber, 520, 40);
            g.drawString("Date " + date(u, t.date), 440, 80);
            g.drawString("Pay to the order of  " + t.payee, 24, 130);
            g.drawString((u.geo.equals("IN") ? "INR " : "$ ") + Json.money(t.amount), 480, 130);
            g.drawString(c.state.cfg("bankName"), 24, 190);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
            g.drawString("|: " + a.bankId + " :|  " + a.accountNo + " ||  " + t.checkNumber, 24, 250);
        } else {
            g.drawString("Endorse here", 24, 40);
            g.drawString("For deposit only - " + t.payee, 24, 90);
            g.drawString("Paid " + date(u, t.date) + " through " + c.state.cfg("bankName"), 24, 240);
        }
        g.dispose();
        return Base64.getEncoder().encodeToString(BankServer.png(image));
    }

    private static Reply statements(Call c) {
        User u = c.user();
        Account a = own(c, c.str("accountNumber"));
        List<YearMonth> months = a.statementMonths();
        if (months.isEmpty()) {
            // no statement yet: status 400 with an empty list, as the app reads responseData as a list
            return c.reply(400, Json.arr(List.of()));
        }
        Map<Integer, List<JsonObject>> years = new LinkedHashMap<>();
        for (YearMonth m : months) {
            String id = "ST-" + a.accountNo + "-" + m.format(DateTimeFormatter.ofPattern("yyyyMM"));
            years.computeIfAbsent(m.getYear(), k -> new ArrayList<>()).add(Json.obj(
                    "month", m.getMonth().getDisplayName(TextStyle.FULL, Locale.US), "date", Json.obj("date", u.date(m.atEndOfMonth())),
                    "accountNumber", a.accountNo, "accountTagId", "TAG-" + a.accountNo, "statementId", id,
                    "url", c.server.baseUrl + "statements/" + id));
        }
        List<JsonObject> list = new ArrayList<>();
        years.forEach((year, items) -> list.add(Json.obj("year", String.valueOf(year), "statementList", items)));
        return c.reply(200, Json.arr(list));
    }

    private static Reply statementFile(Call c) {
        User u = c.user();
        Account a = own(c, c.str("accountNumber"));
        String id = c.str("statementId");
        YearMonth month = null;
        for (YearMonth m : a.statementMonths()) {
            month = id.endsWith("-" + m.format(DateTimeFormatter.ofPattern("yyyyMM"))) ? m : month;
        }
        if (month == null) {
            throw new Fail("There is no statement " + id);
        }
        List<String> lines = new ArrayList<>(List.of(c.state.cfg("bankName") + " - Statement of account", u.customerName,
                a.accountTypeDesc + " " + a.accountNo, "Period " + u.date(month.atDay(1)) + " - " + u.date(month.atEndOfMonth()),
                "", "Opening balance " + Json.money(a.balanceAt(month.atDay(1).minusDays(1))), ""));
        List<List<String>> rows = new ArrayList<>();
        for (Txn t : a.history()) {
            if (YearMonth.from(State.day(t.date)).equals(month)) {
                rows.add(0, row(u, t));
            }
        }
        rows.add(0, HEADER);
        lines.addAll(fixedWidth(rows));
        lines.add("");
        lines.add("Closing balance " + Json.money(a.balanceAt(month.atEndOfMonth())));
        String path = c.state.keepFile(new GeneratedFile("Statement_" + a.accountNo + "_" + month, "pdf", "application/pdf", pdf(lines)));
        return c.ok("path", path, "fileName", "Statement_" + a.accountNo + "_" + month, "fileExt", "pdf");
    }

    private static final List<String> HEADER = List.of("Date", "Description", "Reference", "Check", "Debit", "Credit", "Balance");

    private static List<String> row(User u, Txn t) {
        return List.of(date(u, t.date), t.description, t.reference, t.checkNumber, t.credit ? "" : Json.money(t.amount),
                t.credit ? Json.money(t.amount) : "", Json.money(t.runningBalance));
    }

    private static Reply export(Call c) {
        User u = c.user();
        Account a = own(c, c.str("accountNo"));
        List<Txn> list = query(c, u, a);
        String format = c.str("download").toLowerCase(Locale.US);
        String name = "Transactions_" + a.accountNo + "_" + LocalDate.now();
        GeneratedFile file;
        if (format.equals("qfx") || format.equals("qbo")) {
            file = new GeneratedFile(name, format, "application/vnd.intu." + format, ofx(a, list).getBytes(StandardCharsets.UTF_8));
        } else {
            List<List<String>> rows = new ArrayList<>();
            list.forEach(t -> rows.add(row(u, t)));
            List<String> title = List.of(c.state.cfg("bankName") + " - Transactions", u.customerName,
                    a.accountTypeDesc + " " + a.accountNo, "");
            file = table(name, format, title, HEADER, rows);
        }
        return c.ok("path", c.state.keepFile(file), "fileName", file.fileName, "fileExt", file.fileExt);
    }

    private static String ofx(Account a, List<Txn> list) {
        DateTimeFormatter day = DateTimeFormatter.BASIC_ISO_DATE;
        StringBuilder s = new StringBuilder("OFXHEADER:100\nDATA:OFXSGML\nVERSION:102\nSECURITY:NONE\nENCODING:USASCII\n"
                + "CHARSET:1252\nCOMPRESSION:NONE\nOLDFILEUID:NONE\nNEWFILEUID:NONE\n\n<OFX><BANKMSGSRSV1><STMTTRNRS><STMTRS>"
                + "<CURDEF>USD<BANKACCTFROM><BANKID>" + a.bankId + "<ACCTID>" + a.accountNo + "<ACCTTYPE>"
                + (a.accountType.equals("SAVINGS") ? "SAVINGS" : "CHECKING") + "</BANKACCTFROM><BANKTRANLIST>\n");
        for (Txn t : list) {
            s.append("<STMTTRN><TRNTYPE>").append(t.credit ? "CREDIT" : "DEBIT").append("<DTPOSTED>")
                    .append(State.day(t.date).format(day)).append("<TRNAMT>").append(t.credit ? "" : "-").append(Json.money(t.amount))
                    .append("<FITID>").append(a.accountNo).append(t.sequence)
                    .append(t.checkNumber.isEmpty() ? "" : "<CHECKNUM>" + t.checkNumber)
                    .append("<NAME>").append(t.description).append("</STMTTRN>\n");
        }
        return s.append("</BANKTRANLIST><LEDGERBAL><BALAMT>").append(Json.money(a.balance)).append("<DTASOF>")
                .append(LocalDate.now().format(day)).append("</LEDGERBAL></STMTRS></STMTTRNRS></BANKMSGSRSV1></OFX>\n").toString();
    }

    /** A table as the file format asked: pdf, csv, tsv or txt (fixed-length columns). */
    static GeneratedFile table(String name, String format, List<String> title, List<String> header, List<List<String>> rows) {
        List<List<String>> all = new ArrayList<>();
        all.add(header);
        all.addAll(rows);
        StringBuilder text = new StringBuilder();
        switch (format) {
            case "pdf":
                List<String> lines = new ArrayList<>(title);
                lines.addAll(fixedWidth(all));
                return new GeneratedFile(name, "pdf", "application/pdf", pdf(lines));
            case "csv":
            case "tsv":
                for (List<String> row : all) {
                    List<String> cells = new ArrayList<>();
                    row.forEach(cell -> cells.add(format.equals("tsv") ? cell.replace('\t', ' ')
                            : "\"" + cell.replace("\"", "\"\"") + "\""));
                    text.append(String.join(format.equals("csv") ? "," : "\t", cells)).append("\r\n");
                }
                return new GeneratedFile(name, format, format.equals("csv") ? "text/csv" : "text/tab-separated-values",
                        text.toString().getBytes(StandardCharsets.UTF_8));
            case "txt":
                fixedWidth(all).forEach(line -> text.append(line).append("\r\n"));
                return new GeneratedFile(name, "txt", "text/plain", text.toString().getBytes(StandardCharsets.UTF_8));
            default:
                throw new Fail("Files of type \"" + format + "\" cannot be made");
        }
    }

    private static List<String> fixedWidth(List<List<String>> rows) {
        int[] widths = new int[rows.isEmpty() ? 0 : rows.get(0).size()];
        for (List<String> row : rows) {
            for (int i = 0; i < row.size(); i++) {
                widths[i] = Math.max(widths[i], row.get(i).length());
            }
        }
        List<String> lines = new ArrayList<>();
        for (List<String> row : rows) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < row.size(); i++) {
                line.append(String.format("%-" + (widths[i] + 2) + "s", row.get(i)));
            }
            lines.add(line.toString().stripTrailing());
        }
        return lines;
    }

    /** A one-page PDF of text lines in Courier (what does not fit is counted on the last line). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 8 Tf 30 800 Td 11 TL\n");
        int fit = 70;
        for (int i = 0; i < lines.size() && i < fit; i++) {
            String line = i == fit - 1 && lines.size() > fit ? "... and " + (lines.size() - fit + 1) + " more lines" : lines.get(i);
            text.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(")
                    .replace(")", "\\)")).append(") '\n");
        }
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        out.writeBytes("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII));
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            out.writeBytes(((i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n").getBytes(StandardCharsets.US_ASCII));
        }
        int start = out.size();
        out.writeBytes((xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start
                + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }

    private static Reply download(Call c) {
        JsonObject token = c.server.verifyAnySession(c.rest);
        GeneratedFile f = c.state.files.get(Json.str(token, "date"));
        if (f == null || !f.fileName.equals(Json.str(token, "fileName")) || !f.fileExt.equals(Json.str(token, "fileExt"))) {
            throw new Fail("This file is no longer available");
        }
        Reply r = new Reply(f.contentType, f.content);
        r.disposition = "attachment; filename=\"" + f.fileName + "." + f.fileExt + "\"";
        return r;
    }
}
