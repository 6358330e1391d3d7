/*
 * Implements the ILogger interface by forwarding each level method, with or without a Throwable,
 * to the matching CarLog call. It also maps the three enable settings onto CarLog's switches. It
 * keeps no state of its own.
 */
package app.vehicle;

import android.util.Log;

import com.fenvevia.car.logger.ILogger;

public class LoggerAdapter implements ILogger {
	@Override
	public void d(String tag, String msg) {
		CarLog.debug(tag, msg);
	}

	@Override
	public void d(String tag, String msg, Throwable throwable) {
		CarLog.debug(tag, msg, throwable);
	}

	@Override
	public void e(String tag, String msg) {
		CarLog.error(tag, msg);
	}

	@Override
	public void e(String tag, String msg, Throwable throwable) {
		CarLog.error(tag, msg, throwable);
	}

	@Override
	public void i(String tag, String msg) {
		CarLog.info(tag, msg);
	}

	@Override
	public void i(String tag, String msg, Throwable throwable) {
		CarLog.info(tag, msg, throwable);
	}

	@Override
	public void setDebugEnable(boolean enable) {
		// A single flag switches every CarLog level on or off together.
		CarLog.setAllEnabled(enable);
	}

	@Override
	public void setDebugEnable(boolean isDebug, boolean printDefaultLog, boolean printDefaultWarnLog, boolean printDefaultInfoLog, boolean printDefaultErrorLog) {
		// The arguments are passed in a different order than they are received: printDefaultLog
		// goes first and isDebug second, and the rest follow.
		CarLog.setEnabled(printDefaultLog, isDebug, printDefaultWarnLog, printDefaultInfoLog, printDefaultErrorLog);
	}

	@Override
	public void setLogLevel(int level) {
		// Each flag is true when level is at or below that Android priority (VERBOSE 2, DEBUG 3,
		// INFO 4, WARN 5, ERROR 6). For example, level 4 (INFO) gives false, false, true, true,
		// true, which turns off debug and verbose and keeps warn, info and error on.
		CarLog.setEnabled(level <= Log.DEBUG, level <= Log.VERBOSE, level <= Log.WARN, level <= Log.INFO, level <= Log.ERROR);
	}

	@Override
	public void v(String tag, String msg) {
		CarLog.verbose(tag, msg);
	}

	@Override
	public void v(String tag, String msg, Throwable throwable) {
		CarLog.verbose(tag, msg, throwable);
	}

	@Override
	public void w(String tag, String msg) {
		CarLog.warn(tag, msg);
	}

	@Override
	public void w(String tag, String msg, Throwable throwable) {
		CarLog.warn(tag, msg, throwable);
	}
}
