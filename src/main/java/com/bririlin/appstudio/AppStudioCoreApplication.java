/*
 * Sets up the Android application: on creation it reads the device type and consent flag, gives
 * AppStudioCore the application context, registers activity lifecycle callbacks and configures the
 * shared image loader. The constructor stores the instance in a static field, so other classes can
 * reach the application object before onCreate has run. The core object is created lazily through
 * an overridable factory, and onTerminate forwards to it. Screen size is filled in only when
 * initialiseScreenDimensions is called.
 */
package com.bririlin.appstudio;

import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.bririlin.appstudio.core.R;
import com.bririlin.appstudio.util.AppStudioLifeCycle;
import com.bririlin.appstudio.util.Constants;
import com.bririlin.appstudio.util.Log;
import com.bririlin.appstudio.util.VariableConstants;

public class AppStudioCoreApplication extends MultiDexApplication {

	/**
     * Singleton Application instance
     */
    public static AppStudioCoreApplication sInstance = null;

    private static final String TAG = AppStudioCoreApplication.class.getSimpleName();

    protected AppStudioCore mAppStudioCore;
    protected boolean isSmartPhone = true;

    public int mWidth;
    public int mHeight;

    public AppStudioCoreApplication() {
        // Assigned as soon as the platform constructs the application, which is before onCreate
        // and before any activity starts.
        sInstance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        determineDeviceType();
        // AppStudioGATrackerV3 reads this static flag when it decides whether analytics should
        // start opted out.
        Constants.ASK_USER_CONSENT = getVariableConstants().askUserConsent();

        // This must be assigned before the image loader builder below, because the builder is
        // given this context.
        AppStudioCore.appContext = getApplicationContext();
        // init lifecycle handling
        initializeLifeCycle();
        
    	// The loader threads run at priority 5 - 2 = 3. The memory cache takes 25% of the app's
    	// available memory, and LIFO order loads the most recently requested images first.
    	ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(AppStudioCore.appContext)
        .threadPriority(Thread.NORM_PRIORITY - 2)
        .denyCacheImageMultipleSizesInMemory()
        .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
        .memoryCacheSizePercentage(25)
        .tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(config.build());
    }

    public void initializeLifeCycle(){
        registerActivityLifecycleCallbacks(new AppStudioLifeCycle());
    }

    /**
     * Subclasses pick the core type by overriding createAppStudioCoreInstance, because this method
     * is final.
     */
    public final AppStudioCore getAppStudioCoreInstance(){
        if (mAppStudioCore == null) {
            mAppStudioCore = createAppStudioCoreInstance();
        }
        return mAppStudioCore;
    }

    protected AppStudioCore createAppStudioCoreInstance(){
        return new AppStudioCore();
    }

    /**
     * Returns a new object on every call, and subclasses may override it to supply their own
     * settings.
     */
    public VariableConstants getVariableConstants() {
        return new VariableConstants();
    }

    /**
     * onCreate does not call this, so mWidth and mHeight stay 0 until some caller runs it.
     */
    public void initialiseScreenDimensions(){
        WindowManager wm = (WindowManager) sInstance.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        mWidth = outMetrics.widthPixels;
        mHeight = outMetrics.heightPixels;
    }

    /**
     * Reads from resources whether the app runs on a phone.
     */
    private void determineDeviceType(){
        // parseBoolean gives true only for the text "true" in any case; any other resource value
        // makes this false.
        isSmartPhone = Boolean.parseBoolean(getString(R.string.is_phone));
        Log.d(TAG, "IS SMARTPHONE ? " + isSmartPhone);
    }

    @Override
    public void onLowMemory() {
       super.onLowMemory();
	   Runtime.getRuntime().gc();
	   System.gc();
    }
    
    @Override
    public void onTerminate() {
        mAppStudioCore.onTerminate();
        super.onTerminate();
    }
}
