/*
 * Parses a configuration string into a typed value, with the parsing rule chosen by the integer
 * given at construction. Type 0 yields a SearchSource, 1 a BulletinRemoteConfigData, 2 a Long and
 * 3 the string unchanged. Any other value yields a CarCountMode.
 */
package unnamed;

import java.time.LocalDate;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class StringParser implements Parser2 {
    /**
     * Selects the branch in parse; negative numbers and numbers above 3 both reach the
     * CarCountMode branch.
     */
    public final int type;

    public StringParser(int i) {
        this.type = i;
    }

    @Override
    public final Object parse(String str) {
        switch (this.type) {
            case 0:
                // Trimming and lowercasing with Locale.ROOT lets " Crash " match "crash"; any text
                // matching neither listed word, "old" included, ends at the SearchSource.OLD
                // return.
                String lowerCase = StringsKt.trim((CharSequence) str).toString().toLowerCase(Locale.ROOT);
                switch (lowerCase.hashCode()) {
                    case -646307195:
                        if (lowerCase.equals("autoham")) {
                            return SearchSource.AUTOHAM;
                        }
                        break;
                    case 110119:
                        lowerCase.equals("old");
                        break;
                    case 94921639:
                        if (lowerCase.equals("crash")) {
                            return SearchSource.CRASH;
                        }
                        break;
                }
                return SearchSource.OLD;
            case 1:
                // Blank input and dates that parseDate cannot read both yield the shared DEFAULT
                // instead of failing.
                if (!StringsKt.isBlank(str)) {
                    LocalDate date = TransactionRunner.parseDate(str);
                    if (date != null) {
                        return new BulletinRemoteConfigData(1, date);
                    }
                }
                return BulletinRemoteConfigData.DEFAULT;
            case 2:
                // Non-numeric text throws NumberFormatException here, since this branch has no
                // fallback.
                return Long.parseLong(str);
            case 3:
                return str;
            default:
                // Unlike type 0, this input is neither trimmed nor lowercased, so "ONE_CAR" or "
                // two_cars" ends at FINGER, as does any unknown text.
                switch (str.hashCode()) {
                    case -1320895877:
                        if (str.equals("one_car")) {
                            return CarCountMode.ONE_CAR;
                        }
                        break;
                    case -1274444951:
                        str.equals("finger");
                        break;
                    case 1809908018:
                        if (str.equals("two_cars")) {
                            return CarCountMode.TWO_CARS;
                        }
                        break;
                }
                return CarCountMode.FINGER;
        }
    }
}
