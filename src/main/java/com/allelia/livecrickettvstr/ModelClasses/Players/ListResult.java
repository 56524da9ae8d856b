/*
 * Carries a response: a status flag, a message and two ListPlayer lists, popular and
 * responseResults. Both lists start as empty ArrayLists, so their getters return an empty list
 * rather than null until a setter runs. The setters store the given list itself, so passing null
 * makes the matching getter return null.
 */
package com.allelia.livecrickettvstr.ModelClasses.Players;

import java.util.ArrayList;
import java.util.List;

public class ListResult {


    private List<ListPlayer> popular = new ArrayList();


    /**
     * status is a primitive that defaults to false, so an object whose status was never set reads
     * as false from isStatus.
     */
    private boolean status;


    private String responseMsg;


    private List<ListPlayer> responseResults = new ArrayList();

    /**
     * @return The popular
     */
    public List<ListPlayer> getPopular() {
        return popular;
    }

    /**
     * @param popular The popular
     */
    public void setPopular(List<ListPlayer> popular) {
        this.popular = popular;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * @return The responseMsg
     */
    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     * @param responseMsg The ResponseMsg
     */
    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    /**
     * @return The responseResults
     */
    public List<ListPlayer> getResponseResults() {
        return responseResults;
    }

    /**
     * @param responseResults The ResponseResults
     */
    public void setResponseResults(List<ListPlayer> responseResults) {
        this.responseResults = responseResults;
    }
}
