package com.allelia.livecrickettvstr.ModelClasses;

/**
 * A player of a squad or of a scorecard. Two players are equal when their ids are, so a list can
 * be searched with a Player built from the id alone.
 */
public class Player {

    private String id;
    private String f_name;
    private String role;

    public Player(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getF_name() {
        return f_name;
    }

    public String getfName() {
        return f_name;
    }

    public String getRole() {
        return role;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Player && id != null && id.equals(((Player) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
