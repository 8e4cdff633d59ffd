/*
 * An immutable pair of strings, one per history row, filled by getAllHistory and shown by
 * HistoryAdapter.
 */
package app.history;

/**
 * One saved calculation: the expression and the answer shown for it.
 */
public class HistoryItem {
	private final String expression;
	private final String answer;

	public HistoryItem(String expression, String answer) {
		this.expression = expression;
		this.answer = answer;
	}

	public String getExpression() {
		return expression;
	}

	public String getAnswer() {
		return answer;
	}
}
