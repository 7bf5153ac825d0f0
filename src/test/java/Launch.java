/*
 * Drives the app end to end under Robolectric with native graphics, so the decor view draws real
 * pixels into the bitmap. The one test takes the splash's started intent and builds that activity
 * from it. It then reads the pager adapter's titles and the first page's text view, and writes the
 * PNG.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.palmreader.R;
import com.pelmebex.palmreader.SplashScreen;
import com.pelmebex.prhomepage.PalmHomeScreen;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric plays the host. It opens the splash screen, lets its timer run out,
 * opens the screen that the splash started, prints the home pager's tab titles and the tip on its
 * first page, and renders the window to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Idling the main looper for the sum of both splash limits lets delayed posts from the
        // splash that fall within that span fire; with limits of, say, 2000 and 3000 ms the clock
        // advances 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                splash.getResources().getInteger(R.integer.mango_splash_limit)
                        + splash.getResources().getInteger(R.integer.application_splash_limit)));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The activity class comes from the intent's component name, and the intent itself is
        // passed on, so the home screen sees the extras the splash set.
        PalmHomeScreen home = (PalmHomeScreen) Robolectric
                .buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("tab " + i + ": " + pager.getAdapter().getPageTitle(i));
        }
        // FragmentPagerAdapter tags each page's fragment as android:switcher:<pager
        // id>:<position>, so this finds page 0 without going through the adapter.
        View firstPage = home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
        System.out.println("tip: " + ((TextView) firstPage.findViewById(R.id.do_u_know_text_id)).getText());

        View window = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("home screen: target/home.png");
    }
}
