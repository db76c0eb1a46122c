package com.cyveza.jiawawa.utils;

/**
 * A mainland mobile number: 11 digits starting with 13 to 19.
 */
public class PhoneValidator {

    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
