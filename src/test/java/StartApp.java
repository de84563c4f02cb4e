import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;

import gameserver.GameServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the stand-in game server and the app's launcher activity
 * (or -Dactivity=NAME), lets the main looper run (-Dseconds, 12 by default), follows each activity
 * started on the way (from the launcher only: a named activity stays in front), then saves
 * target/screen.png and prints the activity it ends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The host's media player plays nothing until it is told what each sound holds; an hour, as a
        // looping short piece floods the main looper with events.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        GameServer server = "off".equals(System.getProperty("server")) ? null : GameServer.start();
        try {
            String name = System.getProperty("activity", "");
            boolean follow = name.isEmpty();
            if (follow) name = launcher();
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            long seconds = Long.parseLong(System.getProperty("seconds", "12"));
            for (long s = 0; s < seconds; s++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(100);
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (follow && next != null && next.getComponent() != null) {
                    System.out.println("started: " + next.getComponent().getClassName());
                    activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                }
            }
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + activity.getClass().getName() + " (target/screen.png)");
        } finally {
            if (server != null) server.stop();
        }
    }

    /** The first activity the manifest declares with the launcher category. */
    private static String launcher() throws Exception {
        String manifest = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/AndroidManifest.xml")));
        java.util.regex.Matcher activity = java.util.regex.Pattern.compile("<activity android:name=\"([^\"]+)\"[^>]*>((?:(?!</activity>).)*)</activity>", java.util.regex.Pattern.DOTALL).matcher(manifest);
        while (activity.find()) {
            if (activity.group(2).contains("android.intent.category.LAUNCHER")) return activity.group(1);
        }
        throw new IllegalStateException("no launcher activity in the manifest");
    }
}
