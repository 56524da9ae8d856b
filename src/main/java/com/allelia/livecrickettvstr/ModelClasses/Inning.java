/*
 * Holds up to four InningDetail values, each read and set on its own; any that is missing stays
 * null.
 */
package com.allelia.livecrickettvstr.ModelClasses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Inning implements Serializable {
    @SerializedName("1")
    InningDetail first;
    @SerializedName("2")
    InningDetail second;
    @SerializedName("3")
    InningDetail third;
    @SerializedName("4")
    InningDetail fourth;

    public InningDetail getFirst() {
        return first;
    }

    public void setFirst(InningDetail first) {
        this.first = first;
    }

    public InningDetail getSecond() {
        return second;
    }

    public void setSecond(InningDetail second) {
        this.second = second;
    }

    public InningDetail getThird() {
        return third;
    }

    public void setThird(InningDetail third) {
        this.third = third;
    }

    public InningDetail getFourth() {
        return fourth;
    }

    public void setFourth(InningDetail fourth) {
        this.fourth = fourth;
    }
}
