package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes the field-tagged format. Every field starts with a header int: the field id in the low 16
 * bits and the size in bytes in the high 16 bits; a size of 0xFFFF or more is written as 0xFFFF
 * with the real size in the int that follows. An object is a field with id OBJECT_HEADER whose
 * body holds its fields, so a reader can find its end and skip what it doesn't know.
 */
public final class ParcelWriter {
    public static final int OBJECT_HEADER = 0x4F42;
    static final int LONG_SIZE = 0xFFFF0000;

    private ParcelWriter() {
    }

    public static int beginObjectHeader(Parcel parcel) {
        return beginField(parcel, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id | (4 << 16));
        parcel.writeInt(value);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeString(value);
        finishField(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeStringList(value);
        finishField(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        value.writeToParcel(parcel, flags);
        finishField(parcel, start);
    }

    // A null is an empty field when writeNull asks for it, and is otherwise left out.
    private static void writeNullField(Parcel parcel, int id, boolean writeNull) {
        if (writeNull) {
            parcel.writeInt(id);
        }
    }

    // Writes a header with room for the size and returns where the body starts.
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(LONG_SIZE | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
