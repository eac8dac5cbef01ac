/*
 * Validates an ID string: null or any length other than 18 fails at once, and IdCardChecker
 * decides the rest.
 */
package com.dratarex.app.belvavia.utils;

public class IdCardUtils {

    public static int idCardLength = 18;

    public static boolean isValidIdCard(String string) {
        if (string == null) {
            return false;
        }
        if (string.length() != idCardLength) {
            return false;
        }
        return new IdCardChecker().isValid(string);
    }
}
