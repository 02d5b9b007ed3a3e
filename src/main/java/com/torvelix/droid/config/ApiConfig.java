/*
 * Holds one process-wide base URL that ApiClient.url puts in front of every path. setBaseUrl
 * changes it for every request built afterwards.
 */
package com.torvelix.droid.config;

/**
 * The API line in use. The splash line check replaces the default with the first line that
 * answers.
 */
public class ApiConfig {

    private static String baseUrl = "http://api.example";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
