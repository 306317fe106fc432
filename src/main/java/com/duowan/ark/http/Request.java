/*
 * Holds the Priority enum, whose single constant NORMAL is HttpFunction's default.
 */
package com.duowan.ark.http;

public class Request {

    public enum Priority {
        NORMAL
    }
}
