/*
 * Leopard cat themed screen: picks its answer sound, music icons and key sound from saved
 * settings, then hands off to another screen when the saved STYLE is 0, -1, 2 or 3.
 */
package com.ralvorio.tool.catcomputer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

public class LeopardCatActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leopard_cat);
		
		
		SharedPreferences settings = this.getSharedPreferences("ralvorio", Activity.MODE_PRIVATE);
		// A missing or 0 SOUND_ANS selects R.raw.ans; values outside -1 to 4 leave specialSoundRes
		// unassigned here.
		int soundAnsId = settings.getInt("SOUND_ANS", -1);
		switch (soundAnsId) {
			case -1:
			case 0:
				specialSoundRes = R.raw.ans;		
				break;
			case 1:
				specialSoundRes = R.raw.ans_money;
				break;
			case 2:
				specialSoundRes = R.raw.ans_btn;
				break;
			case 3:
				specialSoundRes = R.raw.ans_cute;
				break;
			case 4:
				specialSoundRes = R.raw.ans_system;
				break;
		}
		
		soundOnRes = R.drawable.leopard_cat_music_1;
		soundOffRes = R.drawable.leopard_cat_music_2;
		keySoundRes = R.raw.cat_btn;
		
		// This screen is style 1, so 1 and unlisted values fall through and keep it open.
		currentStyle = settings.getInt("STYLE", -1);
		switch (currentStyle) {
		case 0:
		case -1:
			openMainActivity();
			break;
		case 2:
			openPigActivity();
			break;
		case 3:
			openRabbitActivity();
			break;
		}
    }

}
