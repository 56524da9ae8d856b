package com.allelia.livecrickettvstr.ModelClasses.Stastics;

/**
 * One stats category of a series: its title and the type that names it in the stats URL.
 */
public class StatsType {

    private String header;
    private String type;

    public String getHeader() {
        return header;
    }

    public String getType() {
        return type;
    }
}
