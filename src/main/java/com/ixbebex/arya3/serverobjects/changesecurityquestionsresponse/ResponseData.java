/*
 * Wraps one SecretQuestions object behind a getter and setter, with no copy or check. It is null
 * until setSecretQuestions is called.
 */
package com.ixbebex.arya3.serverobjects.changesecurityquestionsresponse;

public class ResponseData {
    private SecretQuestions secretQuestions;

    public SecretQuestions getSecretQuestions() {
        return secretQuestions;
    }

    public void setSecretQuestions(SecretQuestions secretQuestions) {
        this.secretQuestions = secretQuestions;
    }

    @Override
    public String toString() {
        // The nested value prints through its own toString method.
        return "ClassPojo [secretQuestions = " + secretQuestions + "]";
    }
}
