/*
 * Hosts the bottom-navigation screen: onCreate builds the keyboard controller, a multi-select
 * image gallery and the navigation controller, then opens the first section. The starting section
 * comes from sectionKey if it holds a value, otherwise from the extras written by createIntent,
 * which are removed once read. Each section change reported by the navigation controller is
 * written back to sectionKey, which is registered with the state registry. Saved state and
 * activity results are passed on to the gallery, and picked images are handed to the scanner.
 */
package ru.mibevia.numbers.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.norlavia.android.archy.BaseActivity;
import com.norlavia.android.archy.state.ObjectState;
import com.norlavia.android.commons.util.CameraImageProvider;
import com.norlavia.android.ui.multiselectgallery.MultiSelectGallery;

import java.util.List;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.common.ui.keyboard.KeyboardController;
import ru.mibevia.numbers.common.ui.keyboard.KeyboardInput;
import ru.mibevia.numbers.common.ui.keyboard.KeyboardView2;
import ru.mibevia.numbers.databinding.ActivityMainBinding;
import ru.mibevia.numbers.scanner.ScannerHelper;

public class MainActivity extends BaseActivity {

    /**
     * Holds the current section; written by storeSection and checked first by readInitialSection.
     */
    private final ObjectState sectionKey = new ObjectState("currentSection");

    private BottomNavController bottomNavController;
    private KeyboardController keyboardController;
    private MultiSelectGallery gallery;

    // Intentions

    public static Intent createIntent(Context context, Bundle args, int section) {

        // Both extras are read and then removed in readInitialSection; a missing section extra
        // falls back to 1.
        final Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extraArgs", args);
        intent.putExtra("extraSection", section);
        return intent;
    }

    // Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());

        // Registered before readInitialSection reads it below, so any restored value is in place
        // by then.
        getStateRegistry().register(sectionKey);

        keyboardController = new KeyboardController(binding.keyboard,
                binding.searchButtons.buttonSearch, binding.keyboardContainer);

        // Picked images go to the scanner with a scan type derived from the request code; the
        // cancel and not-found callbacks do nothing.
        gallery = new MultiSelectGallery(m(), this, this::startActivityForResult,
                new CameraImageProvider(this, getPackageName() + ".imageForCameraProvider", null),
                new MultiSelectGallery.Callback() {
                    @Override
                    public void onImagesPicked(int requestCode, List<Uri> images) {

                        App.getComponent().scannerFactory.from(MainActivity.this)
                                .scan(images, ScannerHelper.fromRequestCode(requestCode), 1);
                    }

                    @Override
                    public void onPickCancelled(int requestCode) {

                    }

                    @Override
                    public void onImagesNotFound(int permissionCode, int notFoundImageCount) {

                    }
                });

        // Reads back what onSaveInstanceState stored through gallery.saveState.
        gallery.restoreState(savedInstanceState);

        bottomNavController = new BottomNavController(this, binding.bottomNavigation);

        binding.bottomNavigation.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);

        // Set before open, so a section change reported by the initial open is stored as well.
        bottomNavController.setOnSectionChangeListener(this::storeSection);
        bottomNavController.open(readInitialSection());

        setContentView(binding.getRoot());
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        gallery.saveState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        gallery.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // The navigation controller handles back first; the activity falls back to the default
        // only when it returns false.
        if (bottomNavController.handleBack()) {
            return;
        }

        super.onBackPressed();
    }

    // Navigation

    private boolean onNavigationItemSelected(MenuItem item) {

        // Returning true shows the item as selected; the add-photo item returns false, so the
        // selection stays on the current section while the gallery opens.
        switch (item.getItemId()) {
            case R.id.navigation_search:
                bottomNavController.showSearch();
                return true;
            case R.id.navigation_profile:
                bottomNavController.showProfile();
                return true;
            case R.id.navigation_add_photo:
                App.getComponent().analytics.trackEvent(R.string.ga_add, R.string.ga_add_click);
                gallery.open(10);
                return false;
        }

        // Items with other ids are still accepted as selected.
        return true;
    }

    // Keyboard

    public KeyboardView2 getKeyboardView() {

        // Both getters return the same controller, seen through two interfaces.
        return keyboardController;
    }

    public KeyboardInput getKeyboardController() {

        return keyboardController;
    }

    private SectionState readInitialSection() {

        // A stored section wins over the intent extra.
        final Integer fromKey = (Integer) sectionKey.get();
        final Intent intent = getIntent();

        // Example: a first launch with no stored section and no extras gives section 1 and an
        // empty Bundle.
        final Integer section =
                fromKey == null ? intent.getIntExtra("extraSection", 1) : fromKey;
        final Bundle extraArgs = intent.getBundleExtra("extraArgs");
        final Bundle arguments = extraArgs == null ? new Bundle() : extraArgs;

        // cleanup extras
        intent.removeExtra("extraSection");
        intent.removeExtra("extraArgs");

        // arguments is never null, because a missing extra is replaced by an empty Bundle.
        return new SectionState(section, arguments);
    }

    private void storeSection(int section) {

        // Called on each section change reported by the navigation controller.
        sectionKey.set(section);
    }

}
