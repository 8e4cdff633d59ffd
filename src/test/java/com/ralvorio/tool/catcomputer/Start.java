/*
 * Serves both as a manual runner and as the key-driving helper that the other tests import
 * statically. launch builds MainActivity. When that activity finished and started another screen
 * for a stored style, launch builds that screen from the same intent, so callers get the
 * calculator actually shown. tap maps each character to a button id by its position in KEYS, and
 * expression and answer read the two display lines back.
 */
package com.ralvorio.tool.catcomputer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a device would, with Robolectric as the host, taps the keys given in -Dkeys and
 * prints the expression line and the answer line after each tap. Surefire's normal run leaves this
 * class out by its name: mvn -q test -Dtest=Start -Dkeys="7+8x2="
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * KEYS and BUTTONS are parallel and must keep the same length and order: index 13 pairs 'x'
	 * with btnMultiplied, and index 16 pairs '%' with btnRemainder.
	 */
	private static final String KEYS = "0123456789.+-x/(%=C<";
	private static final int[] BUTTONS = {R.id.btnNum0, R.id.btnNum1, R.id.btnNum2, R.id.btnNum3, R.id.btnNum4,
			R.id.btnNum5, R.id.btnNum6, R.id.btnNum7, R.id.btnNum8, R.id.btnNum9, R.id.btnPoint, R.id.btnPlus,
			R.id.btnMinus, R.id.btnMultiplied, R.id.btnDivided, R.id.btnParentheses, R.id.btnRemainder,
			R.id.btnEqual, R.id.btnClear, R.id.btnBackspace};

	@Test
	public void start() {
		BaseActivity screen = launch();
		// With no keys property the string is empty and only the launch runs.
		for (char key : System.getProperty("keys", "").toCharArray()) {
			tap(screen, key);
			System.out.println(expression(screen) + "    " + answer(screen));
		}
	}

	/** Launches MainActivity and follows the screen it opens for a stored style. */
	static BaseActivity launch() {
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Both checks are needed: a finish with no started intent, or an intent without a finish,
		// keeps MainActivity.
		if (activity.isFinishing() && next != null) {
			activity = Robolectric.buildActivity(classOf(next), next).setup().get();
		}
		// Throws ClassCastException if the screen shown is not a BaseActivity.
		return (BaseActivity) activity;
	}

	@SuppressWarnings("unchecked")
	static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			// A class name that cannot be loaded becomes an unchecked exception, so callers need
			// no throws clause.
			throw new IllegalStateException(e);
		}
	}

	/** Taps the key a character names: digits, . + - x / ( % =, C for clear, < for backspace. */
	static void tap(Activity screen, char key) {
		// Characters outside KEYS, such as lowercase c or *, are rejected by name instead of
		// tapping a wrong button.
		int index = KEYS.indexOf(key);
		if (index < 0) {
			throw new IllegalArgumentException("No key for '" + key + "'");
		}
		screen.findViewById(BUTTONS[index]).performClick();
	}

	static void tap(Activity screen, String keys) {
		for (char key : keys.toCharArray()) {
			tap(screen, key);
		}
	}

	static String expression(Activity screen) {
		return ((TextView) screen.findViewById(R.id.textViewComputationProcess)).getText().toString();
	}

	static String answer(Activity screen) {
		return ((TextView) screen.findViewById(R.id.textAns)).getText().toString();
	}
}
