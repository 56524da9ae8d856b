package com.allelia.livecrickettvstr.ModelClasses.RankingClass;

public class Rank  {

    /**
     * These field names start with capitals to match the accessor names. Both stay null until set.
     */
    private RankFor Player;
    private RankFor Team;

    /**
     * @return The Player
     */
    public RankFor getPlayer() {
        return Player;
    }

    /**
     * @param Player The Player
     */
    public void setPlayer(RankFor Player) {
        this.Player = Player;
    }

    /**
     * @return The Team
     */
    public RankFor getTeam() {
        return Team;
    }

    /**
     * @param Team The Team
     */
    public void setTeam(RankFor Team) {
        this.Team = Team;
    }

}
