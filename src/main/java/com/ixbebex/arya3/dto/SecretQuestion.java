/*
 * An immutable pair of a question's text and its id, both set only by the constructor and read
 * through getters.
 */
package com.ixbebex.arya3.dto;

public class SecretQuestion {

    private String question;
    private String questionId;

    public SecretQuestion(String question, String questionId) {
        this.question = question;
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionId() {
        return questionId;
    }
}
