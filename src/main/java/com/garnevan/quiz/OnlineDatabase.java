/*
 * Holds one leaderboard entry's name and score, which OneActivity sets before pushing the object
 * to the online database.
 */
package com.garnevan.quiz;

public class OnlineDatabase {

    public String Name;
    public Integer Score;

    public String ogetName() {
        return Name;
    }
    public void osetName(String Name) {
        this.Name = Name;
    }
    public Integer ogetScore() {
        return Score;
    }
    public void osetScore(Integer Score) {
        this.Score = Score;
    }

}
