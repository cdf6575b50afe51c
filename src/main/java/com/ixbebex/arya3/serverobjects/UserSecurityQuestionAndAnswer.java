package com.ixbebex.arya3.serverobjects;

/**
 * Holds a response of a nested ResponseData, an iat string and a status string. The nested
 * ResponseData holds an array of SecurityQuestion entries, each pairing a questionId with an
 * answer. A caller reads getResponseData, then getSecurityQuestions, then each entry's
 * getQuestionId and getAnswer. All values are strings, stored and returned without checks.
 */
public class UserSecurityQuestionAndAnswer {
    private ResponseData responseData;
    private String iat;
    private String status;

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    public String getIat() {
        return iat;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // ResponseData has no toString of its own, so it prints here as its class name and hash
        // code.
        return "ClassPojo [responseData = " + responseData + ", iat = " + iat + ", status = " + status + "]";
    }

    /**
     * Static nested class holding the question array, so it can be built without an outer
     * instance.
     */
    public static class ResponseData {
        private SecurityQuestion[] securityQuestions;

        public SecurityQuestion[] getSecurityQuestions() {
            // Returns the stored array itself, so changes to its elements are seen by every holder
            // of this object.
            return securityQuestions;
        }

        public void setSecurityQuestions(SecurityQuestion[] securityQuestions) {
            this.securityQuestions = securityQuestions;
        }
    }

    /**
     * Static nested entry matching one question id with its answer.
     */
    public static class SecurityQuestion {
        private String questionId;
        private String answer;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
