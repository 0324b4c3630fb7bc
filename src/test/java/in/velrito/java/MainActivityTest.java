/*
 * Drives MainActivity under Robolectric to check the topic list, search, item taps into
 * DetailActivity, the drawer's menu intents and back handling. start() gives each test a fresh
 * activity. The helpers tap and select click a row or a drawer item and return what was started.
 * Started intents are only recorded, not launched, so tap builds the DetailActivity from its
 * intent to read what it shows, and settle steps the drawer's slide to its end.
 */
package in.velrito.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ListView list;
    private DrawerLayout drawer;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work still queued on the main looper after setup, so views and the menu are in
        // place before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.list_item);
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    @Test
    public void startShowsTheTopicsInOrder() {
        // The 36 rows line up with levels "1" to "36". Positions are zero-based, so row 35 is
        // level 36.
        assertEquals(36, list.getCount());
        assertEquals("Java - Overview", list.getItemAtPosition(0));
        assertEquals("Java - Numbers Class", list.getItemAtPosition(10));
        assertEquals("Java - Documentation Comments", list.getItemAtPosition(35));
        assertTrue(activity.findViewById(R.id.toolbar) instanceof Toolbar);
        assertTrue(activity.findViewById(R.id.adView_main) instanceof AdView);
    }

    @Test
    public void searchNarrowsTheListAndClearingRestoresIt() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // false changes the query without submitting it, so the count below comes from the
        // query-text change alone.
        search.setQuery("class", false);
        assertEquals(5, list.getCount());
        assertEquals("Java - Object and Classes", list.getItemAtPosition(0));
        assertEquals("Java - Inner classes", list.getItemAtPosition(4));
        search.setQuery("", false);
        assertEquals(36, list.getCount());
        assertEquals("Java - Overview", list.getItemAtPosition(0));
    }

    @Test
    public void filterIgnoresCaseAndWidensAgain() {
        ListViewAdapter adapter = (ListViewAdapter) list.getAdapter();
        adapter.filter("GENERICS");
        assertEquals(1, list.getCount());
        assertEquals("Java - Generics", list.getItemAtPosition(0));
        // Each filter starts again from the full list, so a query that matched nothing does not
        // keep the next one from matching.
        adapter.filter("no such topic");
        assertEquals(0, list.getCount());
        adapter.filter("inner classes");
        assertEquals(1, list.getCount());
        // "classes" matches two titles here, while "class" matched five in the search test,
        // because the check is a plain substring match.
        adapter.filter("classes");
        assertEquals(2, list.getCount());
    }

    @Test
    public void tapOpensTheTopic() {
        String[] lessons = activity.getResources().getStringArray(R.array.lessons);
        assertDetail(tap(0), "1", "Java - Overview", lessons[0]);
        assertDetail(tap(35), "36", "Java - Documentation Comments", lessons[35]);
    }

    @Test
    public void tapAfterSearchOpensTheChosenTopic() {
        ((ListViewAdapter) list.getAdapter()).filter("generics");
        String[] lessons = activity.getResources().getStringArray(R.array.lessons);
        // After filtering, row 0 is Generics, yet the intent carries level "30". So the level
        // follows the topic's place in the full list, not the filtered row.
        assertDetail(tap(0), "30", "Java - Generics", lessons[29]);
    }

    @Test
    public void drawerItemsStartTheirIntentsAndClose() {
        assertView(R.id.nav_camera, "http://www.examplesoft.example");
        assertView(R.id.nav_gallery, "https://www.facebook.com/examplesoft/");
        assertView(R.id.nav_slideshow, "https://play.google.com/store/apps/developer?id=Examplesoft");
        assertView(R.id.nav_send, "https://play.google.com/store/apps/details?id=in.velrito.java");

        Intent share = chooser(R.id.nav_share, "Share with");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Java App"));

        Intent mail = chooser(R.id.nav_feedback, "Send feedback");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Feedback for Java (1.0)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void backClosesTheDrawerBeforeLeaving() {
        // false skips the opening slide, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closes the drawer. The second, with the drawer shut, finishes
        // the activity.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private DetailActivity tap(int position) {
        // The tapped view is made by the adapter for that position, and the position is passed as
        // the row id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is used to build the DetailActivity, so its title and lesson text
        // can be checked.
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static void assertDetail(DetailActivity detail, String level, String title, String lesson) {
        assertEquals(level, detail.getIntent().getStringExtra("level"));
        assertEquals(title, ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(lesson, ((TextView) detail.findViewById(R.id.lesson)).getText().toString());
    }

    /** Taps a drawer item with the drawer open, checks that it closes, and gives the started intent. */
    private Intent select(int itemId) {
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // True means the menu reported the item as handled.
        assertTrue(navigationView.getMenu().performIdentifierAction(itemId, 0));
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertView(int itemId, String address) {
        Intent intent = select(itemId);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(address), intent.getData());
    }

    private Intent chooser(int itemId, String title) {
        Intent intent = select(itemId);
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        assertEquals(title, intent.getStringExtra(Intent.EXTRA_TITLE));
        // A chooser wraps the real share or mail intent in EXTRA_INTENT, and that inner intent is
        // returned for the checks.
        return intent.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Runs the frames that let the drawer's slide finish; Robolectric draws none by itself. */
    private void settle() {
        // 60 frames of 16 ms give about 0.96 s of clock time, and computeScroll moves the drawer's
        // slide on one step each frame.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }
}
