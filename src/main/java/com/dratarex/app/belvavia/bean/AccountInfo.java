/*
 * Plain data holder for a user's account summary: score, gold balance, user id and name, member
 * card, photo and sex. Each field has an unchecked getter and setter. toString prints every field,
 * which is useful when logging.
 */
package com.dratarex.app.belvavia.bean;

public class AccountInfo{

    private int Score;
    /**
     * Gold is a double, while getGoldInt offers it as a whole number.
     */
    private double Gold;
    private int UserId;
    private String UserName;
    private String MemCard;
    private String Photo;
    private int MemSex;

    public double getGold() {
        return Gold;
    }

    /**
     * Truncates toward zero rather than rounding: 12.9 gives 12 and -3.7 gives -3. Values past the
     * int range clamp to Integer.MAX_VALUE or MIN_VALUE, and NaN gives 0.
     */
    public int getGoldInt() {
        return Double.valueOf(Gold).intValue();
    }

    public String getMemCard() {
        return MemCard;
    }

    public int getMemSex() {
        return MemSex;
    }

    public String getPhoto() {
        return Photo;
    }

    public int getScore() {
        return Score;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setGold(double Gold) {
        this.Gold = Gold;
    }

    public void setMemCard(String MemCard) {
        this.MemCard = MemCard;
    }

    public void setMemSex(int MemSex) {
        this.MemSex = MemSex;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    @Override
    public String toString() {
        // String fields are wrapped in quotes, so a null field prints as 'null'.
        return "AccountInfo{" +
                "Score=" + Score +
                ", Gold=" + Gold +
                ", UserId=" + UserId +
                ", UserName='" + UserName + '\'' +
                ", MemCard='" + MemCard + '\'' +
                ", Photo='" + Photo + '\'' +
                ", MemSex=" + MemSex +
                '}';
    }
}
