/*
 * Stand-in for the Fast Android Networking library's error (see AndroidNetworking). A network
 * failure arrives wrapped, so it is the cause's cause; an HTTP error status has no cause.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
