/*
 * Shows a searchable list of Java topic titles with a banner ad and a navigation drawer, and opens
 * DetailActivity for the tapped title. onCreate builds the title list with setData before handing
 * it to ListViewAdapter, then sets up the item click handler, the drawer toggle and the navigation
 * listener. The click handler maps each title to a fixed level string from "1" to "36", matching
 * its place in setData, and sends that level with the row position and the adapter item. Search
 * text goes to the adapter's filter method, and drawer entries start view, share or email intents
 * before closing the drawer.
 */
package in.velrito.java;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * Acts as the navigation drawer's item listener itself, so onCreate can register this activity
 * directly with the NavigationView.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Kept as a field because the click handler and the search listener both read it after
     * onCreate returns.
     */
    private ListView listView;
    /**
     * Filled by setData and then given to the adapter, so it must exist before the adapter is
     * built.
     */
    private ArrayList<String> stringArrayList;

    /**
     * Shared by the click handler, which reads items from it, and the search listener, which
     * passes query text to its filter method.
     */
    private ListViewAdapter adapter;
    /**
     * Holds the title of the last tapped row; it is written and read only inside the click
     * handler.
     */
    private String selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.list_item);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Initializes the Mobile Ads SDK with the application context and app id before the banner
        // below requests an ad.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

        AdView mAdView = findViewById(R.id.adView_main);
        // A default request with no extra targeting options, built once and loaded into the banner
        // at onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Has to run before the adapter is built on the next line, because stringArrayList stays
        // null until setData assigns it.
        setData();
        adapter = new ListViewAdapter(this, R.layout.item_listview, stringArrayList);
        listView.setAdapter(adapter);
        // The anonymous listener captures the activity, so it reads listView, adapter and selected
        // as they are when a row is tapped.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Open the detail screen with the level that belongs to the chosen topic
                selected = listView.getItemAtPosition(position).toString();
                // The checks are separate ifs rather than else-ifs, so every title is compared on
                // each tap; because the titles are distinct, at most one branch matches. A title
                // that matches none of them starts no activity.
                if (selected.equals("Java - Overview")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    // id is the position passed to onItemClick, while level is fixed by the title,
                    // so for the unchanged list level is position + 1; for example, the first row
                    // "Java - Overview" sends id 0 and level "1".
                    i.putExtra("id", position);
                    // The level is sent as a String, not an int, so the reading side has to fetch
                    // it as a string extra.
                    i.putExtra("level", "1");
                    // value comes from the adapter at the same position that supplied selected, so
                    // both describe the tapped row.
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Environment Setup")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "2");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Basic Syntax")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "3");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Object and Classes")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "4");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Basic Datatypes")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "5");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Variable Types")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "6");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Modifier Types")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "7");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Basic Operators")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "8");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Loop Control")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "9");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Decision Making")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "10");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Numbers Class")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "11");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Character Class")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "12");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Strings Class")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "13");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                // "Java - Arrays" is the 14th entry added in setData (index 13), so it gets level
                // "14".
                if (selected.equals("Java - Arrays")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "14");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);

                }
                if (selected.equals("Java - Date and Time")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "15");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);

                }
                if (selected.equals("Java - Regular Expressions")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "16");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Methods")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "17");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                // The slash in "Files and I/O" is part of the title string and must match the
                // setData entry exactly.
                if (selected.equals("Java - Files and I/O")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "18");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Exceptions")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "19");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Inner classes")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "20");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Inheritance")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "21");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Overriding")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "22");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Polymorphism")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "23");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Abstraction")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "24");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Encapsulation")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "25");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);

                }
                if (selected.equals("Java - Interfaces")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "26");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);

                }
                if (selected.equals("Java - Packages")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "27");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Data Structures")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "28");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);

                }
                if (selected.equals("Java - Collections Framework")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "29");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Generics")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "30");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Serialization")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "31");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Networking")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "32");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Sending Email")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "33");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Multithreading")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "34");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Java - Applet Basics")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "35");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                // The last of the 36 titles in setData, so it gets the highest level, "36".
                if (selected.equals("Java - Documentation Comments")) {
                    Intent i = new Intent(MainActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("level", "36");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }

            }
        });

        // The drawer is looked up again here because only the click listener above needed
        // listView; the toggle ties the drawer to the toolbar's navigation button.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle is registered as a drawer listener so the toolbar icon updates as the drawer
        // slides.
        drawer.addDrawerListener(toggle);
        // Sets the toggle's icon to match the drawer's current open or closed state; it is called
        // after the listener is added.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Routes drawer menu taps to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer, and the activity is left only when the drawer is
        // already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The order of add calls sets the row order and the level numbers used in the click handler,
     * which compares exact strings. Renaming, adding or reordering an entry here needs a matching
     * change there, or the tap starts nothing or sends a different level.
     */
    private void setData() {
        // A new list is created on each call, so calling this again replaces the list reference
        // rather than appending to it.
        stringArrayList = new ArrayList<>();
        stringArrayList.add("Java - Overview");
        stringArrayList.add("Java - Environment Setup");
        stringArrayList.add("Java - Basic Syntax");
        stringArrayList.add("Java - Object and Classes");
        stringArrayList.add("Java - Basic Datatypes");
        stringArrayList.add("Java - Variable Types");
        stringArrayList.add("Java - Modifier Types");
        stringArrayList.add("Java - Basic Operators");
        stringArrayList.add("Java - Loop Control");
        stringArrayList.add("Java - Decision Making");
        stringArrayList.add("Java - Numbers Class");
        stringArrayList.add("Java - Character Class");
        stringArrayList.add("Java - Strings Class");
        stringArrayList.add("Java - Arrays");
        stringArrayList.add("Java - Date and Time");
        stringArrayList.add("Java - Regular Expressions");
        stringArrayList.add("Java - Methods");
        stringArrayList.add("Java - Files and I/O");
        stringArrayList.add("Java - Exceptions");
        stringArrayList.add("Java - Inner classes");
        stringArrayList.add("Java - Inheritance");
        stringArrayList.add("Java - Overriding");
        stringArrayList.add("Java - Polymorphism");
        stringArrayList.add("Java - Abstraction");
        stringArrayList.add("Java - Encapsulation");
        stringArrayList.add("Java - Interfaces");
        stringArrayList.add("Java - Packages");
        stringArrayList.add("Java - Data Structures");
        stringArrayList.add("Java - Collections Framework");
        stringArrayList.add("Java - Generics");
        stringArrayList.add("Java - Serialization");
        stringArrayList.add("Java - Networking");
        stringArrayList.add("Java - Sending Email");
        stringArrayList.add("Java - Multithreading");
        stringArrayList.add("Java - Applet Basics");
        stringArrayList.add("Java - Documentation Comments");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The search item's action view must be a support SearchView; the cast fails with a
        // ClassCastException if the menu declares a different view.
        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour;
                // filtering is done only as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // TextUtils.isEmpty is true for both null and "", so both cases pass "" to the
                // adapter and also clear the ListView's own text filter.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                    listView.clearTextFilter();
                } else {
                    // Non-empty text is passed on unchanged to the adapter's filter method on each
                    // keystroke.
                    adapter.filter(newText);
                }

                // True marks the text change as handled by this listener.
                return true;
            }
        });
        // Returning true makes the inflated menu, including the search item, visible.
        return true;
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_camera) {
            // ACTION_VIEW with a web URI lets the system choose an app that can open the link.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.examplesoft.example"));
            startActivity(browserIntent);
        } else if (id == R.id.nav_gallery) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplesoft/"));
            startActivity(browserIntent);
        } else if (id == R.id.nav_slideshow) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Examplesoft"));
            startActivity(browserIntent);
        } else if (id == R.id.nav_share) {
            // The share action sends plain text through ACTION_SEND, and createChooser makes the
            // system show an app picker each time.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, " Hey,Get the Java App on Google Play, To download https://goo.gl/example ");
            // The MIME type limits the chooser to apps that accept plain text.
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
        } else if (id == R.id.nav_send) {
            // Opens the app's own store listing, built from this package's name, in whichever app
            // handles the link.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=in.velrito.java"));
            startActivity(browserIntent);
        } else if (id == R.id.nav_feedback) {
            // ACTION_SENDTO with a mailto URI limits the choice to apps that handle mailto links,
            // with the subject already filled in.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto: contact@examplesoft.example"));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Java (1.0)");
            startActivity(Intent.createChooser(emailIntent, "Send feedback"));
        }

        // Runs after every branch, so the drawer closes whichever item was chosen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // True tells the NavigationView that the item was handled and should be shown as selected.
        return true;
    }


}
