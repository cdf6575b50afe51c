/*
 * Holds a login preferences reply: an int status and a nested ResponseData. ResponseData carries a
 * message, a new touch ID string, two Boolean change flags and a nested XFactor holding a subuser
 * string. Both nested classes are non-static inner classes, so each ResponseData belongs to an
 * enclosing response and each XFactor belongs to an enclosing ResponseData.
 */
package com.ixbebex.arya3.serverobjects;

public class LoginPreferencesResponse {

    /**
     * A primitive int, so it reads 0 when never set, where a boxed Integer would read null.
     */
    private int status;

    private ResponseData responseData;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    public class ResponseData {
        /**
         * message, isXfactorChanged, isTouchIdChanged and xFactor are package-private, so code in
         * this package can reach them without going through the accessors.
         */
        String message;
        private String newTouchId;
        /**
         * Boxed Booleans, so each flag can be null as well as true or false. The accessors drop
         * the is prefix, as in getXfactorChanged and getTouchIdChanged.
         */
        Boolean isXfactorChanged;
        Boolean isTouchIdChanged;
        XFactor xFactor;

        public String getNewTouchId() {
            return newTouchId;
        }

        public void setNewTouchId(String newTouchId) {
            this.newTouchId = newTouchId;
        }

        public Boolean getXfactorChanged() {
            return isXfactorChanged;
        }

        public void setXfactorChanged(Boolean xfactorChanged) {
            isXfactorChanged = xfactorChanged;
        }

        public Boolean getTouchIdChanged() {
            return isTouchIdChanged;
        }

        public void setTouchIdChanged(Boolean touchIdChanged) {
            isTouchIdChanged = touchIdChanged;
        }

        public XFactor getxFactor() {
            return xFactor;
        }

        public void setxFactor(XFactor xFactor) {
            this.xFactor = xFactor;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Inner class of ResponseData, so creating one needs an existing ResponseData instance, as
         * in data.new XFactor().
         */
        public class XFactor {
            String subuser;

            public String getSubuser() {
                return subuser;
            }

            public void setSubuser(String subuser) {
                this.subuser = subuser;
            }
        }
    }
}
