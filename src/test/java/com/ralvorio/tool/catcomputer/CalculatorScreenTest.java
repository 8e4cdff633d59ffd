/*
 * Drives the calculator through Start's key helpers and checks the expression and answer lines,
 * saved history rows, and how a stored style picks the screen. It also covers the sound toggle,
 * copying, and the keypad rules for operators, percent, parentheses, dots and digit limits. Most
 * cases launch a fresh screen with Start.launch, so keys from one case never carry into the next.
 * Preferences are read from the same "ralvorio" file the app writes, so the assertions see its
 * stored values directly.
 */
package com.ralvorio.tool.catcomputer;

import static com.ralvorio.tool.catcomputer.Start.answer;
import static com.ralvorio.tool.catcomputer.Start.expression;
import static com.ralvorio.tool.catcomputer.Start.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.history.HistoryDbHelper;
import app.history.HistoryItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorScreenTest {
	/**
	 * Robolectric gives each test a fresh application, so stored preferences and the clipboard
	 * start empty in every test.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private SharedPreferences prefs() {
		return context.getSharedPreferences("ralvorio", Context.MODE_PRIVATE);
	}

	private String clipboard() {
		ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Throws if nothing was copied, because getPrimaryClip then returns null.
		return clip.getPrimaryClip().getItemAt(0).getText().toString();
	}

	/**
	 * Each call launches a new screen so earlier keys never affect the result; the returned text
	 * keeps its leading "=".
	 */
	private String answerFor(String keys) {
		BaseActivity screen = Start.launch();
		tap(screen, keys);
		return answer(screen);
	}

	@Test
	public void firstStartStaysOnCatComputerAndStoresStyleZero() {
		// setup runs create through resume, which must leave MainActivity open when no style is
		// stored.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(main.isFinishing());
		// The -1 default tells a missing key apart from a stored 0, so this passes only if the
		// first start wrote STYLE.
		assertEquals(0, prefs().getInt("STYLE", -1));
	}

	@Test
	public void storedStyleOpensItsScreen() {
		// Indexed by style minus one, so stored style 2 expects PigActivity.
		Class<?>[] screens = {LeopardCatActivity.class, PigActivity.class, RabbitActivity.class};
		for (int style = 1; style <= 3; style++) {
			prefs().edit().putInt("STYLE", style).commit();
			// Only create is run, so the finish and the redirect must both already happen in
			// onCreate.
			MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
			assertTrue(main.isFinishing());
			assertEquals(screens[style - 1].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void calculatesWhileTyping() {
		// Multiplication binds first: 8x2=16, then 7+16=23.
		assertEquals("=23", answerFor("7+8x2"));
		// A percent after + is taken of the left side: 10% of 200 is 20, and 200+20=220.
		assertEquals("=220", answerFor("200+10%"));
		// 1/3 is shown to five decimals.
		assertEquals("=0.33333", answerFor("1/3"));
		// A parenthesis still open is evaluated as if closed: 2x(3+4)=14.
		assertEquals("=14", answerFor("2x(3+4"));
	}

	@Test
	public void equalsShowsAnswerSavesHistoryAndDigitStartsOver() {
		BaseActivity screen = Start.launch();
		// = moves the result to the expression line, empties the answer line and stores the row
		// with its "=" prefix.
		tap(screen, "7+8=");
		assertEquals("15", expression(screen));
		assertEquals("", answer(screen));
		List<HistoryItem> rows = HistoryDbHelper.getAllHistory();
		assertEquals("7+8", rows.get(0).getExpression());
		assertEquals("=15", rows.get(0).getAnswer());
		tap(screen, "4");
		assertEquals("4", expression(screen));
		// After = a digit starts over, but an operator continues from the result: 12 then +3 gives
		// "12+3".
		tap(screen, "C12=+3");
		assertEquals("12+3", expression(screen));
	}

	@Test
	public void backspaceAndClear() {
		BaseActivity screen = Start.launch();
		// Backspace removes one character: "12+3" becomes "12+", and two more presses leave "1"; C
		// resets the line to "0".
		tap(screen, "12+3<");
		assertEquals("12+", expression(screen));
		tap(screen, "<<");
		assertEquals("1", expression(screen));
		tap(screen, "5C");
		assertEquals("0", expression(screen));
		// Held after a long press, every touch event deletes once until the key is let go.
		tap(screen, "1234");
		View del = screen.findViewById(R.id.btnBackspace);
		del.performLongClick();
		// The four events from the long press through the final move remove two characters in all,
		// taking 1234 to 12.
		del.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
		del.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		del.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
		assertEquals("12", expression(screen));
		// A minus left by backspacing a negative operand takes no dot and no percent.
		tap(screen, "C3x-5<.%");
		assertEquals("3x-", expression(screen));
	}

	@Test
	public void soundIconTurnsSoundOffAndOn() {
		BaseActivity screen = Start.launch();
		ImageView icon = (ImageView) screen.findViewById(R.id.imgSound);
		icon.performClick();
		assertEquals(R.drawable.computer_music_2, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// Each getBoolean default is the opposite of the expected value, so the check fails if the
		// key was never written.
		assertFalse(prefs().getBoolean("SOUND_ENABLE", true));
		icon.performClick();
		assertEquals(R.drawable.computer_music_1, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertTrue(prefs().getBoolean("SOUND_ENABLE", false));
	}

	@Test
	public void copiesAnswerOrExpression() {
		BaseActivity screen = Start.launch();
		// While typing, copy takes the live answer without its "=", 42 for 6x7, and shows a toast
		// naming the copied text.
		tap(screen, "6x7");
		screen.findViewById(R.id.btnCopy).performClick();
		assertEquals("42", clipboard());
		assertEquals("Copied \"42\" to the clipboard", ShadowToast.getTextOfLatestToast());
		// After = the answer line is empty, yet copy still gives 42, which is now on the
		// expression line.
		tap(screen, "=");
		screen.findViewById(R.id.btnCopy).performClick();
		assertEquals("42", clipboard());
		tap(screen, "+1");
		// A long press on the expression line copies the whole expression, "42+1".
		screen.findViewById(R.id.textViewComputationProcess).performLongClick();
		assertEquals("42+1", clipboard());
	}

	@Test
	public void precedenceLeftToRightAndSigns() {
		// Subtraction groups left to right, (8-3)-2=3 rather than 8-(3-2)=7. A minus after x or at
		// the start makes the next number negative.
		assertEquals("=3", answerFor("8-3-2"));
		assertEquals("=14", answerFor("2+3x4"));
		assertEquals("=-6", answerFor("3x-2"));
		assertEquals("=-10", answerFor("-5x2"));
		// A minus after + replaces it; another operator after a lone minus replaces both.
		assertEquals("=1", answerFor("3+-2"));
		BaseActivity screen = Start.launch();
		// x then - leaves "3x-", and + replaces both signs, giving "3+".
		tap(screen, "3x-+");
		assertEquals("3+", expression(screen));
	}

	@Test
	public void percentRules() {
		// After + or - a percent is taken of the left side, so 200-20=180. After x or / it is
		// divided by 100, so 200x0.1=20 and 200/0.1=2000. A lone 50% is 0.5.
		assertEquals("=180", answerFor("200-10%"));
		assertEquals("=20", answerFor("200x10%"));
		assertEquals("=2000", answerFor("200/10%"));
		assertEquals("=0.5", answerFor("50%"));
		// Here 10% sits inside a product, so it counts as 0.1: 0.1x2=0.2, then 200+0.2=200.2.
		assertEquals("=200.2", answerFor("200+10%x2"));
	}

	@Test
	public void divisionByZeroGivesZero() {
		// Dividing by zero shows =0 rather than an error text.
		assertEquals("=0", answerFor("5/0"));
	}

	@Test
	public void parenthesesCloseAndMultiply() {
		BaseActivity screen = Start.launch();
		// 20 matches (2+3)x4: the key closes the open group here. With none open, as in 2(3, it
		// opens one with an x in front.
		tap(screen, "(2+3(4=");
		assertEquals("20", expression(screen));
		screen = Start.launch();
		tap(screen, "2(3");
		assertEquals("2x(3", expression(screen));
		assertEquals("=6", answer(screen));
	}

	@Test
	public void dotsAndMaxDigits() {
		BaseActivity screen = Start.launch();
		// A leading dot gains a 0, a second dot in the same number is ignored, and a dot after an
		// operator also gains a 0.
		tap(screen, ".5.+.");
		assertEquals("0.5+0.", expression(screen));
		// Sixteen digits are typed, but only fifteen are kept, and the max-digits toast is shown.
		tap(screen, "C1234567890123456");
		assertEquals("123456789012345", expression(screen));
		assertEquals(screen.getString(R.string.max_digits), ShadowToast.getTextOfLatestToast());
	}
}
