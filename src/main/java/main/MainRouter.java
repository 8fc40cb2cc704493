package main;

import android.content.Context;

import ru.mibevia.numbers.main.MainActivity;

/** The main screen's ways in: its profile section. */
public final class MainRouter {
    public final Context context;

    public MainRouter(Context context) {
        this.context = context;
    }

    public void openProfile() {
        context.startActivity(MainActivity.createProfileIntent(context));
    }
}
