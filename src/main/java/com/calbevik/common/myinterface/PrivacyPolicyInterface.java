/*
 * Single-method callback interface, so Kotlin callers can pass a lambda.
 */
package com.calbevik.common.myinterface;

public interface PrivacyPolicyInterface {
    void onPrivacyPolicy();
}
