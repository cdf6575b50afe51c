/*
 * Pairs a questionId string with its question text, each read and written through its getter and
 * setter. Neither value is checked, and both are null until set.
 */
package com.ixbebex.arya3.serverobjects.getMFA;

public class SecurityQuestion {
    private String questionId;
    private String question;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    @Override
    public String toString() {
        // Prints both values, showing null for any unset one.
        return "ClassPojo [questionId = " + questionId + ", question = " + question + "]";
    }
}
