/*
 * Five fixed page choices; each constant's name() is its string form.
 */
package com.torvelix.droid.config;

/**
 * The pages that ProfileActivity can host.
 */
public enum JumpType {
    USERINFO, ACCOUNT, COLLOECT, ABOUT, SET
}
