/*
 * Runs the launcher activity once and asserts nothing, as a manual look at the first start. It
 * stops with IllegalArgumentException when no -Danswer is given.
 */
package com.at.birthday.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host: launches the manifest's launcher activity, answers the first-run
 * question with -Danswer=... (Yes or Cancel), prints the screen's texts and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The component comes from the manifest's launcher entry, so the activity class is loaded
		// by name below and not named in the test.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		final String answer = System.getProperty("answer", "");
		if (answer.isEmpty())
			throw new IllegalArgumentException("Name the button that answers the first-run question: -Danswer=Yes or -Danswer=Cancel");
		System.out.println("Launching " + launch.getComponent().getClassName());
		// The answer is registered before the start because the question comes up while the
		// activity starts; the handler prints the dialog's message text.
		AppRun.answer(answer, d -> System.out.println("Question: " + ((android.widget.TextView) d.findViewById(android.R.id.message)).getText() + " Answered: " + answer));
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity a = AppRun.start(cls, launch);
		System.out.println("Screen texts:");
		for (String t : AppRun.texts(a.getWindow().getDecorView()))
			System.out.println("  " + t);
		// The path is relative to the working directory of the test run.
		AppRun.savePng(a, "target/screen.png");
		System.out.println("Saved target/screen.png");
	}
}
