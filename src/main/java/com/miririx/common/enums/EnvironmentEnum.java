/*
 * PROD is the only constant, so any value of this type is PROD or null.
 */
package com.miririx.common.enums;

/**
 * The back-end environment a build talks to.
 */
public enum EnvironmentEnum {
    PROD
}
