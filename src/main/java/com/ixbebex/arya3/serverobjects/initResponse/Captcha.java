/*
 * Three Strings keyed by screen (login, forgot password, forgot username), each with a getter and
 * setter. toString lists all three for logging.
 */
package com.ixbebex.arya3.serverobjects.initResponse;

public class Captcha {
    private String login;
    private String forgotPassword;
    private String forgotUsername;

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getForgotPassword() {
        return forgotPassword;
    }

    public void setForgotPassword(String forgotPassword) {
        this.forgotPassword = forgotPassword;
    }

    public String getForgotUsername() {
        return forgotUsername;
    }

    public void setForgotUsername(String forgotUsername) {
        this.forgotUsername = forgotUsername;
    }

    @Override
    public String toString() {
        return "ClassPojo [login = " + login + ", forgotPassword = " + forgotPassword + ", forgotUsername = " + forgotUsername + "]";
    }
}
