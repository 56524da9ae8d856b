/*
 * Carries two title-and-value pairs of display text, each field set and read on its own with no
 * checks; unlike Commentary, it is not Serializable.
 */
package com.allelia.livecrickettvstr.ModelClasses;

public class MoreLayout {

    /**
     * Titles and data are separate fields, so a caller must set both halves of a pair; an unset
     * half reads as null.
     */
    private String partnerShipTitle;
    private String partnerShipData;
    private String oversLeftTitle;
    private String oversLeftData;

    public String getPartnerShipTitle() {
        return partnerShipTitle;
    }

    public void setPartnerShipTitle(String partnerShipTitle) {
        this.partnerShipTitle = partnerShipTitle;
    }

    public String getPartnerShipData() {
        return partnerShipData;
    }

    public void setPartnerShipData(String partnerShipData) {
        this.partnerShipData = partnerShipData;
    }

    public String getOversLeftTitle() {
        return oversLeftTitle;
    }

    public void setOversLeftTitle(String oversLeftTitle) {
        this.oversLeftTitle = oversLeftTitle;
    }

    public String getOversLeftData() {
        return oversLeftData;
    }

    public void setOversLeftData(String oversLeftData) {
        this.oversLeftData = oversLeftData;
    }
}
