/*
 * Holds one question id, its text and an answer, fixed by the constructor; there are no setters,
 * so changing any value needs a new object.
 */
package com.ixbebex.arya3.dto;

public class UpdateSecurityQuestions {

    private String questionId;
    private String question;
    private String answer;

    public UpdateSecurityQuestions(String questionId, String question, String answer) {
        this.questionId = questionId;
        this.question = question;
        this.answer = answer;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
