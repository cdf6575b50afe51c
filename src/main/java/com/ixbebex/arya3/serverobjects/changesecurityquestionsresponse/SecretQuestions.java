/*
 * Holds five separate arrays of SecretQuestion, one per set, each with its own getter and setter
 * and no link between them. A set that was never filled reads as null rather than as an empty
 * array, so a caller must check it before iterating or reading its length.
 */
package com.ixbebex.arya3.serverobjects.changesecurityquestionsresponse;

public class SecretQuestions {
    private SecretQuestion[] secretQuestionsSet1;
    private SecretQuestion[] secretQuestionsSet2;
    private SecretQuestion[] secretQuestionsSet3;
    private SecretQuestion[] secretQuestionsSet4;
    private SecretQuestion[] secretQuestionsSet5;

    public SecretQuestion[] getSecretQuestionsSet1() {
        return secretQuestionsSet1;
    }

    public void setSecretQuestionsSet1(SecretQuestion[] secretQuestionsSet1) {
        this.secretQuestionsSet1 = secretQuestionsSet1;
    }

    public SecretQuestion[] getSecretQuestionsSet2() {
        return secretQuestionsSet2;
    }

    public void setSecretQuestionsSet2(SecretQuestion[] secretQuestionsSet2) {
        this.secretQuestionsSet2 = secretQuestionsSet2;
    }

    public SecretQuestion[] getSecretQuestionsSet3() {
        return secretQuestionsSet3;
    }

    public void setSecretQuestionsSet3(SecretQuestion[] secretQuestionsSet3) {
        this.secretQuestionsSet3 = secretQuestionsSet3;
    }

    public SecretQuestion[] getSecretQuestionsSet4() {
        return secretQuestionsSet4;
    }

    public void setSecretQuestionsSet4(SecretQuestion[] secretQuestionsSet4) {
        this.secretQuestionsSet4 = secretQuestionsSet4;
    }

    public SecretQuestion[] getSecretQuestionsSet5() {
        return secretQuestionsSet5;
    }

    public void setSecretQuestionsSet5(SecretQuestion[] secretQuestionsSet5) {
        this.secretQuestionsSet5 = secretQuestionsSet5;
    }

    @Override
    public String toString() {
        // The arrays are concatenated directly, so each one prints as its type and hash code, not
        // as its questions. Arrays.toString would show the entries.
        return "ClassPojo [secretQuestionsSet1 = " + secretQuestionsSet1 + ", secretQuestionsSet2 = " + secretQuestionsSet2 + ", secretQuestionsSet3 = " + secretQuestionsSet3 + ", secretQuestionsSet4 = " + secretQuestionsSet4 + ", secretQuestionsSet5 = " + secretQuestionsSet5 + "]";
    }
}
