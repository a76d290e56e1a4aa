package com.miririx.common.utils;

/**
 * Base of the apps' sign-in helpers; each app adds the environment it signs in to.
 */
public class LoginUtil {
}
