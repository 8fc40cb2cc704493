/*
 * Gives the twelve Object fields two other roles. The no-arg constructor fills them with default
 * style parts, and createStyle copies them by position into a StyleModel. getDatabase instead
 * reads context as a Context, settings as AppSettings and database as a cached MainDatabase, which
 * it builds on first use.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.db.MainDatabase;

/**
 * Every field is typed Object and cast where it is used. The same class acts as a style builder
 * (createStyle) and a database holder (getDatabase); its photo binder (bind) is in src/main/java.
 * Each use needs fields of the matching runtime types, or a ClassCastException follows.
 */
public final class PhotoViewBinder {
    public Object context;
    public Object settings;
    public Object titleView;
    public Object textHolder;
    public Object emptyView;
    public Object adapterHolder;
    public Object sizeCache;
    public Object panelHolder;
    public Object screenInfo;
    public Object listener;
    public Object database;
    public Object background;

    /**
     * Fields come in groups of four matching the first to fourth slots of StyleModel: elements,
     * then sizes of 0, then CryptoHelper(0).
     */
    public PhotoViewBinder() {
        context = new DefaultStyleElement();
        settings = new DefaultStyleElement();
        titleView = new DefaultStyleElement();
        textHolder = new DefaultStyleElement();

        emptyView = new FixedStyleSize(0.0f);
        adapterHolder = new FixedStyleSize(0.0f);
        sizeCache = new FixedStyleSize(0.0f);
        panelHolder = new FixedStyleSize(0.0f);

        screenInfo = new CryptoHelper(0);
        listener = new CryptoHelper(0);
        database = new CryptoHelper(0);
        background = new CryptoHelper(0);
    }

    public StyleModel createStyle() {
        // The StyleModel receives the same objects held in these fields, not copies. Changing a
        // part through either one is visible through the other.
        StyleModel style = new StyleModel(0);

        style.firstElement = (StyleElement) this.context;
        style.secondElement = (StyleElement) this.settings;
        style.thirdElement = (StyleElement) this.titleView;
        style.fourthElement = (StyleElement) this.textHolder;

        style.firstSize = (StyleSize) this.emptyView;
        style.secondSize = (StyleSize) this.adapterHolder;
        style.thirdSize = (StyleSize) this.sizeCache;
        style.fourthSize = (StyleSize) this.panelHolder;

        style.firstCryptoHelper = (CryptoHelper) this.screenInfo;
        style.secondCryptoHelper = (CryptoHelper) this.listener;
        style.thirdCryptoHelper = (CryptoHelper) this.database;
        style.fourthCryptoHelper = (CryptoHelper) this.background;
        return style;
    }

    public MainDatabase getDatabase() {
        MainDatabase database = (MainDatabase) this.database;
        // A non-null field is returned as is, so the database is built at most once per binder
        // unless the field is cleared.
        if (database != null) {
            return database;
        } else {
            Context context = (Context) this.context;
            AppSettings settings = (AppSettings) this.settings;
            // The database file is "main.db", and optionEnabled is set before the migrations are
            // added.
            DatabaseBuilder builder = InjectorHolder.databaseBuilder(context, MainDatabase.class, "main.db");
            builder.optionEnabled = true;
            // The first two arguments of SchemaMigration and TableMigration form a chain from 1,2
            // through 20,21, with 9 to 11 in a single step. The gaps from 4 to 6 and from 7 to 8
            // are left to the ContextMigration and two SettingsMigration instances, which are
            // built from context and settings.
            builder.addMigrations(new SchemaMigration(1, 2, 22), new SchemaMigration(2, 3, 24), new SchemaMigration(3, 4, 25), new ContextMigration(context), new SettingsMigration(context, settings, 0), new SchemaMigration(6, 7, 29), new SettingsMigration(context, settings, 1), new TableMigration(8, 9, 0), new SchemaMigration(9, 11, 10), new SchemaMigration(11, 12, 11), new SchemaMigration(12, 13, 12), new SchemaMigration(13, 14, 13), new SchemaMigration(14, 15, 14), new SchemaMigration(15, 16, 15), new SchemaMigration(16, 17, 16), new SchemaMigration(17, 18, 17), new SchemaMigration(18, 19, 18), new SchemaMigration(19, 20, 20), new SchemaMigration(20, 21, 21));

            MainDatabase created = (MainDatabase) builder.build();
            // The new database is cached here so that later calls skip the build.
            this.database = created;
            return created;
        }
    }
}
