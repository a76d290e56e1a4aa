package app.core

import java.io.IOException

/**
 * A call that could not go out because the device has no network.
 */
class NetworkException : IOException("No network connection")
