/*
 * Shows the image URL from the launching intent's "url" extra in a black pager that fills the
 * window, and finishes at once when the extras or that key are missing. onCreate builds the url
 * list, creates the pager with its adapter and page listener, then sets the title from the pager
 * position. onResume re-applies layout flags, and the Up button closes the screen.
 */
package ru.mibevia.numbers.gallery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

import ru.mibevia.numbers.App;

import com.norlavia.android.archy.widget.container.UltimateViewPager;

import unnamed.PageChangeListener;
import unnamed.GalleryPagerAdapter;
import unnamed.ProfileCollector;
import unnamed.HostActivity;

public class GalleryActivity extends HostActivity {
    public static final int DEFAULT_FLAGS = 0;

    public String[] urls;
    public UltimateViewPager pager;
    public View decorView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        decorView = getWindow().getDecorView();

        final Intent intent = getIntent();
        final Bundle extras = intent.getExtras();

        // finish() called from onCreate sends the activity straight to onDestroy without onResume,
        // so the null decorView left by this early return is never used.
        final String url = extras != null ? extras.getString("url") : null;
        if (url == null) {
            finish();
            return;
        }

        // Only non-empty URLs are shown.
        final ArrayList<String> filteredUrls = new ArrayList<>();
        // Iterating a one-element array leaves urls with at most one entry, or none when the url
        // is an empty string.
        for (String candidate : new String[]{url}) {
            if (!TextUtils.isEmpty(candidate)) {
                filteredUrls.add(candidate);
            }
        }
        urls = filteredUrls.toArray(new String[filteredUrls.size()]);

        pager = new UltimateViewPager(this);
        // Android saves and restores a view's state only when it has an id, so the pager needs one
        // to keep its position across recreation.
        pager.setId(android.R.id.list);
        setContentView(pager);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new GalleryPagerAdapter(this));
        pager.addOnPageChangeListener(new PageChangeListener(1, this));

        getSupportActionBar().setHomeAsUpIndicator(
            getDrawable(2131034415)
        );

        // Must come after the pager exists, because the title reads its current item.
        updateTitle();

        new ProfileCollector(
                App.component.getAnalytics(), 2131820857, permissions, getContentResolver(), getLifecycle()
        );
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final void updateTitle() {
        // A single image gets an empty title; otherwise the title shows a 1-based position, e.g.
        // item 0 of 3 reads "1 из 3".
        if (urls.length == 1) {
            setTitle("");
        } else {
            setTitle((pager.getCurrentItem() + 1) + " из " + urls.length);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // These LAYOUT flags let content extend under the status and navigation bars without
        // hiding the bars; they are set again on every resume.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }
}
