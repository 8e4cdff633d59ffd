/*
 * Default themed screen: reads sound and style choices from the ralvorio preferences, sets its
 * music icons and key sound, and forwards to the matching screen for any other saved style.
 */
package com.ralvorio.tool.catcomputer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

public class MainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cat_computer);
		
		
        SharedPreferences settings = this.getSharedPreferences("ralvorio", Activity.MODE_PRIVATE);
        
        // As in the leopard cat screen, a missing or 0 value gives R.raw.ans, and values beyond 4
        // leave specialSoundRes unassigned here.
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
        
        soundOnRes = R.drawable.computer_music_1;
        soundOffRes = R.drawable.computer_music_2;
        keySoundRes = R.raw.cat_btn;
        
        currentStyle = settings.getInt("STYLE", -1);
        if (currentStyle == -1) {
        	currentStyle = 0;
        }
        // A first launch stores style 0, so the other screens, which call openMainActivity for 0
        // or -1, find a saved value; commit writes synchronously before any redirect.
        settings.edit().putInt("STYLE", currentStyle).commit();
        
        switch (currentStyle) {
			case 1:
				openLeopardCatActivity();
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
