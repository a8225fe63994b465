package com.renrivia.app.cc;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.renrivia.app.cc.ui.activity.SplashActivity;

/**
 * The start command of the README: starts the stand-in server, launches the app through its
 * manifest, lets it run, prints the screen that shows with its texts and saves a screenshot.
 * Not part of the test suite (its name matches no test pattern); run it with
 * {@code mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        final AppRun run = new AppRun();
        Activity shown = run.launch(() -> run.current() != null && !(run.current() instanceof SplashActivity));
        run.waitFor(() -> true);
        Thread.sleep(500);
        run.waitFor(() -> true);
        shown = run.current();
        System.out.println("Showing: " + shown.getClass().getName());
        for (String t : AppRun.texts(shown)) System.out.println("  " + t);
        AppRun.screenshot(shown, "target/start.png");
        System.out.println("Screenshot: target/start.png");
    }
}
