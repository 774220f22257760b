package com.dratetec.utils;

/** The app's shared user state and actions. */
public class UserUtils {
    private static String cityloc, cityName;

    public static String getCityloc() {
        return cityloc;
    }

    public static void setCityloc(String city) {
        cityloc = city;
    }

    public static String getCityName() {
        return cityName;
    }

    public static void setCityName(String name) {
        cityName = name;
    }
}
