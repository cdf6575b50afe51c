/*
 * Four named link Strings (terms, privacy, locations, contact) plus an array of extra
 * label-and-link pairs held in the nested OtherOPtions class. All values are settable, and any of
 * them may be null when not filled. toString prints otherOptions as an array reference, not its
 * entries.
 */
package com.ixbebex.arya3.serverobjects.initResponse;

public class QuickLinks {
    private String termAndConditions;
    private String privacyPolicy;
    private String ourLocations;
    private String contactUs;
    private OtherOPtions[] otherOptions;

    public String getTermAndConditions() {
        return termAndConditions;
    }

    public void setTermAndConditions(String termAndConditions) {
        this.termAndConditions = termAndConditions;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getOurLocations() {
        return ourLocations;
    }

    public void setOurLocations(String ourLocations) {
        this.ourLocations = ourLocations;
    }

    public String getContactUs() {
        return contactUs;
    }

    public void setContactUs(String contactUs) {
        this.contactUs = contactUs;
    }

    public OtherOPtions[] getOtherOptions() {
        return otherOptions;
    }

    public void setOtherOptions(OtherOPtions[] otherOptions) {
        this.otherOptions = otherOptions;
    }

    @Override
    public String toString() {
        return "ClassPojo [termAndConditions = " + termAndConditions + ", privacyPolicy = " + privacyPolicy + ", ourLocations = " + ourLocations + ", contactUs = " + contactUs + ", otherOptions = " + otherOptions + "]";
    }

    /**
     * Static, so it can be created without an enclosing QuickLinks instance. It has no toString,
     * so each entry prints as its type and hash code.
     */
    public static class OtherOPtions {
        private String label;
        private String link;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
