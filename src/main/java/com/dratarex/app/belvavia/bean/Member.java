/*
 * Holds one family member record tied to a user: identity, contact and card fields, body
 * measurements, flags and a relation code. Apart from getMemRelationStr, which turns the relation
 * code into a display label taken from the application's string resources, every method just reads
 * or writes one field, and toString dumps them all.
 */
package com.dratarex.app.belvavia.bean;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;

public class Member {
    private int MemId;
    private int UserId;
    private String MemName;
    private int MemSex;
    private String MemTel;
    private String MemCheckCard;
    private String Birthday;
    /**
     * Birthday and BirthdayNew are independent strings; setting one never updates the other, and
     * neither is parsed here.
     */
    private String BirthdayNew;
    private int CardQuantity;
    private String NoCard;
    /**
     * Height and Weight are floats with no unit or range checks; unset values read as 0.0.
     */
    private float Height;
    private float Weight;
    private int Blood;
    private boolean IsDefault;
    private String GuardianName;
    /**
     * IsCertified is an int while IsDefault above is a boolean, so callers test the first
     * numerically and the second as a boolean.
     */
    private int IsCertified;
    private int MemRelation;

    /**
     * Maps MemRelation to a display label: 0 self, 1 parent, 2 and 4 child, 3 other, 5 partner;
     * any other code, including negatives, returns the empty string. For example MemRelation = 4
     * takes case 4 and returns the same relation_child text as 2.
     */
    public String getMemRelationStr() {
        // The switch has no default branch, so this empty string is what comes back when no case
        // matches.
        String relation = "";
        switch (MemRelation) {
            case 0:
                // Each call goes through MyApplication.getInstance() and reads the resource anew;
                // nothing is cached in the member.
                relation = MyApplication.getInstance().getString(R.string.relation_self);
                break;
            case 1:
                relation = MyApplication.getInstance().getString(R.string.relation_parent);
                break;
            case 2:
                relation = MyApplication.getInstance().getString(R.string.relation_child);
                break;
            case 3:
                relation = MyApplication.getInstance().getString(R.string.relation_other);
                break;
            case 4:
                relation = MyApplication.getInstance().getString(R.string.relation_child);
                break;
            case 5:
                relation = MyApplication.getInstance().getString(R.string.relation_partner);
                break;
        }
        return relation;
    }

    /**
     * MemCard and Address are declared after getMemRelationStr; placement does not affect
     * initialization, and both start null.
     */
    private String MemCard;
    private String Address;

    public String getAddress() {
        return Address;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getBirthdayNew() {
        return BirthdayNew;
    }

    public int getBlood() {
        return Blood;
    }

    public int getCardQuantity() {
        return CardQuantity;
    }

    public String getGuardianName() {
        return GuardianName;
    }

    public float getHeight() {
        return Height;
    }

    public int getIsCertified() {
        return IsCertified;
    }

    public boolean getIsDefault() {
        return IsDefault;
    }

    public String getMemCard() {
        return MemCard;
    }

    public String getMemCheckCard() {
        return MemCheckCard;
    }

    public int getMemId() {
        return MemId;
    }

    public String getMemName() {
        return MemName;
    }

    public int getMemRelation() {
        return MemRelation;
    }

    public int getMemSex() {
        return MemSex;
    }

    public String getMemTel() {
        return MemTel;
    }

    public String getNoCard() {
        return NoCard;
    }

    public int getUserId() {
        return UserId;
    }

    public float getWeight() {
        return Weight;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public void setBirthdayNew(String birthdayNew) {
        BirthdayNew = birthdayNew;
    }

    public void setBlood(int blood) {
        Blood = blood;
    }

    public void setCardQuantity(int cardQuantity) {
        CardQuantity = cardQuantity;
    }

    public void setGuardianName(String guardianName) {
        GuardianName = guardianName;
    }

    public void setHeight(float height) {
        Height = height;
    }

    public void setIsCertified(int isCertified) {
        IsCertified = isCertified;
    }

    public void setIsDefault(boolean isDefault) {
        IsDefault = isDefault;
    }

    public void setMemCard(String memCard) {
        MemCard = memCard;
    }

    public void setMemCheckCard(String memCheckCard) {
        MemCheckCard = memCheckCard;
    }

    public void setMemId(int memId) {
        MemId = memId;
    }

    public void setMemName(String memName) {
        MemName = memName;
    }

    public void setMemRelation(int memRelation) {
        MemRelation = memRelation;
    }

    public void setMemSex(int memSex) {
        MemSex = memSex;
    }

    public void setMemTel(String memTel) {
        MemTel = memTel;
    }

    public void setNoCard(String noCard) {
        NoCard = noCard;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setWeight(float weight) {
        Weight = weight;
    }

    /**
     * Prints every field verbatim, including MemTel, MemCheckCard, MemCard and Address, so the
     * output carries the member's contact and card details wherever it is written.
     */
    @Override
    public String toString() {
        return "Member{" +
                "MemId=" + MemId +
                ", UserId=" + UserId +
                ", MemName='" + MemName + '\'' +
                ", MemSex=" + MemSex +
                ", MemTel='" + MemTel + '\'' +
                ", MemCheckCard='" + MemCheckCard + '\'' +
                ", Birthday='" + Birthday + '\'' +
                ", BirthdayNew='" + BirthdayNew + '\'' +
                ", CardQuantity=" + CardQuantity +
                ", NoCard='" + NoCard + '\'' +
                ", Height=" + Height +
                ", Weight=" + Weight +
                ", Blood=" + Blood +
                ", IsDefault=" + IsDefault +
                ", GuardianName='" + GuardianName + '\'' +
                ", IsCertified=" + IsCertified +
                ", MemRelation=" + MemRelation +
                ", MemCard='" + MemCard + '\'' +
                ", Address='" + Address + '\'' +
                '}';
    }
}
