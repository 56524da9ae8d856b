package com.allelia.livecrickettvstr.ModelClasses.Headers;

/**
 * The column titles above the fall of wickets of an innings.
 */
public class FallOfWicket {
    String title, score, over;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }
}
