package unnamed;

import android.view.View;

import ru.mibevia.numbers.profile.personalization.color.picker.ui.colors.ColorVariantView;

/**
 * The colour picker's variant views bound to the ten colour pairs. The other roles of this class are
 * in src/outside/java/unnamed/IntentSource.java.
 */
public final class IntentSource {
    public static ImageDecoder bindColorVariants(View view) {
        view.getClass();
        View findViewById = view.findViewById(2131297006);
        findViewById.getClass();
        View findViewById2 = view.findViewById(2131296463);
        findViewById2.getClass();
        View findViewById3 = view.findViewById(2131296464);
        findViewById3.getClass();
        View findViewById4 = view.findViewById(2131296465);
        findViewById4.getClass();
        View findViewById5 = view.findViewById(2131296466);
        findViewById5.getClass();
        View findViewById6 = view.findViewById(2131296467);
        findViewById6.getClass();
        View findViewById7 = view.findViewById(2131296468);
        findViewById7.getClass();
        View findViewById8 = view.findViewById(2131296469);
        findViewById8.getClass();
        View findViewById9 = view.findViewById(2131296470);
        findViewById9.getClass();
        View findViewById10 = view.findViewById(2131296471);
        findViewById10.getClass();
        View findViewById11 = view.findViewById(2131296472);
        findViewById11.getClass();
        ColorVariantView[] colorVariantViewArr = {(ColorVariantView) findViewById2, (ColorVariantView) findViewById3, (ColorVariantView) findViewById4, (ColorVariantView) findViewById5, (ColorVariantView) findViewById6, (ColorVariantView) findViewById7, (ColorVariantView) findViewById8, (ColorVariantView) findViewById9, (ColorVariantView) findViewById10, (ColorVariantView) findViewById11};
        ImageDecoder picker = new ImageDecoder();
        picker.target = findViewById;
        picker.source = colorVariantViewArr;
        int i = 0;
        for (ColorVariantView colorVariantView : colorVariantViewArr) {
            ColorVariant colorVariant = (ColorVariant) ColorVariant.VARIANTS.get(i);
            colorVariantView.setVariant(colorVariant);
            colorVariantView.setOnClickListener(new ClickDispatcher(picker, 1, colorVariant));
            i++;
        }
        return picker;
    }
}
