package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class CharRow implements CharRowSource, Parcelable {
    public static final CharArrayParcelCreator CREATOR = new CharArrayParcelCreator();
    public final char[] cells;

    public final char charAt(int i) {
        return (i < 0 || i > 8) ? '\u0000' : this.cells[i];
    }

    public final char[] sliceOf(Range range) {
        int startClamped = Math.max(0, Math.min(8, range.start));
        int endClamped = Math.max(0, Math.min(8, range.end)) + 1;
        char[] cs = this.cells;
        cs.getClass();
        ArrayRangeChecks.checkRange(endClamped, cs.length);
        char[] copyOfRange = Arrays.copyOfRange(cs, startClamped, endClamped);
        copyOfRange.getClass();
        return copyOfRange;
    }

    public final char[] getSegment() {
        Range d = Segments.SEGMENT_D;
        return sliceOf(isEmptyAt(d.end) ? ObservableUtils.normalize(d.start, d.end) : d);
    }

    public final boolean isFull() {
        for (int i = 0; i < 8; i++) {
            if (this.cells[i] == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean isBlank() {
        for (char c : this.cells) {
            if (c != 0) {
                return false;
            }
        }
        return true;
    }

    public final boolean isEmptyAt(int i) {
        if (i >= 0 && i <= 8) {
            return this.cells[i] == 0;
        }
        return true;
    }

    public final boolean isValidAt(char c, int i) {
        if (i < 0 || i > 8) {
            return false;
        }
        if (c == 0) {
            return true;
        }
        if (0 <= i && i <= 8 && (Segments.SEGMENT_A.contains(i) || Segments.SEGMENT_C.contains(i))) {
            return StringUtils.contains("авекмнорстух", c);
        }
        return 0 <= i && i <= 8 && (Segments.SEGMENT_B.contains(i) || Segments.SEGMENT_D.contains(i)) && StringUtils.contains("0123456789", c);
    }

    public final boolean setIfValid(char c, int i) {
        if (i < 0 || i > 8 || !isValidAt(c, i)) {
            return false;
        }
        this.cells[i] = c;
        return true;
    }

    public final void setRange(Range range, char[] cs) {
        int startClamped = Math.max(0, Math.min(8, range.start));
        int endClamped = Math.max(0, Math.min(8, range.end));
        for (int i = startClamped; i <= endClamped; i++) {
            int i2 = i - startClamped;
            setIfValid(i2 < cs.length ? cs[i2] : (char) 0, i);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        parcel.writeCharArray(this.cells);
    }

    public CharRow() {
        char[] cs = new char[9];
        for (int i = 0; i < 9; i++) {
            cs[i] = '\0';
        }
        this.cells = cs;
    }

    public CharRow(char[] cs) {
        this();
        cs.getClass();
        int i = 0;
        for (char c : cs) {
            if (i > 8) {
                return;
            }
            if (setIfValid(c, i)) {
                i++;
            }
        }
    }

    public CharRow(char[] cs, char[] cs2, char[] cs3, char[] cs4) {
        this();
        setRange(Segments.SEGMENT_A, cs);
        setRange(Segments.SEGMENT_B, cs2);
        setRange(Segments.SEGMENT_C, cs3);
        setRange(Segments.SEGMENT_D, cs4);
    }

    public CharRow(CharRowSource charRowSource) {
        this();
        charRowSource.getClass();
        CharRow source = (CharRow) charRowSource;
        setRange(Segments.SEGMENT_A, source.sliceOf(Segments.SEGMENT_A));
        setRange(Segments.SEGMENT_B, source.sliceOf(Segments.SEGMENT_B));
        setRange(Segments.SEGMENT_C, source.sliceOf(Segments.SEGMENT_C));
        setRange(Segments.SEGMENT_D, source.getSegment());
    }
}
