/*
 * Holds one title string, read and replaced through its accessors.
 */
package com.allelia.livecrickettvstr.ModelClasses.Headers;

public class Group {
    String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
