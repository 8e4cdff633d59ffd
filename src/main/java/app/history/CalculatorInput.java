/*
 * Holds the text of one expression token and edits it as keys are pressed. appendInput adds digits
 * or a dot, and deleteLast removes the last character. markFinished turns the current digits into
 * a placeholder that the next digit replaces.
 */
package app.history;

/**
 * One token of the expression. Mode 1 operand, 2 operator, 3 dot, 4 open parenthesis, 5 close
 * parenthesis, 6 percentage; the precedence is 0 for operands and parentheses, 1 for plus/minus and
 * 2 for multiply/divide.
 */
public class CalculatorInput {
	public static final int MAX_DIGITS = 15;

	// Set by a percent key, so the next operator applies the operand relative to its left side.
	public boolean pending = false;

	private String text;
	private final int mode;
	private final int precedence;
	private boolean finished = false;

	public CalculatorInput(String text, int mode, int precedence) {
		this.text = text;
		this.mode = mode;
		this.precedence = precedence;
	}

	public int getMode() {
		return mode;
	}

	public int getPrecedence() {
		return precedence;
	}

	public String getDisplayText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Marks the digits typed so far as a placeholder: the next digit replaces them and keeps the
	 * sign, so "-0" then 5 gives "-5".
	 */
	public void markFinished() {
		finished = true;
	}

	/**
	 * Counts only digit characters, so a sign or dot uses none of the limit: "-12.5" counts 3. At
	 * 15 digits no more digits are taken, though a dot still can be.
	 */
	public boolean isFull() {
		int digits = 0;
		for (int i = 0; i < text.length(); i++) {
			if (Character.isDigit(text.charAt(i))) {
				digits++;
			}
		}
		return digits >= MAX_DIGITS;
	}

	public boolean hasDot() {
		return text.contains(".");
	}

	/**
	 * Mode 1 appends a digit, replacing a lone "0" or a placeholder; mode 3 appends the dot once.
	 * Returns whether the text changed.
	 */
	public boolean appendInput(String input, int inputMode) {
		if (inputMode == 3) {
			if (hasDot()) {
				return false;
			}
			text = text + input;
		} else if (inputMode != 1 || isFull()) {
			return false;
		} else if (finished || text.equals("0")) {
			// Text "0" plus "7" gives "7", not "07". A finished "-3" plus "7" gives "-7".
			text = text.startsWith("-") ? "-" + input : input;
		} else {
			text = text + input;
		}
		// Any accepted key ends the placeholder, so the following digit appends.
		finished = false;
		return true;
	}

	/**
	 * Removes the last character; false when nothing would be left.
	 */
	public boolean deleteLast() {
		// The last character is never removed, so text never becomes empty. A lone "-" also stays.
		if (text.length() <= 1) {
			return false;
		}
		text = text.substring(0, text.length() - 1);
		finished = false;
		return true;
	}
}
