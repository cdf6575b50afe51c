package com.ixbebex.arya3.screens.user;

import static org.junit.Assert.assertEquals;

import com.ixbebex.arya3.Journey;

import org.junit.Test;

public class StartAndLoginTest extends Journey {

    @Test
    public void passwordLoginAsksTheSecurityQuestions() {
        LoginActivity login = loginScreen();
        logIn(login, "jdoe01", "Passw0rd!");
        next(LoginSecurityQuestionsActivity.class);
        assertEquals("mfa", LoginActivity.loginResponse.getResponseData().getNextStep());
    }

    @Test
    public void rememberedDeviceGoesToTheAccounts() {
        loggedIn("jdoe01", "Passw0rd!", com.ixbebex.arya3.screens.accounts.AccountsActivity.class);
        loggedIn("mary.cu1", "Credit#2024", com.ixbebex.arya3.screens.accounts.CUAccountOverView.class);
    }
}
