/*
 * One selectable security question: its text and its SNo, both settable Strings, and toString
 * shows the pair. Unlike dto.SecretQuestion it is mutable, and it carries SNo where that class has
 * questionId.
 */
package com.ixbebex.arya3.serverobjects.changesecurityquestionsresponse;

public class SecretQuestion {
    private String question;
    private String SNo;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getSNo() {
        return SNo;
    }

    public void setSNo(String SNo) {
        this.SNo = SNo;
    }

    @Override
    public String toString() {
        return "ClassPojo [question = " + question + ", SNo = " + SNo + "]";
    }
}
