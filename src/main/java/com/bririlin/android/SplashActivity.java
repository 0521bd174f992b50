/*
 * Shows the splash image for the current orientation, calls launchMain() once the splash timeout
 * passes, and decides whether to show the welcome page.
 */
package com.bririlin.android;

import android.os.Handler;
import android.widget.ImageView;

import com.bririlin.appstudio.AppStudioCore;
import com.bririlin.appstudio.core.R;
import com.bririlin.appstudio.util.Constants;

public class SplashActivity extends com.bririlin.appstudio.activities.SplashActivity {
	
	@Override
	public void initializeView() {
		setContentView(R.layout.splash);
		// The progress bar id comes from the app's own generated R class, while the layout and
		// splash image ids come from the core library's R.
		progressBar = findViewById(com.timesofmalta.Magazines.R.id.progressBar);
		ImageView imageView = findViewById(R.id.splash_image);
		imageView.setImageResource(AppStudioCore.getInstance()
							 .getSplashImageResourceId(getOrientation()));
	
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				launchMain();
			}
		}, getSplashTimeOut());
	}
	
	@Override
	public boolean displayWelcomePage() {
		// Evaluation stops at the first false test, so isFirstTimeLaunch() runs only when both
		// earlier flags are true; a new settings object is built on each call.
		return Constants.ENABLE_STANDARD_SUBSCRIPTION && new BoutiqueTemplateVariableConstants().isLaunchLoginPromote() && isFirstTimeLaunch();
	}
	
}
