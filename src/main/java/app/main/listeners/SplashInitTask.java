/*
 * When run, sets a fresh SplashLoadCallback on the splash activity and only then executes the init
 * task obtained from that activity, keeping that order.
 */
package app.main.listeners;

import com.zenrerel.festivalsticker.activities.SplashActivity;

public class SplashInitTask implements Runnable {
    public final SplashActivity activity;

    public SplashInitTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.setLoadCallback(activity, new SplashActivity.SplashLoadCallback(activity));
        SplashActivity.getInitTask(activity).execute();
    }
}
