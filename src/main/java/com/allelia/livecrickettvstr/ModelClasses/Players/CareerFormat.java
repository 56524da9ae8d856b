/*
 * Holds four strings, against, at, match_id and teams, each with a getter and setter that do no
 * checks, so every value starts null and takes whatever it is given.
 */
package com.allelia.livecrickettvstr.ModelClasses.Players;

public class CareerFormat {

    private String against;
    private String at;
    /**
     * Because the field keeps its underscore, its accessors are named getMatch_id and setMatch_id,
     * and renaming the field leaves them unchanged unless they are renamed too.
     */
    private String match_id;


    public String getTeams() {
        return teams;
    }

    public void setTeams(String teams) {
        this.teams = teams;
    }

    private String teams;

    public String getAgainst() {
        return against;
    }

    public void setAgainst(String against) {
        this.against = against;
    }


    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }
}
