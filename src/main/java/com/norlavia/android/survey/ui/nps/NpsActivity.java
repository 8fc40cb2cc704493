/*
 * Hosts the NPS survey screen on ParentFragment with a ProfileInteractor scope. It sets the
 * scope's toolbar as the action bar and routes the submit item and the up button to listeners held
 * by the scope's view holder. Both onCreate and onOptionsItemSelected act only when the scope's
 * controller is non-null.
 */
package com.norlavia.android.survey.ui.nps;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import ru.mibevia.numbers.R;

import unnamed.ParentFragment;
import unnamed.ProfileInteractor;
import unnamed.TypeReflector;

public final class NpsActivity extends ParentFragment {

    public NpsActivity() {
        super(TypeReflector.kotlinClass(ProfileInteractor.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast matches the class handed to super in the constructor.
        ProfileInteractor component = (ProfileInteractor) this.scope;
        // The toolbar carries the submit item and the up button that closes the screen.
        if (component.controller != null) {
            setSupportActionBar(component.viewHolder.toolbar);
            // setSupportActionBar was just called, so getSupportActionBar returns the toolbar's
            // bar here.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.nps_menu, menu);
        return true;
    }

    /**
     * The toolbar's submit sends the answer; its up button closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ProfileInteractor component = (ProfileInteractor) this.scope;
        if (component.controller != null) {
            if (item.getItemId() == R.id.submit) {
                component.viewHolder.sendClickListener.invoke(null);
                // Returning true marks the item as handled, so default handling is skipped.
                return true;
            }
            if (item.getItemId() == android.R.id.home) {
                component.viewHolder.closeClickListener.invoke(null);
                return true;
            }
        }
        // With a null controller, or any other item id, the default handling decides.
        return super.onOptionsItemSelected(item);
    }
}
