package com.allelia.livecrickettvstr.ModelClasses.Headers;

/**
 * A scorecard row with a title and a subtitle.
 */
public class YetToBat {
    String title, subTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
