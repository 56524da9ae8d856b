package com.allelia.livecrickettvstr.ModelClasses.Stastics;

import java.util.ArrayList;
import java.util.List;

/**
 * header and feedHeader have no default and read as null until set.
 */
public class TypeStats  {

    private String header;
    private String feedHeader;
    /**
     * The three lists start empty, so the getters return non-null until a setter passes null.
     */
    private List<PlayerStats> Odi = new ArrayList<>();
    private List<PlayerStats> T20 = new ArrayList<>();
    private List<PlayerStats> Test = new ArrayList<>();

    /**
     * @return The header
     */
    public String getHeader() {
        return header;
    }
/**
     * @param header The header
     */

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * @return The feedHeader
     */
    public String getFeedHeader() {
        return feedHeader;
    }

    /**
     * @param feedHeader The feedHeader
     */
    public void setFeedHeader(String feedHeader) {
        this.feedHeader = feedHeader;
    }
    /**
     * @return The T20
     */
    public List<PlayerStats> getT20() {
        return T20;
    }

    /**
     * @param TEST20 The T20
     */
    public void setT20(List<PlayerStats> TEST20) {
        // Like the other setters, this keeps the caller's list reference rather than a copy.
        this.T20 = TEST20;
    }

    /**
     * @return The Test
     */
    public List<PlayerStats> getTest() {
        return Test;
    }

    /**
     * @param test The Test
     */
    public void setTest(List<PlayerStats> test) {
        this.Test = test;
    }

    /**
     * @return The Odi
     */
    public List<PlayerStats> getOdi() {
        return Odi;
    }

    /**
     * @param odi The Odi
     */
    public void setOdi(List<PlayerStats> odi) {
        this.Odi = odi;
    }

}
