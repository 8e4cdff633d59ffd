/*
 * Binds each HistoryItem to a row of a list view, reusing the row view the list hands back when
 * there is one.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralvorio.tool.catcomputer.R;

import java.util.List;

/**
 * Shows each saved calculation in the given row layout: the expression above its answer.
 */
public class HistoryAdapter extends ArrayAdapter<HistoryItem> {
	private final int layoutId;

	public HistoryAdapter(Context context, int layoutId, List<HistoryItem> items) {
		super(context, layoutId, items);
		this.layoutId = layoutId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// The row is inflated without being attached, because the list adds it to parent
			// itself. The layout must contain textExpression and textAnswer, or findViewById
			// returns null and setText throws.
			view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
		}
		HistoryItem item = getItem(position);
		((TextView) view.findViewById(R.id.textExpression)).setText(item.getExpression());
		((TextView) view.findViewById(R.id.textAnswer)).setText(item.getAnswer());
		return view;
	}
}
