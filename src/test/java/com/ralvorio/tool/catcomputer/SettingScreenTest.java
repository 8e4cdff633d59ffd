/*
 * Checks that choices made on the settings screen reach the calculator when it returns to the
 * front. chooseAndReturn opens settings from the calculator's button and moves the calculator to
 * stopped. It then taps the given radio buttons, leaves through the back button, and restarts and
 * resumes the calculator, so any change must be picked up on that return. Each test then checks
 * one effect on the calculator.
 */
package com.ralvorio.tool.catcomputer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {
	/** Opens settings from the calculator, taps the given choices, goes back and returns. */
	private MainActivity chooseAndReturn(int... choices) {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.btnSetting).performClick();
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
		// Stopping the calculator before settings opens mirrors a device, so the return runs
		// restart rather than create.
		main.pause().stop();

		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
		// Cat computer starts checked because the calculator stored style 0 on its first start.
		assertTrue(((RadioButton) setting.findViewById(R.id.styleCatComputer)).isChecked());
		for (int choice : choices) {
			setting.findViewById(choice).performClick();
		}
		setting.findViewById(R.id.btnBack).performClick();
		assertTrue(setting.isFinishing());

		main.restart().start().resume();
		return main.get();
	}

	@Test
	public void choosingPigSwitchesTheCalculator() {
		MainActivity main = chooseAndReturn(R.id.stylePig);
		// A new style takes effect on return: the calculator finishes and starts PigActivity.
		assertTrue(main.isFinishing());
		assertEquals(PigActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void choosingCuteSoundChangesTheAnswerSound() {
		MainActivity main = chooseAndReturn(R.id.soundCute);
		assertEquals(R.raw.ans_cute, main.specialSoundRes);
	}
}
