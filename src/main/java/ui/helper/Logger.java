/*
 * Writes error and info messages to the Android log. The tag is derived from a caller object, and
 * every message gets the same fixed prefix.
 */
package ui.helper;

import android.util.Log;

public class Logger {
	
	
	public Logger() {
	}

	public static void logError(Object caller, Object message) {
		String tag = getCallerName(caller);
		String rawMessage;
		// Both a null message and a toString that returns null are logged as the text "null".
		if (message == null || message.toString() == null) {
			rawMessage = "null";
		} else {
			rawMessage = message.toString();
		}
		Log.e(tag, formatMessage(rawMessage));
	}

	public static void logInfo(Object caller, Object message) {
		String tag = getCallerName(caller);
		String rawMessage;
		if (message == null || message.toString() == null) {
			rawMessage = "null";
		} else {
			rawMessage = message.toString();
		}
		Log.i(tag, formatMessage(rawMessage));
	}
	private static String formatMessage(String msg) {
		return "✿✿✿ " + msg;
	}

	/**
	 * A String caller is used as the tag as-is, a Class gives its simple name, and any other
	 * object gives its class's simple name. For example, passing a MainActivity instance yields
	 * "MainActivity". The caller must not be null, because getClass is called on it.
	 */
	private static String getCallerName(Object obj) {
		if (obj instanceof String) {
			return (String)obj;
		}
		Class<?> cls = (obj instanceof Class<?>) ? (Class<?>)obj : obj.getClass();
		return cls.getSimpleName();
	}
}
