/*
 * Mutable holder for two security question slots. Each slot has an id, the question text and the
 * answer, all strings stored exactly as set with no validation or pairing checks.
 */
package com.ixbebex.arya3.dto;

public class SecurityQuestions {

    /**
     * In the first slot the id, text and answer are set independently, so nothing keeps the id
     * matching the question text; callers that change one should set all three.
     */
    private String firstSecurityQuestionId;
    private String firstSecurityQuestion;
    private String firstSecurityAnswer;
    /**
     * The second slot follows the same rules as the first and is never compared with it, so both
     * slots may hold the same question.
     */
    private String secondSecurityQuestionId;
    private String secondSecurityQuestion;
    private String secondSecurityAnswer;

    public String getFirstSecurityQuestionId() {
        return firstSecurityQuestionId;
    }

    public void setFirstSecurityQuestionId(String firstSecurityQuestionId) {
        this.firstSecurityQuestionId = firstSecurityQuestionId;
    }

    public String getFirstSecurityQuestion() {
        return firstSecurityQuestion;
    }

    public void setFirstSecurityQuestion(String firstSecurityQuestion) {
        this.firstSecurityQuestion = firstSecurityQuestion;
    }

    public String getFirstSecurityAnswer() {
        return firstSecurityAnswer;
    }

    public void setFirstSecurityAnswer(String firstSecurityAnswer) {
        this.firstSecurityAnswer = firstSecurityAnswer;
    }

    public String getSecondSecurityQuestionId() {
        return secondSecurityQuestionId;
    }

    public void setSecondSecurityQuestionId(String secondSecurityQuestionId) {
        this.secondSecurityQuestionId = secondSecurityQuestionId;
    }

    public String getSecondSecurityQuestion() {
        return secondSecurityQuestion;
    }

    public void setSecondSecurityQuestion(String secondSecurityQuestion) {
        this.secondSecurityQuestion = secondSecurityQuestion;
    }

    public String getSecondSecurityAnswer() {
        return secondSecurityAnswer;
    }

    public void setSecondSecurityAnswer(String secondSecurityAnswer) {
        this.secondSecurityAnswer = secondSecurityAnswer;
    }
}
