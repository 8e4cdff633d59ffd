/*
 * Shows two radio groups, one for the style and one for the answer sound, and ticks the stored
 * choice in each. A new choice is stored as the index of its radio id in STYLE_IDS or SOUND_IDS,
 * so reordering an array changes what stored values mean.
 */
package com.ralvorio.tool.catcomputer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

/**
 * Chooses the calculator style (STYLE) and the answer sound (SOUND_ANS). Each choice is stored at
 * once; the calculator switches to it in onResume.
 */
public class SettingActivity extends Activity {
	// The position in each array is the value stored: styles 0 to 3, sounds 0 to 4.
	private static final int[] STYLE_IDS = {R.id.styleCatComputer, R.id.styleLeopardCat, R.id.stylePig, R.id.styleRabbit};
	private static final int[] SOUND_IDS = {R.id.soundAns, R.id.soundMoney, R.id.soundBtn, R.id.soundCute, R.id.soundSystem};

	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		prefs = getSharedPreferences("ralvorio", MODE_PRIVATE);

		bindChoice((RadioGroup) findViewById(R.id.radioStyle), STYLE_IDS, "STYLE");
		bindChoice((RadioGroup) findViewById(R.id.radioSound), SOUND_IDS, "SOUND_ANS");

		findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void bindChoice(RadioGroup group, final int[] ids, final String key) {
		// -1 marks that nothing is stored. It, and any index outside the array such as a stored 7
		// for styles, leave the group unticked.
		int stored = prefs.getInt(key, -1);
		if (stored >= 0 && stored < ids.length) {
			// The group is ticked before the listener is attached, so restoring the stored value
			// does not write it back.
			group.check(ids[stored]);
		}
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				for (int i = 0; i < ids.length; i++) {
					if (ids[i] == checkedId) {
						// commit writes synchronously. A checkedId that is not in the array, such
						// as -1 when the group is cleared, stores nothing.
						prefs.edit().putInt(key, i).commit();
					}
				}
			}
		});
	}
}
