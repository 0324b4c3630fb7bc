/*
 * Builds the topic screen from the launching intent: the "value" extra is shown as the title, and
 * the "level" extra, parsed as a number, picks the lesson text.
 */
package in.velrito.java;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * This screen shows one topic: the title MainActivity sends as "value" and the lesson for its
 * "level", which runs "1" to "36" in the order of the lessons array.
 */
public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // A missing "level" extra, or one that is not a number, throws here before any text is
        // set.
        int level = Integer.parseInt(getIntent().getStringExtra("level"));
        TextView title = findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("value"));
        TextView lesson = findViewById(R.id.lesson);
        // Level is one-based: "30" reads lessons[29], and a level outside the array's length
        // throws.
        lesson.setText(getResources().getStringArray(R.array.lessons)[level - 1]);
    }
}
